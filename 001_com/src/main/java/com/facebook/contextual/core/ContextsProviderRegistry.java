package com.facebook.contextual.core;

/** The providers of the contexts that contextual configs depend on. */
public interface ContextsProviderRegistry {}
