package com.facebook.contextual.core;

/** Logs the use of contextual configs. */
public interface ContextualConfigLogger {}
