/*
 * Declares dependency-injection provider methods for error reporting, the main activity class,
 * device ID, MobileConfig credentials and exception handling, the Tigon HTTP service and the
 * analytics provider. Most of them pull the Application from AppContext, so it must be set before
 * the first injection. Later providers build on earlier ones. The Tigon holder takes its token
 * from the credentials provider. The analytics provider combines the credentials, the device ID
 * and the Tigon holder, and reads the token, user ID and device ID once, when it is created.
 */
package com.facebook.anna.app;

import android.app.Application;
import android.content.Context;

import com.facebook.acra.ErrorReporter;
import com.facebook.analytics2.logger.UniqueDeviceIdProvider;
import com.facebook.anna.app.activities.MainActivity;
import com.facebook.anna.fbauth.AnnaFBAuthHelper;
import com.facebook.anna.utils.MainActivityClass;
import com.facebook.catalyst.modules.fbinfo.FbRNAppInfoProvider;
import com.facebook.catalyst.modules.useragent.FbUserAgentUtil;
import com.facebook.catalyst.modules.xanalytics.FbReactXAnalyticsProvider;
import com.facebook.debug.log.BLog;
import com.facebook.infer.annotation.Assertions;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.inject.ApplicationScope;
import com.facebook.inject.InjectorModule;
import com.facebook.inject.ProviderMethod;
import com.facebook.inject.ScopedOn;
import com.facebook.inject.Ultralight;
import com.facebook.mobileconfig.initlight.DeviceIdProvider;
import com.facebook.mobileconfig.initlight.MobileConfigCredentials;
import com.facebook.mobileconfig.initlight.MobileConfigExceptionManager;
import com.facebook.mobileconfig.specifier.UniverseType;
import com.facebook.tigon.oktigon.OkTigonService;
import com.facebook.tigon.oktigon.OkTigonServiceHolder;
import com.facebook.xanalytics.XAnalyticsProvider;
import com.meta.common.appcontext.AppContext;

import javax.annotation.Nullable;

import okhttp3.OkHttpClient;

@InjectorModule
@Nullsafe(Nullsafe.Mode.LOCAL)
public abstract class AnnaModule {
  /**
   * Provide an ErrorReporter from the ErrorReporterProvider implemented by the
   * current application context.
   */
  @ScopedOn(Application.class)
  @ProviderMethod
  static ErrorReporter provideErrorReporter() {
    // The application context is cast, so the running Application must implement
    // ErrorReporterProvider or this throws ClassCastException; a null reporter fails the
    // assertion.
    return Assertions.assertNotNull(
        ((ErrorReporterProvider) AppContext.requireApplication().getApplicationContext())
            .providerErrorReporter());
  }

  /** Provide an entrypoint to the Application Activity */
  @MainActivityClass
  @ProviderMethod
  static Class provideMainActivityClass() {
    return MainActivity.class;
  }

  @ProviderMethod
  static DeviceIdProvider provideDeviceIdProvider() {
    final Context context = AppContext.requireApplication();
    // The Application is captured once; each getDeviceId call passes it to UniqueDeviceIdProvider.
    return new DeviceIdProvider() {
      @Override
      public String getDeviceId() {
        return UniqueDeviceIdProvider.getDeviceId(context);
      }
    };
  }

  @ProviderMethod
  static MobileConfigCredentials provideMobileConfigCredentials() {
    final Context context = AppContext.requireApplication();
    // Nothing is cached here: each getter calls AnnaFBAuthHelper at the moment it is asked, so its
    // result can change between calls.
    return new MobileConfigCredentials() {
      @Nullable
      @Override
      public String getUserId() {
        return AnnaFBAuthHelper.getUserId(context);
      }

      @Nullable
      @Override
      public String getAccessToken() {
        return AnnaFBAuthHelper.getAccessToken(context);
      }
    };
  }

  @ProviderMethod
  static MobileConfigExceptionManager provideMobileConfigExceptionManager() {
    // The log tag is the failing class's simple name, with a fixed fallback tag when the class is
    // null.
    return (clazz, ex) ->
        BLog.e(
            clazz != null ? clazz.getSimpleName() : "Class name not available",
            "MobileConfig exception",
            ex);
  }

  @ProviderMethod
  static OkTigonServiceHolder provideOkTigonServiceHolder() {
    OkHttpClient okHttpClient = ApplicationScope.getEager(OkHttpClient.class);
    Application application = AppContext.requireApplication();
    MobileConfigCredentials credentials = Ultralight.getEager(MobileConfigCredentials.class);

    String userAgent = FbUserAgentUtil.generateUserAgent(application);
    // The access token is read once, here, so the service keeps whatever token the credentials
    // returned when this provider ran.
    return new OkTigonServiceHolder(
        new OkTigonService(okHttpClient, credentials.getAccessToken(), userAgent));
  }

  @ProviderMethod
  static UniverseType provideUniverseType() {
    return UniverseType.Facebook;
  }

  @ScopedOn(Application.class)
  @ProviderMethod
  static XAnalyticsProvider provideXAnalyticsProvider() {
    // Token, device ID and user ID are read once while building the provider, so the analytics
    // provider holds those values as they were at that moment.
    Application application = AppContext.requireApplication();
    MobileConfigCredentials mobileConfigCredentials =
        Ultralight.getEager(MobileConfigCredentials.class);
    DeviceIdProvider deviceIdProvider = Ultralight.getEager(DeviceIdProvider.class);
    OkTigonServiceHolder okTigonServiceHolder = Ultralight.getEager(OkTigonServiceHolder.class);
    FbRNAppInfoProvider fbRNAppInfoProvider = new FbRNAppInfoProvider(application);

    return new FbReactXAnalyticsProvider(
        application,
        okTigonServiceHolder,
        fbRNAppInfoProvider.getAppId(),
        fbRNAppInfoProvider.getAppVersion(),
        mobileConfigCredentials.getAccessToken(),
        deviceIdProvider.getDeviceId(),
        mobileConfigCredentials.getUserId(),
        "");
  }
}
