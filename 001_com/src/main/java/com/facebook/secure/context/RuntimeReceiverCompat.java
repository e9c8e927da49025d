package com.facebook.secure.context;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import javax.annotation.Nullable;

/**
 * Registers receivers at runtime. From API 33 a registration has to say whether other apps may
 * reach the receiver; before, every runtime receiver was exported.
 */
public final class RuntimeReceiverCompat {

  private RuntimeReceiverCompat() {}

  /** Registers the receiver exported, as the platform did before API 33. */
  public static @Nullable Intent registerReceiver(
      Context context, BroadcastReceiver receiver, IntentFilter filter) {
    return registerReceiver(context, receiver, filter, true);
  }

  public static @Nullable Intent registerReceiver(
      Context context, BroadcastReceiver receiver, IntentFilter filter, boolean exported) {
    if (Build.VERSION.SDK_INT >= 33) {
      return context.registerReceiver(
          receiver,
          filter,
          exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
    }
    return context.registerReceiver(receiver, filter);
  }
}
