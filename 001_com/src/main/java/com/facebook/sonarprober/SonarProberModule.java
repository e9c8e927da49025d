/*
 * Contributes SonarProberPlugin as one entry in the injector's multibound set of DumperPlugin
 * implementations.
 */
package com.facebook.sonarprober;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.inject.AddToMultiBind;
import com.facebook.inject.InjectorModule;
import com.meta.dumpapp.internal.cli.DumperPlugin;

@Nullsafe(Nullsafe.Mode.LOCAL)
@InjectorModule
public abstract class SonarProberModule {
  @AddToMultiBind
  abstract DumperPlugin addDumperPlugin(SonarProberPlugin sonarProberPlugin);
}
