package com.facebook.anna.app;

import com.facebook.anna.mediaupload.AnnaMediaUploadModule;
import com.facebook.anna.mediavalidation.bridge.AnnaMediaValidationModule;
import com.facebook.halocrowdsourcing.HaloCrowdsourcingAudioManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.List;

/**
 * The app's own React package: the native modules that the app's JavaScript calls, with the voice
 * recorder module, which no other package registers.
 */
public class AnnaPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Arrays.asList(
        new AnnaNativeModule(reactContext),
        new AnnaAudioManagerModule(reactContext),
        new AnnaMediaUploadModule(reactContext),
        new AnnaMediaValidationModule(reactContext),
        new HaloCrowdsourcingAudioManager(reactContext));
  }
}
