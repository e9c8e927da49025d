/*
 * Gathers the logger's dependencies and any end-of-marker visitors. build() hands them to
 * QuickPerformanceLoggerImpl, whose constructor reads these package-private fields directly, and
 * then publishes the result through QuickPerformanceLoggerProvider. Visitors must be added before
 * build(), since the logger keeps the array held at that moment.
 */
package com.facebook.quicklog;

import com.facebook.common.time.Clock;
import com.facebook.common.time.MonotonicNanoClock;
import com.facebook.quicklog.utils.UtilsFactory;

import javax.inject.Provider;

/** Builds the logger and makes it the one QuickPerformanceLoggerProvider gives. */
public class QuickPerformanceLoggerBuilder {
  final String mClientLibrary;
  final Provider<HoneyClientLogger> mHoneyClientLoggerProvider;
  final AlwaysOnQPLConfig mConfig;
  final MonotonicNanoClock mMonotonicClock;
  final Clock mClock;
  final DebugAndTestConfig mDebugAndTestConfig;
  final BackgroundExecution mBackgroundExecution;
  final UtilsFactory mUtilsFactory;
  final QuicklogNameProvider mNameProvider;
  /**
   * Starts empty, so a logger built without addEventVisitors runs no visitors.
   */
  QuickEventVisitor[] mEventVisitors = new QuickEventVisitor[0];

  public QuickPerformanceLoggerBuilder(
      String clientLibrary,
      Provider<HoneyClientLogger> honeyClientLoggerProvider,
      AlwaysOnQPLConfig config,
      MonotonicNanoClock monotonicClock,
      Clock clock,
      DebugAndTestConfig debugAndTestConfig,
      BackgroundExecution backgroundExecution,
      UtilsFactory utilsFactory,
      QuicklogNameProvider nameProvider) {
    mClientLibrary = clientLibrary;
    mHoneyClientLoggerProvider = honeyClientLoggerProvider;
    mConfig = config;
    mMonotonicClock = monotonicClock;
    mClock = clock;
    mDebugAndTestConfig = debugAndTestConfig;
    mBackgroundExecution = backgroundExecution;
    mUtilsFactory = utilsFactory;
    mNameProvider = nameProvider;
  }

  /**
   * Appends rather than replaces: with [A] held, adding [B, C] gives [A, B, C], which is the order
   * visitors are called in at each marker end. A fresh array is made each call, so a logger
   * already built keeps its own.
   */
  public QuickPerformanceLoggerBuilder addEventVisitors(QuickEventVisitor[] eventVisitors) {
    QuickEventVisitor[] visitors = new QuickEventVisitor[mEventVisitors.length + eventVisitors.length];
    System.arraycopy(mEventVisitors, 0, visitors, 0, mEventVisitors.length);
    System.arraycopy(eventVisitors, 0, visitors, mEventVisitors.length, eventVisitors.length);
    mEventVisitors = visitors;
    return this;
  }

  /**
   * Each call makes a new logger and makes it the provider's instance, so the last build wins.
   */
  public QuickPerformanceLogger build() {
    QuickPerformanceLogger logger = new QuickPerformanceLoggerImpl(this);
    QuickPerformanceLoggerProvider.setQPLInstance(logger);
    return logger;
  }
}
