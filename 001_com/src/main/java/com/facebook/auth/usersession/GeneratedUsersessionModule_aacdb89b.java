/*
 * An empty generated injector module built on AbstractLibraryModule, declaring no members.
 */
package com.facebook.auth.usersession;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.GeneratedInjectorModule;

@GeneratedInjectorModule
public class GeneratedUsersessionModule_aacdb89b extends AbstractLibraryModule {
}
