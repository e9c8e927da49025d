package com.dalnera.common.lispy.mins;

import com.bloks.sourcemapping.IBloksSourceMapNode;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The scope indexes and source map node that an expression carries; immutable, so copies are new
 * instances.
 */
public final class MinsClosureScope {
    @Nullable
    public final List<Integer> scope;
    @Nullable
    public final IBloksSourceMapNode sourceMapNode;

    public MinsClosureScope(@Nullable List<Integer> scope, @Nullable IBloksSourceMapNode sourceMapNode) {
        this.scope = scope;
        this.sourceMapNode = sourceMapNode;
    }

    /**
     * Returns a scope with the given values, keeping this one's where a value is null; returns this
     * when nothing changes.
     */
    public MinsClosureScope copy(@Nullable List<Integer> scope, @Nullable IBloksSourceMapNode sourceMapNode) {
        List<Integer> newScope = scope != null ? scope : this.scope;
        IBloksSourceMapNode newNode = sourceMapNode != null ? sourceMapNode : this.sourceMapNode;
        if (newScope == this.scope && newNode == this.sourceMapNode) {
            return this;
        }
        return new MinsClosureScope(newScope, newNode);
    }
}
