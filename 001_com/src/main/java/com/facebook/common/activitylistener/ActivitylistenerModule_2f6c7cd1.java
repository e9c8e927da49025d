/*
 * An empty injector library module: it is marked with @InjectorModule and declares no members of
 * its own.
 */
package com.facebook.common.activitylistener;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.InjectorModule;

@InjectorModule
public class ActivitylistenerModule_2f6c7cd1 extends AbstractLibraryModule {
}
