/*
 * Declares a class with no members, carrying only the InjectorModule and local-mode Nullsafe
 * annotations.
 */
package com.facebook.common.identifiers;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.inject.InjectorModule;

@InjectorModule
@Nullsafe(Nullsafe.Mode.LOCAL)
public class IdentifiersModule_50f40dfc {
}
