/*
 * Holds a script's text and, after parsing, its parsed form, shared by every BloksScript copy. The
 * state lives in an immutable MaybeCompiledBloksScriptData holder; ensureParsed swaps in a new
 * holder rather than changing the old one, so readers see either the unparsed holder or the parsed
 * one. getExpression and getMinsClosure need the parsed form, so ensureParsed must run before
 * them.
 */
package com.dalnera.common.lispy.lang;

import com.dalnera.common.lispy.mins.BytecodeFile;
import com.dalnera.common.lispy.mins.MinsClosure;
import com.dalnera.common.lispy.mins.MinsClosureScope;
import com.dalnera.common.lispy.mins.MinsRuntime;

import javax.annotation.Nullable;

class BloksScriptData {
    private MaybeCompiledBloksScriptData mMaybeCompiled;

    private BloksScriptData(@Nullable String unparsedScript, @Nullable BytecodeFile bytecode) {
        mMaybeCompiled = new MaybeCompiledBloksScriptData(unparsedScript, bytecode);
    }

    BloksScriptData(String unparsedScript) {
        this(unparsedScript, null);
    }

    public void ensureParsed(boolean tryToUseBytecode) {
        // The field is read once into a local, so the compiled check and the parse act on the same
        // holder.
        MaybeCompiledBloksScriptData localMaybeCompiledScript = mMaybeCompiled;

        if (!localMaybeCompiledScript.isCompiled()) {
            mMaybeCompiled = localMaybeCompiledScript.ensureParsed(tryToUseBytecode);
        }
    }

    public Expression getExpression(MinsClosureScope scope) {
        return mMaybeCompiled.getExpression(scope);
    }

    MinsClosure getMinsClosure(MinsClosureScope scope) {
        return mMaybeCompiled.getMinsClosure(scope);
    }

    /**
     * Returns the unparsed script, or null once the script has been parsed.
     */
    @Nullable
    String getUnparsedString() {
        return mMaybeCompiled.getUnparsedString();
    }

    class MaybeCompiledBloksScriptData {
        @Nullable
        private final String mUnparsed;
        @Nullable
        private final Object mParsed;

        private MaybeCompiledBloksScriptData(
            @Nullable String unparsed,
            @Nullable Object parsed
        ) {
            // A holder stores only one of the two forms: a non-null parsed value wins and the text
            // is dropped, which is why getUnparsedString returns null after parsing.
            if (parsed != null) {
                mParsed = parsed;
                mUnparsed = null;
            } else {
                mParsed = null;
                mUnparsed = unparsed;
            }
        }

        public MaybeCompiledBloksScriptData ensureParsed(boolean tryToUseBytecode) {
            if (mParsed != null) {
                return this;
            }

            // The parser result is wrapped in a LispyExpression with no bound arguments and no
            // scope; the scope is applied later, per call, in getExpression.
            Object parsed = LispyParser.parse(mUnparsed, tryToUseBytecode);
            Expression expression = new LispyExpression(parsed, null, null);

            return new MaybeCompiledBloksScriptData(null, expression);
        }

        public Boolean isCompiled() {
            return mParsed != null;
        }

        MinsClosure getMinsClosure(MinsClosureScope scope) {
            // Only a BytecodeFile parsed form yields a closure; any other form throws
            // IllegalStateException.
            if (mParsed instanceof BytecodeFile) {
                BytecodeFile bytecode = (BytecodeFile) mParsed;
                return MinsRuntime.mainClosure(bytecode, 0, scope);
            } else {
                throw new IllegalStateException("getMinsClosure() was called while minsClosure is null. This normally happens when getMinsClosure() is called before calling \"ensurePrepared()\" method");
            }
        }

        public Expression getExpression(@Nullable MinsClosureScope scope) {
            if (mParsed instanceof BytecodeFile) {
                return getMinsClosure(scope);
            } else {
                // Before ensureParsed, mParsed is null and the cast yields null, so the parsed
                // form must exist before this path is reached.
                LispyExpression expr = (LispyExpression) mParsed;
                if (scope == null) {
                    return expr;
                }

                // Each call with a scope returns a copy carrying that scope's indexes and source
                // map node, while the parsed node itself is shared.
                return expr.copy(scope.scope, scope.sourceMapNode);
            }
        }

        @Nullable
        String getUnparsedString() {
            return mUnparsed;
        }
    }
}
