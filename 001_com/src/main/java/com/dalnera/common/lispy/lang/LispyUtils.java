package com.dalnera.common.lispy.lang;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Value rules of the interpreter. Booleans count as the numbers 1 and 0.
 */
public final class LispyUtils {
    private LispyUtils() {
    }

    public static boolean isNumeric(@Nullable Object value) {
        return value instanceof Number || value instanceof Boolean;
    }

    /**
     * A numeric value as a double; anything else is NaN.
     */
    public static double getDoubleValue(@Nullable Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        return Double.NaN;
    }

    /**
     * A numeric value truncated and wrapped to 32 bits, so 2^32 + 5 gives 5; NaN and the infinities
     * give 0.
     */
    public static int getInt32Value(@Nullable Object value) {
        if (value instanceof Integer || value instanceof Long) {
            return ((Number) value).intValue();
        }
        double d = getDoubleValue(value);
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            return 0;
        }
        return (int) (long) (d % 0x1p32);
    }

    /**
     * Boxes the value as the narrowest type that holds it exactly: Integer, then Long, then Double.
     */
    public static Number makeNumber(double value) {
        if (value == (int) value) {
            return (int) value;
        }
        if (value == (long) value && value < 0x1p63) {
            return (long) value;
        }
        return value;
    }

    /**
     * Null, false, 0 and "" are false; every other value is true.
     */
    public static boolean toBool(@Nullable Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        if (value instanceof String) {
            return !((String) value).isEmpty();
        }
        return true;
    }

    /**
     * The type code of a value: 0 null, 1 bool, 2 string, 3 int, 4 double, 5 long, 6 array, 7 map,
     * 8 function, 9 any other object. AssertType's code 100 stands for int or double.
     */
    public static int typeofVal(@Nullable Object value) {
        if (value == null) {
            return 0;
        } else if (value instanceof Boolean) {
            return 1;
        } else if (value instanceof String) {
            return 2;
        } else if (value instanceof Double || value instanceof Float) {
            return 4;
        } else if (value instanceof Long) {
            return 5;
        } else if (value instanceof Number) {
            return 3;
        } else if (value instanceof List) {
            return 6;
        } else if (value instanceof Map) {
            return 7;
        } else if (value instanceof Function) {
            return 8;
        }
        return 9;
    }

    /**
     * Whether the value can index a list: a whole number from 0 to Integer.MAX_VALUE.
     */
    public static boolean validateListIndex(@Nullable Object value) {
        if (!(value instanceof Number)) {
            return false;
        }
        double d = ((Number) value).doubleValue();
        return d >= 0 && d <= Integer.MAX_VALUE && d == Math.floor(d);
    }

    /**
     * Numbers are equal by value whatever their boxed types, so 1 equals 1L and 1.0; other values
     * by equals.
     */
    public static boolean equals(@Nullable Object lhs, @Nullable Object rhs) {
        if (lhs instanceof Number && rhs instanceof Number) {
            if ((lhs instanceof Integer || lhs instanceof Long) && (rhs instanceof Integer || rhs instanceof Long)) {
                return ((Number) lhs).longValue() == ((Number) rhs).longValue();
            }
            return ((Number) lhs).doubleValue() == ((Number) rhs).doubleValue();
        }
        return Objects.equals(lhs, rhs);
    }
}
