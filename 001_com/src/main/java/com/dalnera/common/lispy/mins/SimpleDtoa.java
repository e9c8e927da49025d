package com.dalnera.common.lispy.mins;

import java.util.regex.Pattern;

/**
 * Reads a number from a string the way scripts expect: surrounding white space is ignored, an empty
 * string is 0, and text that is no decimal number is NaN.
 */
public final class SimpleDtoa {
    private static final Pattern DECIMAL =
        Pattern.compile("[+-]?(Infinity|(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?)");

    private SimpleDtoa() {
    }

    public static double stringToDouble(String str) {
        String trimmed = str.trim();
        if (trimmed.isEmpty()) {
            return 0;
        }
        return DECIMAL.matcher(trimmed).matches() ? Double.parseDouble(trimmed) : Double.NaN;
    }
}
