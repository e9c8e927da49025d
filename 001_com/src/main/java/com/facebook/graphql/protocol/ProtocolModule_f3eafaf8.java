/*
 * Declares an injector library module whose body is empty, adding no members to
 * AbstractLibraryModule.
 */
package com.facebook.graphql.protocol;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.InjectorModule;

@InjectorModule
public class ProtocolModule_f3eafaf8 extends AbstractLibraryModule {}
