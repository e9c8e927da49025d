package com.facebook.analytics.structuredlogger.enums;

import com.facebook.analytics.structuredlogger.base.EnumBase;

/** getValue returns the lowercase form of each name, e.g. FCM gives "fcm". */
public enum PushServiceType implements EnumBase<String> {
    FCM("fcm"),
    FBNS("fbns"),
    ADM("adm"),
    UNKNOWN("unknown");

    private final String mValue;

    private PushServiceType(String value) {
        this.mValue = value;
    }

    @Override
    public String getValue() {
        return this.mValue;
    }
}
