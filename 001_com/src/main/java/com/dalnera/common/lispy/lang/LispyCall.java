package com.dalnera.common.lispy.lang;

import java.util.List;

import javax.annotation.Nullable;

/**
 * A parsed call "(name arg ...)": its arguments are nodes, evaluated by the handler of the name.
 */
public final class LispyCall {
    private final String mName;
    private final List<Object> mArguments;
    @Nullable
    private final Integer mOffset;

    public LispyCall(String name, List<Object> arguments, @Nullable Integer offset) {
        mName = name;
        mArguments = arguments;
        mOffset = offset;
    }

    public String getName() {
        return mName;
    }

    public List<Object> getArguments() {
        return mArguments;
    }

    /**
     * The offset of the call's "(" in the script text.
     */
    @Nullable
    public Integer getOffset() {
        return mOffset;
    }
}
