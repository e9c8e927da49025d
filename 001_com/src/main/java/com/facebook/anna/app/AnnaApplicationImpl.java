/*
 * Holds the app's real startup logic and React Native setup, created and driven by the shell.
 * onCreate returns early in the pre-TOS process. Otherwise it sets the app type and both global
 * context holders, then installs the HTTP client and starts background init, headless login and
 * device-details scheduling. It finishes by refreshing mobile config and overriding React Native
 * feature flags. getReactHost builds one host on first use from getReactPackages plus three C++
 * packages. The lambdas that need the dev support manager read mReactHost when they are called, so
 * they yield null until the host has been assigned.
 */
package com.facebook.anna.app;

import android.app.Application;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.facebook.R;
import com.facebook.anna.cxxreactpackage.AnnaCxxReactPackage;
import com.facebook.anna.network.client.AnnaOkHttpClientModule;
import com.facebook.anna.utils.AppContext;
import com.facebook.appcomponentmanager.AppComponentConstants;
import com.facebook.appcomponentmanager.AppComponentManager;
import com.facebook.catalyst.modules.mobileconfig.MobileConfigCxxReactPackage;
import com.facebook.catalyst.shell.FBMainReactPackage;
import com.facebook.catalyst.shell.FbReactApplicationBase;
import com.facebook.common.process.ProcessName;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeSelector;
import com.facebook.debug.log.BLog;
import com.facebook.fbreact.i18n.FbReactI18nAssetsCxxReactPackage;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.inject.Ultralight;
import com.facebook.mobileconfig.initlight.MobileConfigManager;
import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.common.annotations.UnstableReactNativeAPI;
import com.facebook.react.defaults.DefaultReactHost;
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlags;
import com.facebook.react.internal.featureflags.ReactNativeNewArchitectureFeatureFlagsDefaults;
import com.facebook.react.runtime.ReactHostImpl;
import com.reactcommunity.rndatetimepicker.RNDateTimePickerPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Nullsafe(Nullsafe.Mode.LOCAL)
@DoNotStrip
public class AnnaApplicationImpl extends FbReactApplicationBase implements ReactApplication {
  private static final String TAG = AnnaApplicationImpl.class.getSimpleName();
  @Nullable private ReactHostImpl mReactHost;

  @DoNotStrip
  public AnnaApplicationImpl(Application application) {
    super(application);
  }

  @Override
  @UiThread
  public void onCreate() {
    BLog.d(TAG, "onCreate");
    // Only the process-name check is synchronized; a process whose short private name is
    // pretosproc skips all of the setup below.
    synchronized (AnnaApplicationImpl.this) {
      if ("pretosproc".equals(ProcessName.current().getShortPrivateName())) {
        BLog.d(TAG, "onCreate return - it is PRE TOS");
        return;
      }
    }
    // App components are only handled in pre-TOS builds, and this runs before any other setup in
    // the main process.
    if (AppComponentConstants.isPreTosBuild()) {
      AppComponentManager.handleAppComponentsIfNeeded(getApplication());
    }

    // The app type is chosen from three build flavours by getFbAppType and set before the
    // initializers below run.
    FbAppType.setAppType(getFbAppType());

    // Two separate AppContext holders are filled here; AnnaAppComponentReceiver sets the second
    // one on its own because it reads preferences without relying on this method.
    AppContext.setContext(getApplication());
    com.meta.common.appcontext.AppContext.set(getApplication());

    AnnaOkHttpClientModule.setAsGlobalClient(getApplication());
    AnnaAppInitializer.init(getApplication());
    AnnaHeadlessLoginInitializer.tryHeadlessLogin(getApplication());
    DeviceDetailsWorker.schedule(getApplication());

    // MC
    MobileConfigManager mobileConfig = Ultralight.getEager(MobileConfigManager.class);
    mobileConfig.refreshSessionConfigsAsync();
    mobileConfig.refreshSessionlessConfigsAsync();
    // Keeps the new-architecture defaults for every flag except Fabric interop, which is forced
    // off.
    ReactNativeFeatureFlags.override(
        new ReactNativeNewArchitectureFeatureFlagsDefaults() {
          @Override
          public boolean useFabricInterop() {
            return false;
          }
        });
  }

  @Override
  @UnstableReactNativeAPI
  public ReactHost getReactHost() {
    // The host is built on the first call and the same instance is returned on every later call.
    if (mReactHost == null) {
      mReactHost =
          (ReactHostImpl)
              DefaultReactHost.getDefaultReactHost(
                  getApplication(),
                  getReactPackages(),
                  "RKJSModules/EntryPoints/AnnaAppBundle",
                  "AnnaAppBundle" + com.facebook.catalyst.shell.BuildConfig.JSVM_BUNDLE_EXT,
                  null,
                  null,
                  com.facebook.catalyst.shell.BuildConfig.DEBUG, // useDevSupport
                  Arrays.asList(
                      context -> new AnnaCxxReactPackage(),
                      context ->
                          new FbReactI18nAssetsCxxReactPackage(
                              getApplication(),
                              R.raw.ads_countries_config,
                              R.raw.localizable),
                      context -> {
                        // The field is read when this factory runs, so if that happens before
                        // mReactHost is assigned the package receives a null dev support manager.
                        ReactHostImpl reactHost = this.mReactHost;
                        return MobileConfigCxxReactPackage.create(
                            context,
                            reactHost == null
                                ? null
                                : reactHost.getDevSupportManager());
                      }),
                  exception -> {
                    // Any exception the host reports is rethrown wrapped in a RuntimeException.
                    throw new RuntimeException(exception);
                  },
                  null);
    }
    return mReactHost;
  }

  /**
   * Returns a new list on each call, with the main package first and then the app and date-picker
   * packages.
   */
  public List<ReactPackage> getReactPackages() {
    List<ReactPackage> packages = new ArrayList<>();
    packages.add(
        new FBMainReactPackage(
            null,
            () -> {
              // Evaluated lazily on each call, so it returns null until getReactHost has built the
              // host.
              ReactHostImpl reactHost = mReactHost;
              if (reactHost != null) {
                return reactHost.getDevSupportManager();
              } else {
                return null;
              }
            }));
    packages.addAll(Arrays.asList(new AnnaPackage(), new RNDateTimePickerPackage()));
    return packages;
  }

  private static FbAppType getFbAppType() {
    // Passes one app type for each of dev, in-house and production builds; which one applies is
    // decided inside FbAppTypeSelector.
    return FbAppTypeSelector.selectAppType(AppTypes.DEV, AppTypes.INHOUSE, AppTypes.PROD);
  }

}
