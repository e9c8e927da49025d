package com.facebook.voiceplatform;

import android.util.Log;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.voiceplatform.common.VoicePlatformDependency;

import java.net.URI;
import java.net.URISyntaxException;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class VoicePlatformUtil {

  /**
   * Package-private and non-final so tests can swap in another dependency; now() reads through it.
   */
  static VoicePlatformDependency sDependency = new VoicePlatformDependency();

  public static String getStackTraceAsString(Exception ex) {
    return Log.getStackTraceString(ex);
  }

  public static URI createURI(String uriString) {
    try {
      return new URI(uriString);
    } catch (URISyntaxException ex) {
      // Wraps the checked exception so callers need no throws clause; a malformed string surfaces
      // as RuntimeException.
      throw new RuntimeException(ex);
    }
  }

  public static long now() {
    return sDependency.getNow();
  }

  /**
   * Example: 32000 bytes at 16000 Hz gives 32000 * 1000 / 2 / 16000 = 1000 ms. A zero sampleRate
   * throws ArithmeticException.
   */
  public static long computeAudioDuration(int audioLength, int sampleRate) {
    // Audio data is 16 bit per sample, so 2 bytes
    return audioLength * 1000L / 2 / sampleRate;
  }

  public static double calculateVolume(byte[] buffer, int length) {
    return calculateVolume(buffer, 0, length);
  }

  public static double calculateVolume(byte[] buffer, int offset, int length) {
    // Example: length 5 becomes 4, so two samples are read.
    length = (length / 2) * 2; // Don't attempt to read the trailing odd byte
    double sum = 0;
    for (int index = offset; index < (offset + length); index += 2) {
      int high = buffer[index + 1] & 0xff; // Android is Little-endian
      int low = buffer[index] & 0xff;
      short sample = (short) (high << 8 | low); // Sample is signed
      sum += sample * sample;
    }
    // MSE normalizes by dividing by N: sum = sum / (length / 2)
    // root mean square is sqrt(MSE)
    double root_mean_square = Math.sqrt(sum / (length / 2));
    // Decibels relative to an RMS of 20: RMS 20 gives 0 dB and 0.0, RMS 2000 gives 40 dB and 1.0.
    double db = 20 * Math.log10(root_mean_square / 20.0);
    double range = 40.0; // 0dB to 40dB range
    double floor = 0;
    // Clamped to 0..1; silence gives negative infinity dB, which becomes 0.
    double norm = (Math.max(Math.min((db - floor) / range, 1.0), 0.0));
    return norm;
  }
}
