/*
 * Supplies a React Native host whose instance manager, developer-support flag and package list are
 * fixed, while subclasses may add packages and set the product name and app id. A static lookup
 * finds the host either on the application itself or on the delegate of an exopackage wrapper. The
 * package list puts a main package first, built with a lazily created report-a-problem provider
 * and a provider that looks up the current DevSupportManager when asked. The report-a-problem
 * provider is cached in a field once created.
 */
package com.facebook.catalyst.shell;

import android.app.Application;

import com.facebook.annotations.OkToExtend;
import com.facebook.buck.android.support.exopackage.ApplicationLike;
import com.facebook.buck.android.support.exopackage.ExopackageApplication;
import com.facebook.catalyst.modules.bugreporting.ReactNativeRAPConfigProvider;
import com.facebook.catalyst.modules.fbauth.FBLoginAuthHelper;
import com.facebook.endtoend.EndToEnd;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.common.build.ReactBuildConfig;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.reportaproblem.base.ReportAProblemConfigProvider;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Provider;

@OkToExtend
@Nullsafe(Nullsafe.Mode.LOCAL)
public class FbReactNativeHost extends ReactNativeHost {

  /**
   * Stays null until a creation succeeds; a null result is not cached, so creation is tried again
   * on the next call.
   */
  @Nullable private ReportAProblemConfigProvider reportAProblemConfigProvider;

  protected FbReactNativeHost(Application application) {
    super(application);
  }

  /**
   * Returns the ReactNativeHost of the given Application.
   *
   * @return the reactNativeHost instance, or null if it cannot be found.
   */
  @Nullable
  public static ReactNativeHost fromApplication(Application app) {
    // The application itself is checked first and the wrapped delegate only if that fails; any
    // other application, or a missing or non-React delegate, yields null.
    if (app instanceof ReactApplication) {
      return ((ReactApplication) app).getReactNativeHost();
    }
    // If this is an ExopackageApplication wrapping a ReactApplication, its delegate
    // contains the ReactApplication
    if (app instanceof ExopackageApplication) {
      ApplicationLike delegate = ((ExopackageApplication) app).getDelegateIfPresent();
      if (delegate instanceof ReactApplication) {
        return ((ReactApplication) delegate).getReactNativeHost();
      }
    }
    return null;
  }

  @Override
  protected final ReactInstanceManager createReactInstanceManager() {
    // Every manager the base class builds goes through CustomDevOptions.install before it is
    // returned.
    ReactInstanceManager reactInstanceManager = super.createReactInstanceManager();

    CustomDevOptions.install(
        reactInstanceManager.getDevSupportManager(), reactInstanceManager.g());

    return reactInstanceManager;
  }

  @Override
  public final boolean getUseDeveloperSupport() {
    // A running end-to-end test turns developer support off whatever the build flags are;
    // otherwise either flag b or c turns it on.
    return !EndToEnd.isRunningEndToEndTest() && (ReactBuildConfig.b || ReactBuildConfig.c);
  }

  @Override
  protected final List<ReactPackage> getPackages() {
    // A new list is built on each call, with the main package always ahead of any subclass extras.
    List<ReactPackage> list = new LinkedList<>();
    list.add(
        new FBMainReactPackage(getReportAProblemConfigProvider(), new DevSupportManagerProvider()));
    list.addAll(getExtraPackages());
    return list;
  }

  /**
   * Subclasses override this to append packages; the default adds nothing.
   */
  protected List<ReactPackage> getExtraPackages() {
    return Collections.emptyList();
  }

  @Nullable
  private ReportAProblemConfigProvider getReportAProblemConfigProvider() {
    if (reportAProblemConfigProvider == null) {
      reportAProblemConfigProvider = createReportAProblemConfigProvider();
    }
    return reportAProblemConfigProvider;
  }

  @Nullable
  private ReportAProblemConfigProvider createReportAProblemConfigProvider() {
    Application application = getApplication();
    String fbAuthToken = FBLoginAuthHelper.getAuthToken(application);
    String commerceSessionGroup = FBLoginAuthHelper.getCommerceSessionGroup(application);
    // Both the auth token and the commerce session group must be non-null.
    if (fbAuthToken == null || commerceSessionGroup == null) {
      // Without both credentials no report-a-problem provider is created.
      return null;
    }
    String productName = getProductName();
    return new ReactNativeRAPConfigProvider(
        application,
        fbAuthToken,
        commerceSessionGroup,
        productName,
        getAppId(),
        getLauncherIconResId());
  }

  protected String getProductName() {
    return "React-Native-Android";
  }

  private int getLauncherIconResId() {
    // Android's getIdentifier returns 0 when the app package has no drawable named launcher_icon,
    // and that 0 is passed on unchanged.
    return getApplication().getResources().getIdentifier(
        "launcher_icon",
        "drawable", getApplication().getPackageName());
  }

  /** The app ID passed to the report-a-problem provider. */
  protected long getAppId() {
    return 0L; // placeholder app id
  }

  /** A Provider for DevSupportManagers. */
  private class DevSupportManagerProvider implements Provider<DevSupportManager> {
    /**
     * Returns null when the host gives no instance manager, so callers of get() must handle null.
     */
    @Nullable DevSupportManager getDevSupportManager() {
      ReactInstanceManager manager = getReactInstanceManager();
      if (manager == null) {
        return null;
      }

      return manager.getDevSupportManager();
    }

    @Override
    @Nullable
    public DevSupportManager get() {
      return getDevSupportManager();
    }
  }
}
