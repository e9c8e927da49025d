// Stand-in for the MINS bytecode engine, which this program does not have: it runs no bytecode. Text
// scripts never reach it.
package com.dalnera.common.lispy.mins;

public final class MinsRuntime {
    private MinsRuntime() {
    }

    public static MinsClosure mainClosure(BytecodeFile bytecode, int functionIndex, MinsClosureScope scope) {
        throw new UnsupportedOperationException("No bytecode runtime in this build");
    }
}
