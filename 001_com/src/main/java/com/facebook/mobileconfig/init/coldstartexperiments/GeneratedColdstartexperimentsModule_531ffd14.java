/*
 * Empty injector module marked @GeneratedInjectorModule and defining no members, so all behavior
 * is inherited from AbstractLibraryModule.
 */
package com.facebook.mobileconfig.init.coldstartexperiments;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.GeneratedInjectorModule;

@GeneratedInjectorModule
public class GeneratedColdstartexperimentsModule_531ffd14 extends AbstractLibraryModule {
}
