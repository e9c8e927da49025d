package com.facebook.inject;

/**
 * What the generated factory methods receive: a handle on the injector that builds the bindings.
 */
public interface InjectorLike {
  Injector getInjector();
}
