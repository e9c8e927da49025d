package com.facebook.contextual.android;

import com.facebook.common.time.MonotonicClock;
import com.facebook.contextual.configs.RawConfig;
import com.facebook.contextual.core.RawConfigSource;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.mobileconfig.MobileConfigChangeListener;
import com.facebook.mobileconfig.MobileConfigConfigs;
import com.facebook.mobileconfig.factory.MobileConfigOptions;
import com.facebook.mobileconfig.factory.module.FbMetaConfig;
import com.facebook.mobileconfig.specifier.MobileConfigSpecifierUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.concurrent.GuardedBy;

/**
 * A RawConfigSource implementation for the Contextual Configuration system that uses MobileConfig
 * as its source. Because it is the RawConfigSource for the system, it provides the actual raw
 * contents of MobileConfig parameters that are of type string. It also determines what configuration
 * IDs are associated with a modified key.
 */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public class RawConfigSourceImpl implements RawConfigSource, MobileConfigChangeListener {
  private static final String TAG = "RawContextualConfigSourceImpl";

  private volatile UpdateListener mUpdateListener;
  private final MonotonicClock mMonotonicClock;

  /**
   * Maps a MobileConfig config key to every config ID read under that key. Access is guarded by
   * locking on the map itself, because getRawConfig and onConfigChanged may run on different
   * threads.
   */
  @GuardedBy("itself")
  private final Map<Integer, Set<Long>> mKeyToConfigs;

  public RawConfigSourceImpl(MonotonicClock monotonicClock) {
    mMonotonicClock = monotonicClock;
    mKeyToConfigs = new HashMap<>();
  }

  @Override
  public RawConfig getRawConfig(long configId) {

    // Several config IDs can share one config key. Change notices arrive per key, so the key is
    // used to group the IDs.
    int configKey = MobileConfigConfigs.getConfigKey(configId);
    int paramKey = MobileConfigSpecifierUtil.getParamKey(configId);
    String contentId = FbMetaConfig.userUnsafeEager()
        .getStringWithOptions(configId, MobileConfigOptions.GET_LATEST);

    RawConfig rawConfig = RawConfig.create(contentId, mMonotonicClock.now());

    rawConfig.set("conduit", "mobile_config");
    // For example, config key 12 and param key 3 give "12:3".
    rawConfig.set("conduit_info", configKey + ":" + paramKey);

    synchronized (mKeyToConfigs) {
      // Each read records its ID under its key. The set drops repeats, so reading the same ID
      // twice leaves one entry.
      if (mKeyToConfigs.get(configKey) == null) {
        mKeyToConfigs.put(configKey, new HashSet<>());
      }
      mKeyToConfigs.get(configKey).add(configId);
    }

    return rawConfig;
  }

  @Override
  public void registerUpdateListener(UpdateListener updateListener) {
    mUpdateListener = updateListener;
  }

  @Override
  public int getConfigKey() {
    // -1: not tied to a single config key, so MobileConfig tells it of each changed key.
    return -1;
  }

  @Override
  public String getSimpleName() {
    return "RawConfigSourceImpl";
  }

  @Override
  public void onConfigChanged(int configKey) {
    synchronized (mKeyToConfigs) {
      // The volatile listener is read once, so a concurrent registerUpdateListener cannot swap it
      // between the null check and the call.
      final UpdateListener updateListener = mUpdateListener;
      final Set<Long> set = mKeyToConfigs.get(configKey);
      // Only IDs already read through getRawConfig are reported. A change to a key that was never
      // read is dropped, and so is a change that arrives before a listener is registered.
      if (set != null && updateListener != null) {
        updateListener.updateNotice(set);
      }
    }
  }
}
