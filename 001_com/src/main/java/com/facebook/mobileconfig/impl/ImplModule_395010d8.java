/*
 * Empty injector library module that adds no bindings or overrides.
 */
package com.facebook.mobileconfig.impl;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.InjectorModule;

@InjectorModule
public class ImplModule_395010d8 extends AbstractLibraryModule {
}
