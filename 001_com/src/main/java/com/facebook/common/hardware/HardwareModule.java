/*
 * Injector module that supplies the phone ISO country code in a lenient and a strict form, both
 * read through the application's TelephonyManager. It also supplies an application-scoped
 * BatteryStateManager backed by SystemBatteryStateManager.
 */
package com.facebook.common.hardware;

import android.app.Application;
import android.telephony.TelephonyManager;

import com.facebook.common.hardware.annotation.PhoneIsoCountryCode;
import com.facebook.common.hardware.annotation.StrictPhoneIsoCountryCode;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.inject.ApplicationScope;
import com.facebook.inject.ContextScope;
import com.facebook.inject.InjectorModule;
import com.facebook.inject.ProviderMethod;
import com.facebook.inject.ScopedOn;
import com.facebook.inject.Ultralight;
import com.meta.common.appcontext.AppContext;

import java.util.Locale;

import javax.inject.Provider;

@InjectorModule
@Nullsafe(Nullsafe.Mode.RUNTIME)
public class HardwareModule {
  @PhoneIsoCountryCode
  @ProviderMethod
  static String providePhoneIsoCountryCode() {
    // The Locale is wrapped in a Provider, so Ultralight is queried only when
    // PhoneIsoCountryCodeProvider calls get.
    String iso =
        PhoneIsoCountryCodeProvider.get(
            ContextScope.getEager(
                TelephonyManager.class, AppContext.requireApplication()),
            new Provider<Locale>() {
              @Override
              public Locale get() {
                return Ultralight.getEager(Locale.class);
              }
            });

    // A null code becomes the empty string, so the lenient binding never hands out null. The
    // strict binding below returns its provider's value unchanged.
    if (iso == null) {
      return "";
    }
    return iso;
  }

  @StrictPhoneIsoCountryCode
  @ProviderMethod
  static String provideStrictPhoneIsoCountryCode() {
    return StrictPhoneIsoCountryCodeProvider.get(
        ContextScope.getEager(TelephonyManager.class, AppContext.requireApplication()));
  }

  @ScopedOn(Application.class)
  @ProviderMethod
  static BatteryStateManager provideBatterStateManager() {
    return ApplicationScope.getEager(SystemBatteryStateManager.class);
  }
}
