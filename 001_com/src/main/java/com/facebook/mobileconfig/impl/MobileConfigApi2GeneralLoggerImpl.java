/*
 * Sends MobileConfig consistency events to a structured analytics logger through one process-wide
 * instance. setup stores the providers, device id and universe once. log then builds a sorted
 * flags map, turns it into a JSON string on the calling thread and passes the write to an
 * executor. Until sendAllDeferredLogs runs, those executor tasks park their data and flags pairs
 * in a list guarded by a lock. That method then drains the list and logs each pair in order.
 */
package com.facebook.mobileconfig.impl;

import android.text.TextUtils;
import android.util.Pair;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.events.MobileConfigGeneralCases;
import com.facebook.debug.log.BLog;
import com.facebook.debug.tracer.Tracer;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.mobileconfig.factory.MobileConfigContext;
import com.facebook.mobileconfig.ota.MobileConfigOTAUtil;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;
import javax.inject.Provider;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class MobileConfigApi2GeneralLoggerImpl implements MobileConfigApi2Logger {
  public static final String SCHEDULE_LOG_TRACE_TAG = "MobileConfigApi2GeneralLoggerImpl_scheduleLog";
  public static final String LOG_TRACE_TAG = "MobileConfigApi2GeneralLoggerImpl_log";

  private static final String TAG = "MobileConfigApi2GeneralLoggerImpl";
  private static final MobileConfigApi2GeneralLoggerImpl mMobileConfigApi2GeneralLogger = new MobileConfigApi2GeneralLoggerImpl();
  private final Object mLock = new Object();
  /**
   * Pairs of data string and merged flags JSON, filled only while mInitFinished is false and
   * always accessed under mLock.
   */
  private final List<Pair<String, String>> mDeferredLogs = new ArrayList<Pair<String, String>>();
  /**
   * Set to true only in sendAllDeferredLogs, and read without the lock on the fast path of each
   * scheduled task.
   */
  private final AtomicBoolean mInitFinished = new AtomicBoolean();
  /**
   * Set only by setup; log drops every event while it is false.
   */
  private final AtomicBoolean setupDone = new AtomicBoolean(false);

  private @Nullable Provider<Logger> mLoggerProvider;
  private @Nullable Provider<ExecutorService> mExecutorServiceProvider;
  private @Nullable Provider<MobileConfigOTAUtil> mMobileConfigOTAUtilProvider;
  private @Nullable String mDeviceId;
  private @Nullable String mUniverse;

  private MobileConfigApi2GeneralLoggerImpl() {
  }

  public static MobileConfigApi2GeneralLoggerImpl getInstance() {
    return mMobileConfigApi2GeneralLogger;
  }

  /**
   * Synchronized and guarded by setupDone, so only the first call's arguments are kept and later
   * calls change nothing.
   */
  public synchronized void setup(Provider<Logger> loggerProvider, Provider<ExecutorService> executorServiceProvider,
                                 String deviceId, String universe, @Nullable Provider<MobileConfigOTAUtil> mobileConfigOTAUtilProvider) {
    if (!setupDone.get()) {
      mLoggerProvider = loggerProvider;
      mExecutorServiceProvider = executorServiceProvider;
      mDeviceId = deviceId;
      mUniverse = universe;
      mMobileConfigOTAUtilProvider = mobileConfigOTAUtilProvider;
      setupDone.set(true);
    }
  }

  public void sendAllDeferredLogs() {
    int size;
    synchronized (mLock) {
      size = mDeferredLogs.size();
      // Each pair is logged on the calling thread in the order it was queued, while holding mLock
      // stops tasks from adding to the list.
      for (Pair<String, String> dataAndFlags : mDeferredLogs) {
        logApi2WithAnalytics2(dataAndFlags.first, dataAndFlags.second);
      }
      mDeferredLogs.clear();
      // Marked under the lock so no log gets queued after the queue has been drained
      mInitFinished.set(true);
    }
    BLog.i(TAG, "MobileConfigApi2GeneralLoggerImpl inited, logged %s early access config", size);
  }

  private void logApi2WithAnalytics2(String dataLogString, String flagsLogString) {
    if (mLoggerProvider == null) {
      return;
    }
    // The sampling check runs for each event, so a deferred or live event can still be dropped
    // here.
    MobileConfigGeneralCases mobileConfigGeneral = MobileConfigGeneralCases.Factory.create(mLoggerProvider.get());
    if (!mobileConfigGeneral.isSampled()) {
      return;
    }

    // Each event carries the raw data string, the flags JSON built in log, and the device id given
    // to setup.
    HashMap<String, String> map = new HashMap<String, String>(){{
      put("data", dataLogString);
      put("flags", flagsLogString);
      put("device_id", mDeviceId);
    }};

    mobileConfigGeneral.setMcEventName("mobile_config_api2_consistency")
      .setStrData(map)
      .log();
  }

  @Override
  public void log(int configEventType, @Nullable MobileConfigContext mobileConfigContext, String logOrigin,
                  String familyDeviceId, String dataLogString, @Nullable ImmutableMap<String, String> internalConfigs) {
    // Events that arrive before setup are dropped, not deferred; deferral only covers the gap
    // between setup and sendAllDeferredLogs.
    if (!setupDone.get() || mExecutorServiceProvider == null) {
      return;
    }
    Tracer.startTracer(LOG_TRACE_TAG);
    try {
      boolean useAddedParamsMapResource = mMobileConfigOTAUtilProvider != null;
      // TreeMap keeps the keys in sorted order for getFlagsJson.
      Map<String, String> extras = new TreeMap<>();

      if (internalConfigs != null) {
        for (Map.Entry<String, String> entry : internalConfigs.entrySet()) {
          extras.put(entry.getKey(), entry.getValue());
        }
      }

      // Fixed keys are written after internalConfigs, so they replace any entry with the same
      // name; for example, an internal "universe" value is overwritten by the one from setup.
      extras.put("useAddedParamsMapResource", useAddedParamsMapResource ? "1" : "");
      extras.put("universe", mUniverse);
      if (!TextUtils.isEmpty(familyDeviceId)) {
        extras.put("familyDeviceId", familyDeviceId);
      }

      // The JSON is built on the caller's thread, so the task only captures two strings.
      String mergedFlagsLogString = MobileConfigDebugUtil.getFlagsJson(extras, mobileConfigContext);

      mExecutorServiceProvider.get().execute(() -> {
        Runnable r = () -> {
          Tracer.startTracer(SCHEDULE_LOG_TRACE_TAG);
          try {
            logApi2WithAnalytics2(dataLogString, mergedFlagsLogString);
          } finally {
            Tracer.stopTracer();
          }
        };
        // The fast path skips the lock once init is done; the recheck under mLock covers a drain
        // that finishes between this read and taking the lock, so nothing is queued into an
        // already drained list.
        if (mInitFinished.get()) {
          r.run();
        } else {
          synchronized (mLock) {
            if (mInitFinished.get()) {
              r.run();
            } else {
              mDeferredLogs.add(new Pair<>(dataLogString, mergedFlagsLogString));
            }
          }
        }
      });
    } finally {
      // Stops the tracer started above even if building the flags or scheduling throws; the task
      // records its own separate trace.
      Tracer.stopTracer();
    }
  }
}
