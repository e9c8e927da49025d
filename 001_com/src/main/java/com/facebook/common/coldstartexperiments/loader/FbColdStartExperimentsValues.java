package com.facebook.common.coldstartexperiments.loader;

import com.facebook.startup.experiment.startup2026h1.StartupH12026Experiment;

/**
 * The cold-start experiment values: FbColdStartExperimentsWriterWorker fills them from the mobile
 * config contexts and writes those that differ from the defaults below into a buffer. Each field
 * starts at the value the writer uses when its context is missing.
 */
public class FbColdStartExperimentsValues implements StartupH12026Experiment {
  public long mConsistencyLoggingIntervalSec = 2592000L;
  public boolean mIsRetinaEnabled = false;
  public long mInterProbeDelayUs = -1L;
  public String mTestDirection = "downlink";
  public long mNumberOfProbes = -1L;
  public long mNumberOfTests = -1L;
  public long mProbeSizeBytes = -1L;
  public String mProfileName = "rp";
  public String mRetinaServers = "";
  public String mRetinaServerFallbackDomain = "fallback.example";
  public boolean mIsUltralightNewContextTrackingEnabled = false;
  public boolean mWarmupMediaIncremental = false;
  public int mWarmupMediaPriority = 0;
  public boolean mOfflineMediaIncremental = false;
  public int mOfflineMediaPriority = 6;
  public boolean mCombinedThreadPoolStatsEnabled = false;
  public int mCombinedThreadPoolTaskFullWarningCount = 0;
  public int mCombinedThreadPoolHungTaskTracker = 0;
  public long mDeadlockDetectionWaitMs = 0L;
  public boolean mEnableContextRequiredInjectionReporter = false;
  public boolean mNoMallocHooks = false;
  public boolean mFb4aNativeMultidexLaunchesDirectlyToMainTab = false;
  public boolean mFb4aPrimarySecondaryDexLaunchesDirectlyToMainTab = false;
  public boolean mMainTabUsesDeferrableSchedulingDelegate = false;
  public boolean mDeferrableSchedulingDelegateShowsSplashScreen = false;
  public boolean mSasKeepSystemSplashOpen = false;
  public boolean mDeferrableSchedulingDelegateStartsStringActivitiesImmediately = false;
  public boolean mPrioritizeCriticalAppInitWork = false;
  public String mRasFileBaseUrl = "https://files.example/download/?id=";
  public boolean mIsScheduledWorkInstrumentationEnabled = false;
  public boolean mSasEnableExpandedAppInitUiDeps = false;
  public boolean mSasKeepActivityAliveOnBackPressBeforeBootstrap = false;
  public boolean mRemoveContextFromResourcesSynchronizer = false;
  public boolean mMobileConfigFb4aExposureTracing = false;
  public boolean mMobileConfigAdminIdExposureTracing = false;
  public boolean mDisablePrimingFbHttpRequestEngine = false;
  public boolean mAllowDirectLaunchToDeeplinkDestinationComponent = false;
  public boolean mDelayAddingExtraMemoryCollector = false;
  public boolean mRunVerifierEarlyOn = false;
  public boolean mRunDalvikInternalsEarlyOn = false;
  public boolean mDisableGlobalPropBGDetector = false;
  public int mKeepOldSessionsCount = 3;
  public boolean mUseMCForPerfmarkerKeys = false;
  public boolean mPerfmarkerSendAll = false;
  public boolean mPerfmarkerToLogcat = false;
  public boolean mPerfmarkerToLogcatJson = false;
  public boolean mShouldUsePretosImprovements = false;
  public boolean mSkipLoggingPretosInProd = false;
  public boolean mShouldOnlySetComponentsIfNeeded = false;
  public boolean mShouldFetchMetaData = false;
  public boolean mMarkReportCategoryDone = false;
  public boolean mSmartSessionCleanup = false;
  public int mMhrSampleWeight = 10000;
  public boolean mRunHighPriInitAfterMCInit = false;
  public boolean mEnableBackgroundScheduler = false;
  public boolean mInitLowPriorityItemsOnUiIdle = false;
  public boolean mUseBusySignalInAppChoreoForUIStateReporting = false;
  public boolean mPrefsReportHeavyNodes = false;
  public int mPrefsReportLimitPerDimension = 0;
  public int mPrefsReportLargeKeysThreshold = 0;
  public boolean mPrefsDisableOnAppUpgradeTracking = false;
  public long mMaxStartupCacheStringLength = 0L;
  public long mPrefsExternalValueStorageThreshold = 0L;
  public long mPrefsExternalValueStorageThresholdOverride = 0L;
  public boolean mPrefsDedupExternalValueWrites = false;
  public String mCombinedHandlersConfig = "";
  public boolean mCombinedHandlersLogging = false;
  public boolean mEnableCacheWithoutConfig = false;
  public boolean mEnableGwpAsanMallocHooks = false;
  public long mGwpAsanMaxAllocatedPages = 0L;
  public long mGwpAsanNumMetadata = 0L;
  public long mGwpAsanTotalPages = 0L;
  public long mGwpAsanSamplingRate = 1000L;
  public long mGwpAsanUnwinderType = 0L;
  public long mGwpAsanUnwinderMaxFrames = 10L;
  public long mGwpAsanSysLibsInstLevel = 0L;
  public boolean mGwpAsanCollectAllocationStacks = false;
  public boolean mGwpAsanCollectDeallocationStacks = false;
  public boolean mAndroidBatchConsistencyLoggingEnabled = false;
  public int mAndroidBatchConsistencyLoggingCooldown = 2592000;
  public long mAndroidBatchConsistencyLoggingInterval = 600L;
  public String mSetHeadersForRevproxy = "\"[]\"";
  public boolean mSendDsrHeader = false;
  public boolean mEnableCrashReporter = true;
  public boolean mRethrowGeneralExceptions = false;
  public long mEvbPriority = 0L;
  public boolean mFb4aEnableRtcQueue = false;
  public boolean mFb4aLigerPerRequestConnectionTimeoutEnabled = true;
  public long mNumEventLogEntries = 100L;
  public long mNumSparseEventLogEntries = 0L;
  public boolean mEnableClientTransportMonitor = false;
  public boolean mFb4aEnableExternalRequestInterceptor = false;
  public String mFb4aExternalRequestInterceptorAdditionalPlaintextAllowlist = "";
  public String mFb4aExternalRequestInterceptorAdditionalThirdPartyAllowlist = "";
  public boolean mFb4aExternalRequestInterceptorEnforceSanitization = false;
  public boolean mEnableOneFabric = false;
  public boolean mEnableReportGemstoneStacktrace = false;
  public boolean mCacheIsReportingEnabled = false;
  public String mAllowlistedCallsites = "";
  public int mMhrFbcSampleWeight = 100;
  public int mCellTowerInfoSampleWeight = 20;
  public boolean mEnableZeroServiceAPI = false;
  public boolean mEnableRequestRestart = false;
  public long mLdfzLowLagDays = 0L;
  public long mLdfzLowThresholdEnterBytes = 0L;
  public long mLdfzLowThresholdExitBytes = 0L;
  public long mLdfzVeryLowLagDays = 0L;
  public long mLdfzVeryLowThresholdEnterBytes = 0L;
  public long mLdfzVeryLowThresholdExitBytes = 0L;
  public boolean mCheckTimestampBeforeRescheduling = false;
  public boolean mExecutorsVcLoggingEnabled = false;
  public boolean mIsUserContextLoggerEnabled = false;
  public int mServerErrorRetryLimit = 0;
  public int mTransientErrorRetryLimit = 15;
  public int mRetryDelayMaxMs = 100;
  public double mRetryGrowthFactor = 1.5;
  public boolean mRetryErrorDNSgetaddrinfo = false;
  public boolean mDisableBackgroundRetry = false;
  public boolean mEnableLoggingBackgroundRetry = false;
  public boolean mRetryOnTimeout = false;
  public boolean mPriorityInheritingLockSkipIfUnchanged = false;
  public boolean mCustomDrawablesCacheInitUseCombinedTp = false;
  public boolean mAlarmManagerCatchesIllegalStateException = false;
  public boolean mUseCharBufferFileParsing = false;
  public boolean mAllThreadBoosterEnabled = false;
  public int mAllThreadBoosterTargetPriority = 0;
  public String mAllThreadBoosterExcludedThreadsPrefix = "";
  public int mAllThreadBoosterTimeInterval = 60000;
  public int mAndroidMessagePoolSize = -1;
  public boolean mOxygenScheduledInstallerRetryJobIfFailed = false;
  public boolean mOxygenScheduledInstallerCancelDuplicatedJobs = false;
  public boolean mLightSharedPrefsUseAndroidPriorities = false;
  public boolean mIsDebugLogsEnabled = false;
  public long mLoggingSampling = 1000L;
  public boolean mUseCseForLoggingSampling = false;
  public boolean mSplitThreadPoolsByPriority = false;
  public boolean mPrestartAllCoreThreads = false;
  public int mMaxConcurrentTasksCount = 20;
  public int mThreadReserveCount = 4;
  public boolean mDropSynchronizationFromSignal = false;
  public boolean mBackgroundHandlerUseCombinedThreadPool = false;
  public int mBackgroundHandlerCombinedThreadPoolPriority = 0;
  public String mCombinedHandlersCacheConfigOverride = "";
  public boolean mFixExclusiveForegroundExecutorConcurrency = false;
  public boolean mIsCreationStackTraceEnabled = false;
  public boolean mLogVpvHandlerUseBackgroundHandler = false;
  public boolean mFixieUseBackgroundHandler = false;
  public boolean mSoftKeyboardStateHelperUseBackgroundHandler = false;
  public boolean mFbSpfSignalUseBackgroundHandler = false;
  public boolean mGrootValidationProviderUseBackgroundHandler = false;
  public boolean mCacheExecutorsStatesProvider = true;
  public boolean mFbtrV1ScenarioEnabled = true;
  public boolean mFbtrV2ScenarioEnabled = true;
  public boolean mLoadPerfScenarioEnabled = true;
  public boolean mMultipleRowsScenarioEnabled = true;
  public boolean mTTRCAggregationScenarioEnabled = true;
  public boolean mVideoPlaybackScenarioEnabled = true;
  public boolean mUseLazyHttpClientInitialization = false;
  public boolean mShouldEnableApiCheckSkip = false;
  public boolean mEnableLithoLayoutThreadStrictModeEnforcer = false;
  public boolean mDaemonThreadBoosterEnabled = false;
  public String mDaemonThreadBoosterAllowlist = "";
  public boolean mEnableFb4aAppInitScheduler = false;
  public boolean mEnablePriorityLowering = false;
  public boolean mSoloaderQplReduceSampling = false;
  public boolean mAlwaysPreloadSecondaryDexes = false;
  public boolean mEnableStartupRouterAppInitReordering = false;
  public boolean mRemoveColdStartAnalyticsLockContention = false;
  public boolean mRemoveImagePipelineAnalyticsLoggerDep = false;
  public boolean mRemoveAnalyticsWriteLockContention = false;
  public boolean mRemoveEventProxyLockContention = false;
  public int mSendDeferredTasksBatchSize = 0;
  public boolean mMcUseThreadLocalRandom = false;
  public boolean mSasKeepScreenOnDuringAppInit = false;
  public boolean mDeferCcemListenerRegistration = false;
  public boolean mStashPerOpQplEnabled = true;
  public boolean mDiscardStartOnWindowFocusLost = false;
  public boolean mEnablePermissionDialogDetector = false;
  public boolean mRemoveTigonMcDeps = false;
  public boolean mUseCseForLigerExecutor = false;
  public boolean mUseLighterDependenciesInEagerTigon = false;
  public boolean mDeferLightSharedPrefs = false;
  public boolean mFallbackToMainTabActivity = false;
  public boolean mMoveSetAppTypeEarlier = false;
  public boolean mSkipTransientActivitiesInLifecycleDoneStrategy = false;
  public boolean mSkipDeferrableSchedulingDelegate = false;
  public boolean mSkipComponentWaitOnMultidex = false;
  public boolean mSasNonBlockingUserInputEvents = true;
  public boolean mSasNonBlockingNotifications = false;
  public boolean mDetectOverlappingStarts = false;
  public boolean mBufferStartupMarkerAnnotations = false;
  public boolean mSkipBgOnActivityRecreate = false;
  public boolean mSkipManualActivityOnCreate = false;
  public String mSkipAppInits = "";
  public String mSkipStartOps = "";
  public boolean mShouldBoostOnUnblocked = false;
  public boolean mEnableAppInitWatchdogCpuTime = false;
  public boolean mEnableEarlyStartupTracker = false;
  public boolean mUseLacrimaFgDetection = false;
  public boolean mUseDummyQplLogger = false;
  public boolean mRsysBackgroundConnThrottlingEnabled = true;
  public boolean mRsysBackgroundConnThrottlingTimeoutEnabled = false;
  public long mRsysMaxPacingRateKnobParamId = 17476L;
  public String mRsysBackgroundConnThrottlingHostPrefixFilterType = "NO_FILTER";
  public String mRsysBackgroundConnThrottlingHostPrefixFilterList = "";
  public boolean mCapCombinedTpPhysicalThreads = true;
  public boolean mEnableTransitionTimestamps = false;
  public boolean mIsMprotectMappings = false;
  public String mGetMprotectMappings = "";
  public String mGetDistractHookBlocklist = "";
  public boolean mIsDistractDisabled = false;
  public long mGetOverrideGmsContextFlagsValue = -1L;
  public int mGetSoLoaderFsyncJobType = 3;
  public boolean mGetDSONotFoundRecovery = false;
  public boolean mAndroidSoftErrorDisabled = false;
  public boolean mMobileNativeSoftErrors = false;
  public boolean mEarlyInitDisabled = false;
  public boolean mLazyFixieConstructionEnabled = false;
  public boolean mEliminateNonThreadInboxPrefetch = false;
  public boolean mUseCurrentAppStatusForTLPrefetch = false;
  public boolean mStartCloseConnectionsLoadOnAppInitLater = false;
  public boolean mIgnorePrefetchClassesForStartupInBackground = false;
  public boolean mEnableSurfaceTTRCEvent = false;
  public boolean mDisableGatekeeperStoreAppInit = false;
  public boolean mInitializeMqttOnForegroundStart = false;
  public boolean mDisableMqttEarlyInit = false;
  public boolean mShouldMutateFontCapability = false;
  public boolean mEnableFontCapabilityInUserAgent = false;
  public boolean mEnableFontCapabilityInMessengerUserAgent = false;
  public boolean mIsFixEnabled = false;
  public boolean mLacrimaDisableLmkdConfigCollector = false;
  public boolean mLacrimaFixDupSystemBootCollector = false;
  public boolean mSkipReportSenderIfNoReport = false;
  public boolean mLoadLibColdstartAfterDisablingRuntimeVerification = false;
  public boolean mLoadLibColdstartAfterLacrimaAndLoom = false;
  public boolean mUseStartupVoltronQplListener = false;
  public boolean mShouldMonitorGatekeepersAllUsages = false;
  public boolean mUseLSPForDraftExistsKey = false;
  public boolean mLogActivityStack = false;
  public boolean mShouldAnnotateFirstActivityIntent = false;
  public boolean mDisableLacrima = false;
  public boolean mEnableAppinitDestinationRouter = false;
  public boolean mDelayNonDestinationAppInits = true;
  public boolean mShouldDefaultToNoneOnDestinationFail = false;
  public boolean mMaybeReturnOnEarlyPrediction = false;
  public boolean mCollectAndReportFragmentTree = false;
  public boolean mShouldSkipDelayedAppInitsWhenInBackground = false;
  public boolean mShouldSkipSettingSurfaceBeforeResumeState = false;
  public boolean mShouldUsePreNavigationEventListener = false;
  public boolean mDontSkipFeedOnNavEvent = false;
  public boolean mLoadLibDexloadEarly = false;
  public boolean mShouldSkipSplashIfClassesAreLoaded = false;
  public int mSplashDelay = 0;
  public boolean mShouldLogNavigationEvents = false;
  public boolean mShouldSynchronizeNavCancels = false;
  public boolean mShouldExtractBestSurface = false;
  public boolean mEnableSendImageVisibilityUpdatesV0 = false;
  public boolean mDisableZeroInitForNonZero = false;
  public boolean mUseBusySignalForUIStateReporting = false;

