/*
 * Empty class carrying only the injector-module and null-safety annotations.
 */
package com.facebook.halocrowdsourcing;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.inject.InjectorModule;

@InjectorModule
@Nullsafe(Nullsafe.Mode.LOCAL)
public class HalocrowdsourcingModule_7e78916c {}
