/*
 * Declares a class with no members, carrying only the GeneratedInjectorModule and local-mode
 * Nullsafe annotations.
 */
package com.facebook.common.idleexecutor;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.inject.GeneratedInjectorModule;

@GeneratedInjectorModule
@Nullsafe(Nullsafe.Mode.LOCAL)
public class GeneratedIdleexecutorModule_bbd3ca4a {
}
