package com.facebook.ultralight;

import com.facebook.account.login.logging.eventlogger.GeneratedEventloggerModule_b3ad7d75;
import com.facebook.analytics.Analytics2SessionManager;
import com.facebook.analytics.AnalyticsClientModule;
import com.facebook.analytics.AutomatedLoggingStateLogger;
import com.facebook.analytics.ClientPeriodicEventReporterManager;
import com.facebook.analytics.DeprecatedAnalyticsLogger;
import com.facebook.analytics.EmptyPeriodicEventReporterHandler;
import com.facebook.analytics.NetworkDataLogger;
import com.facebook.analytics.NewAnalyticsEventInjector;
import com.facebook.analytics.PigeonIdentityHelper;
import com.facebook.analytics.adimpression.decoration.GeneratedDecorationModule_ce0262b7;
import com.facebook.analytics.core.metrics.GeneratedPigeonHealthMetricsFactoryModule;
import com.facebook.analytics.signals.fbadsdwelltimesignalslogger.GeneratedFbadsdwelltimesignalsloggerModule_875a62fc;
import com.facebook.analytics.throttling.TimeWindowThrottlingPolicy;
import com.facebook.analytics2.federatedanalytics.di.noop.GeneratedA2FederatedAnalyticsModuleNoop;
import com.facebook.analytics2.healthcounter.di.noop.GeneratedHealthCounterLoggerProviderModuleNoop;
import com.facebook.analytics2.loggermodule.Analytics2LoggerModule;
import com.facebook.analytics2.loggermodule.EndToEndAnalyticsConfig;
import com.facebook.analytics2.loggermodule.ExperimentSnapshotAnalyticsConfig;
import com.facebook.analytics2.loggermodule.FbShouldntWriteAnalyticsLock;
import com.facebook.analytics2.loggermodule.FbandroidAppInfoProvider;
import com.facebook.analytics2.loggermodule.GeneratedLoggermoduleModule_09cbe78d;
import com.facebook.analytics2.streaming.di.noop.GeneratedA2StreamingLoggerModuleNoop;
import com.facebook.anna.fbauth.AnnaFBAuthModule;
import com.facebook.checkpoint.logger.GeneratedLoggerModule_14c842d2;
import com.facebook.common.android.AndroidModule;
import com.facebook.common.connectionstatus.FbDataConnectionManager;
import com.facebook.common.diagnostics.GeneratedDiagnosticsModule;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.executors.FbFastHandlerThreadFactory;
import com.facebook.common.hardware.GeneratedHardwareModuleKt;
import com.facebook.common.iopridi.GeneratedIopridiModule_7a78399c;
import com.facebook.common.json.GeneratedFbJsonModule;
import com.facebook.common.process.GeneratedProcessModule;
import com.facebook.common.time.GeneratedTimeModule;
import com.facebook.common.timeformat.GeneratedTimeFormatModuleKt;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.server.ServerConfigModule;
import com.facebook.coremetrics.outboundclicks.navigationenrichment.GeneratedOutboundClickNavigationListenerModule;
import com.facebook.device.DeviceConditionHelper;
import com.facebook.device.DeviceModule;
import com.facebook.device.FbTrafficStats;
import com.facebook.device.resourcemonitor.DefaultActivityStatistics;
import com.facebook.device.resourcemonitor.ResourceManagerConfig;
import com.facebook.device.resourcemonitor.ResourceMonitor;
import com.facebook.device_id.util.GeneratedUtilModule_626f6534;
import com.facebook.feed.logging.impression.adimpressioncache.GeneratedAdimpressioncacheModule_db737187;
import com.facebook.http.common.FbHttpModule;
import com.facebook.http.common.NetworkDataLogUtils;
import com.facebook.http.internal.tigonengine.GeneratedDefaultTigonExperimentModule;
import com.facebook.http.protocol.ApiRequestUtils;
import com.facebook.http.protocol.ApiResponseChecker;
import com.facebook.http.protocol.BatchControllerRegistry;
import com.facebook.http.protocol.BootstrapTierUtil;
import com.facebook.inject.BindingIdHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.UltralightMultiBind;
import com.facebook.messaging.singleowneradditionalprofile.config.GeneratedConfigModule_f693c126;
import com.facebook.notifications.logging.api.GeneratedApiModule;
import com.facebook.perf.startupdetector.GeneratedStartupdetectorModule_10a47a47;
import com.facebook.scroll.analytics.analyticslatch.AnalyticsLatch;
import com.facebook.scroll.latch.InteractionStateLatch;
import com.facebook.tigon.nativeservice.authed.checkpoint_error_gating.GeneratedCheckpoint_error_gatingModule_9530a095;
import com.facebook.userjourneylogger.GeneratedUserJourneyLoggerModuleKt;
import com.facebook.userjourneylogger.GeneratedUserjourneyloggerModule_598d4cd3;
import com.facebook.userjourneylogger.sequentiallearninglogger.GeneratedSequentiallearningloggerModule_2b9add21;
import com.facebook.userjourneylogger.sequentiallearninglogger.publisher.GeneratedPublisherModule_59f33ce6;
import com.facebook.userjourneylogger.sequentiallearninglogger.sluserinteractiondatamanager.GeneratedSluserinteractiondatamanagerModule_53ffac23;
import com.facebook.userjourneylogger.sequentiallearninglogger.ujlclickinteraction.GeneratedUjlclickinteractionModule_0cad061c;
import com.facebook.video.player.globallistener.latch.GeneratedVideoPlayingLatchModule;
import com.facebook.workaccounts.reauth.reauthbroadcaster.GeneratedReauthbroadcasterModule_59874707;

