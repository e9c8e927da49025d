// Stand-in for Fresco's CloseableReference (com.facebook.common.references): a reference to a
// value that is released when the reference is closed. Only its type is used here.
package com.facebook.common.references;

public abstract class CloseableReference<T> {}
