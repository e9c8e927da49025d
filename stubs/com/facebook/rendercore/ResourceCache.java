// Stand-in for Litho render core's ResourceCache (com.facebook.rendercore): a cache of resolved
// resources for one Configuration; the render core keeps the current one in the static field
// "latest" and replaces it when the configuration changes.
package com.facebook.rendercore;

import android.content.res.Configuration;

import javax.annotation.Nullable;

public abstract class ResourceCache {
  @Nullable private static ResourceCache latest;

  private final Configuration mConfiguration;

  protected ResourceCache(Configuration configuration) {
    mConfiguration = configuration;
  }

  /** The current cache, or a new one when it was made for another configuration. */
  public static synchronized ResourceCache getLatest(Configuration configuration) {
    if (latest == null || !latest.mConfiguration.equals(configuration)) {
      latest = new LruResourceCache(new Configuration(configuration));
    }
    return latest;
  }

  @Nullable
  public abstract <T> T get(int key);

  public abstract void put(int key, Object object);
}
