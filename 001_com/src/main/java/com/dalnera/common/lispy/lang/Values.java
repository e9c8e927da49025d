package com.dalnera.common.lispy.lang;

import javax.annotation.Nullable;

public final class Values {
    private Values() {
    }

    /**
     * Returns the value as the given type; null stays null and any other type throws
     * ClassCastException.
     */
    @Nullable
    public static <T> T unwrap(@Nullable Object value, Class<T> type) {
        return type.cast(value);
    }
}
