package com.facebook.ultralight;
import com.facebook.analytics.Analytics2ProcessPolicy;
import com.facebook.analytics.AnalyticsClientModule;
import com.facebook.analytics.AnalyticsHttpDataLogger;
import com.facebook.analytics.AnalyticsHttpErrorReporter;
import com.facebook.analytics.AutomatedLoggingNavigationPreEventListener;
import com.facebook.analytics.ClientPeriodicEventReporterHandlerImpl;
import com.facebook.analytics.NavigationLogger;
import com.facebook.analytics.NavigationToastProvider;
import com.facebook.analytics.counter.CounterModule;
import com.facebook.analytics.eventlisteners.GeneratedAnalyticsEventListenersModule;
import com.facebook.analytics.navigationactionanalyzer.GeneratedNavigationActionAnalyzerModule;
import com.facebook.analytics.navigationv2.NavigationFragmentListener;
import com.facebook.analytics.signals.adsfinegraineddwellsignal.GeneratedAdsFineGrainedDwellTimeDspPluginModule;
import com.facebook.analytics.userjourney.GeneratedUserJourneyDataManagerModule;
import com.facebook.analytics2.loggermodule.Analytics2LoggerModule;
import com.facebook.anna.fbauth.AnnaFBAuthModule;
import com.facebook.anna.fbauth.AnnaUserAuthDataStore;
import com.facebook.anna.mediaupload.GeneratedMediaUploadModule;
import com.facebook.auth.userscope.fb.FbUserScopeHelper;
import com.facebook.blescan.providers.GeneratedBleScanProvidersModule;
import com.facebook.common.android.AndroidModule;
import com.facebook.common.appchoreographer.AppChoreographerModule;
import com.facebook.common.appchoreographer.BusySignalHandler;
import com.facebook.common.appjobs.scheduler.impl.GeneratedAppJobsSchedulerModule;
import com.facebook.common.diagnostics.GeneratedDiagnosticsModule;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.executors.FuturesWrapperImpl;
import com.facebook.common.executors.executorstates.fb.GeneratedFbModule_e8cc954c;
import com.facebook.common.hardware.GeneratedHardwareModuleKt;
import com.facebook.common.idleexecutor.appchoreographer.GeneratedAppchoreographerModule_d3649956;
import com.facebook.common.memory.GeneratedMemoryModule;
import com.facebook.common.network.GeneratedNetworkModule;
import com.facebook.common.process.GeneratedProcessModule;
import com.facebook.common.scheduler.AppNavigationListener;
import com.facebook.common.scheduler.JobOrchestratorImpl;
import com.facebook.common.scheduler.auth.GeneratedAuthModule_44569cb7;
import com.facebook.conditionalworker.ConditionalWorkerModule;
import com.facebook.coremetrics.outboundclicks.navigationenrichment.GeneratedOutboundClickNavigationListenerModule;
import com.facebook.device.DeviceModule;
import com.facebook.endtoend.analytics.GeneratedAnalyticsModule_23ed3432;
import com.facebook.fbandroidexperiences.video.GeneratedQuickConfigModule;
import com.facebook.gk.GeneratedGkModule_d953e40f;
import com.facebook.hierarchicalsessions.observer.GeneratedNavigationListenerModule;
import com.facebook.http.common.FbHttpModule;
import com.facebook.http.common.HttpFlightRecorderRequestSupplier;
import com.facebook.http.common.HttpFlightRecordingFlowObserver;
import com.facebook.http.common.NetworkFlightRecorderReportDataSupplier;
import com.facebook.http.config.DefaultNetworkConfig;
import com.facebook.http.executors.liger.LigerLibraryLoader;
import com.facebook.http.executors.liger.LigerRequestExecutor;
import com.facebook.http.executors.liger.utils.GeneratedUtilsModule_f9d89266;
import com.facebook.http.internal.tigonengine.TigonHttpClientAdapterImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.UltralightMultiBind;
import com.facebook.iorg.fb4acommon.GeneratedIorgFbCommonModule;
import com.facebook.location.appstate.providers.GeneratedAppstateProvidersModule;
import com.facebook.location.battery.GeneratedLocationBatteryModule;
import com.facebook.location.providers.LocationAnalyticsPeriodicFeatureStatus;
import com.facebook.mobileconfig.metadata.GeneratedMobileConfigParamsMapModule;
import com.facebook.prefs.shared.impl.GeneratedFbSharedPreferencesModule;
import com.facebook.quicklog.aggregation.AggregationModule;
import com.facebook.secure.intentswitchoff.IntentSwitchOffMobileConfigDI;
import com.facebook.sonarprober.SonarProberObserver;
import com.facebook.sonarprober.SonarProberPlugin;
import com.facebook.ssl.BadVerifyInvocationNotifierImpl;
import com.facebook.ssl.openssl.check.CheckFakeSocketImpl;
import com.facebook.ssl.openssl.check.CheckOpenSSLImplHasRequiredMethods;
import com.facebook.ssl.openssl.check.CheckSSLParametersGetter;
import com.facebook.ssl.openssl.check.CheckSSLSessionTimeoutSetter;
import com.facebook.ssl.openssl.check.CheckSocketImplSetter;
import com.facebook.storage.cask.fbapps.GeneratedFBAppsCaskModuleKt;
import com.facebook.storage.keystats.fbapps.GeneratedKeyStatsModuleKt;
import com.facebook.storage.preferences.fbsharedprefs.GeneratedFbsharedprefsModule_b91bcc82;
import com.facebook.tigon.GeneratedTigonApiModule;
import com.facebook.tigon.analyticslog.TigonCertificateVerificationLogger;
import com.facebook.tigon.analyticslog.TigonMhrFbcLogger;
import com.facebook.tigon.endpoint.GeneratedEndpointProviderModule;
import com.facebook.ui.choreographer.DefaultChoreographerWrapper_API16;
import com.facebook.video.player.globallistener.latch.GeneratedVideoPlayingLatchModule;
import com.facebook.xapp.messaging.auth.page.viewercontext.GeneratedPageViewerContextModule;
import com.meta.analytics.dsp.correlation.fb.impl.GeneratedFbDspCorrelationManagerImplModule;

