package com.dalnera.common.lispy.lang;

import java.util.List;

import javax.annotation.Nullable;

/**
 * A Lispy error with its category and the Lispy frames that were being evaluated, innermost first.
 */
public class BloksLispyException extends LispyException {
    private final String mCategory;
    private final List<String> mLispyStackTrace;

    public BloksLispyException(String category, String message, List<String> lispyStackTrace, @Nullable Throwable cause) {
        super(message, cause);
        mCategory = category;
        mLispyStackTrace = lispyStackTrace;
    }

    public String getCategory() {
        return mCategory;
    }

    public List<String> getLispyStackTrace() {
        return mLispyStackTrace;
    }
}
