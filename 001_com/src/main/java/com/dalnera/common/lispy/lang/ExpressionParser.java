/*
 * Static factories that build Expression instances from source text, from an existing BloksScript,
 * or from a ValueReader. Text always becomes a lazily parsed BloksScript, and the shorter
 * overloads pass null for the missing source map node and scope indexes. A LispyValueReader that
 * already holds a Function yields that expression directly, with no parsing.
 */
package com.dalnera.common.lispy.lang;

import com.bloks.sourcemapping.BloksSourceMapPayloadMetadataBuilder;
import com.bloks.sourcemapping.BloksSourceMapRootNodeBuilder;
import com.bloks.sourcemapping.IBloksSourceMapNode;
import com.facebook.infer.annotation.Nullsafe;
import com.dalnera.common.bloks.lexer.ValueReader;
import com.dalnera.common.lispy.ext.LispyValueReader;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class ExpressionParser {
    public static Expression makeExpression(String unparsedExpr, @Nullable IBloksSourceMapNode sourceMapNode, @Nullable List<Integer> scopeIndexes) {
        return new BloksScript(unparsedExpr, sourceMapNode, scopeIndexes);
    }

    public static Expression makeExpression(String unparsedExpr, @Nullable List<Integer> scopeIndexes) {
        return makeExpression(unparsedExpr, null, scopeIndexes);
    }

    public static Expression makeExpression(String unparsedExpr) {
        return makeExpression(unparsedExpr, null);
    }

    /**
     * Returns a copy of the script carrying the given scope and source map node.
     */
    public static BloksScript makeExpression(BloksScript script, @Nullable List<Integer> scopeIndexes, @Nullable IBloksSourceMapNode sourceMapNode) {
        return script.copy(scopeIndexes, sourceMapNode);
    }

    /**
     * Returns the wrapped expression if the reader already holds one, otherwise
     * builds a new expression from the reader's string value.
     */
    public static Expression makeExpression(ValueReader reader, @Nullable IBloksSourceMapNode sourceMapNode) throws IOException {
        Expression expression;
        // When the reader already holds a Function, that expression is reused as is, and
        // sourceMapNode is not attached to it.
        if ((reader instanceof LispyValueReader) && ((LispyValueReader) reader).isLispyExpression()) {
            expression = ((LispyValueReader) reader).expressionValue();
        } else {
            String unparsed = reader.stringValue();

            expression = makeExpression(unparsed, sourceMapNode, null);
        }

        return expression;
    }

    public static Expression makeExpression(ValueReader reader) throws IOException {
        return makeExpression(reader, null);
    }

    /**
     * Builds an expression whose source map payload path is extended with "action".
     */
    public static Expression makeAsyncActionExpression(ValueReader reader, @Nullable BloksSourceMapPayloadMetadataBuilder sourceMapMetadata) throws IOException {
        // The given metadata may be null; a new builder is created from it with "action" added to
        // the payload path, and the root node built from that builder becomes the expression's
        // source map node.
        var childSourceMapBuilder = new BloksSourceMapPayloadMetadataBuilder(sourceMapMetadata).addToPayloadPath("action");
        var node = new BloksSourceMapRootNodeBuilder(childSourceMapBuilder).build();

        return makeExpression(reader, node);
    }
}
