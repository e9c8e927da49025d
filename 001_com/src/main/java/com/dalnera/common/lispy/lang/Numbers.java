package com.dalnera.common.lispy.lang;

public final class Numbers {
    private Numbers() {
    }

    /**
     * A Boolean as itself, a Number as true unless it is 0.
     */
    public static boolean asBool(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return ((Number) value).doubleValue() != 0;
    }

    public static Double ofDouble(double value) {
        return value;
    }
}
