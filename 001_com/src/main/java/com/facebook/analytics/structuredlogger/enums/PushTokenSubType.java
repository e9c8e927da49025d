package com.facebook.analytics.structuredlogger.enums;

import com.facebook.analytics.structuredlogger.base.EnumBase;

/** getValue returns the lowercase form of each name, e.g. INVALID gives "invalid". */
public enum PushTokenSubType implements EnumBase<String> {
    INVALID("invalid");

    private final String mValue;

    private PushTokenSubType(String value) {
        this.mValue = value;
    }

    @Override
    public String getValue() {
        return this.mValue;
    }
}
