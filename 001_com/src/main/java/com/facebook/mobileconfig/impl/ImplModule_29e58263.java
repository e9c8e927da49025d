/*
 * An injector module class extending AbstractLibraryModule that declares no members.
 */
package com.facebook.mobileconfig.impl;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.InjectorModule;

@InjectorModule
public class ImplModule_29e58263 extends AbstractLibraryModule {
}