  public long consistencyLoggingIntervalSec() {
    return mConsistencyLoggingIntervalSec;
  }

  public boolean isRetinaEnabled() {
    return mIsRetinaEnabled;
  }

  public long interProbeDelayUs() {
    return mInterProbeDelayUs;
  }

  public String testDirection() {
    return mTestDirection;
  }

  public long numberOfProbes() {
    return mNumberOfProbes;
  }

  public long numberOfTests() {
    return mNumberOfTests;
  }

  public long probeSizeBytes() {
    return mProbeSizeBytes;
  }

  public String profileName() {
    return mProfileName;
  }

  public String retinaServers() {
    return mRetinaServers;
  }

  public String retinaServerFallbackDomain() {
    return mRetinaServerFallbackDomain;
  }

  public boolean isUltralightNewContextTrackingEnabled() {
    return mIsUltralightNewContextTrackingEnabled;
  }

  public boolean warmupMediaIncremental() {
    return mWarmupMediaIncremental;
  }

  public int warmupMediaPriority() {
    return mWarmupMediaPriority;
  }

  public boolean offlineMediaIncremental() {
    return mOfflineMediaIncremental;
  }

  public int offlineMediaPriority() {
    return mOfflineMediaPriority;
  }

  public boolean combinedThreadPoolStatsEnabled() {
    return mCombinedThreadPoolStatsEnabled;
  }

