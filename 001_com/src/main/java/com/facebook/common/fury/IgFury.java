/*
 * Sets up Fury request-context instrumentation once per process. init stores the enabled flag and,
 * only when enabled, registers a systrace listener and may install a request-props provider. It
 * then adds a decoration plugin and lifecycle callbacks that combine those systrace callbacks with
 * the frameworks provider. isEnabled reports the flag stored by the first init call.
 */
package com.facebook.common.fury;

import androidx.annotation.Nullable;

import com.facebook.common.fury.shared.FBSystraceReqContextLifecycleCallbacks;
import com.facebook.common.fury.threadlocal.AsyncAwareThreadLocalProps;
import com.facebook.debug.log.BLog;
import com.facebook.fury.context.CompositeReqContextLifecycleCallbacks;
import com.facebook.fury.context.ReqContexts;
import com.facebook.fury.decorator.CompositeDecorationPlugin;
import com.facebook.fury.decorator.ReqContextDecorators;
import com.facebook.fury.props.ReqPropsProvider;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.profilo.provider.frameworks.FrameworksProvider;
import com.facebook.systrace.Systrace;

import java.util.concurrent.atomic.AtomicBoolean;

@Nullsafe(Nullsafe.Mode.RUNTIME)
public final class IgFury {

  public static final String BLOCK_TAG = "Fury";

  /**
   * One tag value shared by the systrace callbacks and the init log line.
   */
  private static final long SYSTRACE_TAGS = 1L;

  private static final String TAG = IgFury.class.getName();

  /**
   * Volatile so threads calling isEnabled see the value written by the single winning init call.
   * It stays false until then.
   */
  private static volatile boolean sEnabled = false;
  private static final AtomicBoolean INITIALIZED = new AtomicBoolean();

  public static void init(
      boolean enabled,
      boolean withMonotonicCounters,
      boolean setupCallbackWithoutDefaultReqPropsProvider,
      boolean isAsyncAware) {
    // compareAndSet lets only the first caller through. Later calls, even with different
    // arguments, only log the existing state and change nothing.
    if (!INITIALIZED.compareAndSet(false, true)) {
      BLog.i(TAG, "Fury is already initialized and enabled=%s", sEnabled);
      return;
    }

    sEnabled = enabled;
    BLog.i(TAG, "Running Fury init with enabled=%s", sEnabled);
    if (!sEnabled) {
      return;
    }

    BLog.i(TAG, "Fury systrace tags=%s", SYSTRACE_TAGS);
    setupReqContextCallbackInstrumentation(
        setupCallbackWithoutDefaultReqPropsProvider, isAsyncAware);
  }

  public static boolean isEnabled() {
    return sEnabled;
  }

  private static void setupReqContextCallbackInstrumentation(
      boolean setupCallbackWithoutDefaultReqPropsProvider, boolean isAsyncAware) {
    FBSystraceReqContextLifecycleCallbacks systraceCallbacks =
        new FBSystraceReqContextLifecycleCallbacks(SYSTRACE_TAGS);
    Systrace.registerListener(systraceCallbacks);

    // When the flag is true, no provider is set here. Otherwise the result of
    // createReqPropsProvider is installed, which is null unless isAsyncAware.
    if (!setupCallbackWithoutDefaultReqPropsProvider) {
      ReqContexts.setReqPropsProvider(createReqPropsProvider(isAsyncAware));
    }

    ReqContextDecorators.addDecorationPlugin(
        isAsyncAware
            ? new CompositeDecorationPlugin(
                systraceCallbacks, FrameworksProvider.getInstance(), AsyncAwareThreadLocalProps.INSTANCE)
            : new CompositeDecorationPlugin(
                systraceCallbacks, FrameworksProvider.getInstance()));

    ReqContexts.addLifecycleCallbacks(
        new CompositeReqContextLifecycleCallbacks(systraceCallbacks, FrameworksProvider.getInstance()));
  }

  @Nullable
  private static ReqPropsProvider createReqPropsProvider(boolean isAsyncAware) {
    if (isAsyncAware) {
      return AsyncAwareThreadLocalProps.INSTANCE;
    }
    return null;
  }
}