/**
 * Static dependency-injection factory map. Dispatches on bits 7-10 of the
 * binding id to the per-range factory methods.
 */
@AutoGeneratedSwitchSubClass(0)
public final class UL$factorymap0 {

  /**
   * All members are static, and the private constructor means no instance is ever made.
   */
  private UL$factorymap0() {}

  /**
   * This is the single entry point for every binding id in this map. It returns whatever the
   * selected factory or set wrapper returns. An id in a bank with no method here raises
   * IllegalArgumentException rather than returning null.
   */
  @AutoGeneratedSwitchSubClassMasterMethod
  public static Object get(int id, InjectorLike injector, Object carried) {
    // The bank is bits 7 to 10, so this map covers ids 0 to 1023. Bits 11 and up are masked off
    // and never reach the switch. For example, id 2085 gives (2085 >> 7) & 0xf = 16 & 0xf = 0 and
    // slot 2085 & 0x7f = 37, so it resolves exactly like id 37. Any split on the higher bits has
    // to happen before this method is called.
    switch ((id >> 7) & 0xf) {
      // Bank n covers ids n * 128 to n * 128 + 127. Bank 0 is ids 0 to 127, and bank 7 is ids 896
      // to 1023.
      case 0:
        return get0(id, injector, carried);
      case 1:
        return get1(id, injector, carried);
      case 2:
        return get2(id, injector, carried);
      case 3:
        return get3(id, injector, carried);
      case 4:
        return get4(id, injector, carried);
      case 5:
        return get5(id, injector, carried);
      case 6:
        return get6(id, injector, carried);
      case 7:
        return get7(id, injector, carried);
      // Banks 8 to 15 have no method here, so ids 1024 to 2047 after masking throw rather than
      // return null. A negative id is not rejected as such, because >> keeps the sign. Id -1 gives
      // bank 15 and throws, but id -2048 gives bank 0, slot 0, and resolves like id 0.
      default:
        throw new IllegalArgumentException("Invalid Static DI binding id");
    }
  }

