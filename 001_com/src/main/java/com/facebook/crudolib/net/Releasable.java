package com.facebook.crudolib.net;

/** Something that holds pooled or shared resources until it is released. */
public interface Releasable {
  void release();
}
