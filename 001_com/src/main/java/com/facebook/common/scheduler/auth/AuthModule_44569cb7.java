/*
 * Declares an empty injector module in the auth scheduler package.
 */
package com.facebook.common.scheduler.auth;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.inject.InjectorModule;

@Nullsafe(Nullsafe.Mode.LOCAL)
@InjectorModule
public class AuthModule_44569cb7 {
}
