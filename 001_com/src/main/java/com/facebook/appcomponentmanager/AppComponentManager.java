package com.facebook.appcomponentmanager;

import android.content.Context;
import android.content.Intent;

/**
 * Asks the app's component receiver to enable the app's components, until it has done so for the
 * installed version.
 */
public final class AppComponentManager {
  private AppComponentManager() {}

  public static void handleAppComponentsIfNeeded(Context context) {
    if (BaseAppComponentReceiver.areComponentsEnabled(context)) {
      return;
    }
    context.sendBroadcast(
        new Intent(AppComponentConstants.ACTION_ENABLE_COMPONENTS)
            .setPackage(context.getPackageName()));
  }
}
