package com.facebook.common.coldstartexperiments.writer;

import com.facebook.annotations.DoNotInline;
import com.facebook.common.coldstartexperiments.loader.FbColdStartExperimentsValues;
import com.facebook.mobileconfig.factory.MCUnitType;
import com.facebook.mobileconfig.factory.MobileConfigIntHelper;
import com.facebook.mobileconfig.factory.MobileConfigSafeContext;
import com.facebook.mobileconfig.init.coldstartexperiments.fb.MC;

import javax.annotation.Nullable;

/**
 * Holds one static reader that turns three optional mobile config contexts into a
 * FbColdStartExperimentsValues. Each field reads from exactly one of the contexts. No assignment
 * reads another field of values, so reordering the assignments does not change any value computed
 * here.
 */
public final class FbColdStartExperimentsWriterWorker {
  /**
   * Reads the cold-start experiment values from the mobile config contexts and fills a new
   * values object; a missing context leaves the corresponding values at their defaults.
   */
  @DoNotInline
  public static FbColdStartExperimentsValues readValuesFromServer(
      final @Nullable MobileConfigSafeContext<MCUnitType.UserId> userIdContext,
      final @Nullable MobileConfigSafeContext<MCUnitType.Sessionless> sessionLessContext,
      final @Nullable MobileConfigSafeContext<MCUnitType.ActingAccountId> actingAccountIdContext) {

    // A new object is made on every call, so two calls never share or overwrite each other's
    // values. The method always returns this object and never returns null.
    final FbColdStartExperimentsValues values = new FbColdStartExperimentsValues();

      // 2592000 is 30 days in seconds (30 × 86,400), which matches the Sec suffix. The literal is
      // used only when the user context is null. With a context, the value comes wholly from
      // getLong, which is given no default here. This holds for every getLong, getBoolean,
      // getString and getDouble read below.
      values.mConsistencyLoggingIntervalSec = (userIdContext == null)
          ? 2592000L
          : userIdContext.getLong(MC.mobileconfig_session.consistency_logging_internval_sec);
      // Only one class can be imported under the simple name MC, and the import names the
      // coldstartexperiments config class. Every other MC class in this method is written out in
      // full. Shortening one of those to MC would point it at the imported class instead.
      values.mIsRetinaEnabled = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.rp_retina.enabled);
      // Without a user context, the numeric retina fields here and below are -1. That is not a
      // usable delay, count or size, so readers of these fields have to handle a negative value.
      values.mInterProbeDelayUs = (userIdContext == null)
          ? -1L
          : userIdContext.getLong(com.facebook.tigon.experiment.MC.rp_retina.inter_probe_delay_us);
      values.mTestDirection = (userIdContext == null)
          ? "downlink"
          : userIdContext.getString(com.facebook.tigon.experiment.MC.rp_retina.test_direction);
      values.mNumberOfProbes = (userIdContext == null)
          ? -1L
          : userIdContext.getLong(com.facebook.tigon.experiment.MC.rp_retina.number_of_probes);
      values.mNumberOfTests = (userIdContext == null)
          ? -1L
          : userIdContext.getLong(com.facebook.tigon.experiment.MC.rp_retina.number_of_tests);
      values.mProbeSizeBytes = (userIdContext == null)
          ? -1L
          : userIdContext.getLong(com.facebook.tigon.experiment.MC.rp_retina.probe_size_bytes);
      values.mProfileName = (userIdContext == null)
          ? "rp"
          : userIdContext.getString(com.facebook.tigon.experiment.MC.rp_retina.profile_name);
      // The server list is the empty string without a user context, not null.
      values.mRetinaServers = (userIdContext == null)
          ? ""
          : userIdContext.getString(com.facebook.tigon.experiment.MC.rp_retina.retina_servers);
      values.mRetinaServerFallbackDomain = (userIdContext == null)
          ? "fallback.example"
          : userIdContext.getString(com.facebook.tigon.experiment.MC.rp_retina.retina_server_fallback_domain);
      // This is the first read bound to the sessionless context. Fields bound to it keep their
      // literals when only this context is null, even if the user and acting-account contexts are
      // present. The same holds for each context on its own.
      values.mIsUltralightNewContextTrackingEnabled = (sessionLessContext == null)
          ? false
          : sessionLessContext.getBoolean(com.facebook.inject.experiments.MC.android_ultralight_new_context_tracking.enabled);
      // The http3 priority fields all come from the acting-account context, not the user context.
      // A caller that passes only a user context gets false, 0, false and 6 for this group.
      values.mWarmupMediaIncremental = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.tigon.experiment.MC.fb4a_http3_priorities.warmup_media_incremental);
      // The helper receives the same 0 as the null branch. Every MobileConfigIntHelper call in
      // this method repeats its null-branch literal this way. Change both together, or the value
      // used without a context and the value handed to the helper will drift apart.
      values.mWarmupMediaPriority = (actingAccountIdContext == null)
          ? 0
          : MobileConfigIntHelper.getInt(
            actingAccountIdContext, com.facebook.tigon.experiment.MC.fb4a_http3_priorities.warmup_media_priority,
            0);
      values.mOfflineMediaIncremental = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.tigon.experiment.MC.fb4a_http3_priorities.offline_media_incremental);
      // 6 appears twice, once in the null branch and once as the helper argument, and the two must
      // stay equal.
      values.mOfflineMediaPriority = (actingAccountIdContext == null)
          ? 6
          : MobileConfigIntHelper.getInt(
            actingAccountIdContext, com.facebook.tigon.experiment.MC.fb4a_http3_priorities.offline_media_priority,
            6);
      // The qe_android_combined_thread_pool_universe fields come from the user context. The _admin
      // fields further down come from the acting-account context.
      values.mCombinedThreadPoolStatsEnabled = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe.combined_stats_enabled);
      values.mCombinedThreadPoolTaskFullWarningCount = (userIdContext == null)
          ? 0
          : MobileConfigIntHelper.getInt(
            userIdContext, com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe.task_full_warning_count,
            0);
      values.mCombinedThreadPoolHungTaskTracker = (userIdContext == null)
          ? 0
          : MobileConfigIntHelper.getInt(
            userIdContext, com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe.hung_task_tracker,
            0);
      values.mDeadlockDetectionWaitMs = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe.deadlock_detection_wait_ms);
      values.mEnableContextRequiredInjectionReporter = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.inject.experiments.MC.early_injection_reporter.enable_context_required_injection_reporter);
      values.mNoMallocHooks = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.reliability.experiment.MC.fbandroid_museum_holdouts_admin.no_mallochooks);
      values.mFb4aNativeMultidexLaunchesDirectlyToMainTab = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.startup.experiment.startup2024h1.MC.fb4a_startup_h1_2024.fb4a_native_multidex_launches_directly_to_maintab);
      values.mFb4aPrimarySecondaryDexLaunchesDirectlyToMainTab = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.startup.experiment.startup2024h1.MC.fb4a_startup_h1_2024.fb4a_primary_secondary_dex_launches_directly_to_maintab);
      values.mMainTabUsesDeferrableSchedulingDelegate = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.startup.experiment.startup2024h1.MC.fb4a_startup_h1_2024.maintab_uses_deferrable_scheduling_delegate);
      values.mDeferrableSchedulingDelegateShowsSplashScreen = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.startup.experiment.startup2024h1.MC.fb4a_startup_h1_2024.deferrable_scheduling_delegate_shows_splash_screen);
      values.mSasKeepSystemSplashOpen = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.startup.experiment.startup2024h1.MC.fb4a_startup_h1_2024.sas_keep_system_splash_open);
      values.mDeferrableSchedulingDelegateStartsStringActivitiesImmediately = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.startup.experiment.startup2024h1.MC.fb4a_startup_h1_2024.deferrable_scheduling_delegate_starts_string_activities_immediately);
      values.mPrioritizeCriticalAppInitWork = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.startup.experiment.startup2024h1.MC.fb4a_startup_h1_2024.prioritize_critical_app_init_work);
      // The value used without a context ends at an empty id= query value. It only works as a
      // prefix, in line with the BaseUrl name.
      values.mRasFileBaseUrl = (userIdContext == null)
          ? "https://files.example/download/?id="
          : userIdContext.getString(com.facebook.startup.experiment.startup2024h1.MC.fb4a_startup_h1_2024.fb4a_ras_file_base_url);
      values.mIsScheduledWorkInstrumentationEnabled = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.startup.experiment.startup2024h1.MC.fb4a_startup_h1_2024.startup_scheduled_work_instrumentation);
      values.mSasEnableExpandedAppInitUiDeps = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.startup.experiment.startup2024h1.MC.fb4a_startup_h1_2024.sas_enable_expanded_app_init_ui_deps);
      values.mSasKeepActivityAliveOnBackPressBeforeBootstrap = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.startup.experiment.startup2024h1.MC.fb4a_startup_h1_2024.sas_keep_activity_alive_on_back_press_before_bootstrap);
      values.mRemoveContextFromResourcesSynchronizer = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.startup.experiment.startup2024h1.MC.fb4a_startup_h1_2024.remove_context_from_resources_synchronizer);
      // These two exposure tracing flags read the sessionless context through the imported MC
      // class.
      values.mMobileConfigFb4aExposureTracing = (sessionLessContext == null)
          ? false
          : sessionLessContext.getBoolean(MC.mobile_config_init_sessionless.mobileconfig_fb4a_exposure_tracing);
      values.mMobileConfigAdminIdExposureTracing = (sessionLessContext == null)
          ? false
          : sessionLessContext.getBoolean(MC.mobile_config_init_sessionless.mobileconfig_admin_id_exposure_tracing);
      values.mDisablePrimingFbHttpRequestEngine = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.fb_android_api_consolidation.disable_priming_fb_http_request_engine);
      values.mAllowDirectLaunchToDeeplinkDestinationComponent = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.allow_direct_launch_to_deeplink_destination_component);
      values.mDelayAddingExtraMemoryCollector = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.delay_adding_extra_mem_collector);
      values.mRunVerifierEarlyOn = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.run_verifier_early_on);
      values.mRunDalvikInternalsEarlyOn = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.run_dalvikinternals_early_on);
      values.mDisableGlobalPropBGDetector = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.disable_global_prop_collection_bg_detect);
      // 3 is repeated as the helper argument.
      values.mKeepOldSessionsCount = (actingAccountIdContext == null)
          ? 3
          : MobileConfigIntHelper.getInt(
            actingAccountIdContext, com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.keep_old_sessions_count,
            3);
      values.mUseMCForPerfmarkerKeys = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.use_mc_for_perfmarker_keys);
      values.mPerfmarkerSendAll = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.perfmarker_send_all);
      values.mPerfmarkerToLogcat = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.perfmarker_to_logcat);
      values.mPerfmarkerToLogcatJson = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.perfmarker_to_logcat_json);
      values.mShouldUsePretosImprovements = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.enable_pretos_improvements);
      values.mSkipLoggingPretosInProd = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.skip_logging_pretos);
      values.mShouldOnlySetComponentsIfNeeded = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.set_pretos_components_if_needed);
      values.mShouldFetchMetaData = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.fetch_metadata_in_pretos);
      values.mMarkReportCategoryDone = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.mark_report_category_done);
      values.mSmartSessionCleanup = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.smart_session_cleanup);
      // 10000 appears in the null branch and as the helper argument, and both must stay equal.
      values.mMhrSampleWeight = (userIdContext == null)
          ? 10000
          : MobileConfigIntHelper.getInt(
            userIdContext, com.facebook.tigon.experiment.MC.android_network_logging.mhr_sample_weight,
            10000);
      values.mRunHighPriInitAfterMCInit = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.startup25h1.MC.m4a_startup_25h1.run_high_pri_init_after_mc_init);
      values.mEnableBackgroundScheduler = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.startup25h1.MC.m4a_startup_25h1.enable_background_scheduler);
      values.mInitLowPriorityItemsOnUiIdle = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.startup25h1.MC.m4a_startup_25h1.init_low_priority_items_on_ui_idle);
      values.mUseBusySignalInAppChoreoForUIStateReporting = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.startup25h1.MC.m4a_startup_25h1.use_busy_signal_for_ui_state_reporting);
      values.mPrefsReportHeavyNodes = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.prefs.shared.config.MC.fb_shared_preferences_config.prefs_report_heavy_nodes);
      values.mPrefsReportLimitPerDimension = (userIdContext == null)
          ? 0
          : MobileConfigIntHelper.getInt(
            userIdContext, com.facebook.prefs.shared.config.MC.fb_shared_preferences_config.prefs_report_limit_per_dimension,
            0);
      values.mPrefsReportLargeKeysThreshold = (userIdContext == null)
          ? 0
          : MobileConfigIntHelper.getInt(
            userIdContext, com.facebook.prefs.shared.config.MC.fb_shared_preferences_config.prefs_report_large_keys_threshold,
            0);
      values.mPrefsDisableOnAppUpgradeTracking = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.prefs.shared.config.MC.fb_shared_preferences_config.prefs_disable_on_app_upgrade_tracking);
      values.mMaxStartupCacheStringLength = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.prefs.shared.config.MC.fb_shared_preferences_config.prefs_max_startup_cache_string_length);
      // The threshold and its override are both 0L without a user context. With one, each is read
      // on its own.
      values.mPrefsExternalValueStorageThreshold = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.prefs.shared.config.MC.fb_shared_preferences_config.prefs_external_value_storage_threshold);
      values.mPrefsExternalValueStorageThresholdOverride = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.prefs.shared.config.MC.fb_shared_preferences_config.prefs_external_value_storage_threshold_override);
      values.mPrefsDedupExternalValueWrites = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.prefs.shared.config.MC.fb_shared_preferences_config.prefs_dedup_external_value_writes);
      // The combined handlers config comes from the user context. The cache config override
      // further down comes from the acting-account context, so one can be set while the other
      // keeps "".
      values.mCombinedHandlersConfig = (userIdContext == null)
          ? ""
          : userIdContext.getString(com.facebook.common.combinedthreadpool.module.MC.android_combined_handlers_mc.config);
      values.mCombinedHandlersLogging = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.android_combined_handlers_mc.logging);
      values.mEnableCacheWithoutConfig = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.android_combined_handlers_mc.enable_cache_without_config);
      // Without a user context the hooks are off, and the page and metadata counts below are 0. A
      // sampling rate of 1000 and max frames of 10 are the only non-zero values in this group.
      values.mEnableGwpAsanMallocHooks = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.reliability.experiment.MC.android_native_allocation_hooks.enable_gwp_asan_malloc_hooks);
      // Max allocated pages and total pages are read separately. Nothing here checks that one
      // stays within the other.
      values.mGwpAsanMaxAllocatedPages = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.reliability.experiment.MC.android_native_allocation_hooks.gwp_asan_max_allocated_pages);
      values.mGwpAsanNumMetadata = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.reliability.experiment.MC.android_native_allocation_hooks.gwp_asan_num_metadata);
      values.mGwpAsanTotalPages = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.reliability.experiment.MC.android_native_allocation_hooks.gwp_asan_total_pages);
      values.mGwpAsanSamplingRate = (userIdContext == null)
          ? 1000L
          : userIdContext.getLong(com.facebook.reliability.experiment.MC.android_native_allocation_hooks.gwp_asan_sampling_rate);
      values.mGwpAsanUnwinderType = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.reliability.experiment.MC.android_native_allocation_hooks.gwp_asan_unwinder_type);
      values.mGwpAsanUnwinderMaxFrames = (userIdContext == null)
          ? 10L
          : userIdContext.getLong(com.facebook.reliability.experiment.MC.android_native_allocation_hooks.gwp_asan_unwinder_max_frames);
      values.mGwpAsanSysLibsInstLevel = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.reliability.experiment.MC.android_native_allocation_hooks.gwp_asan_sys_libs_inst_level);
      values.mGwpAsanCollectAllocationStacks = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.reliability.experiment.MC.android_native_allocation_hooks.gwp_asan_collect_allocation_stacks);
      values.mGwpAsanCollectDeallocationStacks = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.reliability.experiment.MC.android_native_allocation_hooks.gwp_asan_collect_deallocation_stacks);
      values.mAndroidBatchConsistencyLoggingEnabled = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(MC.mobileconfig_sessioned_startup_config.android_batch_consistency_logging_enabled);
      // This is the same 2592000 as the consistency logging interval above, 30 days when read as
      // seconds, but it is stored as an int through the helper. It sits well below
      // Integer.MAX_VALUE (2,147,483,647). The interval on the next assignment is a long read with
      // getLong, so the two fields take different paths.
      values.mAndroidBatchConsistencyLoggingCooldown = (userIdContext == null)
          ? 2592000
          : MobileConfigIntHelper.getInt(
            userIdContext, MC.mobileconfig_sessioned_startup_config.android_batch_consistency_logging_cooldown,
            2592000);
      values.mAndroidBatchConsistencyLoggingInterval = (userIdContext == null)
          ? 600L
          : userIdContext.getLong(MC.mobileconfig_sessioned_startup_config.android_batch_consistency_logging_interval);
      // The value used without a context is four characters: a double quote, "[", "]" and a double
      // quote. It is not the bare two-character "[]". Whatever reads this field sees the quotes
      // when the user context is null.
      values.mSetHeadersForRevproxy = (userIdContext == null)
          ? "\"[]\""
          : userIdContext.getString(com.facebook.tigon.experiment.MC.android_fb4a_csti.revproxy_qe);
      values.mSendDsrHeader = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fb4a_csti.send_dsr_header);
      // Unlike most flags here, this one is true when the user context is null.
      values.mEnableCrashReporter = (userIdContext == null)
          ? true
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fb4a_csti.enable_crash_reporter);
      values.mRethrowGeneralExceptions = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fb4a_csti.rethrow_general_exceptions);
      values.mEvbPriority = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.tigon.experiment.MC.android_fb4a_csti.evb_priority);
      values.mFb4aEnableRtcQueue = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fb4a_csti.enable_rtc_queue);
      // This is another flag that is true without a user context.
      values.mFb4aLigerPerRequestConnectionTimeoutEnabled = (userIdContext == null)
          ? true
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fb4a_csti.liger_per_request_connection_timeout_enabled);
      values.mNumEventLogEntries = (userIdContext == null)
          ? 100L
          : userIdContext.getLong(com.facebook.tigon.experiment.MC.android_fb4a_csti.num_event_log_entries);
      values.mNumSparseEventLogEntries = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.tigon.experiment.MC.android_fb4a_csti.num_sparse_event_log_entries);
      values.mEnableClientTransportMonitor = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fb4a_csti.enable_client_transport_monitor);
      values.mFb4aEnableExternalRequestInterceptor = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fb4a_csti.enable_external_request_interceptor);
      values.mFb4aExternalRequestInterceptorAdditionalPlaintextAllowlist = (userIdContext == null)
          ? ""
          : userIdContext.getString(com.facebook.tigon.experiment.MC.android_fb4a_csti.external_request_interceptor_additional_plaintext_allowlist);
      values.mFb4aExternalRequestInterceptorAdditionalThirdPartyAllowlist = (userIdContext == null)
          ? ""
          : userIdContext.getString(com.facebook.tigon.experiment.MC.android_fb4a_csti.external_request_interceptor_additional_third_party_allowlist);
      values.mFb4aExternalRequestInterceptorEnforceSanitization = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fb4a_csti.external_request_interceptor_enforce_sanitization);
      values.mEnableOneFabric = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.analytics2.metaconfig.impl.MC.analytics_core.enable_one_fabric);
      values.mEnableReportGemstoneStacktrace = (sessionLessContext == null)
          ? false
          : sessionLessContext.getBoolean(com.facebook.gemstone.vcm.MC.fb4a_gemstone_msys_fbusersession_migration.enable_report_gemstone_stacktrace);
      values.mCacheIsReportingEnabled = (sessionLessContext == null)
          ? false
          : sessionLessContext.getBoolean(com.facebook.gemstone.vcm.MC.fb4a_gemstone_msys_fbusersession_migration.cache_is_reporting_enabled);
      values.mAllowlistedCallsites = (sessionLessContext == null)
          ? ""
          : sessionLessContext.getString(com.facebook.gemstone.vcm.MC.fb4a_gemstone_msys_fbusersession_migration.allowlisted_callsites);
      // 100 here and 20 on the next assignment are each repeated as the helper argument.
      values.mMhrFbcSampleWeight = (userIdContext == null)
          ? 100
          : MobileConfigIntHelper.getInt(
            userIdContext, com.facebook.tigon.experiment.MC.android_network_insights_logging.mhr_fbc_sample_weight,
            100);
      values.mCellTowerInfoSampleWeight = (userIdContext == null)
          ? 20
          : MobileConfigIntHelper.getInt(
            userIdContext, com.facebook.tigon.experiment.MC.android_network_insights_logging.cell_tower_info_sample_weight,
            20);
      values.mEnableZeroServiceAPI = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.fb_app_zero_rating_session_based.enable_zero_service_api);
      values.mEnableRequestRestart = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.fb_app_zero_rating_session_based.enable_request_restart);
      // Every lag and threshold in this group is 0 without a user context. With one, the enter and
      // exit values are each read on their own, and nothing here keeps them in any order.
      values.mLdfzLowLagDays = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.storage.monitor.fbapps.MC.qe_fb4a_disk_footprint.ldfz_low_lag_days);
      values.mLdfzLowThresholdEnterBytes = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.storage.monitor.fbapps.MC.qe_fb4a_disk_footprint.ldfz_low_thresh_enter_bytes);
      values.mLdfzLowThresholdExitBytes = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.storage.monitor.fbapps.MC.qe_fb4a_disk_footprint.ldfz_low_thresh_exit_bytes);
      values.mLdfzVeryLowLagDays = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.storage.monitor.fbapps.MC.qe_fb4a_disk_footprint.ldfz_vlow_lag_days);
      values.mLdfzVeryLowThresholdEnterBytes = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.storage.monitor.fbapps.MC.qe_fb4a_disk_footprint.ldfz_vlow_thresh_enter_bytes);
      values.mLdfzVeryLowThresholdExitBytes = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.storage.monitor.fbapps.MC.qe_fb4a_disk_footprint.ldfz_vlow_thresh_exit_bytes);
      values.mCheckTimestampBeforeRescheduling = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.storage.monitor.fbapps.MC.qe_fb4a_disk_footprint.check_timestamp_before_rescheduling);
      values.mExecutorsVcLoggingEnabled = (sessionLessContext == null)
          ? false
          : sessionLessContext.getBoolean(com.facebook.auth.usersession.experiment.MC.fb4a_hydra_sessionless.executors_vc_logging_enabled);
      values.mIsUserContextLoggerEnabled = (sessionLessContext == null)
          ? false
          : sessionLessContext.getBoolean(com.facebook.auth.usersession.experiment.MC.fb4a_hydra_sessionless.user_context_logger_enable);
      values.mServerErrorRetryLimit = (userIdContext == null)
          ? 0
          : MobileConfigIntHelper.getInt(
            userIdContext, com.facebook.tigon.experiment.MC.android_fb4a_tigon_retry.server_error_retry_limit,
            0);
      // Without a user context, server errors get 0 retries and transient errors get 15. With a
      // context, each limit is read on its own, and nothing here checks that either is
      // non-negative.
      values.mTransientErrorRetryLimit = (userIdContext == null)
          ? 15
          : MobileConfigIntHelper.getInt(
            userIdContext, com.facebook.tigon.experiment.MC.android_fb4a_tigon_retry.transient_error_retry_limit,
            15);
      // The delay cap is 100 when the user context is null. The helper gets the same 100.
      values.mRetryDelayMaxMs = (userIdContext == null)
          ? 100
          : MobileConfigIntHelper.getInt(
            userIdContext, com.facebook.tigon.experiment.MC.android_fb4a_tigon_retry.retry_delay_max_ms,
            100);
      // This is the only double in the method. 1.5 is a double literal, and getDouble gets no
      // default, so the literal applies only when the user context is null.
      values.mRetryGrowthFactor = (userIdContext == null)
          ? 1.5
          : userIdContext.getDouble(com.facebook.tigon.experiment.MC.android_fb4a_tigon_retry.retry_growth_factor);
      values.mRetryErrorDNSgetaddrinfo = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fb4a_tigon_retry.retry_error_dns_getaddr);
      values.mDisableBackgroundRetry = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fb4a_tigon_retry.disable_background_retry);
      values.mEnableLoggingBackgroundRetry = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fb4a_tigon_retry.enable_logging_background_retry);
      values.mRetryOnTimeout = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fb4a_tigon_retry.retry_on_timeout);
      values.mPriorityInheritingLockSkipIfUnchanged = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.reliability2025h2.MC.android_fare_2025h2.priority_inheriting_lock_skip_if_unchanged);
      values.mCustomDrawablesCacheInitUseCombinedTp = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.reliability2025h2.MC.android_fare_2025h2.custom_drawables_cache_init_use_combined_tp);
      values.mAlarmManagerCatchesIllegalStateException = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.reliability2025h2.MC.android_fare_2025h2.alarm_manager_catches_illegal_state_exception);
      values.mUseCharBufferFileParsing = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.reliability2025h2.MC.android_fare_2025h2.use_char_buffer_file_parsing);
      values.mAllThreadBoosterEnabled = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.reliability2025h2.MC.android_fare_2025h2.all_thread_booster_enabled);
      values.mAllThreadBoosterTargetPriority = (actingAccountIdContext == null)
          ? 0
          : MobileConfigIntHelper.getInt(
            actingAccountIdContext, com.facebook.startup.experiment.reliability2025h2.MC.android_fare_2025h2.all_thread_booster_target_priority,
            0);
      values.mAllThreadBoosterExcludedThreadsPrefix = (actingAccountIdContext == null)
          ? ""
          : actingAccountIdContext.getString(com.facebook.startup.experiment.reliability2025h2.MC.android_fare_2025h2.all_thread_booster_excluded_threads_prefix);
      // 60000 is repeated as the helper argument.
      values.mAllThreadBoosterTimeInterval = (actingAccountIdContext == null)
          ? 60000
          : MobileConfigIntHelper.getInt(
            actingAccountIdContext, com.facebook.startup.experiment.reliability2025h2.MC.android_fare_2025h2.all_thread_booster_time_interval,
            60000);
      // -1 on both paths is not a pool size, so readers have to treat it apart from real sizes.
      values.mAndroidMessagePoolSize = (actingAccountIdContext == null)
          ? -1
          : MobileConfigIntHelper.getInt(
            actingAccountIdContext, com.facebook.startup.experiment.reliability2025h2.MC.android_fare_2025h2.android_message_pool_size,
            -1);
      values.mOxygenScheduledInstallerRetryJobIfFailed = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.reliability2025h2.MC.android_fare_2025h2.oxygen_scheduled_installer_retry_job_if_failed);
      values.mOxygenScheduledInstallerCancelDuplicatedJobs = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.reliability2025h2.MC.android_fare_2025h2.oxygen_scheduled_installer_cancel_duplicated_jobs);
      values.mLightSharedPrefsUseAndroidPriorities = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.reliability2025h2.MC.android_fare_2025h2.light_shared_prefs_use_android_priorities);
      values.mIsDebugLogsEnabled = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.common.diagnostics.MC.debug_logs_defaulted_on_android.enabled);
      // 1000L applies only when the sessionless context is null.
      values.mLoggingSampling = (sessionLessContext == null)
          ? 1000L
          : sessionLessContext.getLong(com.facebook.tigon.experiment.MC.android_graphql_auth_debug.logging_sampling);
      values.mUseCseForLoggingSampling = (sessionLessContext == null)
          ? false
          : sessionLessContext.getBoolean(com.facebook.tigon.experiment.MC.android_graphql_auth_debug.use_cse_for_logging_sampling);
      // This starts the _admin group, whose fields are all bound to the acting-account context.
      values.mSplitThreadPoolsByPriority = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.combined_thread_pool_split_thread_pools_by_priority);
      values.mPrestartAllCoreThreads = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.combined_thread_pool_prestart_all_core_threads);
      // Without an acting-account context, the max concurrent task count is 20 and the reserve
      // below is 4. When read from a context, the two are taken separately, and nothing here
      // checks how they relate.
      values.mMaxConcurrentTasksCount = (actingAccountIdContext == null)
          ? 20
          : MobileConfigIntHelper.getInt(
            actingAccountIdContext, com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.max_concurrent_tasks_count,
            20);
      values.mThreadReserveCount = (actingAccountIdContext == null)
          ? 4
          : MobileConfigIntHelper.getInt(
            actingAccountIdContext, com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.thread_reserve_count,
            4);
      values.mDropSynchronizationFromSignal = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.drop_synchronization_from_signal);
      values.mBackgroundHandlerUseCombinedThreadPool = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.background_handler_use_combined_thread_pool);
      values.mBackgroundHandlerCombinedThreadPoolPriority = (actingAccountIdContext == null)
          ? 0
          : MobileConfigIntHelper.getInt(
            actingAccountIdContext, com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.background_handler_combined_thread_pool_priority,
            0);
      // This reads the acting-account context, unlike mCombinedHandlersConfig, which reads the
      // user context.
      values.mCombinedHandlersCacheConfigOverride = (actingAccountIdContext == null)
          ? ""
          : actingAccountIdContext.getString(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.combined_handlers_cache_config_override);
      values.mFixExclusiveForegroundExecutorConcurrency = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.combined_thread_pool_fix_exclusive_foreground_executor_concurrency);
      values.mIsCreationStackTraceEnabled = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.is_creation_stack_trace_enabled);
      values.mLogVpvHandlerUseBackgroundHandler = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.log_vpv_handler_use_background_handler);
      values.mFixieUseBackgroundHandler = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.fixie_use_background_handler);
      values.mSoftKeyboardStateHelperUseBackgroundHandler = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.soft_keyboard_state_helper_use_background_handler);
      values.mFbSpfSignalUseBackgroundHandler = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.fb_spf_signal_use_background_handler);
      values.mGrootValidationProviderUseBackgroundHandler = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.groot_validation_provider_use_background_handler);
      // This is true without an acting-account context, while every other flag in this admin group
      // is false.
      values.mCacheExecutorsStatesProvider = (actingAccountIdContext == null)
          ? true
          : actingAccountIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.cache_executors_states_provider);
      // Every scenario flag in this group, through mVideoPlaybackScenarioEnabled, is true without
      // a user context. A missing context therefore leaves all six scenarios on.
      values.mFbtrV1ScenarioEnabled = (userIdContext == null)
          ? true
          : userIdContext.getBoolean(com.facebook.quicklog.aggregation.scenariosexperiment.MC.disable_qpl_aggregator_scenarios.enable_fbtr_v1_scenario);
      values.mFbtrV2ScenarioEnabled = (userIdContext == null)
          ? true
          : userIdContext.getBoolean(com.facebook.quicklog.aggregation.scenariosexperiment.MC.disable_qpl_aggregator_scenarios.enable_fbtr_v2_scenario);
      values.mLoadPerfScenarioEnabled = (userIdContext == null)
          ? true
          : userIdContext.getBoolean(com.facebook.quicklog.aggregation.scenariosexperiment.MC.disable_qpl_aggregator_scenarios.enable_load_perf_scenario);
      values.mMultipleRowsScenarioEnabled = (userIdContext == null)
          ? true
          : userIdContext.getBoolean(com.facebook.quicklog.aggregation.scenariosexperiment.MC.disable_qpl_aggregator_scenarios.enable_multiple_rows_scenario);
      values.mTTRCAggregationScenarioEnabled = (userIdContext == null)
          ? true
          : userIdContext.getBoolean(com.facebook.quicklog.aggregation.scenariosexperiment.MC.disable_qpl_aggregator_scenarios.enable_ttrc_aggregation_scenario);
      values.mVideoPlaybackScenarioEnabled = (userIdContext == null)
          ? true
          : userIdContext.getBoolean(com.facebook.quicklog.aggregation.scenariosexperiment.MC.disable_qpl_aggregator_scenarios.enable_video_playback_scenario);
      values.mUseLazyHttpClientInitialization = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fare_2024h2.use_lazy_http_client_initialization);
      values.mShouldEnableApiCheckSkip = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.reliability2025h1.MC.android_fare_2025h1.enable_api_exemption);
      values.mEnableLithoLayoutThreadStrictModeEnforcer = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.reliability2025h1.MC.android_fare_2025h1.enable_litho_layout_thread_strict_mode_enforcer);
      values.mDaemonThreadBoosterEnabled = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.reliability2025h1.MC.android_fare_2025h1.daemon_thread_booster_enabled);
      values.mDaemonThreadBoosterAllowlist = (actingAccountIdContext == null)
          ? ""
          : actingAccountIdContext.getString(com.facebook.startup.experiment.reliability2025h1.MC.android_fare_2025h1.daemon_thread_booster_allowlist);
      values.mEnableFb4aAppInitScheduler = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.enable_fb4a_app_init_scheduler);
      values.mEnablePriorityLowering = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.enable_priority_lowering);
      values.mSoloaderQplReduceSampling = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.soloader_qpl_reduce_sampling);
      values.mAlwaysPreloadSecondaryDexes = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.always_preload_secondary_dexes);
      values.mEnableStartupRouterAppInitReordering = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.reorder_startup_router_app_inits);
      values.mRemoveColdStartAnalyticsLockContention = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.remove_cold_start_analytics_lock_contention);
      values.mRemoveImagePipelineAnalyticsLoggerDep = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.remove_image_pipeline_analytics_logger_dep);
      values.mRemoveAnalyticsWriteLockContention = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.remove_analytics_write_lock_contention);
      values.mRemoveEventProxyLockContention = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.remove_event_proxy_lock_contention);
      values.mSendDeferredTasksBatchSize = (actingAccountIdContext == null)
          ? 0
          : MobileConfigIntHelper.getInt(
            actingAccountIdContext, com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.send_deferred_tasks_batch_size,
            0);
      values.mMcUseThreadLocalRandom = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.mc_use_thread_local_random);
      values.mSasKeepScreenOnDuringAppInit = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.sas_keep_screen_on_during_app_init);
      values.mDeferCcemListenerRegistration = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.defer_ccem_listener_registration);
      // This is true without an acting-account context.
      values.mStashPerOpQplEnabled = (actingAccountIdContext == null)
          ? true
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.stash_per_op_qpl_enabled);
      values.mDiscardStartOnWindowFocusLost = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.discard_start_on_window_focus_lost);
      values.mEnablePermissionDialogDetector = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.enable_permission_dialog_detector);
      values.mRemoveTigonMcDeps = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.remove_tigon_mc_deps);
      values.mUseCseForLigerExecutor = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.use_cse_in_liger_executor);
      values.mUseLighterDependenciesInEagerTigon = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.use_lighter_dependencies_in_eager_tigon);
      values.mDeferLightSharedPrefs = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.defer_light_shared_prefs);
      values.mFallbackToMainTabActivity = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.fallback_to_main_tab_activity);
      values.mMoveSetAppTypeEarlier = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.move_set_app_type_earlier);
      values.mSkipTransientActivitiesInLifecycleDoneStrategy = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.skip_transient_activities_in_lifecycle_done_strategy);
      values.mSkipDeferrableSchedulingDelegate = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.skip_deferrable_scheduling_delegate);
      values.mSkipComponentWaitOnMultidex = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.skip_component_wait_on_multidex);
      // This is true without an acting-account context. The notifications flag right after it is
      // false, so the two start out different.
      values.mSasNonBlockingUserInputEvents = (actingAccountIdContext == null)
          ? true
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.sas_non_blocking_user_input_events);
      values.mSasNonBlockingNotifications = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.sas_non_blocking_notifications);
      values.mDetectOverlappingStarts = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.detect_overlapping_starts);
      values.mBufferStartupMarkerAnnotations = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.buffer_startup_marker_annotations);
      values.mSkipBgOnActivityRecreate = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.skip_bg_on_activity_recreate);
      values.mSkipManualActivityOnCreate = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.skip_manually_sending_on_activity_create);
      // Both skip lists are "" without an acting-account context, not null.
      values.mSkipAppInits = (actingAccountIdContext == null)
          ? ""
          : actingAccountIdContext.getString(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.skipped_app_inits);
      values.mSkipStartOps = (actingAccountIdContext == null)
          ? ""
          : actingAccountIdContext.getString(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.skipped_start_ops);
      values.mShouldBoostOnUnblocked = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.boost_on_unblocked);
      values.mEnableAppInitWatchdogCpuTime = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.enable_appinit_watchdog_cpu_time);
      values.mEnableEarlyStartupTracker = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.enable_early_startup_tracker);
      values.mUseLacrimaFgDetection = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.reliability.experiment.MC.android_fare_anr_mitigation_admin.use_lacrima_fg_detection);
      values.mUseDummyQplLogger = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.reliability.experiment.MC.android_fare_anr_mitigation_admin.use_dummy_qpl_logger);
      // Throttling is on without a user context, but its timeout flag below is off.
      values.mRsysBackgroundConnThrottlingEnabled = (userIdContext == null)
          ? true
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_traffic_qoe.rsys_background_conn_throttling_enabled);
      values.mRsysBackgroundConnThrottlingTimeoutEnabled = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_traffic_qoe.rsys_background_conn_throttling_timeout_enabled);
      values.mRsysMaxPacingRateKnobParamId = (userIdContext == null)
          ? 17476L
          : userIdContext.getLong(com.facebook.tigon.experiment.MC.android_traffic_qoe.rsys_max_pacing_rate_knob_param_id);
      // The filter type is held as text. Without a user context it is NO_FILTER, and the prefix
      // list on the next assignment is "".
      values.mRsysBackgroundConnThrottlingHostPrefixFilterType = (userIdContext == null)
          ? "NO_FILTER"
          : userIdContext.getString(com.facebook.tigon.experiment.MC.android_traffic_qoe.rsys_background_conn_throttling_host_prefix_filter_type);
      values.mRsysBackgroundConnThrottlingHostPrefixFilterList = (userIdContext == null)
          ? ""
          : userIdContext.getString(com.facebook.tigon.experiment.MC.android_traffic_qoe.rsys_background_conn_throttling_host_prefix_filter_list);
      // This is true without a user context.
      values.mCapCombinedTpPhysicalThreads = (userIdContext == null)
          ? true
          : userIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.fb4a_ai4pre_h1_2026.cap_combined_tp_physical_threads);
      values.mEnableTransitionTimestamps = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.common.fragmentvisibility.di.MC.fb4a_navigation_logging.enable_transition_timestamps);
      values.mIsMprotectMappings = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.reliability.experiment.MC.android_reliability_experiments.is_mprotect_mappings);
      values.mGetMprotectMappings = (userIdContext == null)
          ? ""
          : userIdContext.getString(com.facebook.reliability.experiment.MC.android_reliability_experiments.mprotect_mappings_values);
      values.mGetDistractHookBlocklist = (userIdContext == null)
          ? ""
          : userIdContext.getString(com.facebook.reliability.experiment.MC.android_reliability_experiments.distract_hook_blocklist);
      values.mIsDistractDisabled = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.reliability.experiment.MC.android_reliability_experiments.distract_disabled);
      // -1 when the user context is null. With a context, getLong's result is used unchanged.
      values.mGetOverrideGmsContextFlagsValue = (userIdContext == null)
          ? -1L
          : userIdContext.getLong(com.facebook.reliability.experiment.MC.android_reliability_experiments.override_gms_context_flags_value);
      // 3 appears on both paths.
      values.mGetSoLoaderFsyncJobType = (userIdContext == null)
          ? 3
          : MobileConfigIntHelper.getInt(
            userIdContext, com.facebook.reliability.experiment.MC.android_reliability_experiments.soloader_fsync_job_type,
            3);
      values.mGetDSONotFoundRecovery = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.reliability.experiment.MC.android_reliability_experiments.soloader_dsonotfound_recovery);
      values.mAndroidSoftErrorDisabled = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.reliability.experiment.MC.android_reliability_experiments.android_soft_error_disabled);
      values.mMobileNativeSoftErrors = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.reliability.experiment.MC.android_reliability_experiments.mobile_native_soft_errors);
      values.mEarlyInitDisabled = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.MC.android_messenger_early_init.early_init_disabled);
      values.mLazyFixieConstructionEnabled = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.MC.android_messenger_early_init.lazy_fixie_construction);
      values.mEliminateNonThreadInboxPrefetch = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.MC.android_messenger_early_init.eliminate_non_threadlist_inbox_prefetch);
      values.mUseCurrentAppStatusForTLPrefetch = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.MC.android_messenger_early_init.use_current_app_status_threadlist_prefetch);
      values.mStartCloseConnectionsLoadOnAppInitLater = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.MC.android_messenger_early_init.start_close_connections_load_on_app_init_later);
      values.mIgnorePrefetchClassesForStartupInBackground = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.MC.android_messenger_early_init.ignore_prefetch_classes_for_startup_in_bg);
      values.mEnableSurfaceTTRCEvent = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.MC.android_messenger_early_init.enable_surface_ttrc_event);
      values.mDisableGatekeeperStoreAppInit = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.MC.android_messenger_early_init.disable_gatekeeper_store_app_init);
      values.mInitializeMqttOnForegroundStart = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.MC.android_messenger_early_init.initialize_mqtt_on_foreground_start);
      values.mDisableMqttEarlyInit = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.MC.android_messenger_early_init.disable_mqtt_early_init);
      values.mShouldMutateFontCapability = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.common.i18n.zawgyi.experimentconfig.MC.qe_fb4a_myanmar_conversion.should_mutate_font_capability);
      values.mEnableFontCapabilityInUserAgent = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.common.i18n.zawgyi.experimentconfig.MC.qe_fb4a_myanmar_conversion.enable_font_capability_in_user_agent);
      values.mEnableFontCapabilityInMessengerUserAgent = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.common.i18n.zawgyi.experimentconfig.MC.qe_fb4a_myanmar_conversion.enable_font_capability_in_messenger_user_agent);
      values.mIsFixEnabled = (sessionLessContext == null)
          ? false
          : sessionLessContext.getBoolean(com.facebook.messaging.liteprovider.killswitch.MC.m4a_lite_cp_account_manager_v2_mc.fix_enabled);
      values.mLacrimaDisableLmkdConfigCollector = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2024h2.MC.fb4a_startup_h2_2024.lacrima_disable_lmkd_config_collector);
      values.mLacrimaFixDupSystemBootCollector = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2024h2.MC.fb4a_startup_h2_2024.lacrima_fix_dup_system_boot_collector);
      values.mSkipReportSenderIfNoReport = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2024h2.MC.fb4a_startup_h2_2024.skip_report_sender_if_no_report);
      values.mLoadLibColdstartAfterDisablingRuntimeVerification = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2024h2.MC.fb4a_startup_h2_2024.load_libcoldstart_after_disabling_runtime_verification);
      values.mLoadLibColdstartAfterLacrimaAndLoom = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2024h2.MC.fb4a_startup_h2_2024.load_libcoldstart_after_lacrima_and_loom);
      values.mUseStartupVoltronQplListener = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2024h2.MC.fb4a_startup_h2_2024.use_startup_voltron_qpl_listener);
      values.mShouldMonitorGatekeepersAllUsages = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2024h2.MC.fb4a_startup_h2_2024.monitor_gatekeepers_all_usages);
      values.mUseLSPForDraftExistsKey = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.use_lsp_for_draft_exists);
      values.mLogActivityStack = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.log_activity_stack);
      values.mShouldAnnotateFirstActivityIntent = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.annotate_first_activity_intent);
      values.mDisableLacrima = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.disable_lacrima);
      values.mEnableAppinitDestinationRouter = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.enable_appinit_destination_router);
      // This is true without an acting-account context, while the router flag above it is false.
      values.mDelayNonDestinationAppInits = (actingAccountIdContext == null)
          ? true
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.delay_non_destination_appinits);
      values.mShouldDefaultToNoneOnDestinationFail = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.default_to_none_in_destination_router);
      values.mMaybeReturnOnEarlyPrediction = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.try_early_prediction);
      values.mCollectAndReportFragmentTree = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.collect_and_report_fragment_tree);
      values.mShouldSkipDelayedAppInitsWhenInBackground = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.should_skip_delayed_app_inits_when_in_background);
      values.mShouldSkipSettingSurfaceBeforeResumeState = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.skip_setting_surface_before_resume_state);
      values.mShouldUsePreNavigationEventListener = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.use_pre_event_listener);
      values.mDontSkipFeedOnNavEvent = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.dont_skip_feed_on_nav_event);
      values.mLoadLibDexloadEarly = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.load_libdexload_early);
      values.mShouldSkipSplashIfClassesAreLoaded = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.should_skip_splash_if_classes_loaded);
      // The splash delay is 0 on both paths when no value differs.
      values.mSplashDelay = (actingAccountIdContext == null)
          ? 0
          : MobileConfigIntHelper.getInt(
            actingAccountIdContext, com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.splash_delay_time,
            0);
      values.mShouldLogNavigationEvents = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.log_nav_events_if_null_surface);
      values.mShouldSynchronizeNavCancels = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.synchronize_nav_cancels);
      values.mShouldExtractBestSurface = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.extract_best_surface);
      values.mEnableSendImageVisibilityUpdatesV0 = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.fb4a_csti_pf_image.enable_send_image_visibility_updates_v0);
      values.mDisableZeroInitForNonZero = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_tigon_startup_2022_h1.disable_zero_init_for_non_zero);
      // This is not the same setting as mUseBusySignalInAppChoreoForUIStateReporting. That one
      // reads the user context from m4a_startup_25h1, while this one reads the sessionless context
      // from m4a_startup_ttrc_sessionless. The two can hold different values, and one can be set
      // while the other keeps false.
      values.mUseBusySignalForUIStateReporting = (sessionLessContext == null)
          ? false
          : sessionLessContext.getBoolean(com.facebook.messaging.startup.experiment.startup25h1.MC.m4a_startup_ttrc_sessionless.use_busy_signal_for_ui_state_reporting);
    // Every field assigned above has been set, either from its context or from its literal.
    return values;
  }
}
