/*
 * Declares an empty injector library module; any behavior comes from AbstractLibraryModule and its
 * annotation.
 */
package com.facebook.mobileconfig.errorreporter.intf;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.GeneratedInjectorModule;

@GeneratedInjectorModule
public class GeneratedIntfModule_ef27000b extends AbstractLibraryModule {
}
