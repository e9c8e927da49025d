package com.dalnera.common.lispy.lang;

import com.dalnera.common.lispy.mins.SimpleDtoa;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Conversions shared by the built-in calls, and the raise methods, which always throw a
 * BloksLispyException that carries the state's stack frames.
 */
public final class LispyExtensions {
    static final String MALFORMATTED_LISPY = "MalformattedLispy";

    private LispyExtensions() {
    }

    private static void raise(String category, String message, BloksLispyInterpreterState state, @Nullable Integer offset, @Nullable Throwable cause) {
        throw new BloksLispyException(
            category, offset == null ? message : message + " at offset " + offset, state.getLispyStackTrace(), cause);
    }

    public static void raiseInvalidArgType(@Nullable Object value, String argName, String expectedType, BloksLispyInterpreterState state, @Nullable Integer offset) {
        raise("InvalidArgType",
            "Invalid type for " + argName + ": expected " + expectedType + ", got " + getTypeNameToString(LispyUtils.typeofVal(value), "object"),
            state, offset, null);
    }

    public static void raiseOutOfBoundsArrayIndexError(@Nullable Object index, List<?> list, BloksLispyInterpreterState state, @Nullable Integer offset) {
        raise("OutOfBounds", "Array index " + index + " out of bounds for size " + list.size(), state, offset, null);
    }

    public static void raiseOutOfBoundsStringIndexError(int index, String str, BloksLispyInterpreterState state, @Nullable Integer offset) {
        raise("OutOfBounds", "String index " + index + " out of bounds for length " + str.length(), state, offset, null);
    }

    public static void raiseOutOfBoundsMapIndexError(@Nullable Object key, BloksLispyInterpreterState state, @Nullable Integer offset) {
        raise("OutOfBounds", "Key " + key + " not in map", state, offset, null);
    }

    public static void raiseMalformattedLispyError(String message, BloksLispyInterpreterState state, @Nullable Integer offset) {
        raise(MALFORMATTED_LISPY, message, state, offset, null);
    }

    public static void raiseInvalidContainerOperation(@Nullable Object container, BloksLispyInterpreterState state, @Nullable Integer offset) {
        raise("InvalidContainerOperation",
            "This " + getTypeNameToString(LispyUtils.typeofVal(container), "object") + " cannot be changed", state, offset, null);
    }

    public static void raiseDivisionByZeroError(BloksLispyInterpreterState state, @Nullable Integer offset) {
        raise("DivisionByZero", "Division by zero", state, offset, null);
    }

    public static void raiseUserError(String message, BloksLispyInterpreterState state, @Nullable Integer offset) {
        raise("UserError", message, state, offset, null);
    }

    public static void raiseInvalidSpliceIndex(Integer index, int size, BloksLispyInterpreterState state, @Nullable Integer offset) {
        raise("InvalidSpliceIndex", "Splice index " + index + " out of bounds for " + size + " splices", state, offset, null);
    }

    public static void raiseBridgedSignatureError(Exception cause, String extensionName, String message, BloksLispyInterpreterState state, @Nullable Integer offset) {
        raise("BridgedSignature", message, state, offset, cause);
    }

    public static long toInt64(@Nullable Object value, BloksLispyInterpreterState state, @Nullable Integer offset) {
        return toInt64(value, false, state, offset);
    }

    /**
     * A numeric value as a long; a fraction is cut off when truncate is set and raised otherwise, as
     * is a value outside the long range.
     */
    public static long toInt64(@Nullable Object value, boolean truncate, BloksLispyInterpreterState state, @Nullable Integer offset) {
        if (value instanceof Long || value instanceof Integer) {
            return ((Number) value).longValue();
        }
        double d = LispyUtils.getDoubleValue(value);
        if (!(d >= -0x1p63 && d < 0x1p63) || (!truncate && d != Math.floor(d))) {
            raise("Conversion", "Cannot convert " + value + " to int64", state, offset, null);
        }
        return (long) d;
    }

    /**
     * Strings, numbers and booleans as text; a whole double reads as an integer. Other values are
     * raised.
     */
    public static String toString(@Nullable Object value, String argName, BloksLispyInterpreterState state, @Nullable Integer offset) {
        if (value instanceof Double) {
            value = LispyUtils.makeNumber((Double) value);
        }
        if (!(value instanceof String || value instanceof Number || value instanceof Boolean)) {
            raiseInvalidArgType(value, argName, "string", state, offset);
        }
        return value.toString();
    }

    /**
     * Cuts off the fraction, toward zero.
     */
    public static double trunc(double value) {
        return value < 0 ? Math.ceil(value) : Math.floor(value);
    }

    /**
     * A number as itself and a string read as a decimal number; null for anything else or
     * unreadable text.
     */
    @Nullable
    public static Number parseNumber(@Nullable Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (!(value instanceof String)) {
            return null;
        }
        double d = SimpleDtoa.stringToDouble((String) value);
        return Double.isNaN(d) ? null : LispyUtils.makeNumber(d);
    }

    /**
     * Reads an integer literal as a Long when isLong is set and as an Integer otherwise. Null and
     * unreadable text give null; a value that is neither a string nor a number is raised.
     */
    @Nullable
    public static Number parseLong(@Nullable Object value, boolean isLong, BloksLispyInterpreterState state, @Nullable Integer offset) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return isLong ? (Number) toInt64(value, true, state, offset) : (Number) LispyUtils.getInt32Value(value);
        }
        if (!(value instanceof String)) {
            raiseInvalidArgType(value, "value", "string", state, offset);
        }
        try {
            String text = ((String) value).trim();
            return isLong ? (Number) Long.parseLong(text) : (Number) Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Removes the element at index; an index at or past the end removes nothing.
     */
    public static void arrayRemove(List<?> list, int index) {
        if (index < list.size()) {
            list.remove(index);
        }
    }

    /**
     * The name of a type code of LispyUtils.typeofVal, or of AssertType's 100; fallback for any
     * other code.
     */
    public static String getTypeNameToString(int typeCode, String fallback) {
        switch (typeCode) {
            case 0:
                return "null";
            case 1:
                return "bool";
            case 2:
                return "string";
            case 3:
                return "int";
            case 4:
                return "double";
            case 5:
                return "long";
            case 6:
                return "array";
            case 7:
                return "map";
            case 8:
                return "function";
            case 9:
                return "object";
            case 100:
                return "number";
            default:
                return fallback;
        }
    }
}