/**
 * Maps a binding id to the object bound under it. The class keeps no state: each call either hands
 * off to a factory method or builds a new holder, so any reuse of instances is left to those
 * factory methods.
 */
@AutoGeneratedSwitchSubClass(0)
public final class UL$factorymap0 {

  /**
   * Resolves one binding from the block of ids handled by this method. The id i, the injector and
   * obj go to the factory methods unchanged, and obj is not read here. The result is typed Object,
   * so the caller casts it to the bound type.
   */
  @AutoGeneratedSwitchSubMethod(4)
  private static Object get4(int i, InjectorLike injectorLike, Object obj) {
    // Only the low seven bits of i pick the case, giving 0 to 127. The shift by zero leaves i as
    // it is, and >> binds before &. Higher bits are ignored here: i = 133 selects 133 & 127 = 5
    // (NetworkDataLogUtils), and i = 200 selects 72. The case number is the key, so moving a line
    // to another case changes what that id yields. A case above 127 could never be selected.
    switch (i >> 0 & 127) {
      case 0:
        // Factory cases pass on i as received, high bits included, not the masked value.
        return GeneratedDefaultTigonExperimentModule._UL__ULSEP_com_facebook_http_internal_tigonengine_TigonExperiment_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 1:
        // Holder cases return a reference to another binding id instead of building the object.
        // The second argument is false here but true in cases 74, 76 and 120, so keep it with its
        // id when moving a case.
        return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_http_executors_liger_iface_LibraryLoader_ULSEP_BINDING_ID, false);
      case 2:
        return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_http_internal_tigonengine_TigonHttpClientAdapter_ULSEP_BINDING_ID, false);
      case 3:
        // A new multibind wrapper is made on each call over the set key, and the members are not
        // built here. Cases 3 and 4 both cover the HttpRequestFilter set but use different keys,
        // the second with NotScoped in its name, so they stay separate cases.
        return new UltralightMultiBind(injectorLike, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_http_common_HttpRequestFilter_ULGT__ULSEP_BINDING_ID);
      case 4:
        return new UltralightMultiBind(injectorLike, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_http_common_HttpRequestFilter_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID);
      case 5:
        return NetworkDataLogUtils._UL__ULSEP_com_facebook_http_common_NetworkDataLogUtils_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 6:
        return GeneratedHardwareModuleKt._UL__ULSEP_java_lang_String_ULSEP_com_facebook_common_hardware_annotation_PhoneIsoCountryCode_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 7:
        return FbHttpModule._UL__ULSEP_com_facebook_http_protocol_MethodBatcher_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 8:
        return FbHttpModule._UL__ULSEP_com_facebook_http_protocol_SingleMethodRunner_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 9:
        return FbHttpModule._UL__ULSEP_com_facebook_crudolib_params_ParamsCollectionPool_ULSEP_com_facebook_http_annotations_ParamsCollectionPoolForFbHttpModule_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 10:
        return GeneratedEventloggerModule_b3ad7d75._UL__ULSEP_com_facebook_account_login_logging_eventlogger_LoginSessionEventLogger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 11:
        return GeneratedLoggerModule_14c842d2._UL__ULSEP_com_facebook_checkpoint_logger_CheckpointLogger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 12:
        return GeneratedCheckpoint_error_gatingModule_9530a095._UL__ULSEP_com_facebook_tigon_nativeservice_authed_checkpoint_ULUNDERSCORE_error_ULUNDERSCORE_gating_CheckpointErrorServiceGating_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 13:
        return GeneratedReauthbroadcasterModule_59874707._UL__ULSEP_com_facebook_workaccounts_reauth_reauthbroadcaster_WorkUserReauthBroadcaster_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 14:
        // A holder with no target id, new on each call, so two lookups never share an instance.
        // The same form recurs at 31, 64 to 66 and 71 to 73.
        return new BindingIdHolder();
      case 15:
        return AnnaFBAuthModule._UL__ULSEP_com_facebook_auth_viewercontext_ViewerContext_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 16:
        return ServerConfigModule._UL__ULSEP_com_facebook_http_config_PlatformAppHttpConfig_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 17:
        // Cases 17 to 19 and 77 all bind Boolean values, each under a different annotation named
        // in its factory. The annotation is part of the key, so each needs its own case even
        // though the type is the same.
        return ServerConfigModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_config_server_IsRedirectToSandboxEnabled_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 18:
        return FbHttpModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_http_annotations_IsArtilleryTracingEnabled_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 19:
        return FbHttpModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_http_annotations_ShouldBootstrapLoggedOutRequests_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 20:
        return GeneratedTimeFormatModuleKt._UL__ULSEP_com_facebook_common_timeformat_TimeFormatUtil_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 21:
        return FbAppTypeModule._UL__ULSEP_com_facebook_config_application_PlatformAppConfig_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 22:
        // Cases 16, 22 and 23 all bind PlatformAppHttpConfig: plain, and with Bootstrap and
        // Production in the factory names. Each is a distinct binding, so keep each id with its
        // own factory.
        return ServerConfigModule._UL__ULSEP_com_facebook_http_config_PlatformAppHttpConfig_ULSEP_com_facebook_http_annotations_BootstrapPlatformAppHttpConfig_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 23:
        return ServerConfigModule._UL__ULSEP_com_facebook_http_config_PlatformAppHttpConfig_ULSEP_com_facebook_http_annotations_ProductionPlatformAppHttpConfig_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 24:
        return ApiRequestUtils._UL__ULSEP_com_facebook_http_protocol_ApiRequestUtils_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 25:
        return ApiResponseChecker._UL__ULSEP_com_facebook_http_protocol_ApiResponseChecker_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 26:
        return BatchControllerRegistry._UL__ULSEP_com_facebook_http_protocol_BatchControllerRegistry_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 27:
        return BootstrapTierUtil._UL__ULSEP_com_facebook_http_protocol_BootstrapTierUtil_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 28:
        return GeneratedFbJsonModule._UL__ULSEP_com_fasterxml_jackson_core_JsonFactory_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 29:
        return FbDataConnectionManager._UL__ULSEP_com_facebook_common_connectionstatus_FbDataConnectionManager_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 30:
        return GeneratedConfigModule_f693c126._UL__ULSEP_com_facebook_messaging_singleowneradditionalprofile_config_SOAPAccountsConfig_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 31:
        return new BindingIdHolder();
      case 32:
        return GeneratedVideoPlayingLatchModule._UL__ULSEP_com_facebook_video_player_globallistener_latch_VideoStateLatch_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 33:
        return InteractionStateLatch._UL__ULSEP_com_facebook_scroll_latch_InteractionStateLatch_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 34:
        return FbFastHandlerThreadFactory._UL__ULSEP_com_facebook_common_executors_FbFastHandlerThreadFactory_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 35:
        return GeneratedIopridiModule_7a78399c._UL__ULSEP_com_facebook_common_iopridi_IoPriorityController_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 36:
        return GeneratedPigeonHealthMetricsFactoryModule._UL__ULSEP_com_facebook_analytics_core_metrics_PigeonHealthMetricsFactory_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 37:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics_session_LoggerBackgroundStateProvider_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 38:
        // Cases 38 and 39 bind the same type, the second under an annotation named in its factory.
        // The pairs 43/44, 47/48, 54/55, 56/57, 58/59, 109/110 and 113/114 follow the same
        // pattern. Each member of a pair is its own binding with its own factory method, so the
        // two must keep separate cases.
        return GeneratedA2FederatedAnalyticsModuleNoop._UL__ULSEP_com_facebook_analytics2_federatedanalytics_FederatedAnalyticsLogger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 39:
        return GeneratedA2FederatedAnalyticsModuleNoop._UL__ULSEP_com_facebook_analytics2_federatedanalytics_FederatedAnalyticsLogger_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedFA_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 40:
        return GeneratedHealthCounterLoggerProviderModuleNoop._UL__ULSEP_com_facebook_analytics2_healthcounter_HealthCounterLoggerProvider_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 41:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics2_identity_FalcoUserConsentProvider_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 42:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics2_logger_EventThrottlingProvider_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 43:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics2_logger_SessionManager_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 44:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics2_logger_SessionManager_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedSM_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 45:
        return Analytics2LoggerModule._UL__ULSEP_com_facebook_analytics2_logger_interfaces_AppStartedBlock_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 46:
        return Analytics2LoggerModule._UL__ULSEP_com_facebook_analytics2_logger_interfaces_BeginWritingBlock_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 47:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics2_logger_legacy_eventprocessor_MicroBatchConfigProvider_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 48:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics2_logger_legacy_eventprocessor_MicroBatchConfigProvider_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedMBC_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 49:
        return EndToEndAnalyticsConfig._UL__ULSEP_com_facebook_analytics2_loggermodule_EndToEndAnalyticsConfig_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 50:
        return ExperimentSnapshotAnalyticsConfig._UL__ULSEP_com_facebook_analytics2_loggermodule_ExperimentSnapshotAnalyticsConfig_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 51:
        return GeneratedLoggermoduleModule_09cbe78d._UL__ULSEP_com_facebook_analytics2_loggermodule_FbBlockForColdStartAnalyticsLock_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 52:
        return FbShouldntWriteAnalyticsLock._UL__ULSEP_com_facebook_analytics2_loggermodule_FbShouldntWriteAnalyticsLock_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 53:
        return FbandroidAppInfoProvider._UL__ULSEP_com_facebook_analytics2_loggermodule_FbandroidAppInfoProvider_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 54:
        return Analytics2LoggerModule._UL__ULSEP_com_facebook_analytics2_metaconfig_AnalyticsConfig_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 55:
        return Analytics2LoggerModule._UL__ULSEP_com_facebook_analytics2_metaconfig_AnalyticsConfig_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedAC_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 56:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics2_metaconfig_AnalyticsExperimentsConfig_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 57:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics2_metaconfig_AnalyticsExperimentsConfig_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedAEC_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 58:
        return GeneratedA2StreamingLoggerModuleNoop._UL__ULSEP_com_facebook_analytics2_streaming_StreamingLogger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 59:
        return GeneratedA2StreamingLoggerModuleNoop._UL__ULSEP_com_facebook_analytics2_streaming_StreamingLogger_ULSEP_com_facebook_realtime_requeststream_sessionless_Sessionless_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 60:
        return Analytics2LoggerModule._UL__ULSEP_com_facebook_analytics2_uploader_UploadExtraParams_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 61:
        return GeneratedUtilModule_626f6534._UL__ULSEP_com_facebook_device_ULUNDERSCORE_id_util_FamilyDeviceIdUtil_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 62:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_ffdb_provider_FFDBProvider_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 63:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_flexiblesampling_SamplingPolicy_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 64:
        return new BindingIdHolder();
      case 65:
        return new BindingIdHolder();
      case 66:
        return new BindingIdHolder();
      case 67:
        return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_analytics2_logger_event_EventListener_ULSEP_com_facebook_analytics2_logger_annotations_HighPriSessionScopedEventListener_ULSEP_BINDING_ID, false);
      case 68:
        return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_analytics2_logger_event_EventListener_ULSEP_com_facebook_analytics2_logger_annotations_NormalPriSessionScopedEventListener_ULSEP_BINDING_ID, false);
      case 69:
        return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_analytics2_logger_event_EventListener_ULSEP_com_facebook_analytics2_logger_event_HighPriEventListener_ULSEP_BINDING_ID, false);
      case 70:
        return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_analytics2_logger_event_EventListener_ULSEP_com_facebook_analytics2_logger_event_NormalPriEventListener_ULSEP_BINDING_ID, false);
      case 71:
        return new BindingIdHolder();
      case 72:
        return new BindingIdHolder();
      case 73:
        return new BindingIdHolder();
      case 74:
        // Like 76 and 120, this holder passes true as its second argument, unlike the false of the
        // holders around it.
        return new BindingIdHolder(UL$id._UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedUJIC_ULSEP_BINDING_ID, true);
      case 75:
        return new BindingIdHolder(UL$id._UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_loggermodule_SamplingPolicyConfigClass_ULSEP_BINDING_ID, false);
      case 76:
        return new BindingIdHolder(UL$id._UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_loggermodule_UploadJobInstrumentationClass_ULSEP_BINDING_ID, true);
      case 77:
        return AnalyticsClientModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_analytics_session_AnalyticsBackgroundState_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 78:
        return Analytics2LoggerModule._UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_loggermodule_ACSProviderClass_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 79:
        return Analytics2LoggerModule._UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_loggermodule_HandlerThreadFactoryClass_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 80:
        return AnalyticsLatch._UL__ULSEP_com_facebook_scroll_analytics_analyticslatch_AnalyticsLatch_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 81:
        return AndroidModule._UL__ULSEP_android_net_wifi_WifiManager_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 82:
        return DefaultActivityStatistics._UL__ULSEP_com_facebook_device_resourcemonitor_DefaultActivityStatistics_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 83:
        return DeviceModule._UL__ULSEP_com_facebook_device_memoryinforeader_DeviceMemoryInfoReader_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 84:
        return AndroidModule._UL__ULSEP_android_content_ContentResolver_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 85:
        return DeviceConditionHelper._UL__ULSEP_com_facebook_device_DeviceConditionHelper_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 86:
        return FbTrafficStats._UL__ULSEP_com_facebook_device_FbTrafficStats_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 87:
        return ResourceManagerConfig._UL__ULSEP_com_facebook_device_resourcemonitor_ResourceManagerConfig_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 88:
        return ResourceMonitor._UL__ULSEP_com_facebook_device_resourcemonitor_ResourceMonitor_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 89:
        return AndroidModule._UL__ULSEP_java_lang_Runtime_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 90:
        return GeneratedDiagnosticsModule._UL__ULSEP_com_facebook_common_diagnostics_VMMemoryInfo_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 91:
        return GeneratedOutboundClickNavigationListenerModule._UL__ULSEP_com_facebook_coremetrics_outboundclicks_navigationenrichment_NavigationDedupModule_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 92:
        return GeneratedOutboundClickNavigationListenerModule._UL__ULSEP_com_facebook_coremetrics_outboundclicks_navigationenrichment_OpenExternalLinkStateLogger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 93:
        return GeneratedApiModule._UL__ULSEP_com_facebook_notifications_logging_api_StubNotificationsTimeSpentAttributionController_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 94:
        return GeneratedStartupdetectorModule_10a47a47._UL__ULSEP_com_facebook_perf_startupdetector_AppStartupWaitWrapper_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 95:
        return GeneratedAdimpressioncacheModule_db737187._UL__ULSEP_com_facebook_feed_logging_impression_adimpressioncache_AdImpressionCache_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 96:
        return GeneratedUserjourneyloggerModule_598d4cd3._UL__ULSEP_com_facebook_userjourneylogger_TouchCoordinateTracker_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 97:
        return GeneratedUserJourneyLoggerModuleKt._UL__ULSEP_com_facebook_userjourneylogger_UserJourneyLogger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 98:
        return GeneratedDecorationModule_ce0262b7._UL__ULSEP_com_facebook_analytics_adimpression_decoration_ImpressionSessionBoundCounter_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 99:
        return GeneratedSluserinteractiondatamanagerModule_53ffac23._UL__ULSEP_com_facebook_userjourneylogger_sequentiallearninglogger_sluserinteractiondatamanager_SLUserInteractionDataManager_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 100:
        return GeneratedFbadsdwelltimesignalsloggerModule_875a62fc._UL__ULSEP_com_facebook_analytics_signals_fbadsdwelltimesignalslogger_FbAdsDwellTimeSignalsLogger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 101:
        return GeneratedSequentiallearningloggerModule_2b9add21._UL__ULSEP_com_facebook_userjourneylogger_sequentiallearninglogger_SequentialLearningUnitCounter_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 102:
        return GeneratedPublisherModule_59f33ce6._UL__ULSEP_com_facebook_userjourneylogger_sequentiallearninglogger_publisher_SLEventPublisher_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 103:
        // This class is named with its full package because it is not among the imports; adding an
        // import would work as well.
        return com.meta.analytics.dsp.correlation.fb.gating.GeneratedQuickConfigModule._UL__ULSEP_com_meta_analytics_dsp_correlation_fb_gating_FbDspCorrelationGatingHelper_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 104:
        return GeneratedProcessModule._UL__ULSEP_com_facebook_common_process_ProcessName_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 105:
        return PigeonIdentityHelper._UL__ULSEP_com_facebook_analytics_PigeonIdentityHelper_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 106:
        return Analytics2SessionManager._UL__ULSEP_com_facebook_analytics_Analytics2SessionManager_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 107:
        return DeprecatedAnalyticsLogger._UL__ULSEP_com_facebook_analytics_DeprecatedAnalyticsLogger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 108:
        return EmptyPeriodicEventReporterHandler._UL__ULSEP_com_facebook_analytics_EmptyPeriodicEventReporterHandler_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 109:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics_FbStructuredLoggerFactory_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 110:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics_FbStructuredLoggerFactory_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedLogger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 111:
        return NewAnalyticsEventInjector._UL__ULSEP_com_facebook_analytics_NewAnalyticsEventInjector_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 112:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics_logger_AnalyticsConfig_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 113:
        return Analytics2LoggerModule._UL__ULSEP_com_facebook_analytics2_logger_Analytics2LoggerFactory_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 114:
        return Analytics2LoggerModule._UL__ULSEP_com_facebook_analytics2_logger_Analytics2LoggerFactory_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedA2Logger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 115:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_common_idleexecutor_IdleExecutor_ULSEP_com_facebook_analytics_AnalyticsThreadExecutorOnIdle_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 116:
        return GeneratedTimeModule._UL__ULSEP_com_facebook_common_time_MonotonicClock_ULSEP_com_facebook_common_time_ElapsedAwakeTimeSinceBoot_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 117:
        return ExecutorsModule._UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_AnalyticsThreadExecutor_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 118:
        return NetworkDataLogger._UL__ULSEP_com_facebook_analytics_NetworkDataLogger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 119:
        return TimeWindowThrottlingPolicy._UL__ULSEP_com_facebook_analytics_throttling_TimeWindowThrottlingPolicy_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 120:
        // Another holder with true as the second argument, as at 74 and 76.
        return new BindingIdHolder(UL$id._UL__ULSEP_android_net_NetworkInfo_ULSEP_BINDING_ID, true);
      case 121:
        return AutomatedLoggingStateLogger._UL__ULSEP_com_facebook_analytics_AutomatedLoggingStateLogger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 122:
        return GeneratedSequentiallearningloggerModule_2b9add21._UL__ULSEP_com_facebook_userjourneylogger_sequentiallearninglogger_SequentialLearningLogger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 123:
        return GeneratedUjlclickinteractionModule_0cad061c._UL__ULSEP_com_facebook_userjourneylogger_sequentiallearninglogger_ujlclickinteraction_UJLClickInteraction_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 124:
        // Cases 124 and 125 return wrappers for two listener sets. As with 3 and 4, nothing in the
        // set is built at this point.
        return new UltralightMultiBind(injectorLike, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_cambatchlogger_AutomatedLoggingEventListener_ULGT__ULSEP_BINDING_ID);
      case 125:
        return new UltralightMultiBind(injectorLike, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_cambatchlogger_NavigationEventListener_ULGT__ULSEP_BINDING_ID);
      case 126:
        return ClientPeriodicEventReporterManager._UL__ULSEP_com_facebook_analytics_ClientPeriodicEventReporterManager_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 127:
        return GeneratedStartupdetectorModule_10a47a47._UL__ULSEP_com_facebook_perf_startupdetector_AppStartupNotifier_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      default:
        throw new IllegalArgumentException("Invalid Static DI binding id");
    }
  }
}
