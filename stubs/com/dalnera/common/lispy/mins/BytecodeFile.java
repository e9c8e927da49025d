// Stand-in for the MINS bytecode engine, which this program does not have: a compiled script. Text
// scripts are parsed, never compiled, so no instance is made.
package com.dalnera.common.lispy.mins;

public final class BytecodeFile {
    private BytecodeFile() {
    }
}
