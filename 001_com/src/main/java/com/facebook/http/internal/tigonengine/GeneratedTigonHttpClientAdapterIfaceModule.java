package com.facebook.http.internal.tigonengine;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.inject.GeneratedInjectorModule;

/** Generated injector module. */
@GeneratedInjectorModule
@Nullsafe(Nullsafe.Mode.LOCAL)
public class GeneratedTigonHttpClientAdapterIfaceModule {
}
