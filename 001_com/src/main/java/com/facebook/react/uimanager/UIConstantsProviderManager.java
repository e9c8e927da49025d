/*
 * Loads the uimanagerjni library when the class initializes, then each constructor call creates a
 * native hybrid peer from the runtime executor and scheduler and installs JSI bindings.
 */
package com.facebook.react.uimanager;

import com.facebook.jni.HybridData;
import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.proguard.annotations.DoNotStripAny;
import com.facebook.react.bridge.RuntimeExecutor;
import com.facebook.soloader.SoLoader;

@DoNotStripAny
public class UIConstantsProviderManager {

  @DoNotStrip private final HybridData mHybridData;

  public UIConstantsProviderManager(RuntimeExecutor runtimeExecutor, Object runtimeScheduler) {
    // The peer must exist before installJSIBindings runs, since instance native methods reach
    // native state through mHybridData.
    mHybridData = initHybrid(runtimeExecutor, runtimeScheduler);
    installJSIBindings();
  }

  static {
    // Loads the library before any native method here can be called.
    UIConstantsProviderManager.staticInit();
  }

  private static void staticInit() {
    SoLoader.loadLibrary("uimanagerjni");
  }

  private native HybridData initHybrid(RuntimeExecutor runtimeExecutor, Object runtimeScheduler);

  private native void installJSIBindings();
}
