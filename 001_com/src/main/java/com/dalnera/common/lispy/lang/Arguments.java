package com.dalnera.common.lispy.lang;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * The evaluated arguments of a call, in source order.
 */
public final class Arguments {
    private final List<Object> mValues;

    private Arguments(List<Object> values) {
        mValues = values;
    }

    public List<Object> loadAllArguments() {
        return mValues;
    }

    public static final class Builder {
        private final List<Object> mValues = new ArrayList<>();

        /**
         * Sets the argument at index; the slots before it that are not set yet hold null.
         */
        public void setArgument(int index, @Nullable Object value) {
            while (mValues.size() <= index) {
                mValues.add(null);
            }
            mValues.set(index, value);
        }

        public Arguments build() {
            return new Arguments(new ArrayList<>(mValues));
        }
    }
}
