package com.facebook.inject;

/**
 * An injector handle that knows the scope it builds in.
 */
public interface ScopeAwareInjector extends InjectorLike {}
