/*
 * Declares the thread-safe entry point through which MobileConfig events, with an optional context
 * and internal config map, reach a logger implementation.
 */
package com.facebook.mobileconfig.impl;

import com.facebook.infer.annotation.ThreadSafe;
import com.facebook.mobileconfig.factory.MobileConfigContext;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

public interface MobileConfigApi2Logger {
  @ThreadSafe
  void log(int configEventType, @Nullable MobileConfigContext mobileConfigContext, String logOrigin,
           String familyDeviceId, String dataLogString, @Nullable ImmutableMap<String, String> internalConfigs);
}
