package com.dalnera.common.lispy.lang;

import javax.annotation.Nullable;

/**
 * An error raised while a Lispy script is parsed or evaluated.
 */
public class LispyException extends RuntimeException {
    public LispyException(String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
