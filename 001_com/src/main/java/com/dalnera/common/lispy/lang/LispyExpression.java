/*
 * Immutable expression that pairs a parsed Lispy node with optional bound arguments and an
 * optional closure scope. bind and copy return new instances that share the same node, and each
 * replaces one of the other two parts.
 */
package com.dalnera.common.lispy.lang;

import com.bloks.sourcemapping.IBloksSourceMapNode;
import com.dalnera.common.lispy.mins.MinsClosureScope;

import java.util.List;

import javax.annotation.Nullable;

public class LispyExpression implements Expression {
    public final Object node;
    /**
     * Arguments supplied through {@link #bind(List)}; null when there are none.
     */
    @Nullable
    public final List<Object> boundArguments;
    @Nullable
    public final MinsClosureScope scope;

    public LispyExpression(
        final Object node,
        @Nullable final List<Object> boundArguments,
        @Nullable final MinsClosureScope scope
    ) {
        this.node = node;
        // An empty argument list is stored as null, so binding an empty list leaves boundArguments
        // == null and readers need only a null check.
        if (boundArguments != null && boundArguments.size() > 0) {
            this.boundArguments = boundArguments;
        } else {
            this.boundArguments = null;
        }
        this.scope = scope;
    }

    @Override
    public Expression copy(@Nullable final List<Integer> scope,
                           @Nullable final IBloksSourceMapNode sourceMapNode) {
        MinsClosureScope newScope;
        // An existing scope is copied with the new values; otherwise a scope is created only when
        // at least one value is non-null, so copy(null, null) on an unscoped expression returns
        // this.
        if (this.scope != null) {
            newScope = this.scope.copy(scope, sourceMapNode);
        } else if (scope != null || sourceMapNode != null) {
            newScope = new MinsClosureScope(scope, sourceMapNode);
        } else {
            newScope = null;
        }

        if (newScope == this.scope) {
            return this;
        }

        return new LispyExpression(node, boundArguments, newScope);
    }

    @Nullable
    public MinsClosureScope getScope() {
        return this.scope;
    }

    @Nullable
    public IBloksSourceMapNode getSourceMapNode() {
        var scope = getScope();
        if (scope == null) {
            return null;
        }

        return scope.sourceMapNode;
    }

    @Override
    public LispyExpression bind(final List<Object> arguments) {
        // Any previously bound arguments are replaced, not appended to, and the current scope is
        // kept.
        return new LispyExpression(this.node, arguments, this.scope);
    }
}
