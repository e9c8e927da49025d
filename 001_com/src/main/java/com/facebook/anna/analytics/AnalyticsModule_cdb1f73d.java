/*
 * An empty injector module built on AbstractLibraryModule, declaring no members.
 */
package com.facebook.anna.analytics;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.InjectorModule;

@InjectorModule
public class AnalyticsModule_cdb1f73d extends AbstractLibraryModule {
}
