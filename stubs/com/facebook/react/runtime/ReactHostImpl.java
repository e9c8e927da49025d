// Stand-in for React Native's ReactHostImpl (com.facebook.react.runtime). The host is not rebuilt
// and runs no JavaScript (the JS bundle is not part of this program): on start it creates the
// React context and the native modules of its packages, which JavaScript would call, and hands the
// activity in front to that context.
package com.facebook.react.runtime;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.ReactHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.devsupport.interfaces.DevSupportManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ReactHostImpl implements ReactHost {
  private final Context mContext;
  private final List<ReactPackage> mPackages;
  private final Function1<Exception, Unit> mExceptionHandler;
  private final DevSupportManager mDevSupportManager;
  private final List<NativeModule> mNativeModules = new ArrayList<>();
  @Nullable private ReactApplicationContext mReactContext;

  public ReactHostImpl(
      Context context,
      List<ReactPackage> packages,
      boolean useDevSupport,
      Function1<Exception, Unit> exceptionHandler) {
    mContext = context;
    mPackages = packages;
    mExceptionHandler = exceptionHandler;
    mDevSupportManager =
        new DevSupportManager() {
          @Override
          public boolean getDevSupportEnabled() {
            return useDevSupport;
          }

          /** No packager serves this host. */
          @Override
          @Nullable
          public File downloadBundleResourceFromUrlSync(String resourcePath, File outputFile) {
            return null;
          }
        };
  }

  @Override
  public synchronized void start() {
    if (mReactContext != null) {
      return;
    }
    mReactContext = new ReactApplicationContext(mContext);
    try {
      for (ReactPackage reactPackage : mPackages) {
        mNativeModules.addAll(reactPackage.createNativeModules(mReactContext));
      }
      for (NativeModule module : mNativeModules) {
        module.initialize();
      }
    } catch (Exception e) {
      mExceptionHandler.invoke(e);
    }
  }

  @Override
  @Nullable
  public synchronized ReactContext getCurrentReactContext() {
    return mReactContext;
  }

  /** The native modules of the started instance, in the order of their packages. */
  public synchronized List<NativeModule> getNativeModules() {
    return Collections.unmodifiableList(new ArrayList<>(mNativeModules));
  }

  @Override
  public DevSupportManager getDevSupportManager() {
    return mDevSupportManager;
  }

  @Override
  public void onHostResume(Activity activity) {
    ReactContext context = getCurrentReactContext();
    if (context != null) {
      context.onHostResume(activity);
    }
  }

  @Override
  public void onHostDestroy(Activity activity) {
    ReactContext context = getCurrentReactContext();
    if (context != null && context.getCurrentActivity() == activity) {
      context.onHostResume(null);
    }
  }
}
