package com.facebook.privatesharing.linksharing.util;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.inject.GeneratedInjectorModule;

/** Generated injector module. */
@GeneratedInjectorModule
@Nullsafe(Nullsafe.Mode.LOCAL)
public class GeneratedUtilModule_66e89b3b {
}
