package com.facebook.anna.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.facebook.anna.analytics.AnnaAnalyticsLogger;
import com.facebook.anna.analytics.AnnaClientEvent;
import com.facebook.react.bridge.Promise;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

/**
 * Waits, through Google's SMS Retriever, for the SMS that ends with the app's hash (see
 * AppSignatureHelper) and answers the promise with the code in it: its first run of 4 to 8 digits.
 * The promise is rejected when the retriever does not start or reports an error, when the message
 * holds no code, and when none comes within the timeout. It is answered once; the receiver is then
 * unregistered.
 */
public class AnnaSmsReceiver extends BroadcastReceiver {
  static final String ERROR_TIMEOUT = "sms_timeout";
  static final String ERROR_RETRIEVER = "sms_retriever_error";
  static final String ERROR_NO_CODE = "sms_no_code";

  private static final Pattern CODE_PATTERN = Pattern.compile("\\d{4,8}");

  private final Context mContext;
  private final AnnaAnalyticsLogger mLogger;
  private final Promise mPromise;
  private final Handler mHandler = new Handler(Looper.getMainLooper());
  private final AtomicBoolean mAnswered = new AtomicBoolean();

  private AnnaSmsReceiver(Context context, AnnaAnalyticsLogger logger, Promise promise) {
    mContext = context;
    mLogger = logger;
    mPromise = promise;
  }

  /** Listens for the SMS for at most timeoutMs milliseconds. */
  public static void initAutoVerification(
      Context context, AnnaAnalyticsLogger logger, Promise promise, int timeoutMs) {
    final AnnaSmsReceiver receiver = new AnnaSmsReceiver(context, logger, promise);
    ContextCompat.registerReceiver(
        context,
        receiver,
        new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
        SmsRetriever.SEND_PERMISSION,
        null,
        ContextCompat.RECEIVER_EXPORTED);
    receiver.mHandler.postDelayed(() -> receiver.answer(null, ERROR_TIMEOUT), timeoutMs);
    SmsRetriever.getClient(context)
        .startSmsRetriever()
        .addOnFailureListener(e -> receiver.answer(null, ERROR_RETRIEVER));
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Bundle extras = intent.getExtras();
    Status status = extras != null ? extras.getParcelable(SmsRetriever.EXTRA_STATUS) : null;
    if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) {
      boolean timedOut = status != null && status.getStatusCode() == CommonStatusCodes.TIMEOUT;
      answer(null, timedOut ? ERROR_TIMEOUT : ERROR_RETRIEVER);
      return;
    }
    Matcher code = CODE_PATTERN.matcher(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE, ""));
    answer(code.find() ? code.group() : null, ERROR_NO_CODE);
  }

  private void answer(@Nullable String code, String errorCode) {
    if (!mAnswered.compareAndSet(false, true)) {
      return;
    }
    mHandler.removeCallbacksAndMessages(null);
    mContext.unregisterReceiver(this);
    AnnaClientEvent.ClientEventBuilder event =
        AnnaClientEvent.ClientEventBuilder.newGeneralEvent("vp_sms_code", "google_store_api")
            .addExtra("res", String.valueOf(code != null));
    if (code != null) {
      mLogger.logEvent(event.build(), true);
      mPromise.resolve(code);
    } else {
      mLogger.logEvent(event.addExtra("error", errorCode).build(), true);
      mPromise.reject(errorCode, "No SMS code: " + errorCode);
    }
  }
}
