package com.facebook.voiceactivation.audio;

import android.media.AudioRecord;

import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Handles a {@link AudioRecord} to get audio feed from the microphone. Implementation should define
 * how to start/stop the feed.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public interface AudioRecordSource {

  /**
   * Adds {@link Listener}
   *
   * @param listener instance where to send events
   * @see #removeListener(Listener)
   */
  void addListener(Listener listener);

  /**
   * Removes {@link Listener}
   *
   * @param listener The listener to remove
   * @return If the listener have been removed
   */
  boolean removeListener(Listener listener);

  /**
   * Enables audio reading from system
   *
   * @see #disable()
   */
  void enable();

  /** Disables audio reading from system */
  void disable();

  /** Gets the current audio record status */
  AudioRecordStatus getAudioRecordStatus();

  /**
   * Gets audio input sample rate
   *
   * @return the sample rate (e.g. 44100)
   */
  int getSampleRate();

  /** Sets audio input sample rate */
  void setSampleRate(int sampleRate);

  /**
   * Gets audio input channel count
   *
   * @return the channel count (e.g. 1, 2)
   */
  int getChannelCount();

  /** Sets audio input channel count */
  void setChannelCount(int channelCount);

  /**
   * Get audio session id
   *
   * @return audio session id
   */
  int getAudioSessionId();

  /**
   * Reported to AudioRecordStatusCallback.onStatus.
   */
  enum AudioRecordStatus {
    OPEN,
    CLOSE,
    ERROR
  }

  interface AudioRecordStatusCallback {
    void onStatus(AudioRecordStatus status);
  }

  /**
   * Receives audio data and read errors from the source. It is registered through addListener and
   * removed through removeListener.
   */
  interface Listener {

    /** Audio data read from microphone is available. */
    void onAudioData(ByteBuffer byteBuffer);

    /** Something went wrong */
    void onError(IOException error);
  }

  /**
   * Registers a callback for AudioRecordStatus changes. removeCallback unregisters it.
   */
  void addCallback(AudioRecordStatusCallback callback);

  void removeCallback(AudioRecordStatusCallback callback);

  /**
   * Holds the audio format settings and builds the AudioRecord from them. Setters only take effect
   * on the next createAudioRecord call.
   */
  interface AudioRecordSession {

    /**
     * Gets audio input channel count
     *
     * @return the channel count (e.g. 1, 2)
     */
    int getChannelCount();

    /**
     * Gets audio input sample rate
     *
     * @return the sample rate (e.g. 44100)
     */
    int getSampleRate();
    /** Sets audio input channel count */
    void setChannelCount(int channelCount);

    /** Sets audio input sample rate */
    void setSampleRate(int sampleRate);

    /**
     * Throws IllegalStateException when the settings cannot produce a record, e.g. a channel count
     * below 1.
     */
    AudioRecord createAudioRecord() throws IllegalStateException;

    void release();
  }
}
