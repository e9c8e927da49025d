/*
 * Runs one text interaction as a JSON POST and reports the outcome through the listener. The
 * constructor validates the request and picks the endpoint and callback Handler. It builds the
 * body from the client info plus "inputText", then queues the network call. The call runs on a
 * shared background thread, and its result or error is posted back through the Handler.
 */
package com.facebook.voiceplatform;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.voiceplatform.model.VoiceInteractionResult;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The guts of doing the text stuff
 */

@Nullsafe(Nullsafe.Mode.LOCAL)
class TextInteractionResponseImpl {

  // Single threaded, so requests are processed in order.
  private static final Executor mBackgroundExecutor = Executors.newSingleThreadExecutor();

  /**
   * The request's override endpoint if it is non-empty, else the platform's text interaction
   * endpoint.
   */
  private final String mEndpoint;
  private final Handler mHandler;
  private final VoiceInteractionResponse.Listener mListener;
  /**
   * Built on the calling thread before the work is queued, so the background thread only
   * serializes this tree.
   */
  private final ObjectNode mClientNode;
  private final ObjectMapper mObjectMapper;

  public TextInteractionResponseImpl(final VoicePlatform voicePlatform,
                                     final TextInteractionRequest request,
                                     final VoiceInteractionResponse.Listener listener
  ) {
    // Throws IllegalArgumentException before anything is queued when input text, client info or
    // its access token is missing.
    request.verify();

    mObjectMapper = voicePlatform.getObjectMapper();

    if (TextUtils.isEmpty(request.mOverrideEndpoint)) {
      mEndpoint = voicePlatform.getTextInteractionEndpoint().toString();
    }
    else {
      mEndpoint = request.mOverrideEndpoint;
    }
    mListener = listener;
    // Without a request Handler, callbacks go to the main looper.
    mHandler = request.mHandler != null ? request.mHandler : new Handler(Looper.getMainLooper());
    // Conversion uses the platform mapper, so ClientInfo's field-only Jackson settings decide the
    // keys; "inputText" is then added alongside them.
    mClientNode = mObjectMapper.convertValue(request.mClientInfo, ObjectNode.class);
    mClientNode.put("inputText", request.mInputText);

    mBackgroundExecutor.execute(createRequestRunnable());
  }

  private Runnable createRequestRunnable() {
    return new Runnable() {

      @Override
      public void run() {
        HttpURLConnection urlConnection = null;
        try {
          urlConnection = (HttpURLConnection) new URL(mEndpoint).openConnection();
          // Waits up to 15000 ms to connect and 30000 ms for each read.
          urlConnection.setConnectTimeout(15000);
          urlConnection.setReadTimeout(30000);
          urlConnection.setDoOutput(true);
          // A chunk length of 0 selects the default chunk size, so the body streams without a
          // Content-Length.
          urlConnection.setChunkedStreamingMode(0);
          urlConnection.setRequestProperty("content-type", "application/json");

          final String dataString = mObjectMapper.writeValueAsString(mClientNode);
          OutputStream out = new BufferedOutputStream(urlConnection.getOutputStream());
          out.write(dataString.getBytes());
          out.flush();
          out.close();

          InputStream in = urlConnection.getInputStream();
          final VoiceInteractionResult result = mObjectMapper
              .readValue(in, VoiceInteractionResult.class);
          in.close();
          mHandler.post(
              new Runnable() {
                @Override
                public void run() {
                  // Called on the Handler's thread, not the executor thread.
                  mListener.onResult(result);
                }
              });

        } catch (final IOException e) {
          // Any IOException from connecting, writing, reading or parsing the response reaches the
          // listener as a NETWORK VoiceInteractionException that wraps the cause.
          mHandler.post(
              new Runnable() {
                @Override
                public void run() {
                  final VoiceInteractionException exception = new VoiceInteractionException(
                      VoiceInteractionException.Type.NETWORK,
                      "NetworkError",
                      e
                  );
                  mListener.onError(exception);
                }
              });
        } finally {
          // Runs on success and on failure, and is guarded because the connection may not have
          // opened.
          if (urlConnection != null) {
            urlConnection.disconnect();
          }
        }
      }
    };
  }
}
