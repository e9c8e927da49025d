/*
 * Exposes audio recording to JavaScript as a native module. Start and stop requests are posted to
 * one lazily created background handler thread, which opens a streaming voice-interaction session
 * fed by the microphone stream and the viewer's auth token. The session's listener turns
 * connection, result, cancel and error callbacks into JavaScript events. The recording flag, the
 * current response and the sampled volume are shared between the calling thread, the handler
 * thread and the listener callbacks. A non-null response marks a live session, and
 * stopRecordingInternal clears it, which also ends the volume polling loop.
 */
package com.facebook.halocrowdsourcing;

import android.os.Handler;
import android.os.HandlerThread;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.debug.log.BLog;
import com.facebook.fbreact.specs.NativeHaloCrowdsourcingAudioManagerSpec;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.inject.Lazy;
import com.facebook.inject.Ultralight;
import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;
import com.facebook.ultralight.UL$id;
import com.facebook.voiceactivation.audio.AudioRecordSource;
import com.facebook.voiceactivation.audio.AudioSourceInputStream;
import com.facebook.voiceplatform.ClientInfo;
import com.facebook.voiceplatform.SpeechVoicePlatform;
import com.facebook.voiceplatform.VoiceInteractionException;
import com.facebook.voiceplatform.VoiceInteractionRequest;
import com.facebook.voiceplatform.VoiceInteractionResponse;
import com.facebook.voiceplatform.VoicePlatform;
import com.facebook.voiceplatform.model.HaloClientState;
import com.facebook.voiceplatform.model.VoiceInteractionResult;
import com.facebook.voiceplatform.model.VoiceInteractionTranscription;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AtomicDouble;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;

@ReactModule(name = HaloCrowdsourcingAudioManager.NAME)
@Nullsafe(Nullsafe.Mode.LOCAL)
public class HaloCrowdsourcingAudioManager extends NativeHaloCrowdsourcingAudioManagerSpec {
  public static final String NAME = "FBHaloCrowdsourcingAudioManager";
  private static final String TAG = "HaloCrowdsourcingAudioManager";
  private static final String RCT_EVENT_CONNECTION = "speech-service-connection";
  private static final String RCT_EVENT_RESPONSE = "transcription-response";
  private static final String RCT_EVENT_ERROR = "speech-service-error";
  private static final String HALO_APP_ID = "halo_transcription";
  /**
   * Delay between volume samples; the poll reschedules itself at this interval, so it samples
   * about five times per second while a session is open.
   */
  private static final int VOLUME_CHECK_INTERVAL_MS = 200;

  private final VoicePlatform mVoicePlatform;
  /**
   * Non-null only while a session is open; it keeps a second session from starting and is read by
   * the volume poll.
   */
  private @Nullable VoiceInteractionResponse mVoiceInteractionResponse;

  /**
   * Set on the calling thread when a start is accepted and cleared by stopRecordingInternal; start
   * and stop check it to resolve at once when there is nothing to do.
   */
  @DoNotStrip private AtomicBoolean mIsRecording;
  @DoNotStrip private AtomicDouble mVolume;

  private @Nullable Handler mHandler;
  private @Nullable HandlerThread mHandlerThread;

  private Lazy<AudioRecordSource> mAudioRecordSource;
  private Lazy<ViewerContext> mViewerContext;

