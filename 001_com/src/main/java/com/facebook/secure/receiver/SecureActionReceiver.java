package com.facebook.secure.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;

/** Handles the broadcasts of its filters' actions for a {@link DynamicBroadcastReceiverBase}. */
public interface SecureActionReceiver {

  List<IntentFilter> getIntentFilters();

  void onReceive(Context context, Intent intent, BroadcastReceiverLike receiver);
}
