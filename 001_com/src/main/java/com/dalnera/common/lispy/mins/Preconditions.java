package com.dalnera.common.lispy.mins;

import javax.annotation.Nullable;

public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Marks a value that may be null where a non-null one is usual; returns it unchanged.
     */
    @Nullable
    public static <T> T allowNull(@Nullable T value) {
        return value;
    }
}
