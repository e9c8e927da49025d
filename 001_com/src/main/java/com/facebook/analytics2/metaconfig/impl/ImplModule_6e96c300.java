/*
 * An empty injector library module: it is marked with @InjectorModule and declares no members of
 * its own.
 */
package com.facebook.analytics2.metaconfig.impl;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.InjectorModule;

@InjectorModule
public class ImplModule_6e96c300 extends AbstractLibraryModule {
}
