package com.facebook.secure.intent.plugins;

import android.content.Context;
import android.content.Intent;

import javax.annotation.Nullable;

/** Watches launches without changing them. */
public interface IntentLaunchObservingPlugin {

  /** Called with the intent as given, before the scope and plugins; the result comes back below. */
  @Nullable
  Object beforeMutation(Context context, Intent intent);

  /** Called with the given and the launched intent once the launch goes ahead. */
  void afterMutation(
      Context context, Intent originalIntent, Intent launchedIntent, @Nullable Object metadata);
}
