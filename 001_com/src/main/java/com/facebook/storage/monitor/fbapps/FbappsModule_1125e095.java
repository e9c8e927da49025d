/*
 * Declares an empty injector module that adds nothing to AbstractLibraryModule.
 */
package com.facebook.storage.monitor.fbapps;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.InjectorModule;

@InjectorModule
public class FbappsModule_1125e095 extends AbstractLibraryModule {
}
