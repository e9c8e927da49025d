package com.dalnera.common.lispy.ext;

/**
 * Tracing hook an interpreter environment may carry for Bloks scripts; the environment hands it out
 * through getBloksSystrace.
 */
public interface BloksScriptSystrace {
}
