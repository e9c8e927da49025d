package com.facebook.ultralight;

import com.facebook.account.login.logging.eventlogger.GeneratedEventloggerModule_b3ad7d75;
import com.facebook.analytics.dsp.metadataprovider.fb.GeneratedFbModule_0e9c271a;
import com.facebook.analytics.eventlisteners.GeneratedAnalyticsEventListenersModule;
import com.facebook.analytics.initqueue.di.GeneratedAnalyticsInitQueueModule;
import com.facebook.analytics.navigationv2.NavigationEventHandler;
import com.facebook.analytics.navigationv2.NavigationLoggerV2;
import com.facebook.analytics.navigationv2.gating.GeneratedGatingModule_b1f78fc6;
import com.facebook.analytics.navigationv2.usl.GeneratedUslModule_47e706ad;
import com.facebook.analytics.samplingpolicy.GeneratedSamplingPolicyModule;
import com.facebook.analytics.signals.adsfinegraineddwellsignal.GeneratedAdsFineGrainedDwellTimeDspPluginModule;
import com.facebook.analytics.tagging.CurrentModuleHolder;
import com.facebook.analytics2.metaconfig.di.GeneratedMobileConfigAnalyticsModule;
import com.facebook.auth.credentials.HttpOnlyCookies;
import com.facebook.auth.customdata.impl.GeneratedAccountCustomDataSupplierModule;
import com.facebook.auth.datastore.impl.GeneratedLoggedInUserSessionManagerModule;
import com.facebook.auth.ssoexperiment.GeneratedSsoexperimentModule_986015a8;
import com.facebook.auth.status.GeneratedStatusModule_36acc82c;
import com.facebook.base.broadcast.BroadcastModule;
import com.facebook.base.service.GeneratedServiceModule;
import com.facebook.battery.apphealth.module.GeneratedAppHealthModule;
import com.facebook.cdn.handler.GeneratedCdnHttpRequestModule;
import com.facebook.cellinfo.providers.GeneratedCellInfoProvidersModule;
import com.facebook.common.alarm.AlarmModule;
import com.facebook.common.alarm.FbAlarmManagerImpl;
import com.facebook.common.android.AndroidModule;
import com.facebook.common.appchoreographer.ActivityChoreographerImpl;
import com.facebook.common.appchoreographer.BusySignalHandlerMigrationHelper;
import com.facebook.common.appchoreographer.DefaultAppChoreographer;
import com.facebook.common.appchoreographer.Fb4aIntegrationAppChoreographerExperimentHelper;
import com.facebook.common.appchoreographer.LightweightAppChoreoMessageHandler;
import com.facebook.common.appchoreographer.LightweightAppChoreographer;
import com.facebook.common.appchoreographer.LightweightAppChoreographerImpl;
import com.facebook.common.appchoreographer.USLTaskInstrumentation;
import com.facebook.common.appstate.GeneratedAppStateModule;
import com.facebook.common.carrier.CarrierMonitor;
import com.facebook.common.dispose.GeneratedDisposeModule_8e02df14;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.hardware.GeneratedHardwareModuleKt;
import com.facebook.common.i18n.GeneratedInternationalizationModuleKt;
import com.facebook.common.json.GeneratedFbJsonModule;
import com.facebook.common.network.GeneratedNetworkModule;
import com.facebook.common.perftest.PerfTestConfig;
import com.facebook.common.timeformat.GeneratedTimeFormatModuleKt;
import com.facebook.common.userinteraction.DefaultUserInteractionController;
import com.facebook.common.userinteraction.UserInteractionModule;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.server.DefaultServerConfig;
import com.facebook.config.server.ServerConfigModule;
import com.facebook.config.server.UserAgentFactory;
import com.facebook.config.versioninfo.module.GeneratedVersionInfoModule;
import com.facebook.delayedworker.DelayedWorkerExecutionTimeManager;
import com.facebook.dialtone.common.DialtoneCommonModule;
import com.facebook.dialtone.handler.GeneratedHandlerModule_856cc814;
import com.facebook.http.common.FbHttpModule;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.http.common.HttpFilterProcessor;
import com.facebook.http.config.proxies.GeneratedProxiesModule;
import com.facebook.http.observer.CachedNetworkInfoCollector;
import com.facebook.http.observer.DownloadBandwidthManager;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.http.protocol.MethodBatcherImpl;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.BindingIdHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.UltralightMultiBind;
import com.facebook.location.appstate.providers.GeneratedAppstateProvidersModule;
import com.facebook.location.battery.GeneratedLocationBatteryModule;
import com.facebook.prefs.light.GeneratedLightSharedPreferencesModule;
import com.facebook.security.uri.Fb4aDomainResolver;
import com.facebook.security.uri.UriModule;
import com.facebook.ssl.SSLModule;
import com.facebook.ssl.SSLSocketFactoryHelper;
import com.facebook.ssl.openssl.TicketEnabledOpenSSLSocketFactoryHelper;
import com.facebook.ssl.openssl.heartbleed.HeartbleedMitigation;
import com.facebook.ssl.openssl.reflect.SSLParametersGetter;
import com.facebook.ssl.openssl.reflect.SSLSessionTimeoutSetter;
import com.facebook.ssl.openssl.reflect.SocketImplSetter;
import com.facebook.ssl.socket.SSLVerifier;
import com.facebook.user.module.UserSerialization;
import com.facebook.userjourneylogger.trackingcodecache.GeneratedTrackingcodecacheModule_a86a79cd;
import com.facebook.wifiscan.providers.FbWifiScanProvidersModule;
import com.facebook.zero.token.request.GeneratedRequestModule_49dfc242;

