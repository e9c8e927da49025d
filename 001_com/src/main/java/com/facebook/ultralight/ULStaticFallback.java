/*
 * Maps a class, optionally paired with an annotation class, to an integer binding id. Lookups go
 * through init, which fills the main table once under the class lock, then try the second table
 * from initVoltron. Runtime resolution through RuntimeBindingIdUtils is used only when a lookup
 * throws a RuntimeException, or when a lookup misses in a test environment. A null result means no
 * binding id was found.
 */
package com.facebook.ultralight;

import android.os.Trace;

import com.facebook.annotations.DoNotOptimize;
import com.facebook.inject.RuntimeBindingIdUtils;
import com.facebook.testenv.TestEnvironment;

import java.util.HashMap;

import javax.annotation.Nullable;

public class ULStaticFallback {

  /**
   * Only addToMap writes to this map, and only while init runs. Its emptiness is what tells init
   * whether to fill it. Every entry added here pairs a type with a null annotation.
   */
  private static final HashMap<UltralightBindingPair, Integer> sFallbackMap = new HashMap<UltralightBindingPair, Integer>();
  /**
   * Nothing in this class adds entries to this map, so its lookups find only what other code has
   * put in it.
   */
  private static final HashMap<UltralightBindingPair, Integer> sVoltronFallbackMap = new HashMap<UltralightBindingPair, Integer>();
  private static final HashMap<Integer, String> sScopeMap = new HashMap<Integer, String>();

  public static final Boolean FALLBACK_WITH_REFLECTION = false;

  /**
   * The synchronized modifier and the inner block lock the same class object, so concurrent first
   * callers fill the table only once. After that, the isEmpty check lets calls return the filled
   * map at once. The Trace section brackets the fill so its cost shows up in system traces.
   */
  private static final synchronized HashMap<UltralightBindingPair, Integer> init() {
    synchronized (ULStaticFallback.class) {
      if (sFallbackMap.isEmpty()) {
        Trace.beginSection("UltralightStaticFallback.init");
        addToMap(com.facebook.anna.app.upload.AnnaUploadService.class, null, UL$id.id(894));
        addToMap(com.facebook.voiceactivation.audio.AudioRecordSource.class, null, UL$id.id(874));
        addToMap(com.facebook.common.executors.FbHandlerThreadFactory.class, null, UL$id.id(201));
        addToMap(com.facebook.anna.analytics.AnnaAnalyticsLogger.class, null, UL$id.id(809));
        addToMap(okhttp3.OkHttpClient.class, null, UL$id.id(807));
        addToMap(com.facebook.tigon.oktigon.OkTigonServiceHolder.class, null, UL$id.id(886));
        addToMap(com.facebook.mobileconfig.initlight.MobileConfigCredentials.class, null, UL$id.id(881));
        addToMap(com.facebook.mobileconfig.initlight.DeviceIdProvider.class, null, UL$id.id(880));
        addToMap(com.facebook.mobileconfig.initlight.MobileConfigManager.class, null, UL$id.id(891));
        addToMap(com.facebook.common.executors.ExecutorFactory.class, null, UL$id.id(200));
        addToMap(com.facebook.anna.storage.SharedPrefsManager.class, null, UL$id.id(808));
        addToMap(com.facebook.common.time.MonotonicClock.class, null, UL$id.id(205));
        addToMap(com.meta.analytics.dsp.correlation.fb.gating.FbDspCorrelationGatingHelper.class, null, UL$id.id(615));
        addToMap(android.net.ConnectivityManager.class, null, UL$id.id(167));
        addToMap(com.facebook.http.config.proxies.ProxyConfigListener.class, null, UL$id.id(486));
        addToMap(com.facebook.http.config.proxies.ProxySelectorConfigReader.class, null, UL$id.id(485));
        addToMap(com.facebook.http.config.proxies.ProxyInfoConfigReader.class, null, UL$id.id(484));
        addToMap(com.facebook.http.config.proxies.PropertiesProxyConfigReader.class, null, UL$id.id(483));
        addToMap(com.facebook.http.config.proxies.InternalProxyConfigReader.class, null, UL$id.id(482));
        addToMap(com.facebook.http.config.NetworkConfig.class, null, UL$id.id(60));
        addToMap(com.facebook.analytics.gnv.gating.GnvGatingHelper.class, null, UL$id.id(381));
        addToMap(com.facebook.analytics.dsp.metadataprovider.fb.gating.FbXdspGating.class, null, UL$id.id(380));
        addToMap(com.facebook.analytics.dsp.metadataprovider.fb.gating.FbDspDataManagerGatingHelper.class, null, UL$id.id(379));
        addToMap(com.facebook.common.init.EmptyINeedInitIterator.class, null, UL$id.id(319));
        addToMap(com.facebook.common.init.EmptyBroadcastReceiverRegistry.class, null, UL$id.id(318));
        addToMap(com.facebook.fbandroidexperiences.video.FoldableVideoConfig.class, null, UL$id.id(248));
        addToMap(com.facebook.config.application.FbAppType.class, null, UL$id.id(157));
        addToMap(com.facebook.common.locale.Locales.class, null, UL$id.id(236));
        addToMap(com.facebook.common.errorreporting.FbErrorReporter.class, null, UL$id.id(165));
        Trace.endSection();
      }
      return sFallbackMap;
    }
  }

