/*
 * An empty generated injector module built on AbstractLibraryModule, with no members of its own.
 */
package com.facebook.anna.app.referrerInstall;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.GeneratedInjectorModule;

@GeneratedInjectorModule
public class GeneratedReferrerInstallModule_8894ccac extends AbstractLibraryModule {
}
