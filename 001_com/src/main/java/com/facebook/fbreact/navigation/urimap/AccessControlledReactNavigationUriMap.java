package com.facebook.fbreact.navigation.urimap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.facebook.fbreact.fragment.params.FbReactParams;
import com.facebook.fbreact.uri.FbReactUriUtil;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.secure.logger.LocalReporter;
import com.facebook.secure.logger.Reporter;
import com.facebook.secure.trustedapp.TrustedAppHelper;
import com.facebook.secure.trustedapp.TrustedCaller;
import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Singleton;

/**
 * Specialized class to resolve ReactNavigation URIs to in-app ReactNative routes.
 *
 * <p>In addition to simple URI to ReactNative route resolution, this class also enforces route
 * access control. The access value of a route definition defines different levels of routing
 * access; only "exported" routes may be reached by untrusted callers.
 */
@Singleton
@Nullsafe(Nullsafe.Mode.LOCAL)
public class AccessControlledReactNavigationUriMap extends ReactNavigationUriMap {

  private static final String ACCESS_CONTROL_VIOLATION = "ACCESS_CONTROL_VIOLATION";

  /* 
  This class serves a singleton so that 
  an AccessControlledReactNavigationUriMap with 
  the appropriate state can be passed deeper 
  into the react native dispatch workflow.
  */
  @Nullable private static AccessControlledReactNavigationUriMap mAccessControlledInstance;

  /**
   * Synchronized so that concurrent first calls still share one instance. The instance always
   * starts with enforcement ENABLED and a LocalReporter.
   */
  public static synchronized AccessControlledReactNavigationUriMap getAccessControlledInstance() {
    if (mAccessControlledInstance == null) {
      mAccessControlledInstance =
          new AccessControlledReactNavigationUriMap(
              AccessControlEnforceMode.ENABLED, new LocalReporter());
    }
    return mAccessControlledInstance;
  }

  /*
  If ENABLED, unauthorized routing requests throw a SecurityException.
  The default setting is ENABLED; if DISABLED, violations will only be reported to the reporter
  */
  private enum AccessControlEnforceMode {
    ENABLED,
    DISABLED
  }

  private AccessControlEnforceMode mEnforceAccessControl;
  private Reporter mReporter;

  private AccessControlledReactNavigationUriMap(
      AccessControlEnforceMode enforce, Reporter reporter) {
    super();
    mEnforceAccessControl = enforce;
    mReporter = reporter;
  }

  /*
  This is a public so that the implementation can be configured
  */
  public void setAccessControlEnforcement(AccessControlEnforceMode mode) {
    mEnforceAccessControl = mode;
  }

  /**
   * A different implementation of {@link ReactNavigationUriMap#getPropsFromIntent}. This
   * implementation is identical, except it performs access control on the route that is returned.
   *
   * @return Bundle containing props to send to the React Native URI target
   */
  @Override
  public Bundle getPropsFromIntent(Intent intent, Context context) {

    // Routes load lazily from the JSON file on first use. If they are still null afterwards,
    // throwError is reached with NO_ROUTES_DEFINED.
    if (mReactNavigationRoutesMap == null) {
      super.initRoutesFromJsonFile(context);
    }

    if (mReactNavigationRoutesMap == null) {
      throwError(Code.NO_ROUTES_DEFINED, null);
    }

    final Bundle initialProps = intent.getBundleExtra("initialProps");
    final String routeName;
    @Nullable final String routeUri;
    @Nullable final Bundle routeParams;
    final Bundle navigationParams;
    // With no initialProps, the first section becomes the route. An empty section list reaches
    // NO_SECTION_DEFINED. The URI and params then stay null.
    if (initialProps == null) {

      final List<String> nav = Preconditions.checkNotNull(mReactNavigationRoutesMap).getSections();
      if (nav.isEmpty()) {
        throwError(Code.NO_SECTION_DEFINED, null);
      }
      routeName = nav.get(0);
      navigationParams = null;
      routeParams = null;
      routeUri = null;
    } else {
      final Bundle route = initialProps.getBundle("route");
      // A missing "route" bundle fails here with a NullPointerException, not with an access error.
      routeName = Preconditions.checkNotNull(route).getString("name");
      routeParams = route.getBundle("params");
      routeUri = route.getString("uri");
      navigationParams = initialProps.getBundle("navigationConfig");
    }

    FbReactParams fbReactParams =
        Preconditions.checkNotNull(mReactNavigationRoutesMap).getFbReactParamsFromRoute(routeName);

    // Checking for access control; report violations and throw if enforcement is enabled.
    if (fbReactParams == null) {
      throw new IllegalStateException("Unable to find ReactNative route named " + routeName);
    } else if (!fbReactParams.getAccess().equals("exported")) {
      TrustedCaller caller =
          TrustedCaller.builder()
              .enableTrustedAppSamePackage()
              .setTrustedApp(TrustedAppHelper.createAllFacebookTrustedApp())
              .build();
      try {
        caller.enforceTrustedCallerApp(context, intent);
      } catch (SecurityException e) {
        // The violation is reported before any throw, so it is recorded in both modes. Under
        // DISABLED the route still resolves.
        mReporter.report(
            ACCESS_CONTROL_VIOLATION,
            routeName,
            e);
          if (mEnforceAccessControl == AccessControlEnforceMode.ENABLED) {
            throw new SecurityException("ReactNative route " + routeName + " is not exported, but was accessed by an untrusted source.", e);
          }
      }

    }

    final Bundle fbReactNavigationParams;
    // The route's own argument bundle, with placeholders filled from routeParams, is used only
    // when the intent carries no navigationConfig.
    if (navigationParams == null && fbReactParams != null) {
      fbReactNavigationParams = fbReactParams.toArgumentBundle();
      FbReactUriUtil.substitutePlaceholders(fbReactNavigationParams, routeParams);
    } else {
      fbReactNavigationParams = navigationParams;
    }
    return createInitialPropsBundle(
        routeName, routeParams, fbReactNavigationParams, routeUri);
  }
}
