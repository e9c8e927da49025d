package com.dalnera.common.lispy.minification;

/**
 * Maps the signatures that scripts use back to readable extension names for error reports.
 */
public final class LispyMinificationMap {
    private LispyMinificationMap() {
    }

    /**
     * This build ships no minification table, so scripts name extensions by their readable names
     * and each signature is its own unminified name.
     */
    public static String getUnminifiedStyleId(String minifiedId) {
        return minifiedId;
    }
}
