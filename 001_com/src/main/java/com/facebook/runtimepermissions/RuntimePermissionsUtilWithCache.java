package com.facebook.runtimepermissions;

import android.util.Log;

import com.facebook.errorreporting.appstate.GlobalAppState;
import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;

/** Wraps {@link RuntimePermissionsUtil}, adds Caching for subset of API : {@link #canDrawOverlays} */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class RuntimePermissionsUtilWithCache extends RuntimePermissionsUtil {

  private static final boolean DEBUG = false;
  // set to true on first use, will register GlobalAppState listener
  private boolean mForegroundListenerRegistered = false;

  // mutex for caching the canDrawOverlays value
  private final Object mCanDrawOverlaysCachedLock = new Object();
  /**
   * Null means nothing is cached, so the next canDrawOverlays call reads through to the
   * superclass.
   */
  @Nullable private Boolean mCanDrawOverlaysCached = null;
  // bumped on every clear, guarded by mCanDrawOverlaysCachedLock
  private int mCanDrawOverlaysGeneration = 0;

  RuntimePermissionsUtilWithCache() {}

  /**
   * Call this on first use from each public method that implements the fast path. This will
   * initialize the GlobalAppState listener that clears the state cache.
   */
  private void registerForegroundListener() {
    if (mForegroundListenerRegistered) {
      return;
    }
    mForegroundListenerRegistered = true;

    GlobalAppState.addForegroundListener(
        new GlobalAppState.ForegroundListener() {
          @Override
          public void onAppEnteredForeground() {
            if (DEBUG) {
              Log.i(
                  "RuntimePermissionsUtil",
                  "registerForegroundListener: onAppEnteredForeground, clearing cache");
            }
            // Dropping the value on both foreground changes means a result read before a
            // transition is never reused after it.
            updateCache(null);
          }

          @Override
          public void onAppLeftForeground() {
            if (DEBUG) {
              Log.i(
                  "RuntimePermissionsUtil",
                  "registerForegroundListener: onAppLeftForeground, clearing cache");
            }
            updateCache(null);
          }
        },
        false);
  }

  private void updateCache(@Nullable Boolean newCanDrawOverlaysCache) {
    synchronized (mCanDrawOverlaysCachedLock) {
      mCanDrawOverlaysCached = newCanDrawOverlaysCache;
      if (newCanDrawOverlaysCache == null) {
        mCanDrawOverlaysGeneration++;
      }
    }
  }

  @Override
  public boolean canDrawOverlays() {
    @Nullable Boolean cachedValue = null;
    boolean isCached = false;
    int generation;

    // Only the field read is locked. The superclass call runs outside the lock, so two threads
    // that miss together may both read and store.
    synchronized (mCanDrawOverlaysCachedLock) {
      generation = mCanDrawOverlaysGeneration;
      Boolean cachedLocal = mCanDrawOverlaysCached;
      if (cachedLocal != null) {
        cachedValue = cachedLocal;
        isCached = true;
      }
    }

    if (!isCached) {
      if (DEBUG) {
        Log.i("RuntimePermissionsUtil", "canDrawOverlays: missed cache, reading value");
      }

      cachedValue = super.canDrawOverlays();
      synchronized (mCanDrawOverlaysCachedLock) {
        if (generation == mCanDrawOverlaysGeneration) {
          mCanDrawOverlaysCached = cachedValue;
        }
      }

      // The listener is registered lazily on the first miss, not in the constructor.
      registerForegroundListener();
    } else {
      if (DEBUG) {
        Log.i("RuntimePermissionsUtil", "canDrawOverlays: cached");
      }
    }
    return cachedValue;
  }
}
