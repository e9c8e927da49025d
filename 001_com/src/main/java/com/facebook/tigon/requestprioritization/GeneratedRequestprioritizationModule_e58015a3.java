/*
 * Generated injector library module that declares no members, so everything it does comes from
 * AbstractLibraryModule.
 */
package com.facebook.tigon.requestprioritization;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.GeneratedInjectorModule;

@GeneratedInjectorModule
@Nullsafe(Nullsafe.Mode.LOCAL)
public class GeneratedRequestprioritizationModule_e58015a3 extends AbstractLibraryModule {}