  public int combinedThreadPoolTaskFullWarningCount() {
    return mCombinedThreadPoolTaskFullWarningCount;
  }

  public int combinedThreadPoolHungTaskTracker() {
    return mCombinedThreadPoolHungTaskTracker;
  }

  public long deadlockDetectionWaitMs() {
    return mDeadlockDetectionWaitMs;
  }

  public boolean enableContextRequiredInjectionReporter() {
    return mEnableContextRequiredInjectionReporter;
  }

  public boolean noMallocHooks() {
    return mNoMallocHooks;
  }

  public boolean fb4aNativeMultidexLaunchesDirectlyToMainTab() {
    return mFb4aNativeMultidexLaunchesDirectlyToMainTab;
  }

  public boolean fb4aPrimarySecondaryDexLaunchesDirectlyToMainTab() {
    return mFb4aPrimarySecondaryDexLaunchesDirectlyToMainTab;
  }

  public boolean mainTabUsesDeferrableSchedulingDelegate() {
    return mMainTabUsesDeferrableSchedulingDelegate;
  }

  public boolean deferrableSchedulingDelegateShowsSplashScreen() {
    return mDeferrableSchedulingDelegateShowsSplashScreen;
  }

  public boolean sasKeepSystemSplashOpen() {
    return mSasKeepSystemSplashOpen;
  }

