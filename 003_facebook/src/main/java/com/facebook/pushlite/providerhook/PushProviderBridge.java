package com.facebook.pushlite.providerhook;

import com.facebook.anna.app.push.pushlight.AnnaPushManager;

/**
 * Returns the app's push manager typed as Object, so callers need a cast.
 */
public final class PushProviderBridge {
  public static Object getProvider() {
    return AnnaPushManager.get();
  }
}