  /**
   * HashMap.put replaces an existing value, so a repeated type and annotation pair keeps only the
   * last id given.
   */
  private static void addToMap(Class<?>type, Class<?>annotation, int bindingId) {
    sFallbackMap.put(new UltralightBindingPair(type, annotation), bindingId);
  }

  private static final synchronized HashMap<UltralightBindingPair, Integer> initVoltron() {
    synchronized (ULStaticFallback.class) {
      return sVoltronFallbackMap;
    }
  }

  private static final @Nullable Integer getOptimizable(Class<?> type) {
    return noBindingId();
  }

  private static final @Nullable Integer getOptimizable(Class<?> type, Class<?> annotation) {
    return noBindingId();
  }

  /**
   * Looks up the pair of type and null annotation in the main table and falls back to the second
   * table on a miss. If the lookup throws a RuntimeException, the id is resolved at runtime
   * instead, and the original exception is rethrown when that resolution returns -1. For example,
   * AudioRecordSource.class returns the id stored by init without any runtime resolution.
   */
  @DoNotOptimize
  public static final @Nullable Integer get(Class<?>type) {
    Integer result;
    try {
      final HashMap<UltralightBindingPair, Integer> map = init();
      final UltralightBindingPair pair = new UltralightBindingPair(type, null);
      result = map.get(pair);
      if (result == null) {
        result = initVoltron().get(pair);
      }
    } catch (RuntimeException e) {
      result = RuntimeBindingIdUtils.getBindingIdFromClasses(type, null);
      if (result == -1) {
        throw e;
      }
    }

    // Outside a test environment, a miss in both tables is returned as null without asking the
    // runtime.
    if (result == null && TestEnvironment.isTest()) {
      result = RuntimeBindingIdUtils.getBindingIdFromClasses(type, null);
      if (result == -1) {
        // No binding exists at runtime either.
        result = null;
      }
    }

    return result;
  }

  /**
   * A null annotation delegates to the one-argument form, so those lookups follow the same path.
   * Because init adds only pairs with null annotations, a non-null annotation can match only in
   * the second table, at runtime, or in tests. Here init runs outside the try, unlike in the
   * one-argument form.
   */
  public static final @Nullable Integer get(Class<?>type, @Nullable Class<?>annotation) {
    if (annotation == null) {
      return get(type);
    }
    final HashMap<UltralightBindingPair, Integer> map = init();
    final UltralightBindingPair pair = new UltralightBindingPair(type, annotation);
    Integer bindingId;

    try {
      bindingId = map.get(pair);

      if (bindingId == null) {
        bindingId = initVoltron().get(pair);
      }
    } catch (RuntimeException e) {
      bindingId = RuntimeBindingIdUtils.getBindingIdFromClasses(type, annotation);
      if (bindingId == -1) {
        throw e;
      }
    }

    // Fallback to runtime check for tests.
    if (bindingId == null && TestEnvironment.isTest()) {
      bindingId = RuntimeBindingIdUtils.getBindingIdFromClasses(type, annotation);
      if (bindingId == -1) {
        // No binding exists at runtime either.
        bindingId = null;
      }
    }

    return bindingId;
  }

  /**
   * Returns the same map instance rather than a copy, so every caller shares its contents.
   */
  public static final HashMap<Integer, String> getScopeMap() {
    return sScopeMap;
  }

  /**
   * Both getOptimizable overloads return this null whatever their arguments.
   */
  static Integer noBindingId() {
    return null;
  }
}
