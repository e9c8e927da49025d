package com.dalnera.common.lispy.mins;

import com.bloks.sourcemapping.IBloksSourceMapNode;
import com.dalnera.common.lispy.lang.Expression;

import java.util.List;

import javax.annotation.Nullable;

/**
 * An expression kept unparsed until ensureParsed; once parsed, compiled ones run as a MinsClosure.
 */
public interface MinsExpression extends Expression {
    @Override
    MinsExpression copy(@Nullable List<Integer> scopeIndexes, @Nullable IBloksSourceMapNode sourceMapNode);

    void ensureParsed(boolean tryToUseBytecode);

    MinsClosure unwrapMinsClosure();
}
