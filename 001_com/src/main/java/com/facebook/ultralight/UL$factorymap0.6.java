package com.facebook.ultralight;
import com.facebook.analytics.AnalyticsClientModule;
import com.facebook.analytics.ClientEventGenerator;
import com.facebook.analytics.ConnectionStatusLogger;
import com.facebook.analytics.CounterLogger;
import com.facebook.analytics.DataUsageCounters;
import com.facebook.analytics.EndOfNavigationActionExecutor;
import com.facebook.analytics.FeatureDataUsageCounters;
import com.facebook.analytics.MemoryAnalyticsCounters;
import com.facebook.analytics.NavigationLoggerActivityCore;
import com.facebook.analytics.NavigationLoggerChatHeadCore;
import com.facebook.analytics.NavigationLoggerCurrentModuleCore;
import com.facebook.analytics.NavigationLoggerLoginCore;
import com.facebook.analytics.NavigationLoggerTapCore;
import com.facebook.analytics.NetworkDataCategorizer;
import com.facebook.analytics.cache.CacheCounters;
import com.facebook.analytics.config.GeneratedAnalyticsConfigModule;
import com.facebook.analytics.counter.GenericAnalyticsCounters;
import com.facebook.analytics.impression.GeneratedImpressionModule_daf262d7;
import com.facebook.analytics.navigationv2.api.NavigationLoggerV2Api;
import com.facebook.analytics.reporters.FeatureStatusReporter;
import com.facebook.analytics.samplingpolicy.GeneratedSamplingPolicyModule;
import com.facebook.analytics.timeline.TimelineDiskCacheEvictionCounters;
import com.facebook.analytics.util.AnalyticsConnectionUtils;
import com.facebook.analytics.util.AnalyticsDeviceUtils;
import com.facebook.analytics.util.LoggerMapUtils;
import com.facebook.analytics.webrequest.WebRequestCounters;
import com.facebook.anna.analytics.logger.GeneratedAnalytics2LoggerModule;
import com.facebook.base.broadcast.BroadcastModule;
import com.facebook.blescan.providers.GeneratedBleScanProvidersModule;
import com.facebook.common.android.AndroidModule;
import com.facebook.common.appjobs.scheduler.impl.GeneratedAppJobsSchedulerModule;
import com.facebook.common.appjobs.utils.GeneratedUtilsModule_ac27d53f;
import com.facebook.common.appstate.criticalpath.common.GeneratedCommonModule_3e429287;
import com.facebook.common.appstate.criticalpath.common.configdefaults.GeneratedDefaultCriticalPathConfigModuleKt;
import com.facebook.common.errorreporting.SoftErrorHelper;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.hardware.GeneratedHardwareModule_f1cce477;
import com.facebook.common.idleexecutor.GeneratedIdleExecutorModule;
import com.facebook.common.jobscheduler.compatmodule.GeneratedCompatModule;
import com.facebook.common.manifest.GeneratedManifestModule;
import com.facebook.common.memory.manager.GeneratedMemoryManagerModule;
import com.facebook.common.scheduler.DefaultUserVisitationStateLogic;
import com.facebook.common.scheduler.JobDependencyConstraint;
import com.facebook.common.scheduler.JobDependencyManager;
import com.facebook.common.scheduler.JobGroupManager;
import com.facebook.common.scheduler.JobInstrumentation;
import com.facebook.common.scheduler.JobRunnerExecutor;
import com.facebook.common.scheduler.JobsQueueProvider;
import com.facebook.common.scheduler.LoginStatusJobConstraint;
import com.facebook.common.userinteraction.UserInteractionHistory;
import com.facebook.conditionalworker.BackgroundTaskExceptionReporterImpl;
import com.facebook.conditionalworker.ConditionalWorkerExecutionRecordManager;
import com.facebook.conditionalworker.ConditionalWorkerExecutor;
import com.facebook.conditionalworker.ConditionalWorkerJobScheduler;
import com.facebook.conditionalworker.ConditionalWorkerRunJobLogic;
import com.facebook.conditionalworker.ConditionalWorkerUtil;
import com.facebook.conditionalworker.NetworkStateManager;
import com.facebook.conditionalworker.ServerPeakStateManager;
import com.facebook.device.resourcemonitor.ResourceManager;
import com.facebook.device_id.bootstrap.GeneratedDeviceIdBootstrapModule;
import com.facebook.http.executors.liger.EventBaseRunInThread;
import com.facebook.http.executors.liger.LigerRequestModule;
import com.facebook.http.executors.qebased.DefaultLigerH2PubSubSettingsModule;
import com.facebook.http.executors.qebased.DefaultLigerPreconnectExperimentModule;
import com.facebook.http.ligerlogger.GeneratedLigerLoggerModule;
import com.facebook.http.observer.DeviceTimeSettingsProvider;
import com.facebook.http.observer.GeneratedObserverModule_97d701fa;
import com.facebook.http.observer.ObserverModule;
import com.facebook.http.prefs.GeneratedPrefsModule_bb511d96;
import com.facebook.inject.BindingIdHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.UltralightMultiBind;
import com.facebook.iorg.common.zero.eventbus.ZeroEventBus;
import com.facebook.iorg.common.zero.ui.IorgDialogDisplayMap;
import com.facebook.notifications.logging.api.GeneratedApiModule;
import com.facebook.runtimepermissions.RuntimePermissionsUtilModule;
import com.facebook.secure.context.di.SecureContextHelper;
import com.facebook.secure.context.di.SecureContextModule;
import com.facebook.secure.intentswitchoff.FbReceiverSwitchOffDI;
import com.facebook.ssl.trustmanager.GeneratedTrustManagerModule;
import com.facebook.storage.preferences.lightprefs.fbapps.GeneratedFbLightSharedPreferencesModule;