  public boolean deferrableSchedulingDelegateStartsStringActivitiesImmediately() {
    return mDeferrableSchedulingDelegateStartsStringActivitiesImmediately;
  }

  public boolean prioritizeCriticalAppInitWork() {
    return mPrioritizeCriticalAppInitWork;
  }

  public String rasFileBaseUrl() {
    return mRasFileBaseUrl;
  }

  public boolean isScheduledWorkInstrumentationEnabled() {
    return mIsScheduledWorkInstrumentationEnabled;
  }

  public boolean sasEnableExpandedAppInitUiDeps() {
    return mSasEnableExpandedAppInitUiDeps;
  }

  public boolean sasKeepActivityAliveOnBackPressBeforeBootstrap() {
    return mSasKeepActivityAliveOnBackPressBeforeBootstrap;
  }

  public boolean removeContextFromResourcesSynchronizer() {
    return mRemoveContextFromResourcesSynchronizer;
  }

  public boolean mobileConfigFb4aExposureTracing() {
    return mMobileConfigFb4aExposureTracing;
  }

  public boolean mobileConfigAdminIdExposureTracing() {
    return mMobileConfigAdminIdExposureTracing;
  }

  public boolean disablePrimingFbHttpRequestEngine() {
    return mDisablePrimingFbHttpRequestEngine;
  }

  public boolean allowDirectLaunchToDeeplinkDestinationComponent() {
    return mAllowDirectLaunchToDeeplinkDestinationComponent;
  }

  public boolean delayAddingExtraMemoryCollector() {
    return mDelayAddingExtraMemoryCollector;
  }

  public boolean runVerifierEarlyOn() {
    return mRunVerifierEarlyOn;
  }

  public boolean runDalvikInternalsEarlyOn() {
    return mRunDalvikInternalsEarlyOn;
  }

  public boolean disableGlobalPropBGDetector() {
    return mDisableGlobalPropBGDetector;
  }

  public int keepOldSessionsCount() {
    return mKeepOldSessionsCount;
  }

  public boolean useMCForPerfmarkerKeys() {
    return mUseMCForPerfmarkerKeys;
  }

  public boolean perfmarkerSendAll() {
    return mPerfmarkerSendAll;
  }

  public boolean perfmarkerToLogcat() {
    return mPerfmarkerToLogcat;
  }

  public boolean perfmarkerToLogcatJson() {
    return mPerfmarkerToLogcatJson;
  }

  public boolean shouldUsePretosImprovements() {
    return mShouldUsePretosImprovements;
  }

  public boolean skipLoggingPretosInProd() {
    return mSkipLoggingPretosInProd;
  }

  public boolean shouldOnlySetComponentsIfNeeded() {
    return mShouldOnlySetComponentsIfNeeded;
  }

  public boolean shouldFetchMetaData() {
    return mShouldFetchMetaData;
  }

  public boolean markReportCategoryDone() {
    return mMarkReportCategoryDone;
  }

  public boolean smartSessionCleanup() {
    return mSmartSessionCleanup;
  }

  public int mhrSampleWeight() {
    return mMhrSampleWeight;
  }

  public boolean runHighPriInitAfterMCInit() {
    return mRunHighPriInitAfterMCInit;
  }

  public boolean enableBackgroundScheduler() {
    return mEnableBackgroundScheduler;
  }

  public boolean initLowPriorityItemsOnUiIdle() {
    return mInitLowPriorityItemsOnUiIdle;
  }

