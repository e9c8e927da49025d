/*
 * Adapts one in-memory Java object to the ValueReader interface, so code written against a reader
 * can consume values that are already decoded. The value can be replaced through setValue, so one
 * instance can be reused, while wrap builds a fresh reader for a single value. The numeric
 * accessors cast directly: a non-Number value throws ClassCastException, and a null value throws
 * NullPointerException.
 */
package com.dalnera.common.lispy.ext;

import com.dalnera.common.bloks.lexer.ValueReader;
import com.dalnera.common.lispy.lang.Expression;
import com.dalnera.common.lispy.lang.Function;
import com.dalnera.common.lispy.lang.Numbers;
import com.dalnera.common.lispy.lang.Values;

import java.io.IOException;

public final class LispyValueReader implements ValueReader {
    private Object mValue;

    public void setValue(final Object value) {
        mValue = value;
    }

    /**
     * A value counts as an expression only when it is a Function; ExpressionParser checks this so
     * it can reuse the expression instead of reparsing a string.
     */
    public boolean isLispyExpression() {
        return mValue instanceof Function;
    }

    public Expression expressionValue() {
        return Function.unwrap(mValue);
    }

    @Override
    public boolean isNull() throws IOException {
        return mValue == null;
    }

    @Override
    public String stringValue() throws IOException {
        return Values.unwrap(mValue, String.class);
    }

    @Override
    public boolean boolValue() throws IOException {
        return Numbers.asBool(mValue);
    }

    @Override
    public int intValue() throws IOException {
        return ((Number) mValue).intValue();
    }

    @Override
    public long longValue() throws IOException {
        return ((Number) mValue).longValue();
    }

    @Override
    public double doubleValue() throws IOException {
        return ((Number) mValue).doubleValue();
    }

    @Override
    public Number numberValue() throws IOException {
        return (Number) mValue;
    }

    public static LispyValueReader wrap(Object value) {
        LispyValueReader result = new LispyValueReader();
        result.setValue(value);
        return result;
    }
}
