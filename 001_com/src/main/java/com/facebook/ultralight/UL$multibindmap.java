/*
 * Holds fixed int arrays as public static final fields, one per Set type plus optional qualifier,
 * with each element produced by calling UL$id.id on an integer literal. The class has no methods,
 * so callers read the fields directly and use the array length to tell whether a Set has any
 * members. Every initializer runs when the class is initialized, so UL$id.id is called for all
 * listed literals before any one field value is available. Many arrays are empty, and one number
 * may appear under several fields.
 */
package com.facebook.ultralight;

/**
 * Helper static class to provide multibinding functionalities
 */
public final class UL$multibindmap {

  /**
   * An empty array has length zero, so a reader that loops over it does no work. Each {}
   * initializer builds its own array object, so two empty fields in this class are never the same
   * instance; compare them by length, not by identity.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_QPLOnBackgroundListener_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_EventDecorator_ULGT__ULSEP_BINDING_ID = {};

  /**
   * The NotScoped variant is a field of its own and is not merged with the plain EventDecorator
   * field above it. Both are empty here, so neither contributes anything.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_EventDecorator_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = {};

  /**
   * This is the only non-empty array among the quicklog fields, with a single element built from
   * 111.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_QuickEventListenerProvider_ULGT__ULSEP_BINDING_ID = {
    UL$id.id(111)};

  /**
   * The EarlyStartupListenerProvider variant is empty even though the plain
   * QuickEventListenerProvider field holds 111. Qualified and unqualified fields list their
   * entries independently.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_QuickEventListenerProvider_ULGT__ULSEP_com_facebook_quicklog_EarlyStartupListenerProvider_ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_QuickEventVisitor_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_ReliabilityMarkersObserver_ULGT__ULSEP_BINDING_ID = {};

  /**
   * This field and the NotScoped one after it are both empty, so a reader of either gets no
   * entries.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_device_ULUNDERSCORE_id_bootstrap_DeviceIdChangedCallback_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_device_ULUNDERSCORE_id_bootstrap_DeviceIdChangedCallback_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_webrequest_NetworkDataLoggerConfigProvider_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_listener_NavigationEventListenerForUiThread_ULGT__ULSEP_BINDING_ID = {};

  /**
   * There are three entries: 82, 86 and 89. The value 86 also appears in the post-event field
   * below and in the tagging NavigationEventListener field. Listing one number under several Set
   * fields is allowed, and nothing in this class removes such repeats.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_listener_NavigationPreEventListener_ULGT__ULSEP_BINDING_ID = {
    UL$id.id(82),
    UL$id.id(86),
    UL$id.id(89)};

  /**
   * The five entries are 79, 80, 86, 95 and 125. Of these, 86, 95 and 125 also appear in the
   * tagging NavigationEventListener field below, while 79 and 80 appear only here.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_listener_NavigationPostEventListener_ULGT__ULSEP_BINDING_ID = {
    UL$id.id(79),
    UL$id.id(80),
    UL$id.id(86),
    UL$id.id(95),
    UL$id.id(125)};

  /**
   * The NotScoped variant is empty, so all five post-event entries exist only in the unqualified
   * field above.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_listener_NavigationPostEventListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = {};

  /**
   * There are four entries: 86, 92, 95 and 125. Compared with the post-event field, this one adds
   * 92 and lacks 79 and 80, so the two lists overlap without either containing the other.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_tagging_NavigationEventListener_ULGT__ULSEP_BINDING_ID = {
    UL$id.id(86),
    UL$id.id(92),
    UL$id.id(95),
    UL$id.id(125)};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_tagging_NavigationEventListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = {};

  /**
   * Seven entries, 13, 24, 25, 26, 83, 84 and 969 (ContextualModule's RawConfigSourceImpl), in
   * ascending order like every non-empty array in this class.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_mobileconfig_MobileConfigChangeListener_ULGT__ULSEP_BINDING_ID = {
    UL$id.id(13),
    UL$id.id(24),
    UL$id.id(25),
    UL$id.id(26),
    UL$id.id(83),
    UL$id.id(84),
    UL$id.id(969)};

  /**
   * This qualified array is separate from the unqualified one above. 77 is not among that array's
   * seven entries, and none of those seven appear here.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_mobileconfig_MobileConfigChangeListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = {
    UL$id.id(77)};

  /**
   * Both GatekeeperFetchListener fields, plain and SessionlessGkListener, are empty.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_mobileconfig_listener_GatekeeperFetchListener_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_mobileconfig_listener_GatekeeperFetchListener_ULGT__ULSEP_com_facebook_mobileconfig_listener_SessionlessGkListener_ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_cambatchlogger_NavigationEventListener_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_auth_privacy_IHaveUserData_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_auth_privacy_IHaveUserData_ULGT__ULSEP_com_facebook_auth_privacy_UserDataInAppScope_ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_auth_privacy_IHaveUserData_ULGT__ULSEP_com_facebook_auth_privacy_UserDataInUserScope_ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_hierarchicalsessions_attribution_api_AttributionIdV2Manager_OnAttributionIdV2ChangeListener_ULGT__ULSEP_BINDING_ID = {};

  /**
   * There are two entries, 19 and 122. The ForAppScope variant that follows is empty, so the
   * unqualified field alone carries these two.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_conditionalworker_ConditionalWorkerInfo_ULGT__ULSEP_BINDING_ID = {
    UL$id.id(19),
    UL$id.id(122)};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_conditionalworker_ConditionalWorkerInfo_ULGT__ULSEP_com_facebook_inject_ForAppScope_ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_activitylistener_FbActivityListener_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_content_IntentRewriter_ULGT__ULSEP_com_facebook_content_ExternalIntentRewriter_ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_content_IntentRewriter_ULGT__ULSEP_com_facebook_content_InternalIntentRewriter_ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_content_ExternalIntentHandler_ULGT__ULSEP_com_facebook_inject_ForContextScope_ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_content_ExternalIntentHandler_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_content_IntentRewriter_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_content_InternalIntentHandler_ULGT__ULSEP_BINDING_ID = {};

  /**
   * This field holds only 37, as does the FirstSignalEnded field below it. The same number is
   * therefore listed under two different Set types.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_appchoreographer_AutoRegisteredBusyStateListener_ULGT__ULSEP_BINDING_ID = {
    UL$id.id(37)};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_appchoreographer_AutoRegisteredFirstSignalEndedListener_ULGT__ULSEP_BINDING_ID = {
    UL$id.id(37)};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_init_INeedInitForEventBusSubscription_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_fragmentlistener_FbListFragmentListener_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_debug_api_NavigationV2DebugTool_ULGT__ULSEP_BINDING_ID = {};

  /**
   * Single entry built from 32.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_fragmentvisibility_intf_FragmentVisibilityListener_ULGT__ULSEP_BINDING_ID = {
    UL$id.id(32)};

  /**
   * Single entry built from 22.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_hierarchicalsessions_observer_api_NavigationObserverListener_ULGT__ULSEP_BINDING_ID = {
    UL$id.id(22)};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_meta_analytics_dsp_data_registry_DSPDataSubscriber_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_dsp_metadataprovider_fb_announcer_DSPAppStateDataSubscriber_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_dsp_metadataprovider_fb_announcer_DSPClickDataSubscriber_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_dsp_metadataprovider_fb_announcer_DSPGnvNavDataSubscriber_ULGT__ULSEP_BINDING_ID = {};

  /**
   * Of the DSP subscriber fields in this stretch, only this one is non-empty, holding 34.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_dsp_metadataprovider_fb_announcer_DSPNavigationDataSubscriber_ULGT__ULSEP_BINDING_ID = {
    UL$id.id(34)};

  /**
   * This field holds 30, while its NotScoped variant below is empty.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_touchlistener_FbTouchEventActivityListener_ULGT__ULSEP_BINDING_ID = {
    UL$id.id(30)};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_touchlistener_FbTouchEventActivityListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = {};

  /**
   * Single entry built from 28.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_ui_dialogs_DialogFragmentEventListener_ULGT__ULSEP_BINDING_ID = {
    UL$id.id(28)};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_eventlisteners_AnalyticsEventListener_ULGT__ULSEP_BINDING_ID = {};

  /**
   * Of the three analytics eventlisteners fields, only this one has an entry, 91.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_eventlisteners_AnalyticsNavigationListener_ULGT__ULSEP_BINDING_ID = {
    UL$id.id(91)};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_eventlisteners_AnalyticsTypingPerfListener_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_samplingpolicy_CustomSamplingConfigHandler_ULGT__ULSEP_BINDING_ID = {};

  /**
   * There are four entries in ascending order: 57, 87, 88 and 101. No NotScoped variant of this
   * Set type is declared in this class.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_http_observer_FbHttpFlowObserver_ULGT__ULSEP_BINDING_ID = {
    UL$id.id(57),
    UL$id.id(87),
    UL$id.id(88),
    UL$id.id(101)};

  /**
   * This field holds 59, while its NotScoped variant below is empty.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_errorreporting_FbCustomReportDataSupplier_ULGT__ULSEP_BINDING_ID = {
    UL$id.id(59)};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_errorreporting_FbCustomReportDataSupplier_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_config_server_UserAgentComponent_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_dialtone_common_DialtoneStateChangedListener_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_dialtone_common_DialtoneStateChangedListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_http_config_proxies_ProxyConfigListener_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_prefs_shared_init_INeedInitForSharedPrefsListenerRegistration_ULGT__ULSEP_com_facebook_inject_ForAppScope_ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_prefs_shared_init_INeedInitForSharedPrefsListenerRegistration_ULGT__ULSEP_BINDING_ID = {};

  /**
   * The entries are the five consecutive numbers 46 through 50, giving a length of 5.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_ssl_openssl_check_OpenSSLEnvironmentCheck_ULGT__ULSEP_BINDING_ID = {
    UL$id.id(46),
    UL$id.id(47),
    UL$id.id(48),
    UL$id.id(49),
    UL$id.id(50)};

  /**
   * There are two consecutive entries, 54 and 55.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_flightrecorder_FbHttpNetworkCustomDataSupplier_ULGT__ULSEP_BINDING_ID = {
    UL$id.id(54),
    UL$id.id(55)};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_http_common_HttpRequestFilter_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_http_common_HttpRequestFilter_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = {};

  /**
   * Single entry built from 63.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_video_player_globallistener_GlobalListener_ULGT__ULSEP_BINDING_ID = {
    UL$id.id(63)};

  /**
   * The NormalPriEventListener and HighPriEventListener variants both hold only 65. A reader of
   * either list gets the same single number.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics2_logger_event_EventListener_ULGT__ULSEP_com_facebook_analytics2_logger_event_NormalPriEventListener_ULSEP_BINDING_ID = {
    UL$id.id(65)};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics2_logger_event_EventListener_ULGT__ULSEP_com_facebook_analytics2_logger_event_HighPriEventListener_ULSEP_BINDING_ID = {
    UL$id.id(65)};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_samplingpolicy_CustomConfigVersionProvider_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_feature_FeatureStatus_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_feature_PeriodicFeatureStatus_ULGT__ULSEP_BINDING_ID = {};

  /**
   * Of the three ForAppScope-qualified fields in this class, this is the only non-empty one,
   * holding 109. The unqualified PeriodicFeatureStatus field above is empty.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_feature_PeriodicFeatureStatus_ULGT__ULSEP_com_facebook_inject_ForAppScope_ULSEP_BINDING_ID = {
    UL$id.id(109)};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_NavigationLoggerListener_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_NavigationLoggerListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_cambatchlogger_AutomatedLoggingEventListener_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraDataMapProvider_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportMiscDataMapProvider_ULGT__ULSEP_BINDING_ID = {};

  /**
   * All four NotScoped bugreporter fields are empty.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraDataMapProvider_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraFileMapProvider_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraFileProvider_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraFileMapProvider_ULGT__ULSEP_BINDING_ID = {};

  /**
   * There are two entries, 103 and 104. The ForUserSession variant of the same Set type below is
   * empty.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraFileProvider_ULGT__ULSEP_BINDING_ID = {
    UL$id.id(103),
    UL$id.id(104)};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraFileProvider_ULGT__ULSEP_com_facebook_inject_ForUserSession_ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraFileMapProvider_ULGT__ULSEP_com_facebook_inject_ForUserSession_ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_RageShakeActionItem_ULGT__ULSEP_BINDING_ID = {};

  /**
   * This field holds 100, while its NotScoped variant below is empty.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_meta_dumpapp_internal_cli_DumperPlugin_ULGT__ULSEP_BINDING_ID = {
    UL$id.id(100)};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_meta_dumpapp_internal_cli_DumperPlugin_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_meta_dumpapp_DumpappPluginProvider_ULGT__ULSEP_BINDING_ID = {};

  /**
   * Single entry built from 117.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_aggregation_QplAggregationScenarioFactory_ULGT__ULSEP_BINDING_ID = {
    UL$id.id(117)};

  /**
   * There are two entries, 119 and 120. None of the other tigon fields that follow has any
   * entries.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_analyticslog_ITigonLogger_ULGT__ULSEP_BINDING_ID = {
    UL$id.id(119),
    UL$id.id(120)};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_tigonobserver_interfaces_TigonObserver_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_tigonobserver_interfaces_TigonDebugObserver_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_interceptors_RequestInterceptor_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_interceptors_ResponseInterceptor_ULGT__ULSEP_BINDING_ID = {};

  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_observers_TigonObserver_ULGT__ULSEP_BINDING_ID = {};

  /**
   * There are two entries, 128 and 129. Apart from 969 in the MobileConfigChangeListener field,
   * these are the largest numbers in the class.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_initlight_INeedInit_ULGT__ULSEP_BINDING_ID = {
    UL$id.id(128),
    UL$id.id(129)};

  /**
   * The IPostNeedInit field is empty, unlike the INeedInit field above it.
   */
  public static final int[] _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_initlight_IPostNeedInit_ULGT__ULSEP_BINDING_ID = {};
}
