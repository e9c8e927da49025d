package com.facebook.inject;

/**
 * Base class of the library modules; the generated ones hold only static factory methods.
 */
public abstract class AbstractLibraryModule {}
