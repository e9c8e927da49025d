/*
 * Answers whether a broadcast action belongs to a fixed set of platform actions. That set is built
 * once, when the class loads, and nothing here adds to it or to the first-party set afterwards.
 */
package com.facebook.secure.receiver;

import android.app.DownloadManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Broadcast actions that no other app can send: the platform's protected broadcasts, which only
 * the system sends, and the first-party ones of the app family.
 */
public final class ProtectedBroadcastActions {

  /** The family's own protected actions; this program declares none. */
  public static final Set<String> FIRST_PARTY = Collections.emptySet();

  /**
   * Holds the action strings that the framework constants carry, so the value from an intent's
   * getAction() compares directly. The set is private and never changed after class
   * initialisation, so adding an action means adding its constant to this list.
   */
  private static final Set<String> SYSTEM =
      new HashSet<>(
          Arrays.asList(
              Intent.ACTION_AIRPLANE_MODE_CHANGED,
              Intent.ACTION_BATTERY_CHANGED,
              Intent.ACTION_BATTERY_LOW,
              Intent.ACTION_BATTERY_OKAY,
              Intent.ACTION_BOOT_COMPLETED,
              Intent.ACTION_CONFIGURATION_CHANGED,
              Intent.ACTION_DATE_CHANGED,
              Intent.ACTION_DEVICE_STORAGE_LOW,
              Intent.ACTION_DEVICE_STORAGE_OK,
              Intent.ACTION_HEADSET_PLUG,
              Intent.ACTION_LOCALE_CHANGED,
              Intent.ACTION_LOCKED_BOOT_COMPLETED,
              Intent.ACTION_MY_PACKAGE_REPLACED,
              Intent.ACTION_PACKAGE_ADDED,
              Intent.ACTION_PACKAGE_CHANGED,
              Intent.ACTION_PACKAGE_REMOVED,
              Intent.ACTION_PACKAGE_REPLACED,
              Intent.ACTION_POWER_CONNECTED,
              Intent.ACTION_POWER_DISCONNECTED,
              Intent.ACTION_SCREEN_OFF,
              Intent.ACTION_SCREEN_ON,
              Intent.ACTION_SHUTDOWN,
              Intent.ACTION_TIMEZONE_CHANGED,
              Intent.ACTION_TIME_CHANGED,
              Intent.ACTION_TIME_TICK,
              Intent.ACTION_USER_PRESENT,
              AudioManager.ACTION_AUDIO_BECOMING_NOISY,
              BluetoothAdapter.ACTION_STATE_CHANGED,
              ConnectivityManager.CONNECTIVITY_ACTION,
              DownloadManager.ACTION_DOWNLOAD_COMPLETE,
              PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED,
              PowerManager.ACTION_POWER_SAVE_MODE_CHANGED,
              WifiManager.NETWORK_STATE_CHANGED_ACTION,
              WifiManager.WIFI_STATE_CHANGED_ACTION));

  /**
   * No instances: only the static lookup is used.
   */
  private ProtectedBroadcastActions() {}

  /**
   * True only for an action in the system set. A null action is looked up like any other and gives
   * false, because the set holds no null. Case and whitespace must match exactly, since contains
   * compares with equals.
   */
  public static boolean isProtectedAction(@Nullable String action) {
    return SYSTEM.contains(action);
  }
}
