package com.dalnera.common.lispy.lang;

/**
 * A script function held as a value: the expression that calling it evaluates.
 */
public final class Function {
    private final Expression mExpression;

    public Function(Expression expression) {
        mExpression = expression;
    }

    /**
     * Returns the expression of a value that must be a Function.
     */
    public static Expression unwrap(Object value) {
        return ((Function) value).mExpression;
    }
}
