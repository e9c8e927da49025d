package com.facebook.secure.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.facebook.secure.intent.BaseIntentScope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

/**
 * A receiver registered at runtime for the filters of its action receivers. A broadcast goes to
 * each action receiver with a filter for its action; from API 34, a broadcast whose sender shared
 * its identity is first checked against the scope.
 */
public abstract class DynamicBroadcastReceiverBase extends BroadcastReceiver
    implements BroadcastReceiverLike {

  /** How the registration lets other apps in: as the platform's default, or as said. */
  public enum ExportOptions {
    DEFAULT,
    EXPORTED,
    NOT_EXPORTED
  }

  private final SecureActionReceiver[] mReceivers;
  private @Nullable BaseIntentScope mScope;

  public DynamicBroadcastReceiverBase(SecureActionReceiver... receivers) {
    mReceivers = receivers;
  }

  public abstract ExportOptions shouldRegistrationExport();

  public @Nullable BaseIntentScope getScope() {
    return mScope;
  }

  public void setScope(BaseIntentScope scope) {
    mScope = scope;
  }

  public List<IntentFilter> getIntentFilters() {
    List<IntentFilter> filters = new ArrayList<>();
    for (SecureActionReceiver receiver : mReceivers) {
      filters.addAll(receiver.getIntentFilters());
    }
    return filters;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String sender = Build.VERSION.SDK_INT >= 34 ? getSentFromPackage() : null;
    if (sender != null
        && mScope != null
        && mScope.enforcePackages(intent, context, null, Collections.singletonList(sender))
            == null) {
      return;
    }
    for (SecureActionReceiver receiver : mReceivers) {
      for (IntentFilter filter : receiver.getIntentFilters()) {
        if (filter.matchAction(intent.getAction())) {
          receiver.onReceive(context, intent, this);
          break;
        }
      }
    }
  }
}
