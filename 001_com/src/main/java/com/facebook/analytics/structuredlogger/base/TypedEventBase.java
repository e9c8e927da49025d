/*
 * Gives the typed event classes protected setters that write into the wrapped TypedEvent, and
 * passes sampling and logging through to it. Because put ignores null, setting a field to null
 * after giving it a value keeps the earlier value.
 */
package com.facebook.analytics.structuredlogger.base;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/** The base of the typed event classes: each setter writes one field of the wrapped event. */
public abstract class TypedEventBase {
  private final TypedEvent mEvent;

  protected TypedEventBase(TypedEvent event) {
    mEvent = event;
  }

  protected void addString(String key, @Nullable String value) {
    mEvent.put(key, value);
  }

  protected void addLong(String key, @Nullable Long value) {
    mEvent.put(key, value);
  }

  protected void addBoolean(String key, @Nullable Boolean value) {
    mEvent.put(key, value);
  }

  protected void addDouble(String key, @Nullable Double value) {
    mEvent.put(key, value);
  }

  /**
   * The list is copied before it is stored, as the map is below, so later changes by the caller do
   * not alter the logged event. A null value stays null and is then dropped.
   */
  protected void addStringList(String key, @Nullable List<String> value) {
    mEvent.put(key, value == null ? null : new ArrayList<>(value));
  }

  protected void addStringMap(String key, @Nullable Map<String, String> value) {
    mEvent.put(key, value == null ? null : new LinkedHashMap<>(value));
  }

  public boolean isSampled() {
    return mEvent.isSampled();
  }

  public void log() {
    mEvent.log();
  }
}