/**
 * Static dispatch from a binding id to the code that builds the bound object. The class has no
 * fields and keeps nothing between calls, so any reuse of instances happens in the factory methods
 * or in the caller, not here. The factory-method cases receive the full bindingId, high bits
 * included, along with the caller's argument. The multibind and BindingIdHolder cases use neither.
 */
@AutoGeneratedSwitchSubClass(0)
public final class UL$factorymap0 {

    // The low 7 bits of the binding id select the factory for this block.
    @AutoGeneratedSwitchSubMethod(3)
    private static Object get3(int bindingId, InjectorLike injector, Object argument) {
        // Java reads this as (bindingId >> 0) & 127, because a shift binds tighter than a bitwise
        // and. Shifting by zero leaves the id unchanged, so only the mask matters. The result is
        // always in 0..127, whatever the sign of the id: 130 gives 2, 255 gives 127, and -1 (all
        // bits set) gives 127. Bits above the seventh are never looked at here, so ids that differ
        // only in those bits reach the same case. The caller must send here only ids that belong
        // to this block.
        switch (bindingId >> 0 & 127) {
            // Each case label is the masked value itself. A label must therefore stay equal to the
            // low seven bits of the id it serves. Moving a factory to another label makes every id
            // with the old low bits build a different object.
            case 0:
                return GeneratedAnalyticsEventListenersModule._UL__ULSEP_com_facebook_analytics_eventlisteners_AnalyticsNavigationListenerDispatcher_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 1:
                // Each call builds a new UltralightMultiBind that carries the binding id of the
                // multibound set, not the set members. Cases 2, 5, 9, 15, 90 and 102 follow the
                // same shape with their own set ids.
                return (new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_eventlisteners_AnalyticsEventListener_ULGT__ULSEP_BINDING_ID));
            case 2:
                return (new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_eventlisteners_AnalyticsTypingPerfListener_ULGT__ULSEP_BINDING_ID));
            case 3:
                return NavigationEventHandler._UL__ULSEP_com_facebook_analytics_navigationv2_NavigationEventHandler_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 4:
                return NavigationLoggerV2._UL__ULSEP_com_facebook_analytics_navigationv2_NavigationLoggerV2_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 5:
                return (new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_listener_NavigationEventListenerForUiThread_ULGT__ULSEP_BINDING_ID));
            case 6:
                return GeneratedGatingModule_b1f78fc6._UL__ULSEP_com_facebook_analytics_navigationv2_gating_NavigationLoggingGating_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 7:
                return GeneratedUslModule_47e706ad._UL__ULSEP_com_facebook_analytics_navigationv2_usl_NavigationUslEventLogger_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 8:
                return CurrentModuleHolder._UL__ULSEP_com_facebook_analytics_tagging_CurrentModuleHolder_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 9:
                // This set id is a separate binding from every other set id in this block, so it
                // gets its own UltralightMultiBind case.
                return (new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_listener_NavigationPostEventListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID));
            case 10:
                // The executor cases (10, 27, 47, 65, 70) share ExecutorService or
                // ScheduledExecutorService as their type and are told apart only by qualifier.
                // Each qualifier has its own id and its own case in ExecutorsModule.
                return ExecutorsModule._UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_LightSharedPrefExecutorService_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 11:
                return GeneratedSamplingPolicyModule._UL__ULSEP_com_facebook_analytics_samplingpolicy_SamplingConfigCopier_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 12:
                return GeneratedMobileConfigAnalyticsModule._UL__ULSEP_com_facebook_analytics2_metaconfig_impl_MobileConfigAnalyticsConfig_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 13:
                // Same bound type as case 12 but under the SessionScopedMCA qualifier. A qualified
                // and an unqualified binding have separate ids and separate cases; joining them
                // would make both ids build through one factory.
                return GeneratedMobileConfigAnalyticsModule._UL__ULSEP_com_facebook_analytics2_metaconfig_impl_MobileConfigAnalyticsConfig_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedMCA_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 14:
                return GeneratedLightSharedPreferencesModule._UL__ULSEP_com_facebook_crudolib_prefs_LightSharedPreferencesFactory_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 15:
                return (new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_samplingpolicy_CustomSamplingConfigHandler_ULGT__ULSEP_BINDING_ID));
            case 16:
                return GeneratedFbModule_0e9c271a._UL__ULSEP_com_facebook_analytics_dsp_metadataprovider_fb_FbDspDataManager_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 17:
                return GeneratedAdsFineGrainedDwellTimeDspPluginModule._UL__ULSEP_com_facebook_analytics_signals_adsfinegraineddwellsignal_AdsFineGrainedDwellTimeSessionManager_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 18:
                return GeneratedAdsFineGrainedDwellTimeDspPluginModule._UL__ULSEP_com_facebook_analytics_signals_adsfinegraineddwellsignal_AdsFineGrainedDwellTimeLogger_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 19:
                return GeneratedTrackingcodecacheModule_a86a79cd._UL__ULSEP_com_facebook_userjourneylogger_trackingcodecache_TrackingCodeCache_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 20:
                return AndroidModule._UL__ULSEP_android_telephony_TelephonyManager_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 21:
                return GeneratedHardwareModuleKt._UL__ULSEP_com_facebook_common_hardware_ScreenPowerState_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 22:
                return DefaultUserInteractionController._UL__ULSEP_com_facebook_common_userinteraction_DefaultUserInteractionController_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 23:
                return ActivityChoreographerImpl._UL__ULSEP_com_facebook_common_appchoreographer_ActivityChoreographerImpl_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 24:
                return DefaultAppChoreographer._UL__ULSEP_com_facebook_common_appchoreographer_DefaultAppChoreographer_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 25:
                return LightweightAppChoreographer._UL__ULSEP_com_facebook_common_appchoreographer_LightweightAppChoreographer_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 26:
                return Fb4aIntegrationAppChoreographerExperimentHelper._UL__ULSEP_com_facebook_common_appchoreographer_Fb4aIntegrationAppChoreographerExperimentHelper_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 27:
                return ExecutorsModule._UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveUrgentSerialExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 28:
                // UserInteractionController here and DefaultUserInteractionController in case 22
                // are separate bindings, each with its own factory.
                return UserInteractionModule._UL__ULSEP_com_facebook_common_userinteraction_UserInteractionController_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 29:
                return BusySignalHandlerMigrationHelper._UL__ULSEP_com_facebook_common_appchoreographer_BusySignalHandlerMigrationHelper_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 30:
                return USLTaskInstrumentation._UL__ULSEP_com_facebook_common_appchoreographer_USLTaskInstrumentation_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 31:
                return GeneratedAppStateModule._UL__ULSEP_com_facebook_common_appstate_intf_IAppStateManager_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 32:
                // LightweightAppChoreographer (case 25) and LightweightAppChoreographerImpl are
                // separate bindings with separate cases.
                return LightweightAppChoreographerImpl._UL__ULSEP_com_facebook_common_appchoreographer_LightweightAppChoreographerImpl_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 33:
                return LightweightAppChoreoMessageHandler._UL__ULSEP_com_facebook_common_appchoreographer_LightweightAppChoreoMessageHandler_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 34:
                return HttpOnlyCookies._UL__ULSEP_com_facebook_auth_credentials_HttpOnlyCookies_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 35:
                // Plain Boolean values are bound only by qualifier. This case and cases 83, 84, 87
                // and 97 share the Boolean type yet go through different factory methods, so their
                // results must not be assumed equal.
                return FbAppTypeModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_common_build_IsWorkBuild_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 36:
                return GeneratedAccountCustomDataSupplierModule._UL__ULSEP_com_facebook_auth_customdata_impl_DefaultAccountCustomDataSupplier_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 37:
                return GeneratedFbJsonModule._UL__ULSEP_com_facebook_common_json_ObjectMapperWithUncheckedException_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 38:
                return GeneratedLoggedInUserSessionManagerModule._UL__ULSEP_com_facebook_auth_datastore_impl_storage_CredentialsStoreProvider_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 39:
                return GeneratedLoggedInUserSessionManagerModule._UL__ULSEP_com_facebook_auth_datastore_impl_AuthDataStorage_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 40:
                return GeneratedLoggedInUserSessionManagerModule._UL__ULSEP_com_facebook_auth_datastore_impl_LoggedInUserSessionManagerV2_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 41:
                // NotEncryptedCredentialsStoreProvider and CredentialsStoreProvider (case 38) are
                // separate bindings, each with its own factory method.
                return GeneratedLoggedInUserSessionManagerModule._UL__ULSEP_com_facebook_auth_datastore_impl_NotEncryptedCredentialsStoreProvider_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 42:
                return GeneratedEventloggerModule_b3ad7d75._UL__ULSEP_com_facebook_account_login_logging_eventlogger_LoginEventClientLogger_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 43:
                // IAuthDataStorage and AuthDataStorage (case 39) are bound under different ids, so
                // each has its own case here.
                return GeneratedLoggedInUserSessionManagerModule._UL__ULSEP_com_facebook_auth_datastore_impl_IAuthDataStorage_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 44:
                return GeneratedLoggedInUserSessionManagerModule._UL__ULSEP_com_facebook_auth_datastore_impl_SsoHelper_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 45:
                return GeneratedLoggedInUserSessionManagerModule._UL__ULSEP_com_facebook_auth_datastore_impl_UserDataStorage_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 46:
                return GeneratedStatusModule_36acc82c._UL__ULSEP_com_facebook_auth_status_MessengerAccountStatusVerificationUtil_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 47:
                return ExecutorsModule._UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedForegroundExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 48:
                // AccountCustomDataSupplier here and DefaultAccountCustomDataSupplier in case 36
                // are separate bindings with separate factory methods.
                return GeneratedAccountCustomDataSupplierModule._UL__ULSEP_com_facebook_auth_customdata_AccountCustomDataSupplier_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 49:
                return GeneratedSsoexperimentModule_986015a8._UL__ULSEP_com_facebook_auth_ssoexperiment_MessengerToFb4aSsoExperiment_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 50:
                return GeneratedSsoexperimentModule_986015a8._UL__ULSEP_com_facebook_auth_ssoexperiment_SsoViaAccountManagerExperiment_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 51:
                return UserSerialization._UL__ULSEP_com_facebook_user_module_UserSerialization_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 52:
                return GeneratedCdnHttpRequestModule._UL__ULSEP_com_facebook_cdn_handler_DefaultCdnHttpRequestHandler_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 53:
                return GeneratedAnalyticsInitQueueModule._UL__ULSEP_com_facebook_analytics_initqueue_AnalyticsInitQueue_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 54:
                // Returns a BindingIdHolder naming another binding id instead of building an
                // object here, so this id resolves by way of that other binding. The true flag is
                // passed as it stands, the same as in case 120.
                return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_location_appstate_GeoApiLocationAppStateListener_ULSEP_BINDING_ID, true);
            case 55:
                return GeneratedCellInfoProvidersModule._UL__ULSEP_com_facebook_cellinfo_SafeTelephonyManager_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 56:
                return GeneratedAppstateProvidersModule._UL__ULSEP_com_facebook_location_appstate_GeoApiAnalyticsLogger_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 57:
                return AndroidModule._UL__ULSEP_android_location_LocationManager_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 58:
                return GeneratedLocationBatteryModule._UL__ULSEP_com_facebook_battery_metrics_location_LocationMetricsCollector_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 59:
                return GeneratedAppHealthModule._UL__ULSEP_com_facebook_battery_metrics_composite_CompositeMetricsCollector_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 60:
                return FbWifiScanProvidersModule._UL__ULSEP_com_facebook_wifiscan_WifiScan_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 61:
                return FbWifiScanProvidersModule._UL__ULSEP_com_facebook_wifiscan_WifiScanConfig_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 62:
                // WifiScanConfig under GeoApiAllowBackground, kept apart from the unqualified
                // WifiScanConfig in case 61.
                return FbWifiScanProvidersModule._UL__ULSEP_com_facebook_wifiscan_WifiScanConfig_ULSEP_com_facebook_location_annotations_GeoApiAllowBackground_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 63:
                return FbWifiScanProvidersModule._UL__ULSEP_com_facebook_wifiscan_WifiScanEligibilityUtil_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 64:
                // WifiScan under GeoApiAllowBackground, kept apart from the unqualified WifiScan
                // in case 60.
                return FbWifiScanProvidersModule._UL__ULSEP_com_facebook_wifiscan_WifiScan_ULSEP_com_facebook_location_annotations_GeoApiAllowBackground_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 65:
                return ExecutorsModule._UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 66:
                return GeneratedNetworkModule._UL__ULSEP_com_facebook_common_network_NetworkMonitor_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 67:
                return BroadcastModule._UL__ULSEP_com_facebook_base_broadcast_FbBroadcastManager_ULSEP_com_facebook_base_broadcast_GlobalFbBroadcast_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 68:
                return GeneratedNetworkModule._UL__ULSEP_com_facebook_common_network_ConnectivityManagerDataRestrictionHelper_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 69:
                return FbWifiScanProvidersModule._UL__ULSEP_com_facebook_wifiscan_WifiScanner_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 70:
                return ExecutorsModule._UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveForegroundSerialExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 71:
                return CachedNetworkInfoCollector._UL__ULSEP_com_facebook_http_observer_CachedNetworkInfoCollector_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 72:
                return GeneratedNetworkModule._UL__ULSEP_com_facebook_common_network_HistoricalConnectionQuality_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 73:
                return GeneratedNetworkModule._UL__ULSEP_com_facebook_common_network_ServerConnectionQualityManager_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 74:
                return DownloadBandwidthManager._UL__ULSEP_com_facebook_http_observer_DownloadBandwidthManager_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 75:
                return PerfTestConfig._UL__ULSEP_com_facebook_common_perftest_PerfTestConfig_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 76:
                return GeneratedInternationalizationModuleKt._UL__ULSEP_com_facebook_common_i18n_I18nJoiner_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 77:
                return GeneratedInternationalizationModuleKt._UL__ULSEP_com_facebook_common_i18n_BasicDateTimeFormat_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 78:
                return GeneratedTimeFormatModuleKt._UL__ULSEP_java_util_TimeZone_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 79:
                return GeneratedTimeFormatModuleKt._UL__ULSEP_com_facebook_common_timeformat_DefaultTimeFormatUtil_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 80:
                return Fb4aDomainResolver._UL__ULSEP_com_facebook_security_uri_Fb4aDomainResolver_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 81:
                return UserAgentFactory._UL__ULSEP_com_facebook_config_server_UserAgentFactory_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 82:
                // DomainResolver here and Fb4aDomainResolver in case 80 are separate bindings with
                // separate factories.
                return UriModule._UL__ULSEP_com_facebook_security_uri_DomainResolver_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 83:
                return ServerConfigModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_config_server_IsBootstrapEnabled_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 84:
                return ServerConfigModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_config_server_ShouldUsePreferredConfig_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 85:
                return DefaultServerConfig._UL__ULSEP_com_facebook_config_server_DefaultServerConfig_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 86:
                // ServerConfig here and DefaultServerConfig in case 85 are distinct bound types,
                // each with its own case. A request for one does not pass through the other's case
                // in this switch.
                return ServerConfigModule._UL__ULSEP_com_facebook_config_server_ServerConfig_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 87:
                return ServerConfigModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_config_server_IsInternalPrefsEnabled_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 88:
                return GeneratedVersionInfoModule._UL__ULSEP_com_facebook_config_versioninfo_AppVersionInfo_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 89:
                // String bound by qualifier. UserAgentString in case 121 is a separate String
                // binding with its own factory.
                return ServerConfigModule._UL__ULSEP_java_lang_String_ULSEP_com_facebook_config_server_AppNameInUserAgent_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 90:
                return (new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_config_server_UserAgentComponent_ULGT__ULSEP_BINDING_ID));
            case 91:
                return GeneratedServiceModule._UL__ULSEP_com_facebook_base_service_ContextServiceBinder_Factory_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 92:
                return GeneratedDisposeModule_8e02df14._UL__ULSEP_com_facebook_common_dispose_DisposableContextHelper_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 93:
                return GeneratedServiceModule._UL__ULSEP_com_facebook_base_service_DefaultContextServiceBinderProvider_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 94:
                return FbAlarmManagerImpl._UL__ULSEP_com_facebook_common_alarm_FbAlarmManagerImpl_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 95:
                // FbAlarmManager and FbAlarmManagerImpl (case 94) are separate bindings with
                // separate cases.
                return AlarmModule._UL__ULSEP_com_facebook_common_alarm_FbAlarmManager_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 96:
                return DelayedWorkerExecutionTimeManager._UL__ULSEP_com_facebook_delayedworker_DelayedWorkerExecutionTimeManager_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 97:
                return DialtoneCommonModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_dialtone_common_IsDialtoneEnabled_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 98:
                return GeneratedProxiesModule._UL__ULSEP_com_facebook_http_config_proxies_InternalProxyConfigReader_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 99:
                return GeneratedProxiesModule._UL__ULSEP_com_facebook_http_config_proxies_PropertiesProxyConfigReader_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 100:
                return GeneratedProxiesModule._UL__ULSEP_com_facebook_http_config_proxies_ProxyInfoConfigReader_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 101:
                return GeneratedProxiesModule._UL__ULSEP_com_facebook_http_config_proxies_ProxySelectorConfigReader_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 102:
                return (new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_http_config_proxies_ProxyConfigListener_ULGT__ULSEP_BINDING_ID));
            case 103:
                return TicketEnabledOpenSSLSocketFactoryHelper._UL__ULSEP_com_facebook_ssl_openssl_TicketEnabledOpenSSLSocketFactoryHelper_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 104:
                return HeartbleedMitigation._UL__ULSEP_com_facebook_ssl_openssl_heartbleed_HeartbleedMitigation_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 105:
                return SSLParametersGetter._UL__ULSEP_com_facebook_ssl_openssl_reflect_SSLParametersGetter_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 106:
                return SSLSessionTimeoutSetter._UL__ULSEP_com_facebook_ssl_openssl_reflect_SSLSessionTimeoutSetter_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 107:
                return SocketImplSetter._UL__ULSEP_com_facebook_ssl_openssl_reflect_SocketImplSetter_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 108:
                return SSLVerifier._UL__ULSEP_com_facebook_ssl_socket_SSLVerifier_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 109:
                // Integer bound by qualifier, in the same way as the SSLSessionTimeoutSeconds
                // value in case 110. The two share a type but not a binding id.
                return AndroidModule._UL__ULSEP_java_lang_Integer_ULSEP_com_facebook_common_android_AndroidSdkVersion_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 110:
                return SSLModule._UL__ULSEP_java_lang_Integer_ULSEP_com_facebook_ssl_SSLSessionTimeoutSeconds_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 111:
                return SSLModule._UL__ULSEP_org_apache_http_conn_ssl_X509HostnameVerifier_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 112:
                return SSLModule._UL__ULSEP_javax_net_ssl_HostnameVerifier_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 113:
                // Unlike cases 54 and 120, this holder is built with the no-argument constructor
                // and names no other binding id.
                return new BindingIdHolder();
            case 114:
                // LoggedInUserSessionManager and LoggedInUserSessionManagerV2 (case 40) are
                // separate bindings, each with its own case.
                return GeneratedLoggedInUserSessionManagerModule._UL__ULSEP_com_facebook_auth_datastore_impl_LoggedInUserSessionManager_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 115:
                return FbHttpModule._UL__ULSEP_com_facebook_http_config_SocketConfig_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 116:
                return ApiMethodRunnerImpl._UL__ULSEP_com_facebook_http_protocol_ApiMethodRunnerImpl_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 117:
                return MethodBatcherImpl._UL__ULSEP_com_facebook_http_protocol_MethodBatcherImpl_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 118:
                return SingleMethodRunnerImpl._UL__ULSEP_com_facebook_http_protocol_SingleMethodRunnerImpl_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 119:
                return SSLSocketFactoryHelper._UL__ULSEP_com_facebook_ssl_SSLSocketFactoryHelper_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 120:
                // Like case 54, this returns a holder that names another binding id, here the
                // SslSocketFactory-qualified SocketFactory, rather than building an object in this
                // switch.
                return new BindingIdHolder(UL$id._UL__ULSEP_org_apache_http_conn_scheme_SocketFactory_ULSEP_com_facebook_http_annotations_SslSocketFactory_ULSEP_BINDING_ID, true);
            case 121:
                return ServerConfigModule._UL__ULSEP_java_lang_String_ULSEP_com_facebook_http_annotations_UserAgentString_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 122:
                return FbHttpRequestProcessor._UL__ULSEP_com_facebook_http_common_FbHttpRequestProcessor_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 123:
                // CdnHttpRequestHandler here and DefaultCdnHttpRequestHandler in case 52 come from
                // the same module through different factory methods and ids.
                return GeneratedCdnHttpRequestModule._UL__ULSEP_com_facebook_cdn_handler_CdnHttpRequestHandler_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 124:
                return CarrierMonitor._UL__ULSEP_com_facebook_common_carrier_CarrierMonitor_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 125:
                return GeneratedHandlerModule_856cc814._UL__ULSEP_com_facebook_dialtone_handler_DialtoneHttpRequestHandler_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 126:
                return HttpFilterProcessor._UL__ULSEP_com_facebook_http_common_HttpFilterProcessor_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 127:
                return GeneratedRequestModule_49dfc242._UL__ULSEP_com_facebook_zero_token_request_ZeroTokenHttpRequestHandler_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            default:
                // The mask above can only yield 0..127, and each of those values has a case. So
                // this branch is reached only if a case is removed while the mask stays 127.
                throw new IllegalArgumentException("Invalid Static DI binding id");
        }
    }
}
