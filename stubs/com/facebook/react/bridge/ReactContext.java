// Stand-in for React Native's ReactContext (com.facebook.react.bridge): the Context of a running
// React instance. It holds the current activity, hands activity results to its listeners, and
// records every call that native code makes into a JavaScript module (such as emitted events),
// since no JavaScript runs here.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Nullable;

public class ReactContext extends ContextWrapper {
  /** One call into a JavaScript module: the module interface, the method and its arguments. */
  public static final class JSModuleCall {
    public final Class<? extends JavaScriptModule> module;
    public final String method;
    public final List<Object> args;

    JSModuleCall(Class<? extends JavaScriptModule> module, String method, List<Object> args) {
      this.module = module;
      this.method = method;
      this.args = args;
    }
  }

  @Nullable private volatile Activity mCurrentActivity;
  private volatile boolean mActive = true;
  private final List<ActivityEventListener> mActivityEventListeners = new CopyOnWriteArrayList<>();
  private final List<JSModuleCall> mJSModuleCalls = new CopyOnWriteArrayList<>();
  private final ExecutorService mJSQueue =
      Executors.newSingleThreadExecutor(
          runnable -> {
            Thread thread = new Thread(runnable, "mqt_js");
            thread.setDaemon(true);
            return thread;
          });

  public ReactContext(Context base) {
    super(base);
  }

  @Nullable
  public Activity getCurrentActivity() {
    return mCurrentActivity;
  }

  public boolean hasCurrentActivity() {
    return mCurrentActivity != null;
  }

  /** The activity in front comes to the React instance. */
  public void onHostResume(@Nullable Activity activity) {
    mCurrentActivity = activity;
  }

  /** The React instance is torn down: no activity, no longer active. */
  public void destroy() {
    mCurrentActivity = null;
    mActive = false;
  }

  /** Runs the work in order on the context's own JavaScript queue thread. */
  public void runOnJSQueueThread(Runnable runnable) {
    mJSQueue.execute(runnable);
  }

  /** No JavaScript runtime runs here, so there is no context to hold. */
  @Nullable
  public JavaScriptContextHolder getJavaScriptContextHolder() {
    return null;
  }

  public boolean hasActiveReactInstance() {
    return mActive;
  }

  public void addActivityEventListener(ActivityEventListener listener) {
    mActivityEventListeners.add(listener);
  }

  public void removeActivityEventListener(ActivityEventListener listener) {
    mActivityEventListeners.remove(listener);
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
    for (ActivityEventListener listener : mActivityEventListeners) {
      listener.onActivityResult(activity, requestCode, resultCode, data);
    }
  }

  public void onNewIntent(Intent intent) {
    for (ActivityEventListener listener : mActivityEventListeners) {
      listener.onNewIntent(intent);
    }
  }

  public <T extends JavaScriptModule> T getJSModule(Class<T> moduleInterface) {
    return moduleInterface.cast(
        Proxy.newProxyInstance(
            moduleInterface.getClassLoader(),
            new Class<?>[] {moduleInterface},
            (proxy, method, args) -> {
              if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
              }
              mJSModuleCalls.add(
                  new JSModuleCall(
                      moduleInterface,
                      method.getName(),
                      args == null ? List.of() : Arrays.asList(args)));
              return null;
            }));
  }

  /** The calls made so far into JavaScript modules, oldest first. */
  public List<JSModuleCall> getJSModuleCalls() {
    return mJSModuleCalls;
  }
}
