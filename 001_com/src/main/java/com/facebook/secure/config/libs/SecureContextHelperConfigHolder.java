/*
 * One shared instance, made when the class loads. Its getters return the immutable empty
 * collections of java.util.Collections, so callers get no plugins and cannot add any.
 */
package com.facebook.secure.config.libs;

import com.facebook.secure.intent.plugins.IntentLaunchObservingPlugin;
import com.facebook.secure.intent.plugins.IntentLaunchingPlugin;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/** The plugins that the secure launchers are built with; this program adds none. */
public class SecureContextHelperConfigHolder {
  private static final SecureContextHelperConfigHolder sInstance =
      new SecureContextHelperConfigHolder();

  public static SecureContextHelperConfigHolder get() {
    return sInstance;
  }

  public Set<IntentLaunchingPlugin> getIntentLaunchingPlugins() {
    return Collections.emptySet();
  }

  public List<IntentLaunchObservingPlugin> getIntentLaunchObservingPlugins() {
    return Collections.emptyList();
  }
}
