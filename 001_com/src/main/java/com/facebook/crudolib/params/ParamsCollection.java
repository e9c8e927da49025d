package com.facebook.crudolib.params;

import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;
import java.io.Writer;

import javax.annotation.Nullable;

/**
 * Ordered key/value params that an {@link Encoder} writes out, e.g. as a form or as JSON. Values
 * are strings, numbers, booleans or nested collections; null values are never written.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public abstract class ParamsCollection {

  /** Writes a collection in one format. */
  public interface Encoder {
    void encode(ParamsCollection params, Writer writer) throws IOException;
  }

  private Encoder mEncoder = ParamsJsonEncoder.getInstance();

  public abstract int size();

  public abstract String getKey(int index);

  @Nullable
  public abstract Object getValue(int index);

  /** Drops every param, so the collection can be filled again. */
  public abstract void release();

  public void setEncoder(Encoder encoder) {
    mEncoder = encoder;
  }

  public void encode(Writer writer) throws IOException {
    mEncoder.encode(this, writer);
  }
}
