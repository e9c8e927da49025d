package com.facebook.analytics.structuredlogger.enums;

import com.facebook.analytics.structuredlogger.base.EnumBase;

/** getValue returns the lowercase form of each name, e.g. TOKEN_REGISTRATION gives "token_registration". */
public enum PushTokenAPIRequestType implements EnumBase<String> {
    TOKEN_REGISTRATION("token_registration"),
    TOKEN_UNREGISTRATION("token_unregistration");

    private final String mValue;

    private PushTokenAPIRequestType(String value) {
        this.mValue = value;
    }

    @Override
    public String getValue() {
        return this.mValue;
    }
}
