package com.fasterxml.jackson.core.internal.shaded.fdp.v2_18_6;

/**
 * This class contains constants used for sharing by all other classes in this package.
 */
abstract class AbstractFloatValueParser
        extends AbstractNumberParser {

    static final int MAX_EXPONENT_NUMBER = 1024;

    /**
     * Maximal length of a string that can be parsed.
     */
    public static final int MAX_INPUT_LENGTH = Integer.MAX_VALUE - 4;

    /**
     *  the smallest integer value that has 19 digits
     */
    static final long MINIMAL_NINETEEN_DIGIT_INTEGER =  1_000_000_000_000_000_000L;
}
