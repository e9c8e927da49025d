package com.facebook.common.init;

/** The init list with nothing to init, bound at 319; ULStaticFallback names it, nothing calls into it. */
public class EmptyINeedInitIterator {}
