// Stand-in for the Bloks step debugger (com.bloks.stepdebugger), a developer tool this program does
// not ship: the debugger an interpreter environment may hand out. No debugger is attached here.
package com.bloks.stepdebugger;

public interface IBloksStepDebuggerInLispyInterpreter {
}
