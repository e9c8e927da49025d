package com.facebook.quicklog;

import com.facebook.common.time.Clock;
import com.facebook.common.time.MonotonicNanoClock;
import com.facebook.quicklog.utils.UtilsFactory;

import javax.inject.Provider;

/** Builds the logger and makes it the one QuickPerformanceLoggerProvider gives. */
public class QuickPerformanceLoggerBuilder {
  private final String mClientLibrary;
  private final Provider<HoneyClientLogger> mHoneyClientLoggerProvider;
  private final AlwaysOnQPLConfig mConfig;
  private final MonotonicNanoClock mMonotonicClock;
  private final Clock mClock;
  private final DebugAndTestConfig mDebugAndTestConfig;
  private final BackgroundExecution mBackgroundExecution;
  private final UtilsFactory mUtilsFactory;
  private final QuicklogNameProvider mNameProvider;
  private QuickEventVisitor[] mEventVisitors = new QuickEventVisitor[0];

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

  public QuickPerformanceLoggerBuilder addEventVisitors(QuickEventVisitor[] eventVisitors) {
    QuickEventVisitor[] visitors = new QuickEventVisitor[mEventVisitors.length + eventVisitors.length];
    System.arraycopy(mEventVisitors, 0, visitors, 0, mEventVisitors.length);
    System.arraycopy(eventVisitors, 0, visitors, mEventVisitors.length, eventVisitors.length);
    mEventVisitors = visitors;
    return this;
  }

  public QuickPerformanceLogger build() {
    QuickPerformanceLogger logger =
        new QuickPerformanceLoggerImpl(
            mClientLibrary,
            mHoneyClientLoggerProvider,
            mConfig,
            mMonotonicClock,
            mClock,
            mDebugAndTestConfig,
            mBackgroundExecution,
            mUtilsFactory,
            mNameProvider,
            mEventVisitors);
    QuickPerformanceLoggerProvider.setQPLInstance(logger);
    return logger;
  }
}
