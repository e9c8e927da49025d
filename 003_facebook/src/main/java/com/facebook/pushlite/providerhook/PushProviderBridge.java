package com.facebook.pushlite.providerhook;

import com.facebook.anna.app.push.provider.PushProviderFactory;

/**
 * Returns the factory's provider typed as Object, so callers need a cast.
 */
public final class PushProviderBridge {
  public static Object getProvider() {
    return PushProviderFactory.getProvider();
  }
}
