/*
 * Installs a resource cache in the private static field "latest" of ResourceCache so that a
 * callback supplied by the caller sees, and may replace, every value it returns.
 * setupAndUpdateLithoResourceCacheInterception reaches that field by reflection. It keeps the
 * current cache when that cache already intercepts for an equal Configuration; otherwise it stores
 * a new instance wired to the callback. Each get reads from LruResourceCache first, then hands
 * that result to the callback's get. Any reflection failure goes to the callback's reportError and
 * leaves the field unchanged.
 */
package com.facebook.litho;

import android.content.res.Configuration;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.rendercore.LruResourceCache;
import com.facebook.rendercore.ResourceCache;

import java.lang.reflect.Field;

import javax.annotation.Nullable;

@Nullsafe(Nullsafe.Mode.RUNTIME)
public class InterceptingLruResourceCache extends LruResourceCache {

  /**
   * get receives the pool size and the value the LRU cache returned for it, and its return value
   * is what callers of get see; reportError receives each reflection failure, tagged with TAG.
   */
  public interface InterceptingLruResourceCacheCallback {
    <T> T get(final int poolSize, final T pool);

    void reportError(String tag, String message, Throwable throwable);
  }

  private static final String TAG = "InterceptingLruResourceCache";

  /**
   * Read by the setup method to decide whether the installed cache already serves an equal
   * Configuration.
   */
  private final Configuration mInterceptedConfiguration;

  /**
   * While null, get returns exactly what LruResourceCache returns.
   */
  @Nullable private InterceptingLruResourceCacheCallback mInterceptingLruResourceCacheCallback =
      null;

  public InterceptingLruResourceCache(Configuration configuration) {
    super(configuration);
    mInterceptedConfiguration = configuration;
  }

  public Configuration getInterceptedConfiguration() {
    return mInterceptedConfiguration;
  }

  public void setInterceptingLruResourceCacheCallback(
      InterceptingLruResourceCacheCallback interceptingLruResourceCacheCallback) {
    mInterceptingLruResourceCacheCallback = interceptingLruResourceCacheCallback;
  }

  @Override
  @Nullable
  public <T> T get(int poolSize) {
    if (mInterceptingLruResourceCacheCallback == null) {
      return super.get(poolSize);
    } else {
      // super.get runs before the callback, so the callback always sees the cached value, which
      // may be null.
      return mInterceptingLruResourceCacheCallback.get(poolSize, super.get(poolSize));
    }
  }

  /**
   * callback both receives errors and becomes the new cache's callback.
   */
  public static void setupAndUpdateLithoResourceCacheInterception(
      Configuration configuration, InterceptingLruResourceCacheCallback callback) {
    Field privateStaticLatest;
    try {
      privateStaticLatest = ResourceCache.class.getDeclaredField("latest");
      // The field is private, so it must be made accessible before it can be read or written.
      privateStaticLatest.setAccessible(true);
    } catch (NoSuchFieldException | SecurityException e) {
      callback.reportError(
          TAG, "failed to get reflected static ResourceCache field name latest", e);
      return;
    }

    ResourceCache poolCache = null;
    try {
      // The null receiver reads the static field; the result may be null or any ResourceCache.
      poolCache = (ResourceCache) privateStaticLatest.get(null);
    } catch (IllegalArgumentException | IllegalAccessException e) {
      callback.reportError(
          TAG, "failed to get reflected static ResourceCache value of field name latest", e);
      return;
    }

    if (poolCache instanceof InterceptingLruResourceCache) {
      InterceptingLruResourceCache interceptingLruResourceCache =
          (InterceptingLruResourceCache) poolCache;
      // On an equal Configuration the method returns without reinstalling, so the existing cache
      // keeps its old callback even if a different one was passed.
      if (configuration.equals(interceptingLruResourceCache.getInterceptedConfiguration())) {
        return;
      }
    }

    InterceptingLruResourceCache interceptingLruResourceCache =
        new InterceptingLruResourceCache(configuration);
    interceptingLruResourceCache.setInterceptingLruResourceCacheCallback(callback);
    try {
      // Reached for a null field, a plain cache, or a different Configuration.
      privateStaticLatest.set(null, interceptingLruResourceCache);
    } catch (IllegalArgumentException | IllegalAccessException e) {
      callback.reportError(
          TAG, "failed to set reflected static ResourceCache value of field name latest", e);
      return;
    }
  }
}
