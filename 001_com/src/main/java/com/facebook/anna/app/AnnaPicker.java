/*
 * Runs one hint pick per instance. requestHint builds a request for the chosen identifier,
 * registers the instance as an activity listener and starts the picker. onActivityResult then
 * unregisters it, logs the outcome and settles the promise. The listener stays registered only
 * between those two steps. Every path that settles the promise logs the result through log first,
 * except the missing-activity case.
 */
package com.facebook.anna.app;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;

import com.facebook.anna.analytics.AnnaAnalyticsLogger;
import com.facebook.anna.analytics.AnnaClientEvent;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;

import javax.annotation.Nullable;

/**
 * Shows Google's hint picker for the phone numbers or the e-mail addresses of the device's user,
 * and answers the promise with the one picked. The promise is rejected when there is no activity
 * to show the picker over, when it cannot be shown, and when the user picks nothing.
 */
public class AnnaPicker implements ActivityEventListener {
  public enum PickType {
    PHONE,
    EMAIL,
  }

  /**
   * Tags the picker launch so that onActivityResult can tell its own result apart from other
   * activity results.
   */
  static final int HINT_REQUEST_CODE = 1001;

  private final ReactApplicationContext mReactContext;
  private final AnnaAnalyticsLogger mLogger;
  private final PickType mPickType;
  private final Promise mPromise;

  public AnnaPicker(
      ReactApplicationContext reactContext,
      AnnaAnalyticsLogger logger,
      PickType pickType,
      Promise promise) {
    mReactContext = reactContext;
    mLogger = logger;
    mPickType = pickType;
    mPromise = promise;
  }

  public void requestHint() {
    Activity activity = mReactContext.getCurrentActivity();
    if (activity == null) {
      mPromise.reject("no_activity", "No activity to show the hint picker over");
      return;
    }
    // Exactly one identifier kind is enabled: PHONE sets phone to true and email to false, and
    // EMAIL does the reverse.
    HintRequest hintRequest =
        new HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(mPickType == PickType.PHONE)
            .setEmailAddressIdentifierSupported(mPickType == PickType.EMAIL)
            .build();
    PendingIntent picker = Credentials.getClient(activity).getHintPickerIntent(hintRequest);
    // Registered before the launch so the result cannot arrive unheard. If the launch throws, it
    // is removed again below so no dead listener stays on the context.
    mReactContext.addActivityEventListener(this);
    try {
      activity.startIntentSenderForResult(
          picker.getIntentSender(), HINT_REQUEST_CODE, null, 0, 0, 0);
    } catch (IntentSender.SendIntentException e) {
      mReactContext.removeActivityEventListener(this);
      log(false);
      mPromise.reject("hint_error", e);
    }
  }

  @Override
  public void onActivityResult(
      Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
    // The context hands every activity result to every listener. Results with other request codes
    // are ignored, and the listener stays registered for its own.
    if (requestCode != HINT_REQUEST_CODE) {
      return;
    }
    mReactContext.removeActivityEventListener(this);
    // A result code other than RESULT_OK, such as a cancelled picker, or a missing intent yields
    // null. That logs res=false and, for PHONE, rejects with the message No phone was picked.
    Credential credential =
        resultCode == Activity.RESULT_OK && data != null
            ? data.<Credential>getParcelableExtra(Credential.EXTRA_KEY)
            : null;
    log(credential != null);
    if (credential == null) {
      mPromise.reject("hint_cancelled", "No " + type() + " was picked");
      return;
    }
    // The credential id is the phone number or e-mail address the user picked.
    mPromise.resolve(credential.getId());
  }

  @Override
  public void onNewIntent(Intent intent) {}

  private String type() {
    return mPickType == PickType.PHONE ? "phone" : "email";
  }

  private void log(boolean picked) {
    mLogger.logEvent(
        AnnaClientEvent.ClientEventBuilder.newGeneralEvent("vp_hint_picker", "google_store_api")
            .addExtra("type", type())
            .addExtra("res", String.valueOf(picked))
            .build(),
        true);
  }
}
