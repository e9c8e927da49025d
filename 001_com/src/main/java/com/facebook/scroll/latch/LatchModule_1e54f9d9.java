/*
 * Marks a class with no members as an injector module.
 */
package com.facebook.scroll.latch;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.inject.InjectorModule;

@InjectorModule
@Nullsafe(Nullsafe.Mode.LOCAL)
public class LatchModule_1e54f9d9 {}