  /**
   * The annotation value matches the bank number that get dispatches to this method.
   */
  @AutoGeneratedSwitchSubMethod(0)
  private static Object get0(int id, InjectorLike injector, Object carried) {
    // The slot is the low 7 bits, 0 to 127, and the shift by zero changes nothing. As a worked
    // example, id 165 is bank 1 (165 >> 7 = 1) with slot 165 & 0x7f = 37, so it is handled by
    // get1. Id 37 itself is bank 0, slot 37, which is the AppChoreographer factory below.
    switch ((id >> 0) & 0x7f) {
      // Each case number is the slot part of binding ids already handed out to callers. Moving,
      // inserting or renumbering a case changes what those ids resolve to, with no error at the
      // call site.
      case 0:
        // Every module factory receives the full, unmasked id rather than the slot, along with the
        // same injector and carried value that came in.
        return AnnaFBAuthModule._UL__ULSEP_com_facebook_user_model_User_ULSEP_com_facebook_auth_annotations_OptionalLoggedInUser_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 1:
        return AnnaFBAuthModule._UL__ULSEP_java_lang_String_ULSEP_com_facebook_auth_annotations_LoggedInUserId_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 2:
        return GeneratedMediaUploadModule._UL__ULSEP_com_facebook_quicklog_scrollhealth_QPLScrollHealth_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 3:
        return AndroidModule._UL__ULSEP_android_net_ConnectivityManager_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 4:
        return AndroidModule._UL__ULSEP_android_net_NetworkInfo_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 5:
        return GeneratedProcessModule._UL__ULSEP_java_lang_Integer_ULSEP_com_facebook_common_process_MyProcessId_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 6:
        return FuturesWrapperImpl._UL__ULSEP_com_facebook_common_executors_FuturesWrapperImpl_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 7:
        return ExecutorsModule._UL__ULSEP_android_os_Looper_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 8:
        return GeneratedMobileConfigParamsMapModule._UL__ULSEP_com_facebook_mobileconfig_metadata_ParamsMapList_ULSEP_com_facebook_mobileconfig_metadata_OTAAddedParamsMapV4_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 9:
        return GeneratedMobileConfigParamsMapModule._UL__ULSEP_com_facebook_mobileconfig_metadata_ParamsMapList_ULSEP_com_facebook_mobileconfig_metadata_OTAAddedParamsMapV4ForAdminID_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 10:
        return GeneratedMobileConfigParamsMapModule._UL__ULSEP_com_facebook_mobileconfig_metadata_ParamsMapList_ULSEP_com_facebook_mobileconfig_metadata_OTAAddedParamsMapV4ForPageID_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 11:
        return GeneratedMobileConfigParamsMapModule._UL__ULSEP_com_facebook_mobileconfig_metadata_ParamsMapList_ULSEP_com_facebook_mobileconfig_metadata_OTAAddedParamsMapV4ForAdAccountID_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 12:
        // Set bindings are not built by a module factory. This switch creates a new
        // UltralightMultiBind each time the case runs. The wrapper is keyed by the set's own
        // binding id from UL$multibindmap rather than the incoming id, and the carried value is
        // not passed on.
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_mobileconfig_MobileConfigChangeListener_ULGT__ULSEP_BINDING_ID);
      case 13:
        return GeneratedQuickConfigModule._UL__ULSEP_com_facebook_fbandroidexperiences_video_MobileConfigChangeListener_ULUNDERSCORE_fb_ULUNDERSCORE_android_ULUNDERSCORE_experiences_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 14:
        return CounterModule._UL__ULSEP_com_facebook_analytics_counter_CountersPrefWriter_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 15:
        return CounterModule._UL__ULSEP_com_facebook_analytics_counter_CountersPrefReader_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 16:
        return ConditionalWorkerModule._UL__ULSEP_com_facebook_conditionalworker_BackgroundTaskExceptionReporter_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 17:
        return GeneratedGkModule_d953e40f._UL__ULSEP_com_facebook_gk_GatekeeperUsageReporterImpl_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 18:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_conditionalworker_ConditionalWorkerInfo_ULGT__ULSEP_BINDING_ID);
      case 19:
        return GeneratedFBAppsCaskModuleKt._UL__ULSEP_com_facebook_storage_cask_fbapps_workers_FBAppsCaskConditionalWorkerInfo_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 20:
        return GeneratedFBAppsCaskModuleKt._UL__ULSEP_com_facebook_storage_cask_fbapps_FBCask_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 21:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_hierarchicalsessions_observer_api_NavigationObserverListener_ULGT__ULSEP_BINDING_ID);
      case 22:
        return GeneratedNavigationListenerModule._UL__ULSEP_com_facebook_hierarchicalsessions_observer_HierarchicalSessionManagerNavigationObserverListener_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 23:
        return GeneratedFbsharedprefsModule_b91bcc82._UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_FbScopedPrefKeyFactory_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 24:
        // The class name is written out in full because several classes named
        // GeneratedQuickConfigModule are used in this switch. The import covers only the one in
        // fbandroidexperiences.video, used at case 13. Cases 25, 26 and 84 are written out for the
        // same reason.
        return com.facebook.analytics.dsp.metadataprovider.fb.gating.GeneratedQuickConfigModule._UL__ULSEP_com_facebook_analytics_dsp_metadataprovider_fb_gating_MobileConfigChangeListener_ULUNDERSCORE_dsp_ULUNDERSCORE_data_ULUNDERSCORE_manager_ULUNDERSCORE_fb4a_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 25:
        return com.facebook.analytics.dsp.metadataprovider.fb.gating.GeneratedQuickConfigModule._UL__ULSEP_com_facebook_analytics_dsp_metadataprovider_fb_gating_MobileConfigChangeListener_ULUNDERSCORE_fb4a_ULUNDERSCORE_xdsp_ULUNDERSCORE_config_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 26:
        return com.facebook.analytics.gnv.gating.GeneratedQuickConfigModule._UL__ULSEP_com_facebook_analytics_gnv_gating_MobileConfigChangeListener_ULUNDERSCORE_android_ULUNDERSCORE_dsp_ULUNDERSCORE_gesture_ULUNDERSCORE_navigation_ULUNDERSCORE_validator_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 27:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_ui_dialogs_DialogFragmentEventListener_ULGT__ULSEP_BINDING_ID);
      case 28:
        return GeneratedAnalyticsEventListenersModule._UL__ULSEP_com_facebook_analytics_eventlisteners_AnalyticsDialogFragmentEventListener_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 29:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_common_touchlistener_FbTouchEventActivityListener_ULGT__ULSEP_BINDING_ID);
      case 30:
        return GeneratedAnalyticsEventListenersModule._UL__ULSEP_com_facebook_analytics_eventlisteners_InteractionEventListenerDispatcher_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 31:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_common_fragmentvisibility_intf_FragmentVisibilityListener_ULGT__ULSEP_BINDING_ID);
      case 32:
        return NavigationFragmentListener._UL__ULSEP_com_facebook_analytics_navigationv2_NavigationFragmentListener_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 33:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_dsp_metadataprovider_fb_announcer_DSPNavigationDataSubscriber_ULGT__ULSEP_BINDING_ID);
      case 34:
        return GeneratedAdsFineGrainedDwellTimeDspPluginModule._UL__ULSEP_com_facebook_analytics_signals_adsfinegraineddwellsignal_AdsFineGrainedDwellTimeDspPlugin_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 35:
        return GeneratedHardwareModuleKt._UL__ULSEP_com_facebook_common_hardware_SystemBatteryStateManager_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 36:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_common_appchoreographer_AutoRegisteredBusyStateListener_ULGT__ULSEP_BINDING_ID);
      case 37:
        return AppChoreographerModule._UL__ULSEP_com_facebook_common_appchoreographer_AppChoreographer_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 38:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_common_appchoreographer_AutoRegisteredFirstSignalEndedListener_ULGT__ULSEP_BINDING_ID);
      case 39:
        return BusySignalHandler._UL__ULSEP_com_facebook_common_appchoreographer_BusySignalHandler_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 40:
        return GeneratedAppstateProvidersModule._UL__ULSEP_com_facebook_location_appstate_GeoApiAppPermissionChecker_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 41:
        return GeneratedAppstateProvidersModule._UL__ULSEP_com_facebook_location_appstate_GeoApiLocationAppStateListener_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 42:
        return GeneratedLocationBatteryModule._UL__ULSEP_com_facebook_location_battery_FbLocationBatteryExperiments_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 43:
        return GeneratedLocationBatteryModule._UL__ULSEP_com_facebook_location_battery_FbLocationBatteryMetricsCollector_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 44:
        return DefaultChoreographerWrapper_API16._UL__ULSEP_com_facebook_ui_choreographer_DefaultChoreographerWrapper_ULUNDERSCORE_API16_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 45:
        // Following this set in the switch does not make a binding a member of it. The wrapper
        // receives only the injector and the set's binding id, so membership is looked up through
        // that id.
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_ssl_openssl_check_OpenSSLEnvironmentCheck_ULGT__ULSEP_BINDING_ID);
      case 46:
        return CheckFakeSocketImpl._UL__ULSEP_com_facebook_ssl_openssl_check_CheckFakeSocketImpl_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 47:
        return CheckOpenSSLImplHasRequiredMethods._UL__ULSEP_com_facebook_ssl_openssl_check_CheckOpenSSLImplHasRequiredMethods_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 48:
        return CheckSSLParametersGetter._UL__ULSEP_com_facebook_ssl_openssl_check_CheckSSLParametersGetter_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 49:
        return CheckSSLSessionTimeoutSetter._UL__ULSEP_com_facebook_ssl_openssl_check_CheckSSLSessionTimeoutSetter_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 50:
        return CheckSocketImplSetter._UL__ULSEP_com_facebook_ssl_openssl_check_CheckSocketImplSetter_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 51:
        return BadVerifyInvocationNotifierImpl._UL__ULSEP_com_facebook_ssl_BadVerifyInvocationNotifierImpl_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 52:
        return GeneratedPageViewerContextModule._UL__ULSEP_com_facebook_auth_viewercontext_ViewerContext_ULSEP_com_facebook_xapp_messaging_auth_page_annotations_PageAdminViewerContext_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 53:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_common_flightrecorder_FbHttpNetworkCustomDataSupplier_ULGT__ULSEP_BINDING_ID);
      case 54:
        return GeneratedNetworkModule._UL__ULSEP_com_facebook_common_network_FbNetworkManager_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 55:
        return HttpFlightRecorderRequestSupplier._UL__ULSEP_com_facebook_http_common_HttpFlightRecorderRequestSupplier_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 56:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_http_observer_FbHttpFlowObserver_ULGT__ULSEP_BINDING_ID);
      case 57:
        return HttpFlightRecordingFlowObserver._UL__ULSEP_com_facebook_http_common_HttpFlightRecordingFlowObserver_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 58:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_common_errorreporting_FbCustomReportDataSupplier_ULGT__ULSEP_BINDING_ID);
      case 59:
        return NetworkFlightRecorderReportDataSupplier._UL__ULSEP_com_facebook_http_common_NetworkFlightRecorderReportDataSupplier_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 60:
        return DefaultNetworkConfig._UL__ULSEP_com_facebook_http_config_DefaultNetworkConfig_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 61:
        return FbHttpModule._UL__ULSEP_org_apache_http_conn_scheme_SocketFactory_ULSEP_com_facebook_http_annotations_SslSocketFactory_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 62:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_video_player_globallistener_GlobalListener_ULGT__ULSEP_BINDING_ID);
      case 63:
        return GeneratedVideoPlayingLatchModule._UL__ULSEP_com_facebook_video_player_globallistener_latch_VideoStateLatchHook_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 64:
        // The normal-priority set here and the high-priority set at case 66 are the same Set type,
        // told apart only by qualifier. They are distinct bindings with distinct set ids.
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics2_logger_event_EventListener_ULGT__ULSEP_com_facebook_analytics2_logger_event_NormalPriEventListener_ULSEP_BINDING_ID);
      case 65:
        return GeneratedAnalyticsModule_23ed3432._UL__ULSEP_com_facebook_endtoend_analytics_EndToEndAnalyticsEventListener_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 66:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics2_logger_event_EventListener_ULGT__ULSEP_com_facebook_analytics2_logger_event_HighPriEventListener_ULSEP_BINDING_ID);
      // Cases 67 to 69 all return a Class, and cases 70 to 73 all return an EventListener. Within
      // each group they differ only by qualifier annotation, so each qualifier needs its own slot
      // and factory.
      case 67:
        return Analytics2LoggerModule._UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_loggermodule_UploadJobInstrumentationClass_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 68:
        return Analytics2LoggerModule._UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedUJIC_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 69:
        return AnalyticsClientModule._UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_loggermodule_SamplingPolicyConfigClass_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 70:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics2_logger_event_EventListener_ULSEP_com_facebook_analytics2_logger_event_NormalPriEventListener_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 71:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics2_logger_event_EventListener_ULSEP_com_facebook_analytics2_logger_event_HighPriEventListener_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 72:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics2_logger_event_EventListener_ULSEP_com_facebook_analytics2_logger_annotations_NormalPriSessionScopedEventListener_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 73:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics2_logger_event_EventListener_ULSEP_com_facebook_analytics2_logger_annotations_HighPriSessionScopedEventListener_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 74:
        return GeneratedDiagnosticsModule._UL__ULSEP_com_facebook_common_diagnostics_DefaultBufferedWriterFactory_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 75:
        return DeviceModule._UL__ULSEP_java_util_UUID_ULSEP_com_facebook_device_annotations_BootId_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 76:
        // This set has the same element type as the set at case 12 but carries the NotScoped
        // qualifier. It is therefore a separate binding with its own set id.
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_mobileconfig_MobileConfigChangeListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID);
      case 77:
        return GeneratedMemoryModule._UL__ULSEP_com_facebook_common_memory_LargeHeapOverrideConfig_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 78:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_listener_NavigationPostEventListener_ULGT__ULSEP_BINDING_ID);
      case 79:
        return GeneratedNavigationActionAnalyzerModule._UL__ULSEP_com_facebook_analytics_navigationactionanalyzer_NavigationActionAnalyzer_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 80:
        return GeneratedUserJourneyDataManagerModule._UL__ULSEP_com_facebook_analytics_userjourney_UserJourneyDataManager_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 81:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_listener_NavigationPreEventListener_ULGT__ULSEP_BINDING_ID);
      case 82:
        return GeneratedOutboundClickNavigationListenerModule._UL__ULSEP_com_facebook_coremetrics_outboundclicks_navigationenrichment_OutboundClickNavigationPreEventListener_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 83:
        return IntentSwitchOffMobileConfigDI._UL__ULSEP_com_facebook_secure_intentswitchoff_IntentSwitchOffMobileConfigDI_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 84:
        return com.meta.analytics.dsp.correlation.fb.gating.GeneratedQuickConfigModule._UL__ULSEP_com_meta_analytics_dsp_correlation_fb_gating_MobileConfigChangeListener_ULUNDERSCORE_fb_ULUNDERSCORE_android_ULUNDERSCORE_2m_ULUNDERSCORE_dsp_ULUNDERSCORE_data_ULUNDERSCORE_enrichment_ULUNDERSCORE_client_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 85:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_tagging_NavigationEventListener_ULGT__ULSEP_BINDING_ID);
      case 86:
        return GeneratedFbDspCorrelationManagerImplModule._UL__ULSEP_com_meta_analytics_dsp_correlation_fb_impl_FbDspCorrelationManagerImpl_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 87:
        return AnalyticsHttpDataLogger._UL__ULSEP_com_facebook_analytics_AnalyticsHttpDataLogger_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 88:
        return AnalyticsHttpErrorReporter._UL__ULSEP_com_facebook_analytics_AnalyticsHttpErrorReporter_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 89:
        return AutomatedLoggingNavigationPreEventListener._UL__ULSEP_com_facebook_analytics_AutomatedLoggingNavigationPreEventListener_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 90:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_eventlisteners_AnalyticsNavigationListener_ULGT__ULSEP_BINDING_ID);
      case 91:
        return NavigationLogger._UL__ULSEP_com_facebook_analytics_NavigationLogger_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 92:
        return NavigationToastProvider._UL__ULSEP_com_facebook_analytics_NavigationToastProvider_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 93:
        return Analytics2ProcessPolicy._UL__ULSEP_com_facebook_analytics_Analytics2ProcessPolicy_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 94:
        return GeneratedBleScanProvidersModule._UL__ULSEP_com_facebook_blescan_BleScannerFailsafe_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 95:
        return AppNavigationListener._UL__ULSEP_com_facebook_common_scheduler_AppNavigationListener_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 96:
        return JobOrchestratorImpl._UL__ULSEP_com_facebook_common_scheduler_JobOrchestratorImpl_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 97:
        return GeneratedAuthModule_44569cb7._UL__ULSEP_com_facebook_common_scheduler_auth_LoginStatusProviderCommonImpl_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 98:
        return GeneratedAppJobsSchedulerModule._UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_AppJobsSchedulerImpl_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 99:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_meta_dumpapp_internal_cli_DumperPlugin_ULGT__ULSEP_BINDING_ID);
      case 100:
        return SonarProberPlugin._UL__ULSEP_com_facebook_sonarprober_SonarProberPlugin_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 101:
        return SonarProberObserver._UL__ULSEP_com_facebook_sonarprober_SonarProberObserver_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 102:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraFileProvider_ULGT__ULSEP_BINDING_ID);
      case 103:
        return GeneratedUtilsModule_f9d89266._UL__ULSEP_com_facebook_http_executors_liger_utils_NetworkEventLog_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 104:
        return GeneratedUtilsModule_f9d89266._UL__ULSEP_com_facebook_http_executors_liger_utils_LigerCacheLog_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 105:
        return LigerLibraryLoader._UL__ULSEP_com_facebook_http_executors_liger_LigerLibraryLoader_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 106:
        return LigerRequestExecutor._UL__ULSEP_com_facebook_http_executors_liger_LigerRequestExecutor_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 107:
        return GeneratedIorgFbCommonModule._UL__ULSEP_com_facebook_iorg_common_zero_interfaces_ZeroAnalyticsLogger_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 108:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_feature_PeriodicFeatureStatus_ULGT__ULSEP_com_facebook_inject_ForAppScope_ULSEP_BINDING_ID);
      case 109:
        return LocationAnalyticsPeriodicFeatureStatus._UL__ULSEP_com_facebook_location_providers_LocationAnalyticsPeriodicFeatureStatus_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 110:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_QuickEventListenerProvider_ULGT__ULSEP_BINDING_ID);
      case 111:
        return AggregationModule.AggregatorCompositeProvider._UL__ULSEP_com_facebook_quicklog_aggregation_AggregationModule_AggregatorCompositeProvider_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 112:
        return ClientPeriodicEventReporterHandlerImpl._UL__ULSEP_com_facebook_analytics_ClientPeriodicEventReporterHandlerImpl_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 113:
        return AnnaUserAuthDataStore._UL__ULSEP_com_facebook_anna_fbauth_AnnaUserAuthDataStore_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 114:
        return FbUserScopeHelper._UL__ULSEP_com_facebook_auth_userscope_fb_FbUserScopeHelper_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 115:
        return GeneratedAppchoreographerModule_d3649956._UL__ULSEP_com_facebook_common_idleexecutor_appchoreographer_IdleExecutorFactoryWithAppChoreographer_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 116:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_aggregation_QplAggregationScenarioFactory_ULGT__ULSEP_BINDING_ID);
      case 117:
        return GeneratedTigonApiModule._UL__ULSEP_com_facebook_tigon_TigonQplAggregation_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 118:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_analyticslog_ITigonLogger_ULGT__ULSEP_BINDING_ID);
      case 119:
        return TigonMhrFbcLogger._UL__ULSEP_com_facebook_tigon_analyticslog_TigonMhrFbcLogger_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 120:
        return TigonCertificateVerificationLogger._UL__ULSEP_com_facebook_tigon_analyticslog_TigonCertificateVerificationLogger_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 121:
        return TigonHttpClientAdapterImpl._UL__ULSEP_com_facebook_http_internal_tigonengine_TigonHttpClientAdapterImpl_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 122:
        return GeneratedKeyStatsModuleKt._UL__ULSEP_com_facebook_storage_keystats_fbapps_KeyStatsConditionalWorkerInfo_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 123:
        return GeneratedKeyStatsModuleKt._UL__ULSEP_com_facebook_storage_keystats_fbapps_KeyStatsReporter_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 124:
        return GeneratedFbSharedPreferencesModule._UL__ULSEP_com_facebook_prefs_shared_impl_PreferenceStorageWriter_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 125:
        return GeneratedEndpointProviderModule._UL__ULSEP_com_facebook_tigon_endpoint_EndpointProvider_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 126:
        return GeneratedFbModule_e8cc954c._UL__ULSEP_com_facebook_common_executors_executorstates_fb_FBExecutorsStatesProviderImpl_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 127:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_common_initlight_INeedInit_ULGT__ULSEP_BINDING_ID);
      // Every value from 0 to 127 has a case, so with the mask above this default cannot be
      // reached. It stays because the method must end in a return or a throw on every path.
      default:
        throw new IllegalArgumentException("Invalid Static DI binding id");
    }
  }

}
