package com.facebook.anna.app;

import com.facebook.anna.analytics.AnnaAnalyticsLogger;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

/**
 * This wraps AnnaPicker with the pick type fixed to PHONE. Each instance reports to the one
 * promise given here.
 */
public class AnnaPhonePicker {

  private AnnaPicker mPicker;

  public AnnaPhonePicker(
      ReactApplicationContext reactContext, AnnaAnalyticsLogger logger, Promise promise) {
    mPicker = new AnnaPicker(reactContext, logger, AnnaPicker.PickType.PHONE, promise);
  }

  public void requestHint() {
    mPicker.requestHint();
  }
}