  public boolean useBusySignalInAppChoreoForUIStateReporting() {
    return mUseBusySignalInAppChoreoForUIStateReporting;
  }

  public boolean prefsReportHeavyNodes() {
    return mPrefsReportHeavyNodes;
  }

  public int prefsReportLimitPerDimension() {
    return mPrefsReportLimitPerDimension;
  }

  public int prefsReportLargeKeysThreshold() {
    return mPrefsReportLargeKeysThreshold;
  }

  public boolean prefsDisableOnAppUpgradeTracking() {
    return mPrefsDisableOnAppUpgradeTracking;
  }

  public long maxStartupCacheStringLength() {
    return mMaxStartupCacheStringLength;
  }

  public long prefsExternalValueStorageThreshold() {
    return mPrefsExternalValueStorageThreshold;
  }

  public long prefsExternalValueStorageThresholdOverride() {
    return mPrefsExternalValueStorageThresholdOverride;
  }

  public boolean prefsDedupExternalValueWrites() {
    return mPrefsDedupExternalValueWrites;
  }

  public String combinedHandlersConfig() {
    return mCombinedHandlersConfig;
  }

  public boolean combinedHandlersLogging() {
    return mCombinedHandlersLogging;
  }

  public boolean enableCacheWithoutConfig() {
    return mEnableCacheWithoutConfig;
  }

  public boolean enableGwpAsanMallocHooks() {
    return mEnableGwpAsanMallocHooks;
  }

  public long gwpAsanMaxAllocatedPages() {
    return mGwpAsanMaxAllocatedPages;
  }

  public long gwpAsanNumMetadata() {
    return mGwpAsanNumMetadata;
  }

  public long gwpAsanTotalPages() {
    return mGwpAsanTotalPages;
  }

  public long gwpAsanSamplingRate() {
    return mGwpAsanSamplingRate;
  }

  public long gwpAsanUnwinderType() {
    return mGwpAsanUnwinderType;
  }

  public long gwpAsanUnwinderMaxFrames() {
    return mGwpAsanUnwinderMaxFrames;
  }

  public long gwpAsanSysLibsInstLevel() {
    return mGwpAsanSysLibsInstLevel;
  }

  public boolean gwpAsanCollectAllocationStacks() {
    return mGwpAsanCollectAllocationStacks;
  }

  public boolean gwpAsanCollectDeallocationStacks() {
    return mGwpAsanCollectDeallocationStacks;
  }

  public boolean androidBatchConsistencyLoggingEnabled() {
    return mAndroidBatchConsistencyLoggingEnabled;
  }

  public int androidBatchConsistencyLoggingCooldown() {
    return mAndroidBatchConsistencyLoggingCooldown;
  }

  public long androidBatchConsistencyLoggingInterval() {
    return mAndroidBatchConsistencyLoggingInterval;
  }

  public String setHeadersForRevproxy() {
    return mSetHeadersForRevproxy;
  }

  public boolean sendDsrHeader() {
    return mSendDsrHeader;
  }

  public boolean enableCrashReporter() {
    return mEnableCrashReporter;
  }

  public boolean rethrowGeneralExceptions() {
    return mRethrowGeneralExceptions;
  }

  public long evbPriority() {
    return mEvbPriority;
  }

  public boolean fb4aEnableRtcQueue() {
    return mFb4aEnableRtcQueue;
  }

  public boolean fb4aLigerPerRequestConnectionTimeoutEnabled() {
    return mFb4aLigerPerRequestConnectionTimeoutEnabled;
  }

  public long numEventLogEntries() {
    return mNumEventLogEntries;
  }

  public long numSparseEventLogEntries() {
    return mNumSparseEventLogEntries;
  }

  public boolean enableClientTransportMonitor() {
    return mEnableClientTransportMonitor;
  }

  public boolean fb4aEnableExternalRequestInterceptor() {
    return mFb4aEnableExternalRequestInterceptor;
  }

  public String fb4aExternalRequestInterceptorAdditionalPlaintextAllowlist() {
    return mFb4aExternalRequestInterceptorAdditionalPlaintextAllowlist;
  }

  public String fb4aExternalRequestInterceptorAdditionalThirdPartyAllowlist() {
    return mFb4aExternalRequestInterceptorAdditionalThirdPartyAllowlist;
  }

  public boolean fb4aExternalRequestInterceptorEnforceSanitization() {
    return mFb4aExternalRequestInterceptorEnforceSanitization;
  }

  public boolean enableOneFabric() {
    return mEnableOneFabric;
  }

  public boolean enableReportGemstoneStacktrace() {
    return mEnableReportGemstoneStacktrace;
  }

  public boolean cacheIsReportingEnabled() {
    return mCacheIsReportingEnabled;
  }

  public String allowlistedCallsites() {
    return mAllowlistedCallsites;
  }

  public int mhrFbcSampleWeight() {
    return mMhrFbcSampleWeight;
  }

  public int cellTowerInfoSampleWeight() {
    return mCellTowerInfoSampleWeight;
  }

  public boolean enableZeroServiceAPI() {
    return mEnableZeroServiceAPI;
  }

  public boolean enableRequestRestart() {
    return mEnableRequestRestart;
  }

  public long ldfzLowLagDays() {
    return mLdfzLowLagDays;
  }

  public long ldfzLowThresholdEnterBytes() {
    return mLdfzLowThresholdEnterBytes;
  }

  public long ldfzLowThresholdExitBytes() {
    return mLdfzLowThresholdExitBytes;
  }

  public long ldfzVeryLowLagDays() {
    return mLdfzVeryLowLagDays;
  }

  public long ldfzVeryLowThresholdEnterBytes() {
    return mLdfzVeryLowThresholdEnterBytes;
  }

