/*
 * Declares the JS-callable audio operations that a concrete module implements. The operations
 * cover preparing a list of URLs, playing with an interrupt callback, stopping, reading duration,
 * setting the rate and seeking. Each operation answers through its Promise.
 */
package com.facebook.fbreact.specs;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nullable;

public abstract class NativeAnnaAudioManagerModuleSpec extends ReactContextBaseJavaModule
    implements ReactModuleWithSpec, TurboModule {

  public NativeAnnaAudioManagerModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public abstract void prepareAudio(ReadableArray urls, Promise promise);

  @ReactMethod
  public abstract void playAudio(String url, Callback onAudioInterrupt, Promise promise);

  /**
   * The promise may be null here, so implementations must check before resolving it.
   */
  @ReactMethod
  public abstract void stopAudio(@Nullable Promise promise);

  @ReactMethod
  public abstract void getDuration(String url, Promise promise);

  @ReactMethod
  public abstract void setPlaybackRate(double speedRate, Promise promise);

  @ReactMethod
  public abstract void seekTo(String url, double positionSeconds, Promise promise);
}
