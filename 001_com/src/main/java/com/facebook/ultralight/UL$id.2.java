package com.facebook.ultralight;

/**
 * This class holds the binding ids.
 */
public final class UL$id {
  /**
   * Each field spells one binding key, a type plus an optional qualifier annotation, as an
   * identifier. _UL__ULSEP_ opens the name, _ULSEP_ separates the type from the qualifier and the
   * qualifier from BINDING_ID, _ULLT_ and _ULGT_ stand for the angle brackets of a generic type,
   * and dots become underscores. For example,
   * java.util.Set<com.facebook.common.activitylistener.FbActivityListener> with no qualifier
   * becomes java_util_Set_ULLT_com_facebook_common_activitylistener_FbActivityListener_ULGT_,
   * followed directly by _ULSEP_BINDING_ID. A static final int with a literal initializer is a
   * compile-time constant, so javac copies its value into every class that reads it. A changed
   * number reaches those classes only when they are recompiled too.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_activitylistener_FbActivityListener_ULGT__ULSEP_BINDING_ID = 2308;  // com.facebook.common.activitylistener.FbActivityListener
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_appchoreographer_AutoRegisteredFirstSignalEndedListener_ULGT__ULSEP_BINDING_ID;  // com.facebook.common.appchoreographer.AutoRegisteredFirstSignalEndedListener
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_appchoreographer_AutoRegisteredBusyStateListener_ULGT__ULSEP_BINDING_ID;  // com.facebook.common.appchoreographer.AutoRegisteredBusyStateListener
  /**
   * In the trailing comment the angle brackets hold the qualifier, not a type argument. This key
   * is Set<FbCustomReportDataSupplier> qualified by NotScoped, while the next field is the same
   * set type with no qualifier. The two keys differ only in the qualifier and carry different ids,
   * 2233 and 58, so the qualifier is part of what makes a key distinct.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_errorreporting_FbCustomReportDataSupplier_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = 2233;  // com.facebook.common.errorreporting.FbCustomReportDataSupplier<com.facebook.inject.NotScoped>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_errorreporting_FbCustomReportDataSupplier_ULGT__ULSEP_BINDING_ID = 58;  // com.facebook.common.errorreporting.FbCustomReportDataSupplier
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_flightrecorder_FbHttpNetworkCustomDataSupplier_ULGT__ULSEP_BINDING_ID;  // com.facebook.common.flightrecorder.FbHttpNetworkCustomDataSupplier
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_fragmentlistener_FbListFragmentListener_ULGT__ULSEP_BINDING_ID;  // com.facebook.common.fragmentlistener.FbListFragmentListener
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_fragmentvisibility_intf_FragmentVisibilityListener_ULGT__ULSEP_BINDING_ID;  // com.facebook.common.fragmentvisibility.intf.FragmentVisibilityListener
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_init_INeedInitForEventBusSubscription_ULGT__ULSEP_BINDING_ID = 2072;  // com.facebook.common.init.INeedInitForEventBusSubscription
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_initlight_INeedInit_ULGT__ULSEP_BINDING_ID;  // com.facebook.common.initlight.INeedInit
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_initlight_IPostNeedInit_ULGT__ULSEP_BINDING_ID;  // com.facebook.common.initlight.IPostNeedInit
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_touchlistener_FbTouchEventActivityListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = 2356;  // com.facebook.common.touchlistener.FbTouchEventActivityListener<com.facebook.inject.NotScoped>
  /**
   * Same pairing as above: the unqualified set of FbTouchEventActivityListener is 29, and its
   * NotScoped form just before it is 2356.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_touchlistener_FbTouchEventActivityListener_ULGT__ULSEP_BINDING_ID = 29;  // com.facebook.common.touchlistener.FbTouchEventActivityListener
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_conditionalworker_ConditionalWorkerInfo_ULGT__ULSEP_com_facebook_inject_ForAppScope_ULSEP_BINDING_ID;  // com.facebook.conditionalworker.ConditionalWorkerInfo<com.facebook.inject.ForAppScope>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_conditionalworker_ConditionalWorkerInfo_ULGT__ULSEP_BINDING_ID;  // com.facebook.conditionalworker.ConditionalWorkerInfo
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_config_server_UserAgentComponent_ULGT__ULSEP_BINDING_ID;  // com.facebook.config.server.UserAgentComponent
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_content_ExternalIntentHandler_ULGT__ULSEP_com_facebook_inject_ForContextScope_ULSEP_BINDING_ID;  // com.facebook.content.ExternalIntentHandler<com.facebook.inject.ForContextScope>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_content_ExternalIntentHandler_ULGT__ULSEP_BINDING_ID;  // com.facebook.content.ExternalIntentHandler
  /**
   * Set<IntentRewriter> appears three times: qualified by InternalIntentRewriter, qualified by
   * ExternalIntentRewriter, and with no qualifier. Each combination is its own field, so a binding
   * made under one qualifier is a different key from the others.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_content_IntentRewriter_ULGT__ULSEP_com_facebook_content_InternalIntentRewriter_ULSEP_BINDING_ID;  // com.facebook.content.IntentRewriter<com.facebook.content.InternalIntentRewriter>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_content_IntentRewriter_ULGT__ULSEP_com_facebook_content_ExternalIntentRewriter_ULSEP_BINDING_ID;  // com.facebook.content.IntentRewriter<com.facebook.content.ExternalIntentRewriter>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_content_IntentRewriter_ULGT__ULSEP_BINDING_ID = 2058;  // com.facebook.content.IntentRewriter
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_content_InternalIntentHandler_ULGT__ULSEP_BINDING_ID;  // com.facebook.content.InternalIntentHandler
  /**
   * An underscore inside a package segment is written _ULUNDERSCORE_, so device_id in
   * com.facebook.device_id becomes device_ULUNDERSCORE_id. Without this escape the plain
   * underscore could not be told apart from an underscore that stands for a dot.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_device_ULUNDERSCORE_id_bootstrap_DeviceIdChangedCallback_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID;  // com.facebook.device_id.bootstrap.DeviceIdChangedCallback<com.facebook.inject.NotScoped>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_device_ULUNDERSCORE_id_bootstrap_DeviceIdChangedCallback_ULGT__ULSEP_BINDING_ID;  // com.facebook.device_id.bootstrap.DeviceIdChangedCallback
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_dialtone_common_DialtoneStateChangedListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = 2102;  // com.facebook.dialtone.common.DialtoneStateChangedListener<com.facebook.inject.NotScoped>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_dialtone_common_DialtoneStateChangedListener_ULGT__ULSEP_BINDING_ID = 2344;  // com.facebook.dialtone.common.DialtoneStateChangedListener
  /**
   * The dot of a nested type is flattened to an underscore just like a package dot. So
   * AttributionIdV2Manager_OnAttributionIdV2ChangeListener in the name does not by itself show
   * that the listener is a member of AttributionIdV2Manager; only the trailing comment keeps the
   * dotted form.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_hierarchicalsessions_attribution_api_AttributionIdV2Manager_OnAttributionIdV2ChangeListener_ULGT__ULSEP_BINDING_ID = 2186;  // com.facebook.hierarchicalsessions.attribution.api.AttributionIdV2Manager.OnAttributionIdV2ChangeListener
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_hierarchicalsessions_observer_api_NavigationObserverListener_ULGT__ULSEP_BINDING_ID;  // com.facebook.hierarchicalsessions.observer.api.NavigationObserverListener
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_http_common_HttpRequestFilter_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID;  // com.facebook.http.common.HttpRequestFilter<com.facebook.inject.NotScoped>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_http_common_HttpRequestFilter_ULGT__ULSEP_BINDING_ID;  // com.facebook.http.common.HttpRequestFilter
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_http_config_proxies_ProxyConfigListener_ULGT__ULSEP_BINDING_ID = 486;  // com.facebook.http.config.proxies.ProxyConfigListener
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_http_observer_FbHttpFlowObserver_ULGT__ULSEP_BINDING_ID;  // com.facebook.http.observer.FbHttpFlowObserver
  /**
   * A qualifier is any annotation type, not only those in com.facebook.inject. Here it is
   * SessionlessGkListener from the same package as the listener, and the unqualified set on the
   * next field has a separate id, 2365 against 2231.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_mobileconfig_listener_GatekeeperFetchListener_ULGT__ULSEP_com_facebook_mobileconfig_listener_SessionlessGkListener_ULSEP_BINDING_ID = 2231;  // com.facebook.mobileconfig.listener.GatekeeperFetchListener<com.facebook.mobileconfig.listener.SessionlessGkListener>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_mobileconfig_listener_GatekeeperFetchListener_ULGT__ULSEP_BINDING_ID = 2365;  // com.facebook.mobileconfig.listener.GatekeeperFetchListener
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_mobileconfig_MobileConfigChangeListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID;  // com.facebook.mobileconfig.MobileConfigChangeListener<com.facebook.inject.NotScoped>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_mobileconfig_MobileConfigChangeListener_ULGT__ULSEP_BINDING_ID;  // com.facebook.mobileconfig.MobileConfigChangeListener
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_prefs_shared_init_INeedInitForSharedPrefsListenerRegistration_ULGT__ULSEP_com_facebook_inject_ForAppScope_ULSEP_BINDING_ID = 2223;  // com.facebook.prefs.shared.init.INeedInitForSharedPrefsListenerRegistration<com.facebook.inject.ForAppScope>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_prefs_shared_init_INeedInitForSharedPrefsListenerRegistration_ULGT__ULSEP_BINDING_ID = 2295;  // com.facebook.prefs.shared.init.INeedInitForSharedPrefsListenerRegistration
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_EventDecorator_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = 2067;  // com.facebook.quicklog.EventDecorator<com.facebook.inject.NotScoped>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_EventDecorator_ULGT__ULSEP_BINDING_ID = 2080;  // com.facebook.quicklog.EventDecorator
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_QPLOnBackgroundListener_ULGT__ULSEP_BINDING_ID = 2296;  // com.facebook.quicklog.QPLOnBackgroundListener
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_QuickEventListenerProvider_ULGT__ULSEP_com_facebook_quicklog_EarlyStartupListenerProvider_ULSEP_BINDING_ID = 2307;  // com.facebook.quicklog.QuickEventListenerProvider<com.facebook.quicklog.EarlyStartupListenerProvider>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_QuickEventListenerProvider_ULGT__ULSEP_BINDING_ID = 110;  // com.facebook.quicklog.QuickEventListenerProvider
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_QuickEventVisitor_ULGT__ULSEP_BINDING_ID = 2284;  // com.facebook.quicklog.QuickEventVisitor
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_ReliabilityMarkersObserver_ULGT__ULSEP_BINDING_ID = 2349;  // com.facebook.quicklog.ReliabilityMarkersObserver
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_aggregation_QplAggregationScenarioFactory_ULGT__ULSEP_BINDING_ID;  // com.facebook.quicklog.aggregation.QplAggregationScenarioFactory
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_ssl_openssl_check_OpenSSLEnvironmentCheck_ULGT__ULSEP_BINDING_ID;  // com.facebook.ssl.openssl.check.OpenSSLEnvironmentCheck
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_analyticslog_ITigonLogger_ULGT__ULSEP_BINDING_ID;  // com.facebook.tigon.analyticslog.ITigonLogger
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_interceptors_RequestInterceptor_ULGT__ULSEP_BINDING_ID;  // com.facebook.tigon.interceptors.RequestInterceptor
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_interceptors_ResponseInterceptor_ULGT__ULSEP_BINDING_ID;  // com.facebook.tigon.interceptors.ResponseInterceptor
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_observers_TigonObserver_ULGT__ULSEP_BINDING_ID;  // com.facebook.tigon.observers.TigonObserver
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_tigonobserver_interfaces_TigonDebugObserver_ULGT__ULSEP_BINDING_ID;  // com.facebook.tigon.tigonobserver.interfaces.TigonDebugObserver
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_tigonobserver_interfaces_TigonObserver_ULGT__ULSEP_BINDING_ID;  // com.facebook.tigon.tigonobserver.interfaces.TigonObserver
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_ui_dialogs_DialogFragmentEventListener_ULGT__ULSEP_BINDING_ID = 27;  // com.facebook.ui.dialogs.DialogFragmentEventListener
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_video_player_globallistener_GlobalListener_ULGT__ULSEP_BINDING_ID = 62;  // com.facebook.video.player.globallistener.GlobalListener
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_meta_analytics_dsp_data_registry_DSPDataSubscriber_ULGT__ULSEP_BINDING_ID;  // com.meta.analytics.dsp.data.registry.DSPDataSubscriber
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_meta_dumpapp_DumpappPluginProvider_ULGT__ULSEP_BINDING_ID = 2209;  // com.meta.dumpapp.DumpappPluginProvider
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_meta_dumpapp_internal_cli_DumperPlugin_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = 2263;  // com.meta.dumpapp.internal.cli.DumperPlugin<com.facebook.inject.NotScoped>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_meta_dumpapp_internal_cli_DumperPlugin_ULGT__ULSEP_BINDING_ID = 99;  // com.meta.dumpapp.internal.cli.DumperPlugin
  /**
   * This key is a single java.util.UUID qualified by BootId rather than a set, so the name has no
   * _ULLT_ and _ULGT_ pair.
   */
  public static final int _UL__ULSEP_java_util_UUID_ULSEP_com_facebook_device_annotations_BootId_ULSEP_BINDING_ID = 75;  // java.util.UUID<com.facebook.device.annotations.BootId>
  /**
   * With no qualifier the type is followed straight by _ULSEP_BINDING_ID, and the trailing comment
   * shows empty brackets <>. The next field is the same ExecutorService type qualified by
   * ErrorReportingSingleThreadExecutor, a different key.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<>
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_errorreporting_ErrorReportingSingleThreadExecutor_ULSEP_BINDING_ID = 2338;  // java.util.concurrent.ExecutorService<com.facebook.common.errorreporting.ErrorReportingSingleThreadExecutor>
  /**
   * The DefaultIdleExecutor qualifier is bound under both ExecutorService and Executor, with ids
   * 2306 and 2079. The key is the exact type plus qualifier, so a request for the plain Executor
   * uses a different id from the ExecutorService form, even though one type extends the other.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_idleexecutor_DefaultIdleExecutor_ULSEP_BINDING_ID = 2306;  // java.util.concurrent.ExecutorService<com.facebook.common.idleexecutor.DefaultIdleExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_Executor_ULSEP_com_facebook_common_idleexecutor_DefaultIdleExecutor_ULSEP_BINDING_ID = 2079;  // java.util.concurrent.Executor<com.facebook.common.idleexecutor.DefaultIdleExecutor>
  /**
   * The BackgroundBroadcastThread qualifier appears under three types, ExecutorService, Executor
   * and ScheduledExecutorService, with ids 2353, 2277 and 2196. Adding the same qualifier under
   * another executor type means adding another field with its own id.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_base_broadcast_BackgroundBroadcastThread_ULSEP_BINDING_ID = 2353;  // java.util.concurrent.ExecutorService<com.facebook.base.broadcast.BackgroundBroadcastThread>
  public static final int _UL__ULSEP_java_util_concurrent_Executor_ULSEP_com_facebook_base_broadcast_BackgroundBroadcastThread_ULSEP_BINDING_ID = 2277;  // java.util.concurrent.Executor<com.facebook.base.broadcast.BackgroundBroadcastThread>
  public static final int _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_base_broadcast_BackgroundBroadcastThread_ULSEP_BINDING_ID = 2196;  // java.util.concurrent.ScheduledExecutorService<com.facebook.base.broadcast.BackgroundBroadcastThread>
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_AnalyticsThreadExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.AnalyticsThreadExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_analytics_AnalyticsThreadExecutorOnIdle_ULSEP_BINDING_ID = 2358;  // java.util.concurrent.ExecutorService<com.facebook.analytics.AnalyticsThreadExecutorOnIdle>
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveBackgroundSerialExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.ExclusiveBackgroundSerialExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveBackgroundSerialExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ScheduledExecutorService<com.facebook.common.executors.annotations.ExclusiveBackgroundSerialExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveBlockingUISerialExecutor_ULSEP_BINDING_ID = 2061;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.ExclusiveBlockingUISerialExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveForegroundSerialExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.ExclusiveForegroundSerialExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveForegroundSerialExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ScheduledExecutorService<com.facebook.common.executors.annotations.ExclusiveForegroundSerialExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveNormalSerialExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.ExclusiveNormalSerialExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveNormalSerialExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ScheduledExecutorService<com.facebook.common.executors.annotations.ExclusiveNormalSerialExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveSerialViewImportantExecutor_ULSEP_BINDING_ID = 2326;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.ExclusiveSerialViewImportantExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveUrgentSerialExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.ExclusiveUrgentSerialExecutor>
  /**
   * The executor qualifiers from here on follow the same pattern of up to three fields per
   * qualifier, one for each of ExecutorService, ScheduledExecutorService and Executor. Only the
   * type and qualifier combinations listed here have a field at all.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_BINDING_ID = 2241;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.ForNonUiThread>
  public static final int _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_BINDING_ID;  // java.util.concurrent.ScheduledExecutorService<com.facebook.common.executors.annotations.ForNonUiThread>
  public static final int _UL__ULSEP_java_util_concurrent_Executor_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_BINDING_ID = 2163;  // java.util.concurrent.Executor<com.facebook.common.executors.annotations.ForNonUiThread>
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ForUiThreadImmediate_ULSEP_BINDING_ID = 2228;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.ForUiThreadImmediate>
  public static final int _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ForUiThreadImmediate_ULSEP_BINDING_ID = 2262;  // java.util.concurrent.ScheduledExecutorService<com.facebook.common.executors.annotations.ForUiThreadImmediate>
  public static final int _UL__ULSEP_java_util_concurrent_Executor_ULSEP_com_facebook_common_executors_annotations_ForUiThreadImmediate_ULSEP_BINDING_ID = 2294;  // java.util.concurrent.Executor<com.facebook.common.executors.annotations.ForUiThreadImmediate>
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.ForUiThread>
  public static final int _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_BINDING_ID;  // java.util.concurrent.ScheduledExecutorService<com.facebook.common.executors.annotations.ForUiThread>
  public static final int _UL__ULSEP_java_util_concurrent_Executor_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_BINDING_ID;  // java.util.concurrent.Executor<com.facebook.common.executors.annotations.ForUiThread>
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_LightSharedPrefExecutorService_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.LightSharedPrefExecutorService>
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedBackgroundExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.SharedBackgroundExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedBackgroundExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ScheduledExecutorService<com.facebook.common.executors.annotations.SharedBackgroundExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_Executor_ULSEP_com_facebook_common_executors_annotations_SharedBackgroundExecutor_ULSEP_BINDING_ID = 2076;  // java.util.concurrent.Executor<com.facebook.common.executors.annotations.SharedBackgroundExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedBlockingUIExecutor_ULSEP_BINDING_ID = 2146;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.SharedBlockingUIExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedForegroundExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.SharedForegroundExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedForegroundExecutor_ULSEP_BINDING_ID = 2219;  // java.util.concurrent.ScheduledExecutorService<com.facebook.common.executors.annotations.SharedForegroundExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedImportantExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.SharedImportantExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedImportantExecutor_ULSEP_BINDING_ID = 2176;  // java.util.concurrent.ScheduledExecutorService<com.facebook.common.executors.annotations.SharedImportantExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_Executor_ULSEP_com_facebook_common_executors_annotations_SharedImportantExecutor_ULSEP_BINDING_ID = 2303;  // java.util.concurrent.Executor<com.facebook.common.executors.annotations.SharedImportantExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedNormalExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.SharedNormalExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedNormalExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ScheduledExecutorService<com.facebook.common.executors.annotations.SharedNormalExecutor>
  /**
   * SameThreadExecutor is listed only under Executor, so no ExecutorService or
   * ScheduledExecutorService key exists for it in this class.
   */
  public static final int _UL__ULSEP_java_util_concurrent_Executor_ULSEP_com_facebook_common_executors_annotations_SameThreadExecutor_ULSEP_BINDING_ID = 2368;  // java.util.concurrent.Executor<com.facebook.common.executors.annotations.SameThreadExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_http_internal_tigonengine_TigonCallbacksHandlerExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<com.facebook.http.internal.tigonengine.TigonCallbacksHandlerExecutor>
  public static final int _UL__ULSEP_java_util_TimeZone_ULSEP_BINDING_ID;  // java.util.TimeZone<>
  /**
   * This key uses javax.net.ssl.HostnameVerifier, while
   * org.apache.http.conn.ssl.X509HostnameVerifier further down is a separate key under another
   * type. The two are not interchangeable as ids even though both name hostname verifiers.
   */
  public static final int _UL__ULSEP_javax_net_ssl_HostnameVerifier_ULSEP_BINDING_ID;  // javax.net.ssl.HostnameVerifier<>
  public static final int _UL__ULSEP_okhttp3_OkHttpClient_ULSEP_BINDING_ID;  // okhttp3.OkHttpClient<>
  /**
   * The qualifiers for the Apache HTTP types come from com.facebook.http.annotations, and each
   * type and qualifier pair gets its own id, as with the executors.
   */
  public static final int _UL__ULSEP_org_apache_http_client_HttpRequestRetryHandler_ULSEP_com_facebook_http_annotations_DefaultRetryHandler_ULSEP_BINDING_ID = 2352;  // org.apache.http.client.HttpRequestRetryHandler<com.facebook.http.annotations.DefaultRetryHandler>
  public static final int _UL__ULSEP_org_apache_http_client_RedirectHandler_ULSEP_com_facebook_http_annotations_DefaultRedirect_ULSEP_BINDING_ID = 2245;  // org.apache.http.client.RedirectHandler<com.facebook.http.annotations.DefaultRedirect>
  public static final int _UL__ULSEP_org_apache_http_conn_scheme_SchemeRegistry_ULSEP_BINDING_ID = 2369;  // org.apache.http.conn.scheme.SchemeRegistry<>
  public static final int _UL__ULSEP_org_apache_http_conn_scheme_SocketFactory_ULSEP_com_facebook_http_annotations_SslSocketFactory_ULSEP_BINDING_ID;  // org.apache.http.conn.scheme.SocketFactory<com.facebook.http.annotations.SslSocketFactory>
  public static final int _UL__ULSEP_org_apache_http_conn_ssl_X509HostnameVerifier_ULSEP_BINDING_ID;  // org.apache.http.conn.ssl.X509HostnameVerifier<>
  /**
   * Among the fields given a value in this class, no two share an id. A new key needs a number not
   * already used here, so that two keys never stand for the same binding id.
   */
  public static final int _UL__ULSEP_org_apache_http_params_HttpParams_ULSEP_BINDING_ID = 2214;  // org.apache.http.params.HttpParams<>
}
