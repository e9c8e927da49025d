/*
 * Holds one process-wide set of reliability experiment settings and serves it through
 * getReliabilityExperiments. The store object builds a ReliabilityExperimentStoreImpl in its
 * initializer, with every setting off, an empty list or zero, and keeps it in a volatile,
 * reassignable instance field. Readers always go through that field, so assigning a new instance
 * replaces the whole set at once for all threads. Five settings are plain booleans fixed at
 * construction. The rest are provider functions that callers invoke whenever they need a value, so
 * those answers can change without replacing the instance.
 */
package instagram.core.util.reliability.experiments

/**
 * As a Kotlin object, this is initialized once, on first access. That runs the property
 * initializers and the init block before instance can be read.
 */
object ReliabilityExperimentStore {
    /**
     * Volatile so that an instance assigned on one thread is seen by readers on other threads.
     * There is no lock, so each change swaps the whole settings object rather than updating
     * individual fields.
     */
    @Volatile
    var instance: ReliabilityExperimentStoreImpl

    /**
     * These shared constant providers are reused for most settings. They must stay above the init
     * block, because Kotlin runs initializers and init blocks in source order. If they were moved
     * below it, they would not yet be set when passed to the constructor.
     */
    private val falseProvider: () -> Boolean = { false }
    private val emptyListProvider: () -> List<String> = { emptyList() }

    /**
     * Default set: each flag is off and the exception list is empty. The Long and Int settings
     * read zero, so both bandwidth thresholds and the exit delay return 0L and the dispatcher
     * priority returns 0. These numeric settings get their own lambdas because the shared
     * providers return other types.
     */
    init {
        instance = ReliabilityExperimentStoreImpl(
            useRefreshRateFlowState = false,
            useCachedRefreshRate = false,
            noForceUpdateFromInitialOnSizeChangedCallback = false,
            skipOnSizeChangeCallback = false,
            keepOnSizeChangeCallbackForCarousel = false,
            backgroundDetectorSwallowExceptionsForOperations = emptyListProvider,
            backgroundDetectorStopOnFirstException = falseProvider,
            cloneLayoutInflaterOnLock = falseProvider,
            asyncFbnsPushRegistrar = falseProvider,
            dropRedundantPackageManagerCalls = falseProvider,
            optimizedLazyPrefsListener = falseProvider,
            preinfalteReelItemAvatarContent = falseProvider,
            dedupActivityInKeyboardDetector = falseProvider,
            shouldUseNetworkInfoCachedOptimization = falseProvider,
            useLockForInstallReferrerQuery = falseProvider,
            lazyLoadImpressionPrefs = falseProvider,
            useSynchronizedAccessForRTLLocale = falseProvider,
            dispatchBadgeViewUpdates = falseProvider,
            migrateBackgroundDetectorBatch01 = falseProvider,
            migrateBackgroundDetectorBatch03 = falseProvider,
            migrateBackgroundDetectorBatch04 = falseProvider,
            migrateBackgroundDetectorBatch05 = falseProvider,
            migrateBackgroundDetectorBatch07 = falseProvider,
            enableMainFeedRecyclerViewDebugAssertions = falseProvider,
            enableMainFeedRecyclerViewVerboseLogging = falseProvider,
            exploreZoomAnimationDisableRVLogging = falseProvider,
            doExecutorCallbacksWithCoroutine = falseProvider,
            shouldUsePermanentFileForPhotoFileUtil = falseProvider,
            shouldUsePermanentFileForPostedPhoto = falseProvider,
            minimumBandwidthCheckThresholdMs = { 0L },
            maximumBandwidthCheckThresholdMs = { 0L },
            shouldUpdateBandwidthMoreOnGood = falseProvider,
            shouldUpdateBandwidthMoreOnBad = falseProvider,
            useIsConnectedCachedImprovement = falseProvider,
            shouldResetShowingChallengeOnActivityResume = falseProvider,
            lifecycleDetectorDefaultDispatcherPriority = { 0 },
            lazyCodemod2026H1 = falseProvider,
            delayExitWhenNextInBackground = { 0L },
            enableLazyInitDropFrameWatcher = falseProvider,
            feedMaybeLazy = falseProvider,
            lazyInitQuickPromotionSurfaceEnum = falseProvider,
            fixPulsingPillButtonMemoryLeak = falseProvider,
            fixRtcAvatarBlurAnr = falseProvider,
        )
    }

