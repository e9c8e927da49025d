/*
 * Contract for script expressions that can take bound arguments and carry an optional closure
 * scope holding a source map node. copy returns an expression with new scope indexes and node, and
 * the annotation names ExpressionParser.makeExpression as the way to build one from a reader.
 */
package com.dalnera.common.lispy.lang;

import com.bloks.sourcemapping.IBloksSourceMapNode;
import com.dalnera.common.bloks.annotation.BloksType;
import com.dalnera.common.lispy.mins.MinsClosureScope;

import java.util.List;

import javax.annotation.Nullable;

@BloksType(
    valueExtractFormatter = "com.dalnera.common.lispy.lang.ExpressionParser.makeExpression(${reader_instance})"
)
public interface Expression {
    Expression bind(List<Object> arguments);

    @Nullable
    MinsClosureScope getScope();

    /**
     * May be `null` if the Expression has no source map information.
     */
    @Nullable
    IBloksSourceMapNode getSourceMapNode();

    Expression copy(@Nullable List<Integer> scopeIndexes, @Nullable IBloksSourceMapNode sourceMapNode);
}