@AutoGeneratedSwitchSubClass(0)
public final class UL$factorymap0 {

  @AutoGeneratedSwitchSubMethod(5)
  private static Object get5(int binding_id, InjectorLike injector, Object flags) {
    // The mask keeps the low 7 bits, so the switch value is always 0..127, even for negative ids.
    // For example, 0x1A3 (419) becomes 419 & 0x7F = 35, which is MemoryAnalyticsCounters, and -1
    // becomes 127, which is SensorManager. Shifts bind tighter than &, so this reads (binding_id
    // >> 0) & 0x7F, and a shift of 0 leaves the id unchanged. Bits above the seventh are ignored
    // here, so any two ids with the same low 7 bits reach the same case.
    switch (binding_id >> 0 & 0x7F) {
      // Each case number is the low 7 bits of one binding's id. If a label is renumbered or two
      // bodies are swapped, an existing id silently gets a different object and no error is
      // raised. The textual order of the cases has no effect. Only the labels matter.
      case 0:
        return AnalyticsConnectionUtils._UL__ULSEP_com_facebook_analytics_util_AnalyticsConnectionUtils_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 1:
        return ConnectionStatusLogger._UL__ULSEP_com_facebook_analytics_ConnectionStatusLogger_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 2:
        return FbReceiverSwitchOffDI._UL__ULSEP_com_facebook_secure_intentswitchoff_FbReceiverSwitchOffDI_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 3:
        // This factory returns a boxed Boolean selected by the IsQualityChangeLoggingEnabled
        // qualifier.
        return GeneratedAnalyticsConfigModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_analytics_config_IsQualityChangeLoggingEnabled_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 4:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics_counterlogger_CommunicationScheduler_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 5:
        return DataUsageCounters._UL__ULSEP_com_facebook_analytics_DataUsageCounters_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 6:
        // Cases 6 and 54 both come from GeneratedMemoryManagerModule but produce different types:
        // MemoryTrimmableRegistry here, and MemoryManager in case 54.
        return GeneratedMemoryManagerModule._UL__ULSEP_com_facebook_common_memory_MemoryTrimmableRegistry_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 7:
        return EndOfNavigationActionExecutor._UL__ULSEP_com_facebook_analytics_EndOfNavigationActionExecutor_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 8:
        return NavigationLoggerActivityCore._UL__ULSEP_com_facebook_analytics_NavigationLoggerActivityCore_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 9:
        return NavigationLoggerChatHeadCore._UL__ULSEP_com_facebook_analytics_NavigationLoggerChatHeadCore_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 10:
        return NavigationLoggerCurrentModuleCore._UL__ULSEP_com_facebook_analytics_NavigationLoggerCurrentModuleCore_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 11:
        return NavigationLoggerLoginCore._UL__ULSEP_com_facebook_analytics_NavigationLoggerLoginCore_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 12:
        return NavigationLoggerTapCore._UL__ULSEP_com_facebook_analytics_NavigationLoggerTapCore_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 13:
        return GeneratedImpressionModule_daf262d7._UL__ULSEP_com_facebook_analytics_impression_ImpressionManager_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 14:
        return FeatureStatusReporter._UL__ULSEP_com_facebook_analytics_reporters_FeatureStatusReporter_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 15:
        return GeneratedApiModule._UL__ULSEP_com_facebook_notifications_logging_api_INotificationsTimeSpentAttributionController_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 16:
        // Multibind cases do not call a factory. They wrap the injector together with a
        // set-binding id from UL$multibindmap, and neither binding_id nor flags is passed on.
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_NavigationLoggerListener_ULGT__ULSEP_BINDING_ID);
      case 17:
        // This uses the same element type as case 16 but a separate set-binding id, so the two
        // cases give separate sets. Keep each case pointing at its own id.
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_NavigationLoggerListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID);
      case 18:
        return NavigationLoggerV2Api._UL__ULSEP_com_facebook_analytics_navigationv2_api_NavigationLoggerV2Api_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 19:
        // The FbBroadcastManager binding here is selected by the CrossFbAppBroadcast qualifier
        // that is part of the method name.
        return BroadcastModule._UL__ULSEP_com_facebook_base_broadcast_FbBroadcastManager_ULSEP_com_facebook_base_broadcast_CrossFbAppBroadcast_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 20:
        return FeatureDataUsageCounters._UL__ULSEP_com_facebook_analytics_FeatureDataUsageCounters_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 21:
        return NetworkDataCategorizer._UL__ULSEP_com_facebook_analytics_NetworkDataCategorizer_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 22:
        return ClientEventGenerator._UL__ULSEP_com_facebook_analytics_ClientEventGenerator_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 23:
        return GeneratedSamplingPolicyModule._UL__ULSEP_com_facebook_analytics_samplingpolicy_AnalyticsLoggingPolicy_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 24:
        // This has the same AnalyticsLoggingPolicy type as case 23 but goes through a different
        // factory method selected by the SessionScopedALP qualifier. The two cases are not
        // interchangeable.
        return GeneratedSamplingPolicyModule._UL__ULSEP_com_facebook_analytics_samplingpolicy_AnalyticsLoggingPolicy_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedALP_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 25:
        return GeneratedDeviceIdBootstrapModule._UL__ULSEP_com_facebook_device_ULUNDERSCORE_id_bootstrap_DeviceIdRegenerationHandler_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 26:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_samplingpolicy_CustomConfigVersionProvider_ULGT__ULSEP_BINDING_ID);
      case 27:
        // This returns a holder carrying another binding's id from UL$id rather than building an
        // instance. Cases 27, 39 and 44 pass true as the second argument, while cases 71 and 126
        // pass false. Copying a case must keep its flag value.
        return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_auth_viewercontext_ViewerContext_ULSEP_com_facebook_xapp_messaging_auth_page_annotations_PageAdminViewerContext_ULSEP_BINDING_ID, true);
      case 28:
        // The no-argument holder is used here and in cases 116 and 123. It carries no target id,
        // unlike the two-argument form.
        return new BindingIdHolder();
      case 29:
        return CounterLogger._UL__ULSEP_com_facebook_analytics_CounterLogger_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 30:
        return LoggerMapUtils._UL__ULSEP_com_facebook_analytics_util_LoggerMapUtils_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 31:
        return CacheCounters._UL__ULSEP_com_facebook_analytics_cache_CacheCounters_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 32:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_feature_FeatureStatus_ULGT__ULSEP_BINDING_ID);
      case 33:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_feature_PeriodicFeatureStatus_ULGT__ULSEP_BINDING_ID);
      case 34:
        return AnalyticsDeviceUtils._UL__ULSEP_com_facebook_analytics_util_AnalyticsDeviceUtils_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 35:
        return MemoryAnalyticsCounters._UL__ULSEP_com_facebook_analytics_MemoryAnalyticsCounters_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 36:
        return GenericAnalyticsCounters._UL__ULSEP_com_facebook_analytics_counter_GenericAnalyticsCounters_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 37:
        return TimelineDiskCacheEvictionCounters._UL__ULSEP_com_facebook_analytics_timeline_TimelineDiskCacheEvictionCounters_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 38:
        return WebRequestCounters._UL__ULSEP_com_facebook_analytics_webrequest_WebRequestCounters_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 39:
        return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_analytics_counter_CountersPrefReader_ULSEP_BINDING_ID, true);
      case 40:
        return GeneratedBleScanProvidersModule._UL__ULSEP_com_facebook_blescan_BleDensityCache_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 41:
        return GeneratedBleScanProvidersModule._UL__ULSEP_com_facebook_blescan_BleScanCache_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 42:
        return GeneratedBleScanProvidersModule._UL__ULSEP_com_facebook_blescan_BleScanner_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 43:
        return GeneratedBleScanProvidersModule._UL__ULSEP_com_facebook_blescan_providers_BleScannerFailsafeImpl_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 44:
        // This holds the BleScannerFailsafe id, while case 43 calls the BleScannerFailsafeImpl
        // factory. The holder and the factory are separate bindings with separate case numbers.
        return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_blescan_BleScannerFailsafe_ULSEP_BINDING_ID, true);
      case 45:
        return GeneratedDefaultCriticalPathConfigModuleKt._UL__ULSEP_com_facebook_common_appstate_criticalpath_common_configdefaults_DisabledCriticalPathConfigProvider_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 46:
        // Case 45 produces the DisabledCriticalPathConfigProvider type and this case produces the
        // CriticalPathConfigProvider interface. They are two bindings even though both come from
        // the same module.
        return GeneratedDefaultCriticalPathConfigModuleKt._UL__ULSEP_com_facebook_common_appstate_criticalpath_common_interfaces_CriticalPathConfigProvider_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 47:
        return GeneratedCommonModule_3e429287._UL__ULSEP_com_facebook_common_appstate_criticalpath_common_CriticalPathAllowlistLookup_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 48:
        // This is the IdleExecutor under the ForUiThread qualifier. It is a different type from
        // the ListeningExecutorService bindings in cases 49 and 50.
        return GeneratedIdleExecutorModule._UL__ULSEP_com_facebook_common_idleexecutor_IdleExecutor_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 49:
        // Cases 49 and 50 both return a ListeningExecutorService and differ only in the
        // ForNonUiThread and ForUiThread qualifiers. Swapping their numbers would hand UI-thread
        // callers the non-UI executor, and the other way round.
        return ExecutorsModule._UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 50:
        return ExecutorsModule._UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 51:
        return GeneratedAnalytics2LoggerModule._UL__ULSEP_com_facebook_quicklog_QuickPerformanceLogger_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 52:
        return GeneratedCommonModule_3e429287._UL__ULSEP_com_facebook_common_appstate_criticalpath_common_DefaultCriticalPathController_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 53:
        return ResourceManager._UL__ULSEP_com_facebook_device_resourcemonitor_ResourceManager_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 54:
        return GeneratedMemoryManagerModule._UL__ULSEP_com_facebook_common_memory_manager_MemoryManager_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 55:
        return DefaultUserVisitationStateLogic._UL__ULSEP_com_facebook_common_scheduler_DefaultUserVisitationStateLogic_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 56:
        return JobDependencyManager._UL__ULSEP_com_facebook_common_scheduler_JobDependencyManager_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 57:
        return JobGroupManager._UL__ULSEP_com_facebook_common_scheduler_JobGroupManager_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 58:
        // JobsQueueProvider is constructed directly with only the injector. Unlike the
        // factory-method cases, it receives neither binding_id nor flags.
        return new JobsQueueProvider(injector);
      case 59:
        return JobDependencyConstraint._UL__ULSEP_com_facebook_common_scheduler_JobDependencyConstraint_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 60:
        return JobInstrumentation._UL__ULSEP_com_facebook_common_scheduler_JobInstrumentation_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 61:
        return JobRunnerExecutor._UL__ULSEP_com_facebook_common_scheduler_JobRunnerExecutor_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 62:
        return LoginStatusJobConstraint._UL__ULSEP_com_facebook_common_scheduler_LoginStatusJobConstraint_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 63:
        // This is written fully qualified because GeneratedAppJobsSchedulerModule is imported from
        // the scheduler.impl package, and this class shares that simple name in the parent
        // scheduler package. Replacing it with the short name would send this case to the impl
        // class, where the AppJobColdStartCompletedState method is not declared.
        return com.facebook.common.appjobs.scheduler.GeneratedAppJobsSchedulerModule._UL__ULSEP_com_facebook_common_appjobs_scheduler_AppJobColdStartCompletedState_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 64:
        return GeneratedAppJobsSchedulerModule._UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_AppJobLogger_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 65:
        return GeneratedUtilsModule_ac27d53f._UL__ULSEP_com_facebook_common_appjobs_utils_AppJobGatingUtil_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 66:
        return GeneratedAppJobsSchedulerModule._UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_AppJobInclusionStrategy_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 67:
        return GeneratedAppJobsSchedulerModule._UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_AppJobsAppModuleManager_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 68:
        return GeneratedAppJobsSchedulerModule._UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_JobsFactory_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 69:
        return GeneratedAppJobsSchedulerModule._UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_AppJobRunnerProvider_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 70:
        return SoftErrorHelper._UL__ULSEP_com_facebook_common_errorreporting_SoftErrorHelper_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 71:
        // This holder carries the BackgroundTaskExceptionReporter id with false. Case 79
        // separately builds BackgroundTaskExceptionReporterImpl through its own factory method.
        return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_conditionalworker_BackgroundTaskExceptionReporter_ULSEP_BINDING_ID, false);
      case 72:
        return UserInteractionHistory._UL__ULSEP_com_facebook_common_userinteraction_UserInteractionHistory_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 73:
        return ConditionalWorkerExecutionRecordManager._UL__ULSEP_com_facebook_conditionalworker_ConditionalWorkerExecutionRecordManager_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 74:
        return ConditionalWorkerUtil._UL__ULSEP_com_facebook_conditionalworker_ConditionalWorkerUtil_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 75:
        return NetworkStateManager._UL__ULSEP_com_facebook_conditionalworker_NetworkStateManager_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 76:
        return ServerPeakStateManager._UL__ULSEP_com_facebook_conditionalworker_ServerPeakStateManager_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 77:
        // This set binding is keyed with the ForAppScope qualifier in its id name. It is distinct
        // from any unqualified set of the same element type.
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_conditionalworker_ConditionalWorkerInfo_ULGT__ULSEP_com_facebook_inject_ForAppScope_ULSEP_BINDING_ID);
      case 78:
        return GeneratedCompatModule._UL__ULSEP_com_facebook_common_jobscheduler_compat_JobSchedulerCompat_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 79:
        return BackgroundTaskExceptionReporterImpl._UL__ULSEP_com_facebook_conditionalworker_BackgroundTaskExceptionReporterImpl_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 80:
        return ConditionalWorkerExecutor._UL__ULSEP_com_facebook_conditionalworker_ConditionalWorkerExecutor_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 81:
        return ConditionalWorkerJobScheduler._UL__ULSEP_com_facebook_conditionalworker_ConditionalWorkerJobScheduler_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 82:
        return ConditionalWorkerRunJobLogic._UL__ULSEP_com_facebook_conditionalworker_ConditionalWorkerRunJobLogic_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 83:
        return AndroidModule._UL__ULSEP_com_facebook_support_v4_net_ConnectivityManagerCompat_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 84:
        // Cases 84 through 101 come from SecureContextModule, and several of them share a return
        // type. For example, cases 91 to 94 all give an IntentLauncher. Only the binding
        // annotation in the method name tells them apart, so each number must stay with its own
        // annotation.
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_AccessibleByAnyAppIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_AccessibleByAnyAppCodemodIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 85:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_AccessibleByAnyAppIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_AccessibleByAnyAppIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 86:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_ExternalIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_ExternalIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 87:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_FamilyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_FamilyIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 88:
        // Cases 87, 88 and 89 all yield a FamilyIntentLauncher, under different annotations.
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_FamilyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_FamilySameAppFirstIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 89:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_FamilyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_FamilyWithoutCallerIdentityIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 90:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_InAppBrowserIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_InAppBrowserMigrationIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 91:
        // There are four IntentLauncher bindings here, one for each of the AnyIntentLauncher,
        // FacebookActivityLauncher, LegacyNonFacebookMigrationIntentLauncher and
        // NonFacebookActivityLauncher annotations.
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_IntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_AnyIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 92:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_IntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_FacebookActivityLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 93:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_IntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_LegacyNonFacebookMigrationIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 94:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_IntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_NonFacebookActivityLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 95:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_InternalScopedIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_InternalIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 96:
        // Cases 96 and 97 both yield a SameKeyIntentLauncher. The OtherAppFirst and SameAppFirst
        // annotations select different factory methods.
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_SameKeyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_SameKeyOtherAppFirstIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 97:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_SameKeyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_SameKeySameAppFirstIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 98:
        // Cases 98 and 99 both yield a ThirdPartyIntentLauncher, one under the
        // ThirdPartyIntentLauncher annotation and one under the ThirdPartyMigrationIntentLauncher
        // annotation.
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_ThirdPartyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_ThirdPartyIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 99:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_ThirdPartyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_ThirdPartyMigrationIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 100:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_intent_LaunchEnforcement_ULSEP_com_facebook_secure_context_di_BindingAnnotations_SecureContextEnforcement_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 101:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_logger_Reporter_ULSEP_com_facebook_secure_context_di_BindingAnnotations_SecureContextReporter_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 102:
        return SecureContextHelper._UL__ULSEP_com_facebook_secure_context_di_SecureContextHelper_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 103:
        return RuntimePermissionsUtilModule._UL__ULSEP_com_facebook_runtimepermissions_RuntimePermissionsUtil_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 104:
        return GeneratedManifestModule._UL__ULSEP_com_facebook_common_manifest_AppBuildInfoReader_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 105:
        return GeneratedManifestModule._UL__ULSEP_com_facebook_common_manifest_ManifestReader_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 106:
        return GeneratedFbLightSharedPreferencesModule._UL__ULSEP_com_facebook_storage_preferences_lightprefs_fbapps_FbLightSharedPreferencesUserScopeController_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 107:
        return GeneratedFbLightSharedPreferencesModule._UL__ULSEP_com_facebook_storage_preferences_lightprefs_core_LightSharedPreferencesProvider_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 108:
        return GeneratedObserverModule_97d701fa._UL__ULSEP_com_facebook_http_observer_UploadBandwidthTracker_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 109:
        return GeneratedHardwareModule_f1cce477._UL__ULSEP_com_facebook_common_hardware_CellDiagnosticsProvider_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 110:
        return EventBaseRunInThread._UL__ULSEP_com_facebook_http_executors_liger_EventBaseRunInThread_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 111:
        // LigerRequestModule supplies four unrelated bindings in cases 111, 114, 115 and 117. Each
        // has its own factory method, so they are matched by method name and not by module.
        return LigerRequestModule._UL__ULSEP_com_facebook_http_executors_liger_nodi_LigerRequestExecutorConfig_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 112:
        return GeneratedLigerLoggerModule._UL__ULSEP_com_facebook_http_ligerlogger_LigerLogger_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 113:
        return ObserverModule._UL__ULSEP_com_facebook_http_observer_NetworkInfoCollector_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 114:
        return LigerRequestModule._UL__ULSEP_com_facebook_proxygen_HTTPClient_Builder_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 115:
        return LigerRequestModule._UL__ULSEP_com_facebook_traffic_ctm_api_IClientTransportMonitor_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 116:
        return new BindingIdHolder();
      case 117:
        // This factory returns a boxed Integer selected by the EventBaseThreadPriority annotation,
        // not a service object.
        return LigerRequestModule._UL__ULSEP_java_lang_Integer_ULSEP_com_facebook_http_executors_liger_annotations_EventBaseThreadPriority_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 118:
        return DefaultLigerH2PubSubSettingsModule._UL__ULSEP_com_facebook_http_executors_qebased_LigerH2PubSubSettings_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 119:
        return DefaultLigerPreconnectExperimentModule._UL__ULSEP_com_facebook_http_executors_qebased_LigerPreconnectExperiment_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 120:
        return DeviceTimeSettingsProvider._UL__ULSEP_com_facebook_http_observer_DeviceTimeSettingsProvider_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 121:
        return GeneratedPrefsModule_bb511d96._UL__ULSEP_com_facebook_http_prefs_HttpPreferencesHelper_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 122:
        return GeneratedTrustManagerModule._UL__ULSEP_com_facebook_ssl_trustmanager_FbTrustManagerFactory_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 123:
        return new BindingIdHolder();
      case 124:
        return IorgDialogDisplayMap._UL__ULSEP_com_facebook_iorg_common_zero_ui_IorgDialogDisplayMap_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 125:
        return ZeroEventBus._UL__ULSEP_com_facebook_iorg_common_zero_eventbus_ZeroEventBus_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 126:
        // This holder carries the ZeroAnalyticsLogger id with false, the same flag value as case
        // 71.
        return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_iorg_common_zero_interfaces_ZeroAnalyticsLogger_ULSEP_BINDING_ID, false);
      case 127:
        // The value 127 is the largest the 0x7F mask can produce, so this is the last case label.
        return AndroidModule._UL__ULSEP_android_hardware_SensorManager_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Every value the mask can produce, 0 through 127, has a case above. An id lands here and
      // throws IllegalArgumentException only if one of those cases is removed or renumbered out of
      // the 0..127 range.
      default:
        throw new IllegalArgumentException("Invalid Static DI binding id");
    }
  }
}