  public long ldfzVeryLowThresholdExitBytes() {
    return mLdfzVeryLowThresholdExitBytes;
  }

  public boolean checkTimestampBeforeRescheduling() {
    return mCheckTimestampBeforeRescheduling;
  }

  public boolean executorsVcLoggingEnabled() {
    return mExecutorsVcLoggingEnabled;
  }

  public boolean isUserContextLoggerEnabled() {
    return mIsUserContextLoggerEnabled;
  }

  public int serverErrorRetryLimit() {
    return mServerErrorRetryLimit;
  }

  public int transientErrorRetryLimit() {
    return mTransientErrorRetryLimit;
  }

  public int retryDelayMaxMs() {
    return mRetryDelayMaxMs;
  }

  public double retryGrowthFactor() {
    return mRetryGrowthFactor;
  }

  public boolean retryErrorDNSgetaddrinfo() {
    return mRetryErrorDNSgetaddrinfo;
  }

  public boolean disableBackgroundRetry() {
    return mDisableBackgroundRetry;
  }

  public boolean enableLoggingBackgroundRetry() {
    return mEnableLoggingBackgroundRetry;
  }

  public boolean retryOnTimeout() {
    return mRetryOnTimeout;
  }

  public boolean priorityInheritingLockSkipIfUnchanged() {
    return mPriorityInheritingLockSkipIfUnchanged;
  }

  public boolean customDrawablesCacheInitUseCombinedTp() {
    return mCustomDrawablesCacheInitUseCombinedTp;
  }

  public boolean alarmManagerCatchesIllegalStateException() {
    return mAlarmManagerCatchesIllegalStateException;
  }

  public boolean useCharBufferFileParsing() {
    return mUseCharBufferFileParsing;
  }

  public boolean allThreadBoosterEnabled() {
    return mAllThreadBoosterEnabled;
  }

  public int allThreadBoosterTargetPriority() {
    return mAllThreadBoosterTargetPriority;
  }

  public String allThreadBoosterExcludedThreadsPrefix() {
    return mAllThreadBoosterExcludedThreadsPrefix;
  }

  public int allThreadBoosterTimeInterval() {
    return mAllThreadBoosterTimeInterval;
  }

  public int androidMessagePoolSize() {
    return mAndroidMessagePoolSize;
  }

  public boolean oxygenScheduledInstallerRetryJobIfFailed() {
    return mOxygenScheduledInstallerRetryJobIfFailed;
  }

  public boolean oxygenScheduledInstallerCancelDuplicatedJobs() {
    return mOxygenScheduledInstallerCancelDuplicatedJobs;
  }

  public boolean lightSharedPrefsUseAndroidPriorities() {
    return mLightSharedPrefsUseAndroidPriorities;
  }

  public boolean isDebugLogsEnabled() {
    return mIsDebugLogsEnabled;
  }

  public long loggingSampling() {
    return mLoggingSampling;
  }

  public boolean useCseForLoggingSampling() {
    return mUseCseForLoggingSampling;
  }

  public boolean splitThreadPoolsByPriority() {
    return mSplitThreadPoolsByPriority;
  }

  public boolean prestartAllCoreThreads() {
    return mPrestartAllCoreThreads;
  }

  public int maxConcurrentTasksCount() {
    return mMaxConcurrentTasksCount;
  }

  public int threadReserveCount() {
    return mThreadReserveCount;
  }

  public boolean dropSynchronizationFromSignal() {
    return mDropSynchronizationFromSignal;
  }

  public boolean backgroundHandlerUseCombinedThreadPool() {
    return mBackgroundHandlerUseCombinedThreadPool;
  }

  public int backgroundHandlerCombinedThreadPoolPriority() {
    return mBackgroundHandlerCombinedThreadPoolPriority;
  }

  public String combinedHandlersCacheConfigOverride() {
    return mCombinedHandlersCacheConfigOverride;
  }

  public boolean fixExclusiveForegroundExecutorConcurrency() {
    return mFixExclusiveForegroundExecutorConcurrency;
  }

  public boolean isCreationStackTraceEnabled() {
    return mIsCreationStackTraceEnabled;
  }

  public boolean logVpvHandlerUseBackgroundHandler() {
    return mLogVpvHandlerUseBackgroundHandler;
  }

  public boolean fixieUseBackgroundHandler() {
    return mFixieUseBackgroundHandler;
  }

  public boolean softKeyboardStateHelperUseBackgroundHandler() {
    return mSoftKeyboardStateHelperUseBackgroundHandler;
  }

  public boolean fbSpfSignalUseBackgroundHandler() {
    return mFbSpfSignalUseBackgroundHandler;
  }

  public boolean grootValidationProviderUseBackgroundHandler() {
    return mGrootValidationProviderUseBackgroundHandler;
  }

  public boolean cacheExecutorsStatesProvider() {
    return mCacheExecutorsStatesProvider;
  }

  public boolean fbtrV1ScenarioEnabled() {
    return mFbtrV1ScenarioEnabled;
  }

  public boolean fbtrV2ScenarioEnabled() {
    return mFbtrV2ScenarioEnabled;
  }

  public boolean loadPerfScenarioEnabled() {
    return mLoadPerfScenarioEnabled;
  }

  public boolean multipleRowsScenarioEnabled() {
    return mMultipleRowsScenarioEnabled;
  }

  public boolean TTRCAggregationScenarioEnabled() {
    return mTTRCAggregationScenarioEnabled;
  }

  public boolean videoPlaybackScenarioEnabled() {
    return mVideoPlaybackScenarioEnabled;
  }

  public boolean useLazyHttpClientInitialization() {
    return mUseLazyHttpClientInitialization;
  }

