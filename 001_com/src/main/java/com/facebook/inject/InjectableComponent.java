package com.facebook.inject;

/**
 * Marks a class whose fields the injector fills, given a context.
 */
public interface InjectableComponent {}
