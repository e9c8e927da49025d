package com.facebook.voiceplatform;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.facebook.infer.annotation.Nullsafe;

/**
 * Similar to TranscriptionVoiceInteractionRequest but without the audio portion; takes text input
 * instead.
 */

@Nullsafe(Nullsafe.Mode.LOCAL)
public class TextInteractionRequest {

  /**
   * These fields are package-private so TextInteractionResponseImpl can read them directly.
   */
  @Nullable String mOverrideEndpoint;
  @Nullable String mInputText;
  @Nullable Handler mHandler;
  @Nullable ClientInfo mClientInfo;

  /**
   * Sets the text input required.
   */
  public TextInteractionRequest setInputText(final String inputText) {
    this.mInputText = inputText;
    return this;
  }

  /**
   * Replaces the platform's text interaction endpoint for this request.
   */
  public TextInteractionRequest setOverrideEndpoint(final String textInteractionEndpoint) {
    // A null or empty value makes the request fall back to the platform's text interaction
    // endpoint.
    this.mOverrideEndpoint = textInteractionEndpoint;
    return this;
  }

  /**
   * Handler the listener callbacks are posted to. Optional; the main looper is used if not set.
   */
  public TextInteractionRequest setHandler(final Handler handler) {
    this.mHandler = handler;
    return this;
  }

  public TextInteractionRequest setClientInfo(final ClientInfo clientInfo) {
    this.mClientInfo = clientInfo;
    return this;
  }

  /**
   * This will throw an exception if the request is not valid.
   */
  void verify() {
    if (mInputText == null) {
      throw new IllegalArgumentException("Input text must be present");
    }

    if (mClientInfo == null) {
      throw new IllegalArgumentException("Client info must not be null");
    }

    if (TextUtils.isEmpty(mClientInfo.getAccessToken())) {
      throw new IllegalArgumentException("The authorization access token must not be null");
    }
  }
}
