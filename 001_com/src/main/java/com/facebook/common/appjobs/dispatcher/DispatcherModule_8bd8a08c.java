/*
 * An empty injector library module, marked with @InjectorModule, that adds no fields or methods of
 * its own.
 */
package com.facebook.common.appjobs.dispatcher;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.InjectorModule;

@InjectorModule
public class DispatcherModule_8bd8a08c extends AbstractLibraryModule {
}
