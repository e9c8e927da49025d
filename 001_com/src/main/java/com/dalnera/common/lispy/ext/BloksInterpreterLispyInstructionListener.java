/*
 * Receives tracing callbacks from the Lispy interpreter, once per instruction and once per bridged
 * function call with its arguments, result and optional depth.
 */
package com.dalnera.common.lispy.ext;

import com.dalnera.common.lispy.lang.InterpreterEnvironment;

import java.util.List;

import javax.annotation.Nullable;

public interface BloksInterpreterLispyInstructionListener {
    void onInstruction(@Nullable Integer depth, InterpreterEnvironment environment);
    void onBridgedFunction(Object value, List<?> args, @Nullable Object result, @Nullable Integer depth, InterpreterEnvironment environment);
    boolean isTracingEnabled();
}
