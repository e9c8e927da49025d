/*
 * An empty injector module built on AbstractLibraryModule, declaring no members at all.
 */
package com.facebook.common.appstartup.bootstrap;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.InjectorModule;

@InjectorModule
public class BootstrapModule_dd48c763 extends AbstractLibraryModule {
}
