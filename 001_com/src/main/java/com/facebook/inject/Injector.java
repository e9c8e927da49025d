package com.facebook.inject;

/**
 * The injector itself, as opposed to a handle on it.
 */
public interface Injector extends InjectorLike {}
