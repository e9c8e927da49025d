// Stand-in for Litho render core's LruResourceCache (com.facebook.rendercore): a ResourceCache
// holding the most recently used resources.
package com.facebook.rendercore;

import android.content.res.Configuration;
import android.util.LruCache;

import javax.annotation.Nullable;

public class LruResourceCache extends ResourceCache {
  private static final int MAX_SIZE = 500;

  private final LruCache<Integer, Object> mCache = new LruCache<>(MAX_SIZE);

  public LruResourceCache(Configuration configuration) {
    super(configuration);
  }

  @Override
  @Nullable
  @SuppressWarnings("unchecked")
  public <T> T get(int key) {
    return (T) mCache.get(key);
  }

  @Override
  public void put(int key, Object object) {
    mCache.put(key, object);
  }
}
