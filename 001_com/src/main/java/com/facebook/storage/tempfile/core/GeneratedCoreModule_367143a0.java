package com.facebook.storage.tempfile.core;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.inject.GeneratedInjectorModule;

/** Generated injector module. */
@GeneratedInjectorModule
@Nullsafe(Nullsafe.Mode.LOCAL)
public class GeneratedCoreModule_367143a0 {
}
