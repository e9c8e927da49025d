package com.facebook.logginginfra.falco;

/** A Falco thrift struct that the HyperThrift class lookup names. */
public final class CollectionConstraintNode {}
