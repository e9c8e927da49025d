/*
 * An immutable event is built in two steps: a static factory on the builder fixes name, category
 * and whether it is an error, addExtra calls fill a mutable map, and build copies that map into an
 * unmodifiable one. Because of the copy, extras added to the builder after build leave the built
 * event unchanged, and one builder can build several events.
 */
package com.facebook.anna.analytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** One analytics event of the app: its name, its category, general or error, and its extras. */
public class AnnaClientEvent {
  private final String mName;
  private final String mCategory;
  private final boolean mIsError;
  private final Map<String, Object> mExtras;

  private AnnaClientEvent(ClientEventBuilder builder) {
    mName = builder.mName;
    mCategory = builder.mCategory;
    mIsError = builder.mIsError;
    // Copy, then wrap: callers of getExtras cannot change the map, later builder puts do not reach
    // it, and a HashMap keeps no key order.
    mExtras = Collections.unmodifiableMap(new HashMap<>(builder.mExtras));
  }

  public String getName() {
    return mName;
  }

  public String getCategory() {
    return mCategory;
  }

  public boolean isError() {
    return mIsError;
  }

  public Map<String, Object> getExtras() {
    return mExtras;
  }

  public static class ClientEventBuilder {
    private final String mName;
    private final String mCategory;
    private final boolean mIsError;
    private final Map<String, Object> mExtras = new HashMap<>();

    /**
     * Private, so a builder is made only through newGeneralEvent or newErrorEvent, which set
     * isError to false or true.
     */
    private ClientEventBuilder(String name, String category, boolean isError) {
      mName = name;
      mCategory = category;
      mIsError = isError;
    }

    public static ClientEventBuilder newGeneralEvent(String name, String category) {
      return new ClientEventBuilder(name, category, false);
    }

    public static ClientEventBuilder newErrorEvent(String name, String category) {
      return new ClientEventBuilder(name, category, true);
    }

    /**
     * A repeated key replaces the earlier value whatever its type; addExtra("n", "1") then
     * addExtra("n", 2) leaves the Integer 2.
     */
    public ClientEventBuilder addExtra(String key, String value) {
      mExtras.put(key, value);
      return this;
    }

    public ClientEventBuilder addExtra(String key, boolean value) {
      mExtras.put(key, value);
      return this;
    }

    public ClientEventBuilder addExtra(String key, Number value) {
      mExtras.put(key, value);
      return this;
    }

    public AnnaClientEvent build() {
      return new AnnaClientEvent(this);
    }
  }
}
