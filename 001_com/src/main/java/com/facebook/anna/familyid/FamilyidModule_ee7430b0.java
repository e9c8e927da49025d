/*
 * An empty injector module built on AbstractLibraryModule, declaring no members.
 */
package com.facebook.anna.familyid;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.InjectorModule;

@InjectorModule
public class FamilyidModule_ee7430b0 extends AbstractLibraryModule {
}
