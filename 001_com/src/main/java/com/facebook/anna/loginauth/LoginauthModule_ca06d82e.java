/*
 * An empty injector module built on AbstractLibraryModule, declaring no members.
 */
package com.facebook.anna.loginauth;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.InjectorModule;

@InjectorModule
public class LoginauthModule_ca06d82e extends AbstractLibraryModule {
}
