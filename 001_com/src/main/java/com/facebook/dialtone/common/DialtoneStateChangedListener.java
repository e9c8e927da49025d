package com.facebook.dialtone.common;

/** Told when dialtone (the free, text-only data mode) is turned on or off. */
public interface DialtoneStateChangedListener {
  void onDialtoneStateChanged(boolean dialtoneEnabled);
}
