package com.facebook.secure.context;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public abstract class BaseIntentLauncher implements IntentLauncher {

  /**
   * An activity started from a context that is no Activity needs FLAG_ACTIVITY_NEW_TASK; adds it
   * when missing and says whether it did.
   */
  protected boolean maybeAddFlagNewTaskToIntent(Context context, Intent intent) {
    if (context instanceof Activity || (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
      return false;
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return true;
  }
}
