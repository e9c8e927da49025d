package com.dalnera.common.lispy.lang;

import com.bloks.sourcemapping.IBloksSourceMapNode;
import com.bloks.stepdebugger.IBloksStepDebuggerInLispyInterpreter;
import com.bloks.stepdebugger.IBloksStepDebuggerTreeStateProvider;
import com.dalnera.common.lispy.ext.BloksInterpreterLispyInstructionListener;
import com.dalnera.common.lispy.ext.BloksScriptSystrace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Base class for Bloks interpreter environments.
 * <p>
 * The environment also provides tracing, debugging and source-mapping.
 */
public abstract class InterpreterEnvironment implements IBloksStepDebuggerTreeStateProvider {
    public final List<Integer> scope;

    @Nullable
    protected final BloksScriptSystrace mBloksScriptSystrace;

    @Nullable
    public final IBloksSourceMapNode mSourceMapNode;

    /**
     * Values the host splices into its scripts, read by index with bk.action.splice.Get.
     */
    public final SpliceList splices = new SpliceList();

    protected InterpreterEnvironment(
        @Nullable List<Integer> scope,
        @Nullable IBloksSourceMapNode bloksSourceMapNode,
        @Nullable BloksScriptSystrace bloksSystrace
    ) {
        // A null scope becomes an empty list, so scope is never null for readers.
        if (scope == null) {
            this.scope = Collections.emptyList();
        } else {
            // The given list is stored as passed, without a copy here.
            this.scope = scope;
        }
        mSourceMapNode = bloksSourceMapNode;
        mBloksScriptSystrace = bloksSystrace;
    }

    @Nullable
    public final BloksScriptSystrace getBloksSystrace() {
        return mBloksScriptSystrace;
    }

    /**
     * @param functionIdentifier specifies the function to be invoked
     * @param arguments          the arguments to be substituted into the the function
     * @return the result of evaluating the functionIdentifier
     */
    @Nullable
    public abstract Object evaluate(final LispyInterpreterIdentifier functionIdentifier, final Arguments arguments);

    public abstract boolean shouldWrapConstsDuringLispyParse();

    /**
     * Both the instruction listener and the step debugger may be null, so callers must check
     * before use.
     */
    @Nullable
    public abstract BloksInterpreterLispyInstructionListener getLispyInstructionListener();

    @Nullable
    public abstract IBloksStepDebuggerInLispyInterpreter getStepDebugger();

    /**
     * Returns an environment for the given scope and source map node; both may be null.
     */
    public abstract InterpreterEnvironment withScope(@Nullable List<Integer> scope, @Nullable IBloksSourceMapNode bloksSourceMapNode);

    @Nullable
    public Object getSplice(int index) {
        return splices.get(index);
    }

    public static final class SpliceList extends ArrayList<Object> {
        public int getSize() {
            return size();
        }
    }
}
