package com.facebook.analytics.structuredlogger.enums;

import com.facebook.analytics.structuredlogger.base.EnumBase;

/** Its constants log their value; the callers name none yet, only the type. */
public enum PushUniverse implements EnumBase<String> {
    ;

    private final String mValue;

    private PushUniverse(String value) {
        this.mValue = value;
    }

    @Override
    public String getValue() {
        return this.mValue;
    }
}
