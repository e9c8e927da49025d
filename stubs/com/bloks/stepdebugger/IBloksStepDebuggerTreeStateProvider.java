// Stand-in for the Bloks step debugger (com.bloks.stepdebugger), a developer tool this program does
// not ship: marks what can show its state to the debugger.
package com.bloks.stepdebugger;

public interface IBloksStepDebuggerTreeStateProvider {
}
