package com.facebook.ultralight;

/**
 * Every field with a literal initializer is a compile-time constant, so Java copies its value into
 * each class that reads it. Changing a number here has no effect on those readers until they are
 * recompiled too.
 */
public final class UL$id {
  /**
   * In a comma list, an initializer binds only to the name directly before it. Here only the
   * MobileConfigChangeListener ID gets 84; the six names above it do not share that value.
   */
  public static final int
      _UL__ULSEP_com_google_common_util_concurrent_ListeningScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveBackgroundSerialExecutor_ULSEP_BINDING_ID,
      _UL__ULSEP_com_google_common_util_concurrent_ListeningScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveNormalSerialExecutor_ULSEP_BINDING_ID,
      _UL__ULSEP_com_google_common_util_concurrent_ListeningScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_BINDING_ID,
      _UL__ULSEP_com_google_common_util_concurrent_ListeningScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ForUiThreadImmediate_ULSEP_BINDING_ID,
      _UL__ULSEP_com_google_common_util_concurrent_ListeningScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_BINDING_ID,
      _UL__ULSEP_com_google_gson_JsonParser_ULSEP_BINDING_ID,
      _UL__ULSEP_com_meta_analytics_dsp_correlation_fb_gating_FbDspCorrelationGatingHelper_ULSEP_BINDING_ID,
      _UL__ULSEP_com_meta_analytics_dsp_correlation_fb_gating_MobileConfigChangeListener_ULUNDERSCORE_fb_ULUNDERSCORE_android_ULUNDERSCORE_2m_ULUNDERSCORE_dsp_ULUNDERSCORE_data_ULUNDERSCORE_enrichment_ULUNDERSCORE_client_ULSEP_BINDING_ID =
          84,
      _UL__ULSEP_com_meta_analytics_dsp_correlation_fb_impl_FbDspCorrelationManagerImpl_ULSEP_BINDING_ID,
      _UL__ULSEP_com_meta_analytics_dsp_correlation_fb_intf_FbDspCorrelationManager_ULSEP_BINDING_ID,
      _UL__ULSEP_com_meta_common_startup_instrumentation_marker_StartupMarker_ULSEP_BINDING_ID,
      _UL__ULSEP_com_meta_dumpapp_DumpappConfig_ULSEP_BINDING_ID = 2269,
      _UL__ULSEP_com_meta_dumpapp_DumperContextExtrasProvider_ULSEP_BINDING_ID = 959,
      _UL__ULSEP_com_oculus_twilight_appstate_TwilightAppState_ULSEP_BINDING_ID = 2337,
      _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_analytics_config_IsQualityChangeLoggingEnabled_ULSEP_BINDING_ID,
      _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_analytics_session_AnalyticsBackgroundState_ULSEP_BINDING_ID,
      _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_common_appstate_handler_IsAppInBackground_ULSEP_BINDING_ID,
      _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_common_build_IsDebugBuild_ULSEP_BINDING_ID =
          2115,
      _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_common_build_IsInternalBuild_ULSEP_BINDING_ID =
          2340,
      _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_common_build_IsWorkBuild_ULSEP_BINDING_ID,
      _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_common_diagnostics_IsDebugLogsEnabled_ULSEP_BINDING_ID =
          2226,
      _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_config_server_IsBootstrapEnabled_ULSEP_BINDING_ID,
      _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_config_server_IsInternalPrefsEnabled_ULSEP_BINDING_ID,
      _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_config_server_IsRedirectToSandboxEnabled_ULSEP_BINDING_ID,
      _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_config_server_ShouldUsePreferredConfig_ULSEP_BINDING_ID,
      _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_dialtone_common_IsDialtoneEnabled_ULSEP_BINDING_ID,
      _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_dialtone_common_IsDialtonePhotoFeatureEnabled_ULSEP_BINDING_ID =
          2317,
      _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_dialtone_common_IsUserEligibleForDialtone_ULSEP_BINDING_ID =
          2342,
      _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_feed_annotations_IsNotifyMeSubscriptionEnabled_ULSEP_BINDING_ID =
          2133,
      _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_http_annotations_IsArtilleryTracingEnabled_ULSEP_BINDING_ID,
      _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_http_annotations_ShouldBootstrapLoggedOutRequests_ULSEP_BINDING_ID,
      _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_iorg_common_zero_annotations_IsZeroRatingCampaignEnabled_ULSEP_BINDING_ID =
          2117,
      _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_mobileconfig_listener_ScheduleChangeListenerInIdleThread_ULSEP_BINDING_ID,
      _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_tablet_IsTabletExperimental_ULSEP_BINDING_ID,
      _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_tablet_IsTabletLandscape_ULSEP_BINDING_ID =
          2287,
      _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_tablet_IsTablet_ULSEP_BINDING_ID,
      _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_xapp_messaging_auth_page_annotations_IsLoggedInUserPage_ULSEP_BINDING_ID =
          950;
  /**
   * Each of these Class-typed entries is declared on its own line with its own modifiers. None of
   * them shares a value with the MainActivityClass entry below.
   */
  public static final int _UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedUJIC_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_loggermodule_ACSProviderClass_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_loggermodule_HandlerThreadFactoryClass_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_loggermodule_SamplingPolicyConfigClass_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_loggermodule_UploadJobInstrumentationClass_ULSEP_BINDING_ID;
  /**
   * Each explicit value in this class is distinct from every other shown, from 1 up to 2366. A
   * value copied from another field would make two names share one ID.
   */
  public static final int _UL__ULSEP_java_lang_Class_ULSEP_com_facebook_anna_utils_MainActivityClass_ULSEP_BINDING_ID =
      2085;
  /**
   * Of this list only MaxRedirects (2366) and WifiP2pManagerSystemService (2304) have values. The
   * other names, including Runtime at the end, are not given 2366 or 2304.
   */
  public static final int
      _UL__ULSEP_java_lang_Integer_ULSEP_com_facebook_common_android_AndroidSdkVersion_ULSEP_BINDING_ID,
      _UL__ULSEP_java_lang_Integer_ULSEP_com_facebook_common_process_MyProcessId_ULSEP_BINDING_ID,
      _UL__ULSEP_java_lang_Integer_ULSEP_com_facebook_http_annotations_MaxRedirects_ULSEP_BINDING_ID =
          2366,
      _UL__ULSEP_java_lang_Integer_ULSEP_com_facebook_http_executors_liger_annotations_EventBaseThreadPriority_ULSEP_BINDING_ID,
      _UL__ULSEP_java_lang_Integer_ULSEP_com_facebook_prefs_shared_internal_config_DefaultWriteDelay_ULSEP_BINDING_ID,
      _UL__ULSEP_java_lang_Integer_ULSEP_com_facebook_ssl_SSLSessionTimeoutSeconds_ULSEP_BINDING_ID,
      _UL__ULSEP_java_lang_Long_ULSEP_com_facebook_analytics_annotations_DeviceStatusReporterInterval_ULSEP_BINDING_ID,
      _UL__ULSEP_java_lang_Object_ULSEP_com_facebook_common_android_WifiP2pManagerSystemService_ULSEP_BINDING_ID =
          2304,
      _UL__ULSEP_java_lang_Runtime_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_java_lang_String_ULSEP_com_facebook_analytics_tagging_ForAnalyticsAppInterface_ULSEP_BINDING_ID =
      2121;
  /**
   * Only LoggedInUserId gets 1 here; ANUserAgent, declared first in the same list, takes no part
   * of that value.
   */
  public static final int
      _UL__ULSEP_java_lang_String_ULSEP_com_facebook_anna_network_client_ANUserAgent_ULSEP_BINDING_ID,
      _UL__ULSEP_java_lang_String_ULSEP_com_facebook_auth_annotations_LoggedInUserId_ULSEP_BINDING_ID =
          1;
  public static final int _UL__ULSEP_java_lang_String_ULSEP_com_facebook_auth_annotations_UnderlyingAccountUserId_ULSEP_BINDING_ID =
      944;
  public static final int _UL__ULSEP_java_lang_String_ULSEP_com_facebook_auth_annotations_ViewerContextUserId_ULSEP_BINDING_ID =
      945;
  public static final int
      _UL__ULSEP_java_lang_String_ULSEP_com_facebook_common_android_PackageName_ULSEP_BINDING_ID,
      _UL__ULSEP_java_lang_String_ULSEP_com_facebook_common_hardware_annotation_PhoneIsoCountryCode_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_java_lang_String_ULSEP_com_facebook_common_hardware_annotation_StrictPhoneIsoCountryCode_ULSEP_BINDING_ID =
      2320;
  public static final int
      _UL__ULSEP_java_lang_String_ULSEP_com_facebook_config_server_AppNameInUserAgent_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_java_lang_String_ULSEP_com_facebook_dialtone_common_DialtoneCarrierId_ULSEP_BINDING_ID =
      2230;
  public static final int _UL__ULSEP_java_lang_String_ULSEP_com_facebook_http_annotations_ShortUserAgentString_ULSEP_BINDING_ID =
      2199;
  public static final int _UL__ULSEP_java_lang_String_ULSEP_com_facebook_http_annotations_UserAgentString_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_java_lang_String_ULSEP_com_facebook_mobileconfig_metadata_OTAAddedParamsMapV4ForAdAccountID_ULSEP_BINDING_ID =
      2194;
  public static final int _UL__ULSEP_java_lang_String_ULSEP_com_facebook_mobileconfig_metadata_OTAAddedParamsMapV4ForAdminID_ULSEP_BINDING_ID =
      2051;
  public static final int _UL__ULSEP_java_lang_String_ULSEP_com_facebook_mobileconfig_metadata_OTAAddedParamsMapV4ForPageID_ULSEP_BINDING_ID =
      2202;
  public static final int _UL__ULSEP_java_lang_String_ULSEP_com_facebook_mobileconfig_metadata_OTAAddedParamsMapV4_ULSEP_BINDING_ID =
      2292;
  /**
   * The bare SecureRandom entry and the FixedSecureRandom-annotated one on the next line are
   * separate fields. The same type under a different annotation is a different ID, and giving one
   * a value does not set the other.
   */
  public static final int _UL__ULSEP_java_security_SecureRandom_ULSEP_BINDING_ID = 2086;
  public static final int _UL__ULSEP_java_security_SecureRandom_ULSEP_com_facebook_common_random_FixedSecureRandom_ULSEP_BINDING_ID;
  /**
   * Numbers follow no order in the file: this Collator is 2160, while the two annotated Collators
   * below are 2087 and 2346. Do not work out a new value from its neighbours.
   */
  public static final int _UL__ULSEP_java_text_Collator_ULSEP_BINDING_ID = 2160;
  public static final int _UL__ULSEP_java_text_Collator_ULSEP_com_facebook_common_locale_ForPhonebookBucketSorting_ULSEP_BINDING_ID =
      2087;
  public static final int _UL__ULSEP_java_text_Collator_ULSEP_com_facebook_common_locale_ForPrimaryCanonicalDecomposition_ULSEP_BINDING_ID =
      2346;
  public static final int _UL__ULSEP_java_util_Locale_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_java_util_Random_ULSEP_com_facebook_common_random_InsecureRandom_ULSEP_BINDING_ID;
  /**
   * No name in this list has an initializer, so none of them picks up the 108 assigned just below.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics2_logger_event_EventListener_ULGT__ULSEP_com_facebook_analytics2_logger_event_HighPriEventListener_ULSEP_BINDING_ID,
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics2_logger_event_EventListener_ULGT__ULSEP_com_facebook_analytics2_logger_event_NormalPriEventListener_ULSEP_BINDING_ID,
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_NavigationLoggerListener_ULGT__ULSEP_BINDING_ID,
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_NavigationLoggerListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID,
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_cambatchlogger_AutomatedLoggingEventListener_ULGT__ULSEP_BINDING_ID,
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_cambatchlogger_NavigationEventListener_ULGT__ULSEP_BINDING_ID,
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_dsp_metadataprovider_fb_announcer_DSPAppStateDataSubscriber_ULGT__ULSEP_BINDING_ID,
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_dsp_metadataprovider_fb_announcer_DSPClickDataSubscriber_ULGT__ULSEP_BINDING_ID,
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_dsp_metadataprovider_fb_announcer_DSPGnvNavDataSubscriber_ULGT__ULSEP_BINDING_ID,
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_dsp_metadataprovider_fb_announcer_DSPNavigationDataSubscriber_ULGT__ULSEP_BINDING_ID,
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_eventlisteners_AnalyticsEventListener_ULGT__ULSEP_BINDING_ID,
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_eventlisteners_AnalyticsNavigationListener_ULGT__ULSEP_BINDING_ID,
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_eventlisteners_AnalyticsTypingPerfListener_ULGT__ULSEP_BINDING_ID,
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_feature_FeatureStatus_ULGT__ULSEP_BINDING_ID,
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_feature_PeriodicFeatureStatus_ULGT__ULSEP_BINDING_ID;
  /**
   * This ForAppScope set has its own ID (108), apart from the plain PeriodicFeatureStatus set
   * declared just above without a value.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_feature_PeriodicFeatureStatus_ULGT__ULSEP_com_facebook_inject_ForAppScope_ULSEP_BINDING_ID =
      108;
  /**
   * The 2227 belongs only to the IHaveUserData name that closes this list. The ten navigation,
   * sampling and webrequest names before it carry no value from it.
   */
  public static final int
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_debug_api_NavigationV2DebugTool_ULGT__ULSEP_BINDING_ID,
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_listener_NavigationEventListenerForUiThread_ULGT__ULSEP_BINDING_ID,
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_listener_NavigationPostEventListener_ULGT__ULSEP_BINDING_ID,
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_listener_NavigationPostEventListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID,
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_listener_NavigationPreEventListener_ULGT__ULSEP_BINDING_ID,
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_samplingpolicy_CustomConfigVersionProvider_ULGT__ULSEP_BINDING_ID,
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_samplingpolicy_CustomSamplingConfigHandler_ULGT__ULSEP_BINDING_ID,
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_tagging_NavigationEventListener_ULGT__ULSEP_BINDING_ID,
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_tagging_NavigationEventListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID,
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_webrequest_NetworkDataLoggerConfigProvider_ULGT__ULSEP_BINDING_ID,
      _UL__ULSEP_java_util_Set_ULLT_com_facebook_auth_privacy_IHaveUserData_ULGT__ULSEP_BINDING_ID =
          2227;
  /**
   * The three IHaveUserData sets differ only by annotation, and they have three different IDs:
   * 2227 (none), 2159 (UserDataInAppScope) and 2097 (UserDataInUserScope).
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_auth_privacy_IHaveUserData_ULGT__ULSEP_com_facebook_auth_privacy_UserDataInAppScope_ULSEP_BINDING_ID =
      2159;
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_auth_privacy_IHaveUserData_ULGT__ULSEP_com_facebook_auth_privacy_UserDataInUserScope_ULSEP_BINDING_ID =
      2097;
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_RageShakeActionItem_ULGT__ULSEP_BINDING_ID =
      2251;
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraDataMapProvider_ULGT__ULSEP_BINDING_ID =
      2234;
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraDataMapProvider_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID =
      2240;
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraFileMapProvider_ULGT__ULSEP_BINDING_ID =
      2157;
  /**
   * The bug-report provider sets come in plain, ForUserSession and NotScoped forms. Each form has
   * its own number, for example 2157, 2152 and 2318 for the file-map providers, so a new form
   * needs a new value, not a reused one.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraFileMapProvider_ULGT__ULSEP_com_facebook_inject_ForUserSession_ULSEP_BINDING_ID =
      2152;
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraFileMapProvider_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID =
      2318;
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraFileProvider_ULGT__ULSEP_BINDING_ID =
      102;
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraFileProvider_ULGT__ULSEP_com_facebook_inject_ForUserSession_ULSEP_BINDING_ID =
      2144;
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraFileProvider_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID =
      2178;
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportMiscDataMapProvider_ULGT__ULSEP_BINDING_ID =
      2092;
}
