// Stand-in for React Native's DefaultReactHost (com.facebook.react.defaults): builds the React host
// of an application from its packages and bundle settings.
package com.facebook.react.defaults;

import android.content.Context;

import com.facebook.react.ReactHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.runtime.JSRuntimeFactory;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.cxxreactpackage.CxxReactPackage;

import java.util.List;

import javax.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DefaultReactHost {
  private DefaultReactHost() {}

  /**
   * The bundle, the runtime factory and the bindings installer are for the JavaScript engine, and
   * the C++ packages for the native host: neither runs here.
   */
  public static ReactHost getDefaultReactHost(
      Context context,
      List<ReactPackage> packageList,
      String jsMainModulePath,
      String jsBundleAssetPath,
      @Nullable String jsBundleFilePath,
      @Nullable JSRuntimeFactory jsRuntimeFactory,
      boolean useDevSupport,
      List<Function1<ReactContext, CxxReactPackage>> cxxReactPackageProviders,
      Function1<Exception, Unit> exceptionHandler,
      @Nullable Object bindingsInstaller) {
    return new ReactHostImpl(
        context.getApplicationContext(),
        packageList,
        useDevSupport,
        exceptionHandler);
  }
}
