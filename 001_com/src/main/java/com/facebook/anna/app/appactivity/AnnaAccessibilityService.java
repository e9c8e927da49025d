package com.facebook.anna.app.appactivity;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import javax.annotation.Nullable;

/**
 * The app's accessibility service. While the system keeps it connected, the app can turn it off
 * again with {@link #triggerDisable}.
 */
public class AnnaAccessibilityService extends AccessibilityService {
  @Nullable private static volatile AnnaAccessibilityService sConnectedService;

  @Override
  protected void onServiceConnected() {
    super.onServiceConnected();
    sConnectedService = this;
  }

  @Override
  public boolean onUnbind(Intent intent) {
    sConnectedService = null;
    return super.onUnbind(intent);
  }

  @Override
  public void onAccessibilityEvent(AccessibilityEvent event) {}

  @Override
  public void onInterrupt() {}

  /** Disables the connected service; false when none is connected. */
  public static boolean triggerDisable() {
    AnnaAccessibilityService service = sConnectedService;
    if (service == null) {
      return false;
    }
    sConnectedService = null;
    service.disableSelf();
    return true;
  }
}
