package com.facebook.catalyst.shell;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.reportaproblem.base.ReportAProblemConfigProvider;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * The framework's own React package, which every React app of the shell registers first. The
 * framework modules of this program (EnvelopeEncryption, MobileConfig) are C++ modules that only
 * the native host creates, so the package creates no Java module of its own.
 */
public class FBMainReactPackage implements ReactPackage {
  public FBMainReactPackage(
      @Nullable ReportAProblemConfigProvider reportAProblemConfigProvider,
      Provider<DevSupportManager> devSupportManagerProvider) {}

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return new ArrayList<>();
  }
}
