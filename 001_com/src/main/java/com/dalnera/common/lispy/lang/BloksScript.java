/*
 * Lazily parsed script expression that pairs shared BloksScriptData, which holds the source text,
 * with an optional closure scope carrying scope indexes and a source map node. Copies that differ
 * only in scope share the same BloksScriptData, so ensureParsed parses once and every copy sees
 * the result. unwrapExpression, unwrapMinsClosure and bind all delegate to that data and pass this
 * instance's scope along.
 */
package com.dalnera.common.lispy.lang;

import com.bloks.sourcemapping.IBloksSourceMapNode;
import com.dalnera.common.lispy.mins.MinsClosure;
import com.dalnera.common.lispy.mins.MinsClosureScope;
import com.dalnera.common.lispy.mins.MinsExpression;

import java.util.List;

import javax.annotation.Nullable;

public class BloksScript implements MinsExpression {
    private final BloksScriptData bloksScriptData;

    @Nullable
    private final MinsClosureScope mScope;

    private BloksScript(BloksScriptData bloksScriptData, @Nullable MinsClosureScope scope) {
        this.bloksScriptData = bloksScriptData;
        mScope = scope;
    }

    public BloksScript(String unparsedScript, @Nullable IBloksSourceMapNode sourceMapNode, @Nullable List<Integer> scope) {
        // No scope object is created when both the scope indexes and the source map node are null,
        // so getScope and getSourceMapNode then return null.
        this(
            new BloksScriptData(unparsedScript),
            (scope == null) && (sourceMapNode == null) ? null : new MinsClosureScope(scope, sourceMapNode)
        );
    }

    public BloksScript(String unparsedScript, int maxParseDepth, int maxResultSize, int maxStringSize, @Nullable String inlineSourcemap) {
        this(unparsedScript, null, null);
    }

    public Expression unwrapExpression() {
        return bloksScriptData.getExpression(mScope);
    }

    @Override
    public BloksScript copy(@Nullable List<Integer> scope, @Nullable IBloksSourceMapNode sourceMapNode) {
        MinsClosureScope newScope;
        // An existing scope is copied with the new values; otherwise a scope is created only when
        // at least one value is non-null.
        if (mScope != null) {
            newScope = mScope.copy(scope, sourceMapNode);
        } else if (scope != null || sourceMapNode != null) {
            newScope = new MinsClosureScope(scope, sourceMapNode);
        } else {
            newScope = null;
        }

        // Comparison is by identity, so copy(null, null) on an unscoped script returns this
        // instead of a new object; with an existing scope it returns this only if
        // MinsClosureScope.copy hands back the same instance.
        if (newScope == mScope) {
            return this;
        }

        return new BloksScript(bloksScriptData, newScope);
    }

    @Override
    public void ensureParsed(boolean tryToUseBytecode) {
        bloksScriptData.ensureParsed(tryToUseBytecode);
    }

    @Override
    public MinsClosure unwrapMinsClosure() {
        return bloksScriptData.getMinsClosure(mScope);
    }

    @Override
    @Nullable
    public MinsClosureScope getScope() {
        return mScope;
    }

    @Override
    @Nullable
    public IBloksSourceMapNode getSourceMapNode() {
        MinsClosureScope scope = getScope();
        if (scope == null) {
            return null;
        }

        return scope.sourceMapNode;
    }

    @Override
    public Expression bind(List<Object> arguments) {
        return unwrapExpression().bind(arguments);
    }

    @Nullable
    public Integer getDepth() {
        return null;
    }
}
