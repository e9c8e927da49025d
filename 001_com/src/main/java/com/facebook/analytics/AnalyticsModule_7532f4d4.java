/*
 * An empty injector library module: it is marked with @InjectorModule and adds no members of its
 * own.
 */
package com.facebook.analytics;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.InjectorModule;

@InjectorModule
public class AnalyticsModule_7532f4d4 extends AbstractLibraryModule {
}
