package com.facebook.contextual.core;

/** The default registry, which has no context providers. */
public class StubContextsProviderRegistry implements ContextsProviderRegistry {}
