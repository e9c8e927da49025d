/*
 * An empty injector library module, marked with @InjectorModule, that adds no fields or methods of
 * its own.
 */
package com.facebook.auth.component.listener.metagen;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.InjectorModule;

@InjectorModule
public class MetagenModule_37426873 extends AbstractLibraryModule {
}
