/*
 * Declares the activity-launch calls: a plain start from any context, or a start whose result
 * comes back by requestCode to an activity or fragment. False means nothing was started.
 */
package com.facebook.secure.context;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import javax.annotation.Nullable;

/** Starts activities; each call gives false when nothing was started. */
public interface IntentLauncher {

  boolean launchActivity(Intent intent, Context context);

  boolean launchActivityForResult(Intent intent, int requestCode, Activity activity);

  boolean launchActivityForResult(
      Intent intent, int requestCode, @Nullable Bundle options, Activity activity);

  boolean launchActivityForResult(Intent intent, int requestCode, Fragment fragment);
}
