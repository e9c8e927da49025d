package com.facebook.secure.switchoff;

import android.content.Intent;

import javax.annotation.Nullable;

/**
 * A server-configured panic switch for app components of type T: a component that the config
 * switches off is stopped from handling its intent.
 */
public abstract class IntentSwitchOff<T> {

  /** Which components are switched off. */
  public interface Config {
    boolean isSwitchedOff(String componentClassName, @Nullable Intent intent);
  }

  private final Config mConfig;

  protected IntentSwitchOff(Config config) {
    mConfig = config;
  }

  /** Stops the component from handling the intent. */
  protected abstract void kill(T component, @Nullable Intent intent);

  /** Kills the component when the config switches it off, and says whether it did. */
  public boolean maybeKill(T component, @Nullable Intent intent) {
    if (!mConfig.isSwitchedOff(component.getClass().getName(), intent)) {
      return false;
    }
    kill(component, intent);
    return true;
  }
}
