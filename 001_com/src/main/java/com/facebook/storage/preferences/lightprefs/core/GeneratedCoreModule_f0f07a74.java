package com.facebook.storage.preferences.lightprefs.core;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.inject.GeneratedInjectorModule;

/** Generated injector module. */
@GeneratedInjectorModule
@Nullsafe(Nullsafe.Mode.LOCAL)
public class GeneratedCoreModule_f0f07a74 {
}