  public HaloCrowdsourcingAudioManager(ReactApplicationContext reactContext) {
    super(reactContext);
    mVoicePlatform = new SpeechVoicePlatform.Builder().build();
    mIsRecording = new AtomicBoolean(false);
    mVolume = new AtomicDouble(0);
    mAudioRecordSource =
        Ultralight.get(
            UL$id
                ._UL__ULSEP_com_facebook_voiceactivation_audio_AudioRecordSource_ULSEP_BINDING_ID);
    mViewerContext =
        Ultralight.get(
            UL$id
            ._UL__ULSEP_com_facebook_auth_viewercontext_ViewerContext_ULSEP_BINDING_ID,
            reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  public void addListener(String eventName) {}

  @Override
  public void removeListeners(double count) {}

  @Override
  public void isRecording(Promise promise) {
    promise.resolve(mIsRecording.get());
  }

  @Override
  public void startRecording(String userID, String taskID, String jobID, Promise promise) {
    BLog.d(TAG, "start recording - user id %s task id %s job id %s ", userID, taskID, jobID);
    // Already recording: resolve true without posting a second start.
    if (mIsRecording.get()) {
      promise.resolve(true);
      return;
    }
    getHandler()
        .post(
            new Runnable() {
              @Override
              public void run() {
                startRecordingInternal(userID, taskID, jobID);
                promise.resolve(true);
              }
            });
    // Set after posting, so a second start arriving before the posted task runs is already turned
    // away by the check above.
    mIsRecording.set(true);
  }

  @Override
  public void stopRecording(Promise promise) {
    BLog.d(TAG, "stop recording");
    // Nothing is recording: resolve true without touching the handler thread.
    if (!mIsRecording.get()) {
      promise.resolve(true);
      return;
    }
    getHandler()
        .post(
            new Runnable() {
              @Override
              public void run() {
                stopRecordingInternal();
                promise.resolve(true);
              }
            });
  }

  /**
   * Synchronized so concurrent first calls create only one thread and handler; later calls return
   * the same handler, so start, stop and volume tasks run in posting order on one thread.
   */
  private synchronized Handler getHandler() {
    if (mHandler == null) {
      mHandlerThread = new HandlerThread(NAME);
      mHandlerThread.start();
      mHandler = new Handler(mHandlerThread.getLooper());
    }
    return mHandler;
  }

  private void startRecordingInternal(String userId, String taskId, String jobId) {
    // A session is already open; keep it rather than replace it.
    if (mVoiceInteractionResponse != null) {
      return;
    }
    AudioSourceInputStream ais = new AudioSourceInputStream(mAudioRecordSource.get());
    HaloClientState client_state = new HaloClientState();
    client_state.setAnUserId(userId);
    client_state.setAnTaskId(taskId);
    client_state.setJobId(jobId);
    client_state.setReviewTimeMs(1000);
    ClientInfo clientInfo = new ClientInfo();
    clientInfo.setAppId(HALO_APP_ID);
    clientInfo.setAccessToken(mViewerContext.get().getAuthToken());
    clientInfo.setClientState(client_state);
    // mHandler is non-null here, since this method only runs from a task posted through
    // getHandler.
    VoiceInteractionRequest request =
        new VoiceInteractionRequest()
            .setClientInfo(clientInfo)
            .setAudioInputStream(ais)
            .setSocketTimeoutMs(60000)
            .setHandler(mHandler);
    mVoiceInteractionResponse = mVoicePlatform.execute(request, getResponseListener());
    // The poll starts only after the response is stored, because it stops as soon as it sees null.
    updateVolume();
  }

  /**
   * Each run samples the response's volume and posts the next run 200 ms later; once
   * stopRecordingInternal nulls the response, the next run sets the volume to 0 and does not
   * reschedule.
   */
  private void updateVolume() {
    Preconditions.checkNotNull(mHandler)
        .postDelayed(
            new Runnable() {
              @Override
              public void run() {
                if (mVoiceInteractionResponse == null) {
                  mVolume.set(0);
                  return;
                }
                mVolume.set(mVoiceInteractionResponse.getVolume());
                updateVolume();
              }
            },
            VOLUME_CHECK_INTERVAL_MS);
  }

  private VoiceInteractionResponse.Listener getResponseListener() {
    return new VoiceInteractionResponse.Listener() {

      @Override
      public void onConnect() {}

      @Override
      public void onError(VoiceInteractionException exception) {
        BLog.d(TAG, "onError - %s", exception.getMessage());
        // The session is closed before reporting, so the recording flag is already false when
        // JavaScript receives the error event.
        stopRecordingInternal();
        WritableMap eventData = Arguments.createMap();
        eventData.putString("error", exception.getMessage());
        emitEvent(RCT_EVENT_ERROR, eventData);
      }

      @Override
      public void onKeywordFound() {}

      @Override
      public void onKeywordIgnored(@Nullable String keyword) {}

      @Override
      public void onKeywordNotFound() {}

      @Override
      public void onPartialTranscription(VoiceInteractionTranscription transcription) {
        // A shortwave id in a partial transcription is reported as a connection event with
        // isActive true; the partial text itself is only logged.
        if (transcription.getShortwaveId() != null) {
          WritableMap eventData = Arguments.createMap();
          eventData.putString("shortwaveId", transcription.getShortwaveId());
          eventData.putBoolean("isActive", true);
          emitEvent(RCT_EVENT_CONNECTION, eventData);
        }
        BLog.d(TAG, "partial transcription - %s", transcription.getTranscription());
      }

      @Override
      public void onFinalTranscription(VoiceInteractionTranscription transcription) {
        BLog.d(TAG, "final transcription - %s", transcription.getTranscription());
      }

      @Override
      public void onResult(VoiceInteractionResult result) {
        try {
          // writeValueAsString below can throw the IOException that the catch turns into an error
          // event.
          mVoicePlatform.getObjectMapper().enable(SerializationFeature.INDENT_OUTPUT);
          BLog.d(
              TAG,
              "result %s",
              mVoicePlatform.getObjectMapper().writeValueAsString(result));
          WritableMap eventData = Arguments.createMap();
          // Both the transcription and validated fields must be present in the result's action;
          // checkNotNull throws if either is absent.
          eventData.putString("transcription", Preconditions.checkNotNull(
              result.getAction().get("transcription")).textValue());
          eventData.putBoolean("isFinal", true);
          eventData.putBoolean("validated",
              Preconditions.checkNotNull(result.getAction().get("validated")).booleanValue());
          emitEvent(RCT_EVENT_RESPONSE, eventData);
        } catch (IOException e) {
          BLog.e(TAG, e, "decode result error");
          WritableMap eventData = Arguments.createMap();
          eventData.putString("error", e.getMessage());
          emitEvent(RCT_EVENT_ERROR, eventData);
        }
      }

      @Override
      public void onCancel() {
        BLog.d(TAG, "cancel");
        WritableMap eventData = Arguments.createMap();
        // A cancel reports an empty, final transcription with no validated flag, so JavaScript
        // learns the session ended through the same event as a normal result.
        eventData.putString("transcription", "");
        eventData.putBoolean("isFinal", true);
        emitEvent(RCT_EVENT_RESPONSE, eventData);
      }

      @Override
      public void onAudioDataCaptured(byte[] audio) {}
    };
  }

  /**
   * With no open session only the flag is cleared. Nulling the response also stops the volume poll
   * and lets a later start open a new session.
   */
  private void stopRecordingInternal() {
    if (mVoiceInteractionResponse != null) {
      mVoiceInteractionResponse.stopRecording();
      mVoiceInteractionResponse = null;
    }
    mIsRecording.set(false);
  }

  private void emitEvent(String name, WritableMap arguments) {
    BLog.d(TAG, "emit event %s", name);
    // When the React context is not active, the event is dropped after a warning.
    ReactApplicationContext context = getReactApplicationContextIfActiveOrWarn();
    if (context != null) {
      context.getJSModule(RCTNativeAppEventEmitter.class).emit(name, arguments);
    }
  }

  @Override
  protected void finalize() {
    // The thread exists only if getHandler was ever called; quitSafely lets tasks that are already
    // due finish first.
    if (mHandlerThread != null) {
      mHandlerThread.quitSafely();
    }
  }
}
