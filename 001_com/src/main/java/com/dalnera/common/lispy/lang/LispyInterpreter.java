package com.dalnera.common.lispy.lang;

import com.dalnera.common.lispy.ext.BloksInterpreterLispyInstructionListener;

import javax.annotation.Nullable;

/**
 * Walks parsed Lispy nodes.
 */
public final class LispyInterpreter {
    private LispyInterpreter() {
    }

    /**
     * A call is evaluated by its built-in handler or, for any other name, by the environment; every
     * other node is a literal and gives itself.
     */
    @Nullable
    public static Object evaluateNode(
            @Nullable final Object node,
            final Arguments arguments,
            final InterpreterEnvironment env,
            final BloksLispyInterpreterState state) {
        if (!(node instanceof LispyCall)) {
            return node;
        }
        final LispyCall call = (LispyCall) node;
        final BloksInterpreterLispyInstructionListener listener = env.getLispyInstructionListener();
        if (listener != null && listener.isTracingEnabled()) {
            listener.onInstruction(call.getOffset(), env);
        }
        // The call stays on the state while it runs, so errors raised inside it list it as a frame.
        state.enterCall(call);
        try {
            return SimplifiedLispyExtensions.evaluate(call, arguments, env, state, call.getOffset());
        } finally {
            state.exitCall();
        }
    }
}