  public boolean shouldEnableApiCheckSkip() {
    return mShouldEnableApiCheckSkip;
  }

  public boolean enableLithoLayoutThreadStrictModeEnforcer() {
    return mEnableLithoLayoutThreadStrictModeEnforcer;
  }

  public boolean daemonThreadBoosterEnabled() {
    return mDaemonThreadBoosterEnabled;
  }

  public String daemonThreadBoosterAllowlist() {
    return mDaemonThreadBoosterAllowlist;
  }

  public boolean enableFb4aAppInitScheduler() {
    return mEnableFb4aAppInitScheduler;
  }

  public boolean enablePriorityLowering() {
    return mEnablePriorityLowering;
  }

  public boolean soloaderQplReduceSampling() {
    return mSoloaderQplReduceSampling;
  }

  public boolean alwaysPreloadSecondaryDexes() {
    return mAlwaysPreloadSecondaryDexes;
  }

  public boolean enableStartupRouterAppInitReordering() {
    return mEnableStartupRouterAppInitReordering;
  }

  @Override
  public boolean removeColdStartAnalyticsLockContention() {
    return mRemoveColdStartAnalyticsLockContention;
  }

  public boolean removeImagePipelineAnalyticsLoggerDep() {
    return mRemoveImagePipelineAnalyticsLoggerDep;
  }

  public boolean removeAnalyticsWriteLockContention() {
    return mRemoveAnalyticsWriteLockContention;
  }

  public boolean removeEventProxyLockContention() {
    return mRemoveEventProxyLockContention;
  }

  public int sendDeferredTasksBatchSize() {
    return mSendDeferredTasksBatchSize;
  }

  public boolean mcUseThreadLocalRandom() {
    return mMcUseThreadLocalRandom;
  }

  public boolean sasKeepScreenOnDuringAppInit() {
    return mSasKeepScreenOnDuringAppInit;
  }

  public boolean deferCcemListenerRegistration() {
    return mDeferCcemListenerRegistration;
  }

  public boolean stashPerOpQplEnabled() {
    return mStashPerOpQplEnabled;
  }

  public boolean discardStartOnWindowFocusLost() {
    return mDiscardStartOnWindowFocusLost;
  }

  public boolean enablePermissionDialogDetector() {
    return mEnablePermissionDialogDetector;
  }

  public boolean removeTigonMcDeps() {
    return mRemoveTigonMcDeps;
  }

  public boolean useCseForLigerExecutor() {
    return mUseCseForLigerExecutor;
  }

  public boolean useLighterDependenciesInEagerTigon() {
    return mUseLighterDependenciesInEagerTigon;
  }

  public boolean deferLightSharedPrefs() {
    return mDeferLightSharedPrefs;
  }

  public boolean fallbackToMainTabActivity() {
    return mFallbackToMainTabActivity;
  }

  public boolean moveSetAppTypeEarlier() {
    return mMoveSetAppTypeEarlier;
  }

  public boolean skipTransientActivitiesInLifecycleDoneStrategy() {
    return mSkipTransientActivitiesInLifecycleDoneStrategy;
  }

  public boolean skipDeferrableSchedulingDelegate() {
    return mSkipDeferrableSchedulingDelegate;
  }

  public boolean skipComponentWaitOnMultidex() {
    return mSkipComponentWaitOnMultidex;
  }

  public boolean sasNonBlockingUserInputEvents() {
    return mSasNonBlockingUserInputEvents;
  }

  public boolean sasNonBlockingNotifications() {
    return mSasNonBlockingNotifications;
  }

  public boolean detectOverlappingStarts() {
    return mDetectOverlappingStarts;
  }

  public boolean bufferStartupMarkerAnnotations() {
    return mBufferStartupMarkerAnnotations;
  }

  public boolean skipBgOnActivityRecreate() {
    return mSkipBgOnActivityRecreate;
  }

  public boolean skipManualActivityOnCreate() {
    return mSkipManualActivityOnCreate;
  }

  public String skipAppInits() {
    return mSkipAppInits;
  }

  public String skipStartOps() {
    return mSkipStartOps;
  }

  public boolean shouldBoostOnUnblocked() {
    return mShouldBoostOnUnblocked;
  }

  public boolean enableAppInitWatchdogCpuTime() {
    return mEnableAppInitWatchdogCpuTime;
  }

  public boolean enableEarlyStartupTracker() {
    return mEnableEarlyStartupTracker;
  }

  public boolean useLacrimaFgDetection() {
    return mUseLacrimaFgDetection;
  }

  public boolean useDummyQplLogger() {
    return mUseDummyQplLogger;
  }

  public boolean rsysBackgroundConnThrottlingEnabled() {
    return mRsysBackgroundConnThrottlingEnabled;
  }

  public boolean rsysBackgroundConnThrottlingTimeoutEnabled() {
    return mRsysBackgroundConnThrottlingTimeoutEnabled;
  }

  public long rsysMaxPacingRateKnobParamId() {
    return mRsysMaxPacingRateKnobParamId;
  }

  public String rsysBackgroundConnThrottlingHostPrefixFilterType() {
    return mRsysBackgroundConnThrottlingHostPrefixFilterType;
  }

  public String rsysBackgroundConnThrottlingHostPrefixFilterList() {
    return mRsysBackgroundConnThrottlingHostPrefixFilterList;
  }

  public boolean capCombinedTpPhysicalThreads() {
    return mCapCombinedTpPhysicalThreads;
  }

  public boolean enableTransitionTimestamps() {
    return mEnableTransitionTimestamps;
  }

  public boolean isMprotectMappings() {
    return mIsMprotectMappings;
  }

