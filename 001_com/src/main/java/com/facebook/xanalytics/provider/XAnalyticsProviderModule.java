/*
 * Abstract injector module with one package-private abstract method, marked @RequiresBinding, that
 * returns an XAnalyticsProvider; it supplies no implementation.
 */
package com.facebook.xanalytics.provider;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.inject.InjectorModule;
import com.facebook.inject.RequiresBinding;
import com.facebook.xanalytics.XAnalyticsProvider;

@InjectorModule
@Nullsafe(Nullsafe.Mode.LOCAL)
public abstract class XAnalyticsProviderModule {

  @RequiresBinding
  abstract XAnalyticsProvider assertLogger();
}
