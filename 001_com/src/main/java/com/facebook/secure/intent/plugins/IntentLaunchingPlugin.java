package com.facebook.secure.intent.plugins;

import android.content.Context;
import android.content.Intent;

import javax.annotation.Nullable;

/** Sees each intent that a scope let through, before it is launched. */
public interface IntentLaunchingPlugin {

  /** The intent to launch in its place, or null to launch nothing. */
  @Nullable
  Intent apply(Intent intent, Context context);
}
