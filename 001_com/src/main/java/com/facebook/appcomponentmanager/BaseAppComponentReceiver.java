/*
 * Enables the app's disabled manifest components once per installed version. onReceive compares
 * the version code stored in a private preferences file with the installed one. If they differ and
 * the subclass allows it, every activity, receiver, service and provider that is off gets enabled,
 * and that version is then stored. areComponentsEnabled is package-visible so that
 * AppComponentManager can skip the broadcast when the work is done.
 */
package com.facebook.appcomponentmanager;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.facebook.debug.log.BLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables every disabled component of the app, when {@link #shouldEnableComponents} allows it, and
 * records the version it did so for.
 */
public abstract class BaseAppComponentReceiver extends BroadcastReceiver {
  private static final String TAG = "AppComponentReceiver";
  private static final String PREFS_NAME = "app_component_manager";
  private static final String ENABLED_VERSION = "enabled_version";

  protected abstract boolean shouldEnableComponents(Context context);

  @Override
  public void onReceive(Context context, Intent intent) {
    // The version check comes first, so an already handled version skips both the subclass's
    // decision and the package scan.
    if (!areComponentsEnabled(context) && shouldEnableComponents(context)) {
      enableComponents(context);
    }
  }

  static boolean areComponentsEnabled(Context context) {
    // The Long.MIN_VALUE default differs from the -1 that versionCode gives on failure. So a
    // missing entry and a failed lookup never count as enabled.
    return prefs(context).getLong(ENABLED_VERSION, Long.MIN_VALUE) == versionCode(context);
  }

  private static void enableComponents(Context context) {
    PackageManager packageManager = context.getPackageManager();
    try {
      // MATCH_DISABLED_COMPONENTS is needed here, or disabled components would be left out of the
      // lists.
      PackageInfo info =
          packageManager.getPackageInfo(
              context.getPackageName(),
              PackageManager.GET_ACTIVITIES
                  | PackageManager.GET_RECEIVERS
                  | PackageManager.GET_SERVICES
                  | PackageManager.GET_PROVIDERS
                  | PackageManager.MATCH_DISABLED_COMPONENTS);
      List<ComponentInfo> components = new ArrayList<>();
      for (ComponentInfo[] group :
          new ComponentInfo[][] {info.activities, info.receivers, info.services, info.providers}) {
        // A kind of component that the manifest declares none of comes back as null rather than as
        // an empty array.
        if (group != null) {
          components.addAll(List.of(group));
        }
      }
      for (ComponentInfo component : components) {
        ComponentName name = new ComponentName(component.packageName, component.name);
        int state = packageManager.getComponentEnabledSetting(name);
        // Enables a component switched off at runtime, or one still at a manifest default of
        // disabled. Components already enabled are left untouched.
        if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            || (state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT && !component.enabled)) {
          // DONT_KILL_APP keeps the running process alive while each setting changes.
          packageManager.setComponentEnabledSetting(
              name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
      }
      // The version is stored only after the loop ends. If the lookup throws, nothing is stored,
      // and the next broadcast tries again.
      prefs(context).edit().putLong(ENABLED_VERSION, info.getLongVersionCode()).apply();
    } catch (PackageManager.NameNotFoundException e) {
      BLog.e(TAG, "Own package not found", e);
    }
  }

  private static long versionCode(Context context) {
    try {
      return context
          .getPackageManager()
          .getPackageInfo(context.getPackageName(), 0)
          .getLongVersionCode();
    } catch (PackageManager.NameNotFoundException e) {
      // This -1 can never equal the Long.MIN_VALUE that a missing entry reads as.
      return -1;
    }
  }

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  }
}
