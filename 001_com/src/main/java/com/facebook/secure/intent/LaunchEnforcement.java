package com.facebook.secure.intent;

/**
 * What a scope does with an intent that leaves it: refuse it, only report it, or not check at
 * all. The mode can be changed while scopes hold this object, and they see the change.
 */
public class LaunchEnforcement {

  /** In the order of the values of the mobileseceng *_enforce_mode settings: 0, 1, 2. */
  public enum EnforceMode {
    ENFORCE,
    REPORT_ONLY,
    DISABLED;

    /** The mode a *_enforce_mode setting names; a value out of range enforces. */
    public static EnforceMode fromConfigValue(long value) {
      return value >= 0 && value < values().length ? values()[(int) value] : ENFORCE;
    }
  }

  private volatile EnforceMode mEnforceMode;

  public LaunchEnforcement() {
    this(EnforceMode.ENFORCE);
  }

  public LaunchEnforcement(EnforceMode enforceMode) {
    mEnforceMode = enforceMode;
  }

  public EnforceMode getEnforceMode() {
    return mEnforceMode;
  }

  public void setEnforceMode(EnforceMode enforceMode) {
    mEnforceMode = enforceMode;
  }
}
