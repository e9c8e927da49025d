/*
 * Declares an empty generated injector module that adds nothing to AbstractLibraryModule.
 */
package com.meta.foa.sessionscoped;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.GeneratedInjectorModule;

@GeneratedInjectorModule
public class GeneratedSessionscopedModule_ea950f7f extends AbstractLibraryModule {
}
