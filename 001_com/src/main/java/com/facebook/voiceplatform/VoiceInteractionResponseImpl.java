/*
 * Runs one voice interaction over a websocket. It streams audio from the request's input stream to
 * the server, Opus-encoded unless raw audio is requested, and turns the server's JSON events into
 * listener callbacks, optionally relaying streamed TTS audio. A BytePump copies audio into an
 * output chain that ends at the websocket, and that chain is released only after the connection is
 * up and client metadata has been sent. Websocket and pump events arrive on other threads and are
 * posted to the request's handler, where most state changes and listener calls happen. mState
 * moves from connecting through sending audio, awaiting the result and TTS, to DONE, and the
 * closing paths end in cleanup, which reports metrics once.
 */
package com.facebook.voiceplatform;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.facebook.debug.log.BLog;
import com.facebook.infer.annotation.Assertions;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.speech.opus.SpeechOpusOutputStream;
import com.facebook.voiceplatform.common.NamedRunnable;
import com.facebook.voiceplatform.internal.BytePump;
import com.facebook.voiceplatform.internal.DebugLogger;
import com.facebook.voiceplatform.internal.DebugLoggerOutputStream;
import com.facebook.voiceplatform.internal.RawAudioLogOutputStream;
import com.facebook.voiceplatform.internal.WebsocketOutputStream;
import com.facebook.voiceplatform.internal.WebsocketUtils;
import com.facebook.voiceplatform.model.TtsStart;
import com.facebook.voiceplatform.model.VoiceInteractionResult;
import com.facebook.voiceplatform.model.VoiceInteractionTranscription;
import com.facebook.voiceplatform.websocket.SocketFactoryForWebSocketClient;
import com.facebook.voiceplatform.websocket.WebSocketClient;
import com.facebook.voiceplatform.websocket.WebSocketClientInterface;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/** Manages a Voice Interaction request. */
@Nullsafe(Nullsafe.Mode.LOCAL)
/* package */ class VoiceInteractionResponseImpl extends VoiceInteractionResponseBase {

  private static final String TAG = "VoiceInteractionResponseImpl";

  /** The state of the web socket connection. */
  public enum WebSocketState {
    /**
     * Normal requests start here, and onConnect moves them to SENDING_AUDIO.
     */
    CONNECTING,
    /**
     * Explicit-endpointing requests stay in this state after connecting, so results are held until
     * onDoneSendingAudio is called.
     */
    EXPLICIT_CONNECTING,
    SENDING_AUDIO,
    WAITING_FOR_RESPONSE,
    EXPECTING_TTS,
    STREAMING_TTS,
    /**
     * Set when an explicit request finishes its audio without a cached result, so the posted
     * runnable sends end-of-audio.
     */
    DONE_SENDING_EXPLICIT_AUDIO,
    /**
     * Terminal state set by cleanup and cancel. Posted websocket events check for it and drop
     * themselves.
     */
    DONE,
  }

  /**
   * Client info converted to JSON. onConnect adds encoding and TTS fields to it and sends it as
   * the first text frame.
   */
  private final ObjectNode mClientNode;
  private final VoiceInteractionResponse.Listener mListener;
  private final @Nullable VoiceInteractionResponse.TtsListener mTtsListener;
  private final @Nullable VoiceInteractionResponse.MetricsListener mMetricsListener;
  private final Handler mHandler;
  private final String mEndpoint;
  private final WebSocketClient.SecretValidator mSecretValidator;
  private final @Nullable DebugLogger mDebugLogger;

  private final boolean mUseRawAudio;
  /**
   * Only 16000 is accepted when raw audio is used, as the constructor enforces.
   */
  private final int mInputSamplingRate;

  private final ObjectMapper mObjectMapper;

  private final InputStream mAudioInputStream;
  /* package */ WebsocketListener mWebsocketListener;

  /**
   * Built once in setupAudioPump. The same instance is started by start and stopped by
   * stopRecording, cancel and cleanup.
   */
  private BytePump mBytePump;
  private WebSocketClientInterface mWebSocketClient;
  /**
   * Holds the websocket end of the audio chain until onConnect calls release, after the metadata
   * frame has been written.
   */
  private WebsocketOutputStream mWebsocketOutputStream;
  /**
   * First stage of the chain. It measures the duration of audio sent up, which latency and metrics
   * use, and supplies getVolume.
   */
  private RawAudioLogOutputStream mRawAudioLogOutputStream;

  private final VoiceInteractionMetrics mMetrics = new VoiceInteractionMetrics();

  /**
   * Latest audio duration the server reports as transcribed. It is compared with the duration sent
   * to derive latency samples.
   */
  private final AtomicLong mAudioDurationMsTranscribed = new AtomicLong(0);

  /**
   * Read and written only inside handler-thread code: recordAudioLatency, finalTranscription and
   * cleanup.
   */
  private final List<Long> mAudioTranscribedLatencySamples = new ArrayList<Long>();
  private long mStartTime;
  /**
   * Volatile because the pump's onComplete, onDoneSendingAudio and the posted runnables read or
   * write it from different threads.
   */
  private volatile WebSocketState mState = WebSocketState.CONNECTING;

  /**
   * Volatile because onDoneSendingAudio reads it outside the handler thread.
   */
  private volatile @Nullable VoiceInteractionResult mCachedResult;
  /** Whether the first TTS audio byte has been received. */
  private boolean mReceivedFirstTtsAudioByte = false;
  /**
   * Set directly on the caller's thread in cancel, so listener calls are suppressed even before
   * the posted cancel runnable runs.
   */
  private volatile boolean mCancelled = false;
  /**
   * True between a handled onConnect and a handled onDisconnect or onError. closeWebsocket closes
   * the client only while it is true.
   */
  private boolean mWebsocketActive = false;
  /**
   * Makes cleanup's resource release and metrics report happen at most once.
   */
  private boolean mCleanup = false;

  VoiceInteractionResponseImpl(
      VoicePlatform voicePlatform,
      VoiceInteractionRequest request,
      VoiceInteractionResponse.Listener listener,
      boolean startImmediately) {
    // Uses a default SecretValidator. The other constructor takes one so tests can supply their
    // own.
    this(voicePlatform, request, listener, startImmediately, new WebSocketClient.SecretValidator());
  }

  @VisibleForTesting
  VoiceInteractionResponseImpl(
      VoicePlatform voicePlatform,
      VoiceInteractionRequest request,
      VoiceInteractionResponse.Listener listener,
      boolean startImmediately,
      WebSocketClient.SecretValidator secretValidator) {
    // Validation comes before any field is read from the request.
    request.verify();
    mObjectMapper = voicePlatform.getObjectMapper();
    // An empty or null override endpoint falls back to the platform's endpoint.
    boolean isOverrideEndpointSet = !TextUtils.isEmpty(request.getOverrideEndpoint());
    mEndpoint =
        isOverrideEndpointSet
            ? request.getOverrideEndpoint()
            : voicePlatform.getVoiceInteractionEndpoint().toString();
    mAudioInputStream = request.getAudioInputStream();
    this.mListener = listener;
    mSecretValidator = secretValidator;
    mMetricsListener = request.getMetricsListener();
    mTtsListener = request.getTtsListener();
    // With no handler in the request, every posted callback and listener call runs on the main
    // looper.
    mHandler = request.getHandler() != null ? request.getHandler() : new Handler(Looper.getMainLooper());
    mUseRawAudio = request.getUseRawAudio();
    if (mUseRawAudio && request.getInputSamplingRate() != 16000) {
      throw new RuntimeException("sampling rate other than 16000 is only supported with Opus");
    }
    mInputSamplingRate = request.getInputSamplingRate();
    mClientNode = mObjectMapper.convertValue(request.getClientInfo(), ObjectNode.class);
    mDebugLogger =
        request.getLogDirectory() != null ? new DebugLogger(request.getLogDirectory()) : null;
    mMetrics.setClientRequestId(request.getClientInfo().getClientRequestId());
    mMetrics.setAppId(request.getClientInfo().getAppId());
    mMetrics.setOpusEncoded(!mUseRawAudio);
    // path returns an empty node when "dev" is absent, so size is 0 and dev features count as
    // disabled.
    mMetrics.setDevFeaturesEnabled(mClientNode.path("dev").size() > 0);
    mMetrics.setKeyword(request.getClientInfo().getKeyword());
    mMetrics.setTtsSupport(supportsTtsStreaming());

    Map<String, String> headers = new HashMap<>();
    String userAgent = request.getClientInfo().getUserAgent();
    if (!TextUtils.isEmpty(userAgent)) {
      headers.put("User-Agent", userAgent);
    }
    // Builds the client and the audio pump but starts neither. That waits for start, so the fields
    // used by start exist before it runs.
    setupWebsocketClient(
        headers, voicePlatform.getSocketFactory(), request.getSocketTimeoutMs());
    if (startImmediately) {
      start(request.getClientInfo().isExplicitEndpointing());
    }
  }

  public VoiceInteractionResponseImpl(
      VoicePlatform voicePlatform,
      VoiceInteractionRequest request,
      VoiceInteractionResponse.Listener listener) {
    this(voicePlatform, request, listener, true);
  }

  private void setupAudioPump() {
    // Audio chain, from the pump outward: RawAudioLogOutputStream, then the Opus encoder unless
    // raw audio is used, then the optional debug logger, then this websocket stream.
    WebsocketOutputStream websocketOutputStream = new WebsocketOutputStream(mWebSocketClient);
    OutputStream websocketOutput = websocketOutputStream;
    mWebsocketOutputStream = websocketOutputStream;

    if (mDebugLogger != null) {
      websocketOutput = new DebugLoggerOutputStream(websocketOutput, mDebugLogger);
    }

    // If the client is asking for raw audio, push it from the audio source into the websocket.
    // Otherwise, wrap the websocket stream in an OPUS encoder.
    OutputStream audioInputSink =
        mUseRawAudio ? websocketOutput : new SpeechOpusOutputStream(websocketOutput, mInputSamplingRate);
    mRawAudioLogOutputStream = new RawAudioLogOutputStream(audioInputSink, mInputSamplingRate);

    // Create the BytePump
    mBytePump =
        new BytePump(
            mAudioInputStream,
            mRawAudioLogOutputStream,
            new BytePump.Callback() {
              // Passes each captured buffer straight to the listener on the pump's calling thread,
              // not through the handler.
              @Override
              public void onRead(byte[] buffer) {
                mListener.onAudioDataCaptured(buffer);
              }

              @Override
              public void onError(Exception e) {
                // Posted because sendError asserts it runs on the handler thread.
                mHandler.post(
                    new NamedRunnable("VP-BytePump-onError") {
                      @Override
                      public void run() {
                        sendError(
                            new VoiceInteractionException(
                                VoiceInteractionException.Type.AUDIO_SOURCE,
                                "Error pulling from source",
                                e));
                      }
                    });
              }

              @Override
              public void onComplete() {
                // The pump reads mState from its own thread, which is one reason mState is
                // volatile.
                if (mState == WebSocketState.EXPLICIT_CONNECTING) {
                  // Explicit requests are not finished when the pump completes; they wait to be
                  // closed explicitly.
                  BLog.d(
                      TAG,
                      "BytePump.Callback: onComplete: explicit request, waiting for request to be"
                          + " explicitly closed");
                } else {
                  onDoneSendingAudio();
                }
              }
            });
  }

  private void setupWebsocketClient(
      Map<String, String> headers, SocketFactoryForWebSocketClient socketFactory, int timeoutMs) {
    // The wrapper delegates to the platform factory and turns on TCP_NODELAY, which disables
    // Nagle's algorithm so small audio frames go out without waiting to be combined. A null socket
    // makes checkNotNull throw.
    final URI wsUri = VoicePlatformUtil.createURI(mEndpoint);
    SocketFactoryForWebSocketClient socketFactoryWrapper =
        new SocketFactoryForWebSocketClient() {
          @Override
          public @Nullable Socket createSocket(
              boolean isSecureConnection, @Nullable URI uri, int cAllowRetries, int readTimeout)
              throws IOException {
            Socket socket =
                socketFactory.createSocket(isSecureConnection, uri, cAllowRetries, readTimeout);
            Preconditions.checkNotNull(socket).setTcpNoDelay(true);
            return socket;
          }
        };
    mWebSocketClient =
        new WebSocketClient(wsUri, headers, socketFactoryWrapper, timeoutMs, mSecretValidator);
    // The pump needs mWebSocketClient, so it can only be built after the client is assigned here.
    setupAudioPump();
  }

  /**
   * Must run once per instance. It starts the pump before connecting, but audio stays held in
   * mWebsocketOutputStream until onConnect releases it.
   */
  @SuppressLint("ConstructorMayLeakThis")
  /* package */ void start(boolean isExplicitEndpointing) {
    BLog.d(TAG, "Connecting to %s", mEndpoint);
    mStartTime = VoicePlatformUtil.now();
    // Records the mode first, because the pump's onComplete and onConnect branch on it.
    mState = isExplicitEndpointing ? WebSocketState.EXPLICIT_CONNECTING : WebSocketState.CONNECTING;
    mBytePump.start();
    mWebsocketListener = new WebsocketListener();
    // The listener is attached before connect so that no connection event is missed.
    mWebSocketClient.setListener(mWebsocketListener);
    mWebSocketClient.connect();
  }

  /**
   * Throws when called off the handler's looper thread. The check is skipped if the handler has no
   * looper.
   */
  private void assertInHandlerThread() {
    if (mHandler.getLooper() != null) {
      final Thread looperThread = mHandler.getLooper().getThread();
      final Thread currentThread = Thread.currentThread();
      if (looperThread != currentThread) {
        throw new RuntimeException("Called from the wrong thread :: " + currentThread.getName());
      }
    }
  }

  /** Returns {@code true} if the client supports TTS streaming. */
  private boolean supportsTtsStreaming() {
    return mTtsListener != null;
  }

  /** Notify the client that an error has occurred. This also closes the websocket connection. */
  private void sendError(VoiceInteractionException e) {
    // Dropping the cached result keeps a later onDoneSendingAudio from delivering a result after
    // the error.
    assertInHandlerThread();
    clearCachedResult();
    sDependency.BLogE(TAG, "onError", e);
    mMetrics.setError(VoicePlatformUtil.getStackTraceAsString(e));
    if (!mCancelled) {
      mListener.onError(e);
    }
    // The TTS listener hears about the error only while TTS audio is streaming. In EXPECTING_TTS
    // it has not been started yet.
    if (mState == WebSocketState.STREAMING_TTS) {
      Assertions.assumeNotNull(mTtsListener).onError(e);
    }
    // Closes with 1006 and runs cleanup, which sets DONE and drops later posted events.
    closeWebsocket(1006, e.getMessage());
  }

  /**
   * Records how far the audio sent to the server is ahead of the audio the server has transcribed
   * so far.
   */
  private void recordAudioLatency() {
    // Example: if 3000 ms of audio has been sent and the server reports 2600 ms transcribed, the
    // sample is 400 ms.
    long audioAheadInMs =
        mRawAudioLogOutputStream.getAudioDurationMsSentUp().get() - mAudioDurationMsTranscribed.get();
    mAudioTranscribedLatencySamples.add(audioAheadInMs);
  }

  /** Handles a message received from the server. */
  private void onMessage(final ObjectNode node) {
    assertInHandlerThread();
    // A missing "type" yields an empty string and the message is ignored. Unrecognised types fall
    // through the switch untouched.
    final String eventType = node.path("type").asText();
    if (TextUtils.isEmpty(eventType)) {
      return;
    }
    switch (eventType) {
      case "keywordFound":
        mMetrics.setKeywordVerified(true);
        if (!mCancelled) {
          mListener.onKeywordFound();
        }
        break;
      case "keywordNotFound":
        mMetrics.setKeywordVerified(false);
        if (!mCancelled) {
          mListener.onKeywordNotFound();
        }
        // A rejected keyword ends the request with a normal 1000 close.
        closeWebsocket(1000, "Success");
        break;
      case "intermediateTranscription":
        {
          // Only the first intermediate transcription sets this metric.
          if (mMetrics.getTimeToFirstTranscriptMs() == null) {
            mMetrics.setTimeToFirstTranscriptMs(VoicePlatformUtil.now() - mStartTime);
          }
          VoiceInteractionTranscription transcription =
              mObjectMapper.convertValue(node, VoiceInteractionTranscription.class);
          mAudioDurationMsTranscribed.set(Preconditions.checkNotNull(transcription).getAudioDurationMs());
          recordAudioLatency();

          if (!mCancelled) {
            mListener.onPartialTranscription(transcription);
          }
          break;
        }
      case "finalTranscription":
        {
          // An explicit request keeps EXPLICIT_CONNECTING, so its later result is cached instead
          // of delivered.
          if (mState != WebSocketState.EXPLICIT_CONNECTING) {
            mState = WebSocketState.WAITING_FOR_RESPONSE;
          }
          // Posts a pump stop, because no more audio is needed after the final transcript.
          stopRecording();
          VoiceInteractionTranscription transcription =
              mObjectMapper.convertValue(node, VoiceInteractionTranscription.class);
          mMetrics.setTimeToFinalTranscriptMs(VoicePlatformUtil.now() - mStartTime);
          mAudioDurationMsTranscribed.set(Preconditions.checkNotNull(transcription).getAudioDurationMs());
          recordAudioLatency();

          // The list is non-empty here because recordAudioLatency just added a sample. Example:
          // the last sample is 400 ms and the server lag is 250 ms, giving an endpoint lag of 650
          // ms.
          if (transcription.getEndpointingLagMs() != null) {
            long lastAudioLatencySample =
                mAudioTranscribedLatencySamples.get(mAudioTranscribedLatencySamples.size() - 1);
            long endpointingLag =
                lastAudioLatencySample + Preconditions.checkNotNull(transcription).getEndpointingLagMs();
            mMetrics.setEndpointLagMs(endpointingLag);
          }

          if (!mCancelled) {
            mListener.onFinalTranscription(transcription);
          }
          break;
        }
      case "result":
        VoiceInteractionResult result =
            mObjectMapper.convertValue(node, VoiceInteractionResult.class);
        // Cached first, so explicit requests can deliver it later from onDoneSendingAudio. When it
        // is delivered right away, deliverCachedResult clears it.
        mCachedResult = result;
        mMetrics.setShortwaveId(result.getShortwaveId());
        mMetrics.setTimeToResultMs(VoicePlatformUtil.now() - mStartTime);
        if (!mCancelled && mState != WebSocketState.EXPLICIT_CONNECTING) {
          deliverCachedResult();
        }
        break;
      case "ttsStart":
        if (supportsTtsStreaming()) {
          BLog.d(TAG, "Streaming back TTS audio");
          mMetrics.setTimeToTtsStartMs(VoicePlatformUtil.now() - mStartTime);
          // From here on, binary frames are accepted as TTS audio.
          mState = WebSocketState.STREAMING_TTS;
          TtsStart start = mObjectMapper.convertValue(node, TtsStart.class);
          Assertions.assertNotNull(mTtsListener).onStart(start);
        } else {
          sendError(
              new VoiceInteractionException(
                  VoiceInteractionException.Type.PROTOCOL, "Unexpected TTS start"));
        }
        break;
      case "ttsEnd":
        if (supportsTtsStreaming()) {
          mMetrics.setTimeToTtsFinishMs(VoicePlatformUtil.now() - mStartTime);
          Assertions.assertNotNull(mTtsListener).onFinish();
          // The end of TTS closes the request normally.
          closeWebsocket(1000, "Success");
        } else {
          sendError(
              new VoiceInteractionException(
                  VoiceInteractionException.Type.PROTOCOL, "Unexpected TTS end"));
        }
        break;
    }
  }

  private void clearCachedResult() {
    mCachedResult = null;
  }

  private void deliverCachedResult() {
    // Reads and clears the result in one step, so each cached result is delivered at most once. A
    // null result means nothing was cached or it was already delivered or cleared.
    final VoiceInteractionResult result = mCachedResult;
    clearCachedResult();
    if (result == null) {
      return;
    }

    // Pass the result along to the listener.
    if (!mCancelled) {
      mListener.onResult(result);
    }
    // The TTS metric is recorded even when a cancelled request skips onResult.
    mMetrics.setTtsSentBack(result.isStreamingBackTts());

    // If the server wants to stream TTS, let the listener know.
    if (result.isStreamingBackTts()) {
      if (supportsTtsStreaming()) {
        // Keeps the socket open. The server's ttsStart then moves the state to STREAMING_TTS.
        mState = WebSocketState.EXPECTING_TTS;
      } else {
        sendError(
            new VoiceInteractionException(
                VoiceInteractionException.Type.PROTOCOL, "Unexpected TTS response"));
      }
    } else {
      // Otherwise, we can shutdown the connection.
      closeWebsocket(1000, "Success");
    }
  }

  /** Closes the websocket connection and cleanup the active resources. */
  private void closeWebsocket(int code, String reason) {
    // Skips the client close when the socket never connected or is already disconnected, but
    // cleanup runs either way.
    assertInHandlerThread();
    if (mWebsocketActive) {
      mMetrics.setCloseCode(code);
      mMetrics.setCloseReason(reason);
      mWebSocketClient.close(code, reason);
      if (mDebugLogger != null) {
        String s = String.format(Locale.US, "onClose %d :: %s", code, reason);
        mDebugLogger.writeText("Client", s);
      }
    }
    cleanup();
  }

  private void cleanup() {
    assertInHandlerThread();
    // DONE is set on every call, including repeats after the first cleanup.
    mState = WebSocketState.DONE;
    if (mCleanup) {
      return;
    }
    mCleanup = true;

    mBytePump.stop();
    mWebSocketClient.clearListener();

    if (mDebugLogger != null) {
      mDebugLogger.close();
    }

    // Integer average of the latency samples. Example: samples 400, 300 and 500 sum to 1200, and
    // 1200 / 3 = 400 ms.
    if (!mAudioTranscribedLatencySamples.isEmpty()) {
      long sum = 0;
      for (long sample : mAudioTranscribedLatencySamples) {
        sum += sample;
      }
      long avgAudioProcessingDelayMsAvg = sum / mAudioTranscribedLatencySamples.size();
      mMetrics.setAudioProcessingDelayMsAvg(avgAudioProcessingDelayMsAvg);
    }
    mMetrics.setAudioDurationSentMs(mRawAudioLogOutputStream.getAudioDurationMsSentUp().get());
    mMetrics.setAudioDurationTranscribedMs(mAudioDurationMsTranscribed.get());
    mMetrics.setRequestDurationMs(VoicePlatformUtil.now() - mStartTime);

    if (mMetrics.getTimeToFinalTranscriptMs() != null) {
      // Time to final transcript divided by audio transcribed. Example: 1500 ms over 3000 ms gives
      // 0.5.
      mMetrics.setRealTimeFactor(
          (double) mMetrics.getTimeToFinalTranscriptMs() / (double) mMetrics.getAudioDurationTranscribedMs());
    }
    mMetrics.setCancelled(mCancelled);
    if (mMetricsListener != null) {
      mMetricsListener.onMetrics(mMetrics);
    }
  }

  /**
   * Called when we are done sending audio. Note: this may or may not have actually finished the
   * entire transcription yet.
   */
  @Override
  public void onDoneSendingAudio() {
    // A cached result exists only for explicit requests, which held it. The runnable delivers it
    // and finishes, unless TTS is now expected.
    if (mCachedResult != null) {
      mHandler.post(
          new NamedRunnable("VP-deliverCachedResult") {
            @Override
            public void run() {
              deliverCachedResult();
              if (mState != WebSocketState.EXPECTING_TTS) {
                mState = WebSocketState.DONE;
              }
            }
          });
    } else {
      // This is set immediately on the caller's thread, so the runnable below and onConnect see
      // it.
      if (mState == WebSocketState.EXPLICIT_CONNECTING) {
        mState = WebSocketState.DONE_SENDING_EXPLICIT_AUDIO;
      }
      mHandler.post(
          new NamedRunnable("VP-BytePump-onComplete") {
            @Override
            public void run() {
              // Rechecked when the runnable runs, because the state may change after posting.
              // End-of-audio is not sent here while still connecting (releasing the output stream
              // sends it then) or once DONE.
              if (mState == WebSocketState.SENDING_AUDIO
                  || mState == WebSocketState.DONE_SENDING_EXPLICIT_AUDIO) {
                // End-of-audio goes out at most once per path. SENDING_AUDIO then moves to
                // WAITING_FOR_RESPONSE, while the explicit state stays until the server closes or
                // errors.
                WebsocketUtils.sendEndOfAudio(mWebSocketClient);
                if (mState == WebSocketState.SENDING_AUDIO) {
                  mState = WebSocketState.WAITING_FOR_RESPONSE;
                }
              }
            }
          });
    }
  }

  @Override
  public void stopRecording() {
    // Posted so the stop runs on the handler thread, in order with the other events.
    mHandler.post(
        new NamedRunnable("VP-stopRecording") {
          @Override
          public void run() {
            mBytePump.stop();
          }
        });
  }

  @Override
  public void cancel() {
    // The flag is set before posting, so callbacks already queued ahead of this runnable see it
    // and skip their listener calls.
    mCancelled = true;
    mHandler.post(
        new NamedRunnable("VP-cancel") {
          @Override
          public void run() {
            BLog.d(TAG, "Cancelled from state :: %s", mState.name());
            // Captured before the state is overwritten with DONE, so the TTS listener is told only
            // if it was mid-stream.
            boolean streamingTts = (mState == WebSocketState.STREAMING_TTS);
            mBytePump.stop();
            mState = WebSocketState.DONE;
            mListener.onCancel();
            if (streamingTts) {
              Assertions.assumeNotNull(mTtsListener).onCancel();
            }
            // Closes with 1001. closeWebsocket's cleanup reports metrics marked as cancelled.
            closeWebsocket(1001, "Client abort");
          }
        });
  }

  @Override
  public double getVolume() {
    // Delegates to the first stage of the audio chain, which sees the audio before any encoding.
    return mRawAudioLogOutputStream.getVolume();
  }

  /** Receives websocket events and handles them on the handler thread. */
  class WebsocketListener implements WebSocketClientInterface.Listener {

    @Override
    public void onConnect() {
      mHandler.post(
          new NamedRunnable("VP-WSCL-onConnect") {
            @Override
            public void run() {
              // Marked active before the DONE check, so the flag reflects the socket even for a
              // request that already finished.
              mWebsocketActive = true;
              BLog.d(TAG, "Connected to %s", mEndpoint);
              if (mState == WebSocketState.DONE) {
                return;
              }
              mMetrics.setTimeToConnectMs(VoicePlatformUtil.now() - mStartTime);
              // Both connecting states send metadata. Only CONNECTING advances to SENDING_AUDIO,
              // while explicit requests keep their state so results stay held.
              if (mState == WebSocketState.CONNECTING
                  || mState == WebSocketState.EXPLICIT_CONNECTING) {
                if (mState == WebSocketState.CONNECTING) {
                  mState = WebSocketState.SENDING_AUDIO;
                }

                // Send the client metadata.
                mClientNode.put("audioEncoding", mUseRawAudio ? "audio/raw" : "audio/opus-demo");
                if (supportsTtsStreaming()) {
                  mClientNode.put("ttsStreamingSupport", true);
                  mClientNode.put(
                      "ttsPreferredAudioFormat",
                      Assertions.assertNotNull(mTtsListener).getPreferredAudioFormat());
                }
                try {
                  String json = mObjectMapper.writeValueAsString(mClientNode);
                  if (mDebugLogger != null) {
                    mDebugLogger.writeText("Client", json);
                  }
                  mWebSocketClient.sendText(json);
                } catch (IOException e) {
                  throw new RuntimeException("Error writing out JSON!  This should never happen", e);
                }
                mListener.onConnect();
                // Released only after the metadata frame has gone out, so the server receives
                // metadata before any audio.
                mWebsocketOutputStream.release();
              } else if (mState == WebSocketState.EXPLICIT_CONNECTING
                  || mState == WebSocketState.DONE_SENDING_EXPLICIT_AUDIO) {
                // Explicit requests that already finished sending audio are not an error.
              } else {
                // Any other state, such as a request already waiting for a response, is treated as
                // a protocol error.
                sendError(
                    new VoiceInteractionException(
                        VoiceInteractionException.Type.PROTOCOL,
                        "Unexpected state during onConnect: " + mState));
              }
            }
          });
    }

    @Override
    public void onMessage(final String jsonText) {
      try {
        // JSON is parsed on the calling thread, and only the parsed node is posted. A parse
        // failure becomes a PROTOCOL error on the handler.
        final ObjectNode node = mObjectMapper.readValue(jsonText, ObjectNode.class);
        mHandler.post(
            new NamedRunnable("VP-WSCL-onMessage(String)") {
              @Override
              public void run() {
                // Messages that arrive after the request finished or was cancelled are dropped.
                if (mState == WebSocketState.DONE) {
                  return;
                }
                if (mDebugLogger != null) {
                  mDebugLogger.writeText("Server", jsonText);
                }
                VoiceInteractionResponseImpl.this.onMessage(node);
              }
            });
      } catch (final IOException e) {
        mHandler.post(
            new NamedRunnable("VP-WSCL-onMessage(String)-IOException") {
              @Override
              public void run() {
                sendError(
                    new VoiceInteractionException(VoiceInteractionException.Type.PROTOCOL, e));
              }
            });
      }
    }

    @Override
    public void onMessage(byte[] data) {
      // Copies the bytes so the posted runnable keeps its own array, independent of later changes
      // to the one passed in.
      final byte[] copyData = new byte[data.length];
      System.arraycopy(data, 0, copyData, 0, data.length);

      mHandler.post(
          new NamedRunnable("VP-WSCL-onMessage(byte[])") {
            @Override
            public void run() {
              if (mState == WebSocketState.DONE) {
                return;
              }
              if (mDebugLogger != null) {
                String s = String.format(Locale.US, "Got binary data, %d bytes", copyData.length);
                mDebugLogger.writeText("Server", s);
              }

              // Pass the data to the listener.
              if (mState != WebSocketState.STREAMING_TTS) {
                sendError(
                    new VoiceInteractionException(
                        VoiceInteractionException.Type.PROTOCOL,
                        "Unexpected state during onMessage(byte[]): " + mState));
                return;
              }

              // Only the first audio frame sets this metric.
              if (!mReceivedFirstTtsAudioByte) {
                mMetrics.setTimeToTtsFirstAudioByteMs(VoicePlatformUtil.now() - mStartTime);
                mReceivedFirstTtsAudioByte = true;
              }

              Assertions.assumeNotNull(mTtsListener).onAudioData(copyData, 0, copyData.length);
            }
          });
    }

    @Override
    public void onDisconnect(int code, final String reason) {
      mHandler.post(
          new NamedRunnable("VP-WSCL-onDisconnect") {
            @Override
            public void run() {
              // Cleared first so that sendError's closeWebsocket does not try to close a socket
              // the server already closed.
              mWebsocketActive = false;
              BLog.d(TAG, "onDisconnect: %s - %s", code, reason);
              if (mState == WebSocketState.DONE) {
                return; // Already finished.
              }
              mMetrics.setCloseCode(code);
              mMetrics.setCloseReason(reason);
              if (mDebugLogger != null) {
                String msg = String.format(Locale.US, "onClose %d :: %s", code, reason);
                mDebugLogger.writeText("Server", msg);
              }

              // Only codes other than 1000 are reported as errors. A 1000 closure records the
              // metrics above and ends the request.
              if (code != 1000) {
                // Unexpected closure.
                sendError(
                    new VoiceInteractionException(
                        VoiceInteractionException.Type.NETWORK,
                        "Unexpected closure " + code + " with reason " + reason));
              } else {
                cleanup();
              }
            }
          });
    }

    @Override
    public void onError(final Exception error) {
      // Cleared at once on the calling thread, so a concurrent onDoneSendingAudio finds no result
      // to deliver.
      clearCachedResult();
      mHandler.post(
          new NamedRunnable("VP-WSCL-onError") {
            @Override
            public void run() {
              // The socket is treated as gone, so the close inside sendError is skipped and only
              // cleanup runs.
              mWebsocketActive = false;
              if (mState != WebSocketState.DONE) {
                sendError(
                    new VoiceInteractionException(
                        VoiceInteractionException.Type.NETWORK,
                        "NetworkError: " + (error != null ? error.getMessage() : ""),
                        error));
              }
            }
          });
    }

    @Override
    public void onPing() {
      // Unused.
    }
  }
}
