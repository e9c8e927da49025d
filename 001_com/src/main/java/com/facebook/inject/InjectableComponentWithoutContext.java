package com.facebook.inject;

/**
 * Marks a class that looks its dependencies up itself, without a context.
 */
public interface InjectableComponentWithoutContext {}
