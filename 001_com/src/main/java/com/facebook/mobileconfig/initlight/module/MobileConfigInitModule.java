/*
 * Wires the config manager into the app's injector and gives the app's init pass two hooks, one
 * per fetch. Each hook takes its init object, which wraps the manager and submits a refresh to the
 * manager's fetch thread, so neither init call waits for the network. The package info, executor
 * and manager are built here. Credentials, device id, exception manager, universe, the three value
 * holders and the change listeners come from other bindings.
 */
package com.facebook.mobileconfig.initlight.module;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.facebook.common.initlight.INeedInit;
import com.facebook.inject.ApplicationScope;
import com.facebook.inject.InjectorModule;
import com.facebook.inject.ProviderMethod;
import com.facebook.inject.ScopedOn;
import com.facebook.inject.Ultralight;
import com.facebook.inject.UltralightMultiBind;
import com.facebook.inject.InjectorLike;
import com.facebook.mobileconfig.initlight.DeviceIdProvider;
import com.facebook.mobileconfig.initlight.MobileConfigCredentials;
import com.facebook.mobileconfig.initlight.MobileConfigExceptionManager;
import com.facebook.mobileconfig.initlight.MobileConfigInit;
import com.facebook.mobileconfig.initlight.MobileConfigManager;
import com.facebook.mobileconfig.initlight.MobileConfigSessionlessInit;
import com.facebook.mobileconfig.specifier.UniverseType;
import com.facebook.ultralight.UL$id;
import com.facebook.ultralight.UL$multibindmap;
import com.meta.common.appcontext.AppContext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Builds the config manager and the start-up inits that fetch through it. */
@InjectorModule
public abstract class MobileConfigInitModule {
  /** Fetches the session configs when the app's inits run. */
  public static class MobileConfigInitINeedInit implements INeedInit {
    @Override
    public void init() {
      // init only submits the user and acting-account refresh and returns; the fetch itself runs
      // on the executor.
      ApplicationScope.<MobileConfigInit>getEager(
              UL$id._UL__ULSEP_com_facebook_mobileconfig_initlight_MobileConfigInit_ULSEP_BINDING_ID)
          .init();
    }
  }

  /** Fetches the sessionless configs when the app's inits run. */
  public static class MobileConfigSessionlessInitINeedInit implements INeedInit {
    @Override
    public void init() {
      // Submits the sessionless refresh only; it queues behind any session fetch already on the
      // single thread.
      ApplicationScope.<MobileConfigSessionlessInit>getEager(
              UL$id._UL__ULSEP_com_facebook_mobileconfig_initlight_MobileConfigSessionlessInit_ULSEP_BINDING_ID)
          .init();
    }
  }

  @ProviderMethod
  static PackageInfo providePackageInfo() {
    Application application = AppContext.requireApplication();
    try {
      // Flags 0 asks for basic package info; the manager reads only versionName from it.
      return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      // Rethrown unchecked so a failed lookup stops the provider instead of yielding null.
      throw new IllegalStateException(e);
    }
  }

  /** The one thread that config fetches run on. */
  @ScopedOn(Application.class)
  @ProviderMethod
  static ExecutorService provideExecutorService() {
    // A single thread keeps fetches from overlapping: each refresh task runs to its end before the
    // next submitted one starts.
    return Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "MobileConfig"));
  }

  @ProviderMethod
  static MobileConfigInit provideMobileConfigInit() {
    // Both init providers wrap the manager from the injector, so the two hooks drive one manager
    // and one executor.
    return new MobileConfigInit(Ultralight.getEager(MobileConfigManager.class));
  }

  @ProviderMethod
  static MobileConfigSessionlessInit provideMobileConfigSessionlessInit() {
    return new MobileConfigSessionlessInit(Ultralight.getEager(MobileConfigManager.class));
  }

  @ScopedOn(Application.class)
  @ProviderMethod
  static MobileConfigManager provideMobileConfigManager(InjectorLike injector) {
    // The holders go in positional order: sessionless, user, acting account. The manager fetches
    // its first holder without user id or token, so that slot must take the sessionless binding.
    return new MobileConfigManager(
        AppContext.requireApplication(),
        Ultralight.getEager(MobileConfigCredentials.class),
        Ultralight.getEager(DeviceIdProvider.class),
        Ultralight.getEager(MobileConfigExceptionManager.class),
        ApplicationScope.getEager(
            UL$id._UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_BINDING_ID),
        ApplicationScope.getEager(UL$id._UL__ULSEP_android_content_pm_PackageInfo_ULSEP_BINDING_ID),
        Ultralight.getEager(UniverseType.class),
        ApplicationScope.getEager(
            UL$id._UL__ULSEP_com_facebook_mobileconfig_impl_MobileConfigInternalApi_ULSEP_com_facebook_mobileconfig_factory_module_SessionlessMC_ULSEP_BINDING_ID),
        ApplicationScope.getEager(
            UL$id._UL__ULSEP_com_facebook_mobileconfig_impl_MobileConfigInternalApi_ULSEP_BINDING_ID),
        ApplicationScope.getEager(
            UL$id._UL__ULSEP_com_facebook_mobileconfig_impl_MobileConfigInternalApi_ULSEP_com_facebook_mobileconfig_factory_module_AdminIdMC_ULSEP_BINDING_ID),
        new UltralightMultiBind<>(
            injector,
            UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_mobileconfig_MobileConfigChangeListener_ULGT__ULSEP_BINDING_ID));
  }
}
