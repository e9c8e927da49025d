/*
 * Declares an empty injector-module class; it has no fields, methods or bindings.
 */
package com.facebook.scroll.analytics.analyticslatch;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.inject.InjectorModule;

@InjectorModule
@Nullsafe(Nullsafe.Mode.LOCAL)
public class AnalyticslatchModule_a5ead5e6 {}