  public String getMprotectMappings() {
    return mGetMprotectMappings;
  }

  public String getDistractHookBlocklist() {
    return mGetDistractHookBlocklist;
  }

  public boolean isDistractDisabled() {
    return mIsDistractDisabled;
  }

  public long getOverrideGmsContextFlagsValue() {
    return mGetOverrideGmsContextFlagsValue;
  }

  public int getSoLoaderFsyncJobType() {
    return mGetSoLoaderFsyncJobType;
  }

  public boolean getDSONotFoundRecovery() {
    return mGetDSONotFoundRecovery;
  }

  public boolean androidSoftErrorDisabled() {
    return mAndroidSoftErrorDisabled;
  }

  public boolean mobileNativeSoftErrors() {
    return mMobileNativeSoftErrors;
  }

  public boolean earlyInitDisabled() {
    return mEarlyInitDisabled;
  }

  public boolean lazyFixieConstructionEnabled() {
    return mLazyFixieConstructionEnabled;
  }

  public boolean eliminateNonThreadInboxPrefetch() {
    return mEliminateNonThreadInboxPrefetch;
  }

  public boolean useCurrentAppStatusForTLPrefetch() {
    return mUseCurrentAppStatusForTLPrefetch;
  }

  public boolean startCloseConnectionsLoadOnAppInitLater() {
    return mStartCloseConnectionsLoadOnAppInitLater;
  }

  public boolean ignorePrefetchClassesForStartupInBackground() {
    return mIgnorePrefetchClassesForStartupInBackground;
  }

  public boolean enableSurfaceTTRCEvent() {
    return mEnableSurfaceTTRCEvent;
  }

  public boolean disableGatekeeperStoreAppInit() {
    return mDisableGatekeeperStoreAppInit;
  }

  public boolean initializeMqttOnForegroundStart() {
    return mInitializeMqttOnForegroundStart;
  }

  public boolean disableMqttEarlyInit() {
    return mDisableMqttEarlyInit;
  }

  public boolean shouldMutateFontCapability() {
    return mShouldMutateFontCapability;
  }

  public boolean enableFontCapabilityInUserAgent() {
    return mEnableFontCapabilityInUserAgent;
  }

  public boolean enableFontCapabilityInMessengerUserAgent() {
    return mEnableFontCapabilityInMessengerUserAgent;
  }

  public boolean isFixEnabled() {
    return mIsFixEnabled;
  }

  public boolean lacrimaDisableLmkdConfigCollector() {
    return mLacrimaDisableLmkdConfigCollector;
  }

  public boolean lacrimaFixDupSystemBootCollector() {
    return mLacrimaFixDupSystemBootCollector;
  }

  public boolean skipReportSenderIfNoReport() {
    return mSkipReportSenderIfNoReport;
  }

  public boolean loadLibColdstartAfterDisablingRuntimeVerification() {
    return mLoadLibColdstartAfterDisablingRuntimeVerification;
  }

  public boolean loadLibColdstartAfterLacrimaAndLoom() {
    return mLoadLibColdstartAfterLacrimaAndLoom;
  }

  public boolean useStartupVoltronQplListener() {
    return mUseStartupVoltronQplListener;
  }

  public boolean shouldMonitorGatekeepersAllUsages() {
    return mShouldMonitorGatekeepersAllUsages;
  }

  public boolean useLSPForDraftExistsKey() {
    return mUseLSPForDraftExistsKey;
  }

  public boolean logActivityStack() {
    return mLogActivityStack;
  }

  public boolean shouldAnnotateFirstActivityIntent() {
    return mShouldAnnotateFirstActivityIntent;
  }

  public boolean disableLacrima() {
    return mDisableLacrima;
  }

  public boolean enableAppinitDestinationRouter() {
    return mEnableAppinitDestinationRouter;
  }

  public boolean delayNonDestinationAppInits() {
    return mDelayNonDestinationAppInits;
  }

  public boolean shouldDefaultToNoneOnDestinationFail() {
    return mShouldDefaultToNoneOnDestinationFail;
  }

  public boolean maybeReturnOnEarlyPrediction() {
    return mMaybeReturnOnEarlyPrediction;
  }

  public boolean collectAndReportFragmentTree() {
    return mCollectAndReportFragmentTree;
  }

  public boolean shouldSkipDelayedAppInitsWhenInBackground() {
    return mShouldSkipDelayedAppInitsWhenInBackground;
  }

  public boolean shouldSkipSettingSurfaceBeforeResumeState() {
    return mShouldSkipSettingSurfaceBeforeResumeState;
  }

  public boolean shouldUsePreNavigationEventListener() {
    return mShouldUsePreNavigationEventListener;
  }

  public boolean dontSkipFeedOnNavEvent() {
    return mDontSkipFeedOnNavEvent;
  }

  public boolean loadLibDexloadEarly() {
    return mLoadLibDexloadEarly;
  }

  public boolean shouldSkipSplashIfClassesAreLoaded() {
    return mShouldSkipSplashIfClassesAreLoaded;
  }

  public int splashDelay() {
    return mSplashDelay;
  }

  public boolean shouldLogNavigationEvents() {
    return mShouldLogNavigationEvents;
  }

  public boolean shouldSynchronizeNavCancels() {
    return mShouldSynchronizeNavCancels;
  }

  public boolean shouldExtractBestSurface() {
    return mShouldExtractBestSurface;
  }

  public boolean enableSendImageVisibilityUpdatesV0() {
    return mEnableSendImageVisibilityUpdatesV0;
  }

  public boolean disableZeroInitForNonZero() {
    return mDisableZeroInitForNonZero;
  }

  public boolean useBusySignalForUIStateReporting() {
    return mUseBusySignalForUIStateReporting;
  }
}
