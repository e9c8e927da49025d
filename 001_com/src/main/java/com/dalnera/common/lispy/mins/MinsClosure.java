package com.dalnera.common.lispy.mins;

import com.dalnera.common.lispy.lang.Expression;

/**
 * A compiled script's function bound to its scope, as the bytecode runtime hands it out.
 */
public interface MinsClosure extends Expression {
}
