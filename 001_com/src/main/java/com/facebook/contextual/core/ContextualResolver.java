package com.facebook.contextual.core;

/** Resolves contextual configs for the contexts of the moment. */
public interface ContextualResolver {}