    /**
     * Immutable holder of the settings. The first five Boolean parameters are fixed when it is
     * built, so changing one means assigning a new instance. Every other parameter is a function
     * evaluated on each call, so a provider can return a different result without rebuilding the
     * holder.
     */
    class ReliabilityExperimentStoreImpl(
        val useRefreshRateFlowState: Boolean,
        val useCachedRefreshRate: Boolean,
        val noForceUpdateFromInitialOnSizeChangedCallback: Boolean,
        val skipOnSizeChangeCallback: Boolean,
        val keepOnSizeChangeCallbackForCarousel: Boolean,
        val backgroundDetectorSwallowExceptionsForOperations: () -> List<String>,
        val backgroundDetectorStopOnFirstException: () -> Boolean,
        val cloneLayoutInflaterOnLock: () -> Boolean,
        val asyncFbnsPushRegistrar: () -> Boolean,
        val dropRedundantPackageManagerCalls: () -> Boolean,
        val optimizedLazyPrefsListener: () -> Boolean,
        val preinfalteReelItemAvatarContent: () -> Boolean,
        val dedupActivityInKeyboardDetector: () -> Boolean,
        val shouldUseNetworkInfoCachedOptimization: () -> Boolean,
        val useLockForInstallReferrerQuery: () -> Boolean,
        val lazyLoadImpressionPrefs: () -> Boolean,
        val useSynchronizedAccessForRTLLocale: () -> Boolean,
        val dispatchBadgeViewUpdates: () -> Boolean,
        val migrateBackgroundDetectorBatch01: () -> Boolean,
        val migrateBackgroundDetectorBatch03: () -> Boolean,
        val migrateBackgroundDetectorBatch04: () -> Boolean,
        val migrateBackgroundDetectorBatch05: () -> Boolean,
        val migrateBackgroundDetectorBatch07: () -> Boolean,
        val enableMainFeedRecyclerViewDebugAssertions: () -> Boolean,
        val enableMainFeedRecyclerViewVerboseLogging: () -> Boolean,
        val exploreZoomAnimationDisableRVLogging: () -> Boolean,
        val doExecutorCallbacksWithCoroutine: () -> Boolean,
        val shouldUsePermanentFileForPhotoFileUtil: () -> Boolean,
        val shouldUsePermanentFileForPostedPhoto: () -> Boolean,
        val minimumBandwidthCheckThresholdMs: () -> Long,
        val maximumBandwidthCheckThresholdMs: () -> Long,
        val shouldUpdateBandwidthMoreOnGood: () -> Boolean,
        val shouldUpdateBandwidthMoreOnBad: () -> Boolean,
        val useIsConnectedCachedImprovement: () -> Boolean,
        val shouldResetShowingChallengeOnActivityResume: () -> Boolean,
        val lifecycleDetectorDefaultDispatcherPriority: () -> Int,
        val lazyCodemod2026H1: () -> Boolean,
        val delayExitWhenNextInBackground: () -> Long,
        val enableLazyInitDropFrameWatcher: () -> Boolean,
        val feedMaybeLazy: () -> Boolean,
        val lazyInitQuickPromotionSurfaceEnum: () -> Boolean,
        val fixPulsingPillButtonMemoryLeak: () -> Boolean,
        val fixRtcAvatarBlurAnr: () -> Boolean,
    )
}

/** The reliability experiments in force: the store's current instance. */
fun getReliabilityExperiments(): ReliabilityExperimentStore.ReliabilityExperimentStoreImpl =
    ReliabilityExperimentStore.instance
