package com.facebook.flipper;

public final class a {
    /**
     * A compile-time constant, so readers inline false and need recompiling after a change.
     */
    public static final boolean a = false;
    public static final String[] c = new String[0];
    public static final String[] b = {"armv7"};

    private a() {
    }
}
