/*
 * Callback interface for debugger tooling. It receives data module setup, state updates tagged
 * with the state system that produced them, and the start, completion or error of each script
 * evaluation together with its interpreter environment and expression.
 */
package com.dalnera.common.bloks.flipper;

import com.facebook.infer.annotation.Nullsafe;
import com.dalnera.common.lispy.lang.Arguments;
import com.dalnera.common.lispy.lang.BloksScriptingException;
import com.dalnera.common.lispy.lang.Expression;
import com.dalnera.common.lispy.lang.InterpreterEnvironment;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

@Nullsafe(Nullsafe.Mode.LOCAL)
public interface BloksDebuggerListener {
    void onBloksDataModuleSetup(String moduleName, String key, @Nullable Object state, String contextID, @Nullable Map<String, Object> initialData);

    boolean isNoop();

    void onStateUpdateV2(final String contextID, StateFramework stateFramework, final String name, final @Nullable Object newValue, final @Nullable List<Integer> scope);

    void onScriptBegin(InterpreterEnvironment environment, Expression expression, Arguments arguments);

    void onScriptComplete(InterpreterEnvironment environment, Expression expression, @Nullable Object result);

    void onScriptError(InterpreterEnvironment environment, Expression script, BloksScriptingException e);

    /**
     * Names the state system a state update reported through onStateUpdateV2 came from: local
     * state, global state or a MsysDataModule.
     */
    enum StateFramework {
        LocalState,
        GlobalState,
        MsysDataModule,
        ;
    }
}
