/*
 * Turns an integer binding id into the object for that binding through two levels of switch. get
 * reads the id's middle bits to choose one of eight block methods, and each block method reads the
 * low 7 bits to choose a case. Most cases call a static factory method and pass on the full id,
 * the InjectorLike and the third argument unchanged. Other cases build an UltralightMultiBind from
 * the injector and a UL$multibindmap constant, build a BindingIdHolder, or construct a provider
 * from the injector alone. The class has no fields, so calls share nothing here beyond what the
 * injector and the factories hold; an id whose block or slot has no case ends in
 * IllegalArgumentException.
 */
package com.facebook.ultralight;
import com.facebook.account.login.logging.eventlogger.GeneratedEventloggerModule_b3ad7d75;
import com.facebook.analytics.Analytics2ProcessPolicy;
import com.facebook.analytics.Analytics2SessionManager;
import com.facebook.analytics.AnalyticsActivityListener;
import com.facebook.analytics.AnalyticsClientModule;
import com.facebook.analytics.AnalyticsHttpDataLogger;
import com.facebook.analytics.AnalyticsHttpErrorReporter;
import com.facebook.analytics.AutomatedLoggingNavigationPreEventListener;
import com.facebook.analytics.AutomatedLoggingStateLogger;
import com.facebook.analytics.ClientEventGenerator;
import com.facebook.analytics.ClientPeriodicEventReporterHandlerImpl;
import com.facebook.analytics.ClientPeriodicEventReporterManager;
import com.facebook.analytics.ConnectionStatusLogger;
import com.facebook.analytics.CounterLogger;
import com.facebook.analytics.DataUsageCounters;
import com.facebook.analytics.DeprecatedAnalyticsLogger;
import com.facebook.analytics.EmptyPeriodicEventReporterHandler;
import com.facebook.analytics.EndOfNavigationActionExecutor;
import com.facebook.analytics.FeatureDataUsageCounters;
import com.facebook.analytics.InteractionLogger;
import com.facebook.analytics.MemoryAnalyticsCounters;
import com.facebook.analytics.NavigationLogger;
import com.facebook.analytics.NavigationLoggerActivityCore;
import com.facebook.analytics.NavigationLoggerChatHeadCore;
import com.facebook.analytics.NavigationLoggerChatHeadCoreController;
import com.facebook.analytics.NavigationLoggerCurrentModuleCore;
import com.facebook.analytics.NavigationLoggerLoginCore;
import com.facebook.analytics.NavigationLoggerTapCore;
import com.facebook.analytics.NavigationToastProvider;
import com.facebook.analytics.NetworkDataCategorizer;
import com.facebook.analytics.NetworkDataLogger;
import com.facebook.analytics.NewAnalyticsEventInjector;
import com.facebook.analytics.PigeonIdentityHelper;
import com.facebook.analytics.adimpression.decoration.GeneratedDecorationModule_ce0262b7;
import com.facebook.analytics.cache.CacheCounters;
import com.facebook.analytics.config.GeneratedAnalyticsConfigModule;
import com.facebook.analytics.core.metrics.GeneratedPigeonHealthMetricsFactoryModule;
import com.facebook.analytics.counter.CounterModule;
import com.facebook.analytics.counter.CountersPrefKeyUtil;
import com.facebook.analytics.counter.GenericAnalyticsCounters;
import com.facebook.analytics.dsp.appentry.impl.GeneratedImplModule_b7e91fd9;
import com.facebook.analytics.dsp.appentry.module.GeneratedAppEntryImplModuleKt;
import com.facebook.analytics.dsp.metadataprovider.fb.GeneratedFbModule_0e9c271a;
import com.facebook.analytics.dsp.metadataprovider.fb.announcer.GeneratedFbDspDataAnnouncerModule;
import com.facebook.analytics.dsp.metadataprovider.fb.navchain.di.GeneratedFBNavChainRaceConditionResolverModuleKt;
import com.facebook.analytics.eventlisteners.GeneratedAnalyticsEventListenersModule;
import com.facebook.analytics.impression.GeneratedImpressionModule_daf262d7;
import com.facebook.analytics.initqueue.di.GeneratedAnalyticsInitQueueModule;
import com.facebook.analytics.legacy.GeneratedUnifiedLoggerProviderModule;
import com.facebook.analytics.navigationactionanalyzer.GeneratedNavigationActionAnalyzerModule;
import com.facebook.analytics.navigationv2.NavigationActivityListener;
import com.facebook.analytics.navigationv2.NavigationEventHandler;
import com.facebook.analytics.navigationv2.NavigationFragmentListener;
import com.facebook.analytics.navigationv2.NavigationLoggerV2;
import com.facebook.analytics.navigationv2.api.NavigationLoggerV2Api;
import com.facebook.analytics.navigationv2.gating.GeneratedGatingModule_b1f78fc6;
import com.facebook.analytics.navigationv2.usl.GeneratedUslModule_47e706ad;
import com.facebook.analytics.reporters.FeatureStatusReporter;
import com.facebook.analytics.reporters.periodic.AppInstallationPeriodicReporter;
import com.facebook.analytics.reporters.periodic.PeriodicFeatureStatusReporter;
import com.facebook.analytics.reporters.periodic.PistolFirePeriodicReporter;
import com.facebook.analytics.reporters.periodic.ProcessStatusPeriodicReporter;
import com.facebook.analytics.samplingpolicy.GeneratedSamplingPolicyModule;
import com.facebook.analytics.signals.adsfinegraineddwellsignal.GeneratedAdsFineGrainedDwellTimeDspPluginModule;
import com.facebook.analytics.signals.fbadsdwelltimesignalslogger.GeneratedFbadsdwelltimesignalsloggerModule_875a62fc;
import com.facebook.analytics.tagging.CurrentModuleHolder;
import com.facebook.analytics.throttling.TimeWindowThrottlingPolicy;
import com.facebook.analytics.timeline.TimelineDiskCacheEvictionCounters;
import com.facebook.analytics.userjourney.GeneratedUserJourneyDataManagerModule;
import com.facebook.analytics.util.AnalyticsConnectionUtils;
import com.facebook.analytics.util.AnalyticsDeviceUtils;
import com.facebook.analytics.util.LoggerMapUtils;
import com.facebook.analytics.webrequest.WebRequestCounters;
import com.facebook.analytics2.federatedanalytics.di.noop.GeneratedA2FederatedAnalyticsModuleNoop;
import com.facebook.analytics2.healthcounter.di.noop.GeneratedHealthCounterLoggerProviderModuleNoop;
import com.facebook.analytics2.loggermodule.Analytics2LoggerModule;
import com.facebook.analytics2.loggermodule.EndToEndAnalyticsConfig;
import com.facebook.analytics2.loggermodule.ExperimentSnapshotAnalyticsConfig;
import com.facebook.analytics2.loggermodule.FbShouldntWriteAnalyticsLock;
import com.facebook.analytics2.loggermodule.FbandroidAppInfoProvider;
import com.facebook.analytics2.loggermodule.GeneratedLoggermoduleModule_09cbe78d;
import com.facebook.analytics2.metaconfig.di.GeneratedMobileConfigAnalyticsModule;
import com.facebook.analytics2.streaming.di.noop.GeneratedA2StreamingLoggerModuleNoop;
import com.facebook.anna.analytics.AnnaAnalyticsLogger;
import com.facebook.anna.analytics.logger.GeneratedAnalytics2LoggerModule;
import com.facebook.anna.app.GeneratedAnnaModule;
import com.facebook.anna.familyid.AnnaPhoneIdStore;
import com.facebook.anna.fbauth.AnnaFBAuthModule;
import com.facebook.anna.fbauth.AnnaUserAuthDataStore;
import com.facebook.anna.loginauth.AccessTokenFetcher;
import com.facebook.anna.mediaupload.GeneratedMediaUploadModule;
import com.facebook.anna.network.client.GeneratedAnnaOkHttpClientModule;
import com.facebook.anna.network.graphapi.GeneratedGraphapiModule_bfe4b484;
import com.facebook.anna.storage.GeneratedStorageModule_b167eef7;
import com.facebook.anna.utils.UtilsModule;
import com.facebook.auth.component.listener.GeneratedAuthOperationListenerModule;
import com.facebook.auth.component.listener.metagen.CollectiveAuthOperationListenerImpl;
import com.facebook.auth.credentials.HttpOnlyCookies;
import com.facebook.auth.customdata.impl.GeneratedAccountCustomDataSupplierModule;
import com.facebook.auth.datastore.impl.GeneratedLoggedInUserSessionManagerModule;
import com.facebook.auth.module.base.GeneratedBaseAuthDataStoreModule;
import com.facebook.auth.ssoexperiment.GeneratedSsoexperimentModule_986015a8;
import com.facebook.auth.status.GeneratedStatusModule_36acc82c;
import com.facebook.auth.userscope.fb.FbUserScopeHelper;
import com.facebook.auth.userscope.fb.FbUserScopeModule;
import com.facebook.auth.usersession.analytics.GeneratedAnalyticsModule_e965d67f;
import com.facebook.auth.usersession.manager.GeneratedUserSessionManagerModule;
import com.facebook.auth.viewercontext.ViewerContextCache;
import com.facebook.auth.viewercontextmanager.provider.GeneratedViewerContextManagerProviderModuleKt;
import com.facebook.base.broadcast.BroadcastModule;
import com.facebook.base.broadcast.CrossFbAppBroadcastManager;
import com.facebook.base.broadcast.CrossProcessFbBroadcastManager;
import com.facebook.base.broadcast.GlobalFbBroadcastManager;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.base.broadcast.backgroundbroadcast.GeneratedBackgroundbroadcastModule_d5c8c089;
import com.facebook.base.bundle.GeneratedBundleModule_4489b7cb;
import com.facebook.base.fragment.FbListFragmentListenerDispatcher;
import com.facebook.base.service.GeneratedServiceModule;
import com.facebook.base.startup.GeneratedBaseStartupModule;
import com.facebook.base.startup.injectionreporter.GeneratedInjectionReporterModule;
import com.facebook.battery.apphealth.module.GeneratedAppHealthModule;
import com.facebook.blescan.providers.GeneratedBleScanProvidersModule;
import com.facebook.catalyst.modules.analytics.AnalyticsDefaultImplModule;
import com.facebook.cdn.handler.GeneratedCdnHttpRequestModule;
import com.facebook.cellinfo.providers.GeneratedCellInfoProvidersModule;
import com.facebook.checkpoint.logger.GeneratedLoggerModule_14c842d2;
import com.facebook.common.activitylistener.CollectiveLifetimeActivityListenerImpl;
import com.facebook.common.activitylistener.EmptyCollectiveActivityListener;
import com.facebook.common.activitylistener.NoOpActivityListenerCounter;
import com.facebook.common.alarm.AlarmModule;
import com.facebook.common.alarm.FbAlarmManagerImpl;
import com.facebook.common.android.AndroidModule;
import com.facebook.common.appchoreographer.ActivityChoreographerImpl;
import com.facebook.common.appchoreographer.AppChoreographerModule;
import com.facebook.common.appchoreographer.BusySignalHandler;
import com.facebook.common.appchoreographer.BusySignalHandlerMigrationHelper;
import com.facebook.common.appchoreographer.ChoreographedActivityListener;
import com.facebook.common.appchoreographer.DefaultAppChoreographer;
import com.facebook.common.appchoreographer.Fb4aIntegrationAppChoreographerExperimentHelper;
import com.facebook.common.appchoreographer.LightweightAppChoreoMessageHandler;
import com.facebook.common.appchoreographer.LightweightAppChoreographer;
import com.facebook.common.appchoreographer.LightweightAppChoreographerImpl;
import com.facebook.common.appchoreographer.USLTaskInstrumentation;
import com.facebook.common.appjobs.dispatcher.AppJobsDispatcherImpl;
import com.facebook.common.appjobs.dispatcher.counter.GeneratedAppJobsCounterModule;
import com.facebook.common.appjobs.scheduler.impl.GeneratedAppJobsSchedulerModule;
import com.facebook.common.appjobs.utils.GeneratedUtilsModule_ac27d53f;
import com.facebook.common.appstartup.bootstrap.HasStarted;
import com.facebook.common.appstate.GeneratedAppStateModule;
import com.facebook.common.appstate.criticalpath.common.GeneratedCommonModule_3e429287;
import com.facebook.common.appstate.criticalpath.common.configdefaults.GeneratedDefaultCriticalPathConfigModuleKt;
import com.facebook.common.carrier.CarrierMonitor;
import com.facebook.common.combinedthreadpool.module.GeneratedCombinedThreadPoolModuleKt;
import com.facebook.common.connectionstatus.FbDataConnectionManager;
import com.facebook.common.cpu.module.GeneratedProcessorInfoModule;
import com.facebook.common.diagnostics.GeneratedDiagnosticsModule;
import com.facebook.common.dispose.GeneratedDisposeModule_8e02df14;
import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.common.errorreporting.SoftErrorHelper;
import com.facebook.common.errorreporting.StubFbErrorReporter;
import com.facebook.common.executors.CombinedPoolBackgroundHandler;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.DefaultHandlerExecutorServiceFactory;
import com.facebook.common.executors.ExecutorFactory;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.executors.ExecutorsUserScopeExecutorNotify;
import com.facebook.common.executors.FbFastHandlerThreadFactory;
import com.facebook.common.executors.FbHandlerThreadCache;
import com.facebook.common.executors.FbHandlerThreadFactory;
import com.facebook.common.executors.FuturesWrapperImpl;
import com.facebook.common.executors.HandlerBackgroundHandler;
import com.facebook.common.executors.ThreadPoolSize;
import com.facebook.common.executors.executorstates.fb.GeneratedFbModule_e8cc954c;
import com.facebook.common.file.GeneratedFileModule;
import com.facebook.common.fragmentvisibility.di.GeneratedFragmentVisibilityListenerModule;
import com.facebook.common.hardware.GeneratedHardwareModule;
import com.facebook.common.hardware.GeneratedHardwareModule_f1cce477;
import com.facebook.common.i18n.GeneratedInternationalizationModuleKt;
import com.facebook.common.i18n.zawgyi.experimentconfig.GeneratedExperimentconfigModule_8753c621;
import com.facebook.common.i18n.zawgyi.fontdetector.GeneratedFontdetectorModule_f6819fd6;
import com.facebook.common.idleexecutor.GeneratedIdleExecutorModule;
import com.facebook.common.idleexecutor.appchoreographer.GeneratedAppchoreographerModule_d3649956;
import com.facebook.common.init.BroadcastReceiverRegistryImpl;
import com.facebook.common.init.GeneratedAppInitModule;
import com.facebook.common.init.GeneratedInitModule_d97b4154;
import com.facebook.common.init.NeedsLowPriorityInitOnBackgroundThreadIterator;
import com.facebook.common.iopridi.GeneratedIopridiModule_7a78399c;
import com.facebook.common.jniexecutorsmodule.GeneratedJniExecutorsModule;
import com.facebook.common.jobscheduler.compatmodule.GeneratedCompatModule;
import com.facebook.common.json.GeneratedFbJsonModule;
import com.facebook.common.locale.LocaleModule;
import com.facebook.common.locale.Locales;
import com.facebook.common.manifest.GeneratedManifestModule;
import com.facebook.common.memory.GeneratedMemoryModule;
import com.facebook.common.memory.leaklistener.memoryleakobjecttracker.GeneratedMemoryLeakObjectTrackerModule;
import com.facebook.common.memory.manager.GeneratedMemoryManagerModule;
import com.facebook.common.network.GeneratedNetworkModule;
import com.facebook.common.perftest.PerfTestConfig;
import com.facebook.common.process.GeneratedProcessModule;
import com.facebook.common.random.GeneratedRandomModule;
import com.facebook.common.scheduler.AppNavigationListener;
import com.facebook.common.scheduler.DefaultUserVisitationStateLogic;
import com.facebook.common.scheduler.JobDependencyConstraint;
import com.facebook.common.scheduler.JobDependencyManager;
import com.facebook.common.scheduler.JobGroupManager;
import com.facebook.common.scheduler.JobInstrumentation;
import com.facebook.common.scheduler.JobOrchestratorImpl;
import com.facebook.common.scheduler.JobRunnerExecutor;
import com.facebook.common.scheduler.JobsQueueProvider;
import com.facebook.common.scheduler.LoginStatusJobConstraint;
import com.facebook.common.scheduler.appstate.GeneratedAppstateModule_3f232a44;
import com.facebook.common.scheduler.auth.GeneratedAuthModule_44569cb7;
import com.facebook.common.time.GeneratedTimeModule;
import com.facebook.common.timeformat.GeneratedTimeFormatModuleKt;
import com.facebook.common.userinteraction.DefaultUserInteractionController;
import com.facebook.common.userinteraction.UserInteractionHistory;
import com.facebook.common.userinteraction.UserInteractionModule;
import com.facebook.common.util.injectable.GeneratedInjectableModule_0ea76baf;
import com.facebook.conditionalworker.BackgroundTaskExceptionReporterImpl;
import com.facebook.conditionalworker.ConditionalWorkerExecutionRecordManager;
import com.facebook.conditionalworker.ConditionalWorkerExecutor;
import com.facebook.conditionalworker.ConditionalWorkerJobScheduler;
import com.facebook.conditionalworker.ConditionalWorkerManager;
import com.facebook.conditionalworker.ConditionalWorkerModule;
import com.facebook.conditionalworker.ConditionalWorkerRunJobLogic;
import com.facebook.conditionalworker.ConditionalWorkerUtil;
import com.facebook.conditionalworker.NetworkStateManager;
import com.facebook.conditionalworker.ServerPeakStateManager;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.server.DefaultServerConfig;
import com.facebook.config.server.ServerConfigModule;
import com.facebook.config.server.UserAgentFactory;
import com.facebook.config.versioninfo.module.GeneratedVersionInfoModule;
import com.facebook.content.ContentModule;
import com.facebook.content.DefaultExternalIntentHandler;
import com.facebook.content.DefaultFailOpenExternalIntentHandler;
import com.facebook.content.DefaultInternalIntentHandler;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.FacebookOnlyIntentActionFactory;
import com.facebook.content.IntentSanitizer;
import com.facebook.content.SecureContextHelperUtil;
import com.facebook.coremetrics.outboundclicks.navigationenrichment.GeneratedOutboundClickNavigationListenerModule;
import com.facebook.database.threadchecker.GeneratedDbThreadCheckerModuleKt;
import com.facebook.database.userchecker.GeneratedDbUserCheckerModule;
import com.facebook.deeplinking.logging.GeneratedLoggingModule_7738a9d9;
import com.facebook.delayedworker.DelayedWorkerExecutionTimeManager;
import com.facebook.device.DeviceConditionHelper;
import com.facebook.device.DeviceModule;
import com.facebook.device.FbTrafficStats;
import com.facebook.device.SystemSettings;
import com.facebook.device.resourcemonitor.DefaultActivityStatistics;
import com.facebook.device.resourcemonitor.ResourceManager;
import com.facebook.device.resourcemonitor.ResourceManagerConfig;
import com.facebook.device.resourcemonitor.ResourceMonitor;
import com.facebook.device.screen.GeneratedScreenModule_918543d7;
import com.facebook.device_id.bootstrap.GeneratedDeviceIdBootstrapModule;
import com.facebook.device_id.util.GeneratedUtilModule_626f6534;
import com.facebook.dialtone.common.DialtoneCommonModule;
import com.facebook.dialtone.handler.GeneratedHandlerModule_856cc814;
import com.facebook.diskfootprint.abtest.GeneratedAbtestModule_a7da5f56;
import com.facebook.endtoend.analytics.GeneratedAnalyticsModule_23ed3432;
import com.facebook.fbandroidexperiences.video.GeneratedQuickConfigModule;
import com.facebook.feed.logging.impression.adimpressioncache.GeneratedAdimpressioncacheModule_db737187;
import com.facebook.gk.GeneratedGkModule;
import com.facebook.gk.GeneratedGkModule_d953e40f;
import com.facebook.gk.sessionless.GeneratedGkSessionlessModule;
import com.facebook.hierarchicalsessions.GeneratedHierarchicalsessionsModule_4f9523ac;
import com.facebook.hierarchicalsessions.attribution.api.GeneratedAttributionAPIModuleKt;
import com.facebook.hierarchicalsessions.observer.GeneratedNavigationListenerModule;
import com.facebook.http.common.FbHttpModule;
import com.facebook.http.common.FbHttpRequestPreProcessor;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.http.common.HttpFilterProcessor;
import com.facebook.http.common.HttpFlightRecorderRequestSupplier;
import com.facebook.http.common.HttpFlightRecordingFlowObserver;
import com.facebook.http.common.NetworkDataLogUtils;
import com.facebook.http.common.NetworkFlightRecorderReportDataSupplier;
import com.facebook.http.config.DefaultNetworkConfig;
import com.facebook.http.config.proxies.GeneratedProxiesModule;
import com.facebook.http.executors.liger.EventBaseRunInThread;
import com.facebook.http.executors.liger.LigerLibraryLoader;
import com.facebook.http.executors.liger.LigerRequestExecutor;
import com.facebook.http.executors.liger.LigerRequestModule;
import com.facebook.http.executors.liger.utils.GeneratedUtilsModule_f9d89266;
import com.facebook.http.executors.qebased.DefaultLigerH2PubSubSettingsModule;
import com.facebook.http.executors.qebased.DefaultLigerPreconnectExperimentModule;
import com.facebook.http.internal.tigonengine.GeneratedDefaultTigonExperimentModule;
import com.facebook.http.internal.tigonengine.TigonFbRequestBuilder;
import com.facebook.http.internal.tigonengine.TigonFlowStateController;
import com.facebook.http.internal.tigonengine.TigonHttpClientAdapterImpl;
import com.facebook.http.internal.tigonengine.TigonHttpClientAdapterModule;
import com.facebook.http.ligerlogger.GeneratedLigerLoggerModule;
import com.facebook.http.networkstatelogger.NetworkStateLogger;
import com.facebook.http.networkstatelogger.providers.GeneratedProvidersModule_3ee7192b;
import com.facebook.http.observer.CachedNetworkInfoCollector;
import com.facebook.http.observer.DeviceTimeSettingsProvider;
import com.facebook.http.observer.DownloadBandwidthManager;
import com.facebook.http.observer.GeneratedObserverModule_97d701fa;
import com.facebook.http.observer.ObserverModule;
import com.facebook.http.prefs.GeneratedPrefsModule_bb511d96;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.http.protocol.ApiRequestUtils;
import com.facebook.http.protocol.ApiResponseChecker;
import com.facebook.http.protocol.BatchControllerRegistry;
import com.facebook.http.protocol.BootstrapTierUtil;
import com.facebook.http.protocol.MethodBatcherImpl;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.BindingIdHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.UltralightMultiBind;
import com.facebook.iorg.common.zero.eventbus.ZeroEventBus;
import com.facebook.iorg.common.zero.ui.IorgDialogDisplayMap;
import com.facebook.iorg.fb4acommon.GeneratedIorgFbCommonModule;
import com.facebook.katana.settings.logging.GeneratedLoggingModule_2b8507b0;
import com.facebook.katana.startup.counter.module.GeneratedFb4aStartupCountersModule;
import com.facebook.location.appstate.providers.GeneratedAppstateProvidersModule;
import com.facebook.location.battery.GeneratedLocationBatteryModule;
import com.facebook.location.providers.FbLocationStatusMonitor;
import com.facebook.location.providers.LocationAnalyticsPeriodicFeatureStatus;
import com.facebook.location.providers.LocationProvidersModule;
import com.facebook.location.providers.LocationStatePeriodicEventReporter;
import com.facebook.messaging.accountswitch.logger.GeneratedLoggerModule_6a859e8b;
import com.facebook.messaging.singleowneradditionalprofile.config.GeneratedConfigModule_f693c126;
import com.facebook.messaging.sync.prefs.GeneratedPrefsModule_90611535;
import com.facebook.mobileconfig.errorreporter.fb.GeneratedFbModule_a7538c99;
import com.facebook.mobileconfig.factory.module.GeneratedMobileConfigFactoryModuleKt;
import com.facebook.mobileconfig.impl.module.MobileConfigFactoryImplModule;
import com.facebook.mobileconfig.init.coldstartexperiments.fb.GeneratedFbModule_e4c4c2f6;
import com.facebook.mobileconfig.initlight.module.GeneratedMobileConfigInitModule;
import com.facebook.mobileconfig.initlight.module.mcprovider.GeneratedDefaultMobileConfigInitlightProviderModuleKt;
import com.facebook.mobileconfig.listener.GeneratedMobileConfigChangeListenerModule;
import com.facebook.mobileconfig.metadata.GeneratedMobileConfigParamsMapModule;
import com.facebook.notifications.common.impl.GeneratedImplModule_6afeeadb;
import com.facebook.notifications.common.module.GeneratedNotificationsCommonImplModuleKt;
import com.facebook.notifications.logging.api.GeneratedApiModule;
import com.facebook.notifications.permalinkdialog.util.GeneratedUtilModule_b9bcdbcb;
import com.facebook.notifications.util.sharedprefs.GeneratedSharedprefsModule_155398ed;
import com.facebook.offlineexperiment.OfflineExperimentLogger;
import com.facebook.offlineexperiment.OfflineExperimentProvider;
import com.facebook.partneranalytics.locationhelper.GeneratedLocationhelperModule_5f3c20bd;
import com.facebook.perf.startupdetector.GeneratedStartupdetectorModule_10a47a47;
import com.facebook.prefs.light.GeneratedLightSharedPreferencesModule;
import com.facebook.prefs.shared.config.GeneratedConfigModule_c8a8a415;
import com.facebook.prefs.shared.impl.GeneratedFbSharedPreferencesModule;
import com.facebook.prefs.shared.internal.config.GeneratedFbSharedPreferencesDefaultConfigModule;
import com.facebook.quicklog.aggregation.AggregationModule;
import com.facebook.quicklog.aggregation.UserAwareAggregatorComposite;
import com.facebook.runtimepermissions.RuntimePermissionsUtilModule;
import com.facebook.scroll.analytics.analyticslatch.AnalyticsLatch;
import com.facebook.scroll.latch.InteractionStateLatch;
import com.facebook.secure.context.di.SecureContextHelper;
import com.facebook.secure.context.di.SecureContextModule;
import com.facebook.secure.intentswitchoff.FbReceiverSwitchOffDI;
import com.facebook.secure.intentswitchoff.IntentSwitchOffMobileConfigDI;
import com.facebook.secure.outgoingintentlogger.GeneratedOutgoingintentloggerModule_c50ce338;
import com.facebook.security.uri.Fb4aDomainResolver;
import com.facebook.security.uri.UriModule;
import com.facebook.sonarprober.SonarProberObserver;
import com.facebook.sonarprober.SonarProberPlugin;
import com.facebook.ssl.BadVerifyInvocationNotifierImpl;
import com.facebook.ssl.SSLModule;
import com.facebook.ssl.SSLSocketFactoryHelper;
import com.facebook.ssl.openssl.TicketEnabledOpenSSLSocketFactoryHelper;
import com.facebook.ssl.openssl.check.CheckFakeSocketImpl;
import com.facebook.ssl.openssl.check.CheckOpenSSLImplHasRequiredMethods;
import com.facebook.ssl.openssl.check.CheckSSLParametersGetter;
import com.facebook.ssl.openssl.check.CheckSSLSessionTimeoutSetter;
import com.facebook.ssl.openssl.check.CheckSocketImplSetter;
import com.facebook.ssl.openssl.heartbleed.HeartbleedMitigation;
import com.facebook.ssl.openssl.reflect.SSLParametersGetter;
import com.facebook.ssl.openssl.reflect.SSLSessionTimeoutSetter;
import com.facebook.ssl.openssl.reflect.SocketImplSetter;
import com.facebook.ssl.socket.SSLVerifier;
import com.facebook.ssl.trustmanager.GeneratedTrustManagerModule;
import com.facebook.stash.di.GeneratedDiModule_b9edbb80;
import com.facebook.stash.plugins.keystats.GeneratedKeystatsModule_d22b5a0c;
import com.facebook.stash.sqlite_di.GeneratedSqlite_diModule_7c070ff0;
import com.facebook.storage.cask.fbapps.GeneratedFBAppsCaskModuleKt;
import com.facebook.storage.cask.fbapps.experimentation.GeneratedExperimentationModule_af8ae4ea;
import com.facebook.storage.cask.fbapps.store.GeneratedStoreModule_29f75795;
import com.facebook.storage.databases.fbapps.GeneratedFbDatabaseProviderModule;
import com.facebook.storage.ionic.fbapps.GeneratedFbappsModule_3bb3f2b1;
import com.facebook.storage.keystats.fbapps.GeneratedKeyStatsModuleKt;
import com.facebook.storage.metadata.fbapps.GeneratedMetadataStoreFactoryModule;
import com.facebook.storage.monitor.fbapps.GeneratedLowSpaceAwareRegistryStubModuleKt;
import com.facebook.storage.monitor.fbapps.GlobalLowSpaceAwareRegistryImpl;
import com.facebook.storage.preferences.fbsharedprefs.GeneratedFbsharedprefsModule_b91bcc82;
import com.facebook.storage.preferences.lightprefs.fbapps.GeneratedFbLightSharedPreferencesModule;
import com.facebook.storage.preferences.migration.GeneratedMigrationModule_3a98918c;
import com.facebook.storage.supplier.fbapps.GeneratedFBAppsStorageDependencySupplierModuleKt;
import com.facebook.storage.supplier.fbscope.GeneratedFbscopeModule_e21b866b;
import com.facebook.storage.trash.fbapps.GeneratedFbappsModule_dd5aeace;
import com.facebook.tablet.TabletModule;
import com.facebook.telemetry.module.GeneratedUnexpectedEventReporterModule;
import com.facebook.tigon.GeneratedTigonApiModule;
import com.facebook.tigon.analyticslog.GeneratedAnalyticslogModule_ce8dabd6;
import com.facebook.tigon.analyticslog.TigonCertificateVerificationLogger;
import com.facebook.tigon.analyticslog.TigonMhrFbcLogger;
import com.facebook.tigon.appnetsessionid.GeneratedSessionIdGeneratorProviderKt;
import com.facebook.tigon.endpoint.GeneratedEndpointProviderModule;
import com.facebook.tigon.fbtigon.GeneratedFBTigonModule;
import com.facebook.tigon.interceptors.GeneratedInterceptorsModuleKt;
import com.facebook.tigon.internal.GeneratedInternalModule_605365d4;
import com.facebook.tigon.internal.GeneratedInternalModule_b6cbb6fb;
import com.facebook.tigon.metadata.GeneratedTigonRequestCounterModule;
import com.facebook.tigon.nativeservice.authed.checkpoint_error_gating.GeneratedCheckpoint_error_gatingModule_9530a095;
import com.facebook.tigon.observers.GeneratedTigonObserversModuleKt;
import com.facebook.tigon.tigonsamplingpolicy.GeneratedTigonSamplingPolicyModuleKt;
import com.facebook.ui.choreographer.DefaultChoreographerWrapper_API16;
import com.facebook.user.module.UserSerialization;
import com.facebook.userjourneylogger.GeneratedUserJourneyLoggerModuleKt;
import com.facebook.userjourneylogger.GeneratedUserjourneyloggerModule_598d4cd3;
import com.facebook.userjourneylogger.sequentiallearninglogger.GeneratedSequentiallearningloggerModule_2b9add21;
import com.facebook.userjourneylogger.sequentiallearninglogger.publisher.GeneratedPublisherModule_59f33ce6;
import com.facebook.userjourneylogger.sequentiallearninglogger.sluserinteractiondatamanager.GeneratedSluserinteractiondatamanagerModule_53ffac23;
import com.facebook.userjourneylogger.sequentiallearninglogger.ujlclickinteraction.GeneratedUjlclickinteractionModule_0cad061c;
import com.facebook.userjourneylogger.trackingcodecache.GeneratedTrackingcodecacheModule_a86a79cd;
import com.facebook.video.player.globallistener.latch.GeneratedVideoPlayingLatchModule;
import com.facebook.voiceactivation.audio.AudioRecordSourceModule;
import com.facebook.voiceactivation.audio.DefaultAudioRecordSession;
import com.facebook.voiceactivation.audio.MicrophoneAudioRecordSource;
import com.facebook.wifiscan.providers.WifiScanProvidersModule;
import com.facebook.workaccounts.reauth.reauthbroadcaster.GeneratedReauthbroadcasterModule_59874707;
import com.facebook.xanalytics.a2provider.GeneratedA2providerModule_2a6eaa06;
import com.facebook.xapp.messaging.auth.page.viewercontext.GeneratedViewerContextModule;
import com.facebook.zero.common.constants.GeneratedConstantsModule_9a10974a;
import com.facebook.zero.token.request.GeneratedRequestModule_49dfc242;
import com.meta.analytics.dsp.correlation.fb.impl.GeneratedFbDspCorrelationManagerImplModule;

/**
 * Static dependency-injection factory map. Dispatches on bits 7-10 of the
 * binding id to the per-range factory methods.
 */
@AutoGeneratedSwitchSubClass(0)
public final class UL$factorymap0 {

  /**
   * The constructor is private and nothing here calls it, so no instance exists; every member is
   * static and is reached through the class name.
   */
  private UL$factorymap0() {}

  /**
   * Worked ids: 130 gives block 1 and slot 2, so get1 runs. 2053 is 2048 + 5, and the 0xf mask
   * drops bit 11, so it lands in block 0 at slot 5 just like id 5. 1024 gives block 8, which has
   * no case and throws. The injector and the third argument reach the chosen block method
   * unchanged.
   */
  @AutoGeneratedSwitchSubClassMasterMethod
  public static Object get(int id, InjectorLike injector, Object carried) {
    // The shift is arithmetic, so a negative id keeps its sign bits. For example, -1 >> 7 is still
    // -1, and -1 & 0xf is 15, so a negative id falls to the default instead of wrapping into a
    // valid block.
    switch ((id >> 7) & 0xf) {
      // Block 0 holds ids 0 to 127. Only in this block is the id handed to the factories equal to
      // the slot number.
      case 0:
        return get0(id, injector, carried);
      // Block 1 holds ids 128 to 255. In each block method the result comes straight back to the
      // caller of get, without wrapping.
      case 1:
        return get1(id, injector, carried);
      // Block 2 holds ids 256 to 383. The order of the cases only mirrors the block numbers;
      // nothing depends on it.
      case 2:
        return get2(id, injector, carried);
      // Block 3 holds ids 384 to 511.
      case 3:
        return get3(id, injector, carried);
      // Block 4 holds ids 512 to 639.
      case 4:
        return get4(id, injector, carried);
      // Block 5 holds ids 640 to 767.
      case 5:
        return get5(id, injector, carried);
      // Block 6 holds ids 768 to 895.
      case 6:
        return get6(id, injector, carried);
      // Block 7 starts at id 896, but its switch has cases only for slots 0 to 72, so its last id
      // with a case is 968.
      case 7:
        return get7(id, injector, carried);
      // Mask values 8 to 15 land here, for example id 1024 or any negative id. The message is the
      // same one the block methods throw, so a caller cannot tell from it which level rejected the
      // id.
      default:
        throw new IllegalArgumentException("Invalid Static DI binding id");
    }
  }

  /**
   * The id reaches this method in full and is passed on in full. In block 0 the id and the slot
   * are equal, so id 37 runs case 37 and AppChoreographerModule's method receives 37.
   */
  @AutoGeneratedSwitchSubMethod(0)
  private static Object get0(int id, InjectorLike injector, Object carried) {
    // Shifting by zero leaves the id unchanged, so the 0x7f mask alone chooses the case and always
    // yields a value from 0 to 127.
    switch ((id >> 0) & 0x7f) {
      // Id 0 is the lowest id with a case. The AnnaFBAuthModule method receives 0, the injector
      // and the caller's third argument, all untouched.
      case 0:
        return AnnaFBAuthModule._UL__ULSEP_com_facebook_user_model_User_ULSEP_com_facebook_auth_annotations_OptionalLoggedInUser_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 1 calls a second static method on AnnaFBAuthModule. Slot 0 and slot 15 of block 4 (id
      // 527) use further methods of the same class, so a class can serve several slots but each
      // slot names exactly one method.
      case 1:
        return AnnaFBAuthModule._UL__ULSEP_java_lang_String_ULSEP_com_facebook_auth_annotations_LoggedInUserId_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 2 runs this case, and so does id 2050, because bits above bit 10 never reach either
      // switch. The same module also serves block 6 slots 99 and 100 (ids 867 and 868).
      case 2:
        return GeneratedMediaUploadModule._UL__ULSEP_com_facebook_quicklog_scrollhealth_QPLScrollHealth_ULSEP_FACTORY_METHOD(id, injector, carried);
      // AndroidModule's methods are spread over every block from 0 to 5. Ids 3 and 4 here call two
      // different methods of it; block 1 slots 38, 42, 50 and 98 call others.
      case 3:
        return AndroidModule._UL__ULSEP_android_net_ConnectivityManager_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 4 calls a second AndroidModule method. Block 4 slot 120 (id 632) returns a holder whose
      // UL$id constant is named after this case's binding, rather than calling this method.
      case 4:
        return AndroidModule._UL__ULSEP_android_net_NetworkInfo_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 5. Block 1 slot 51 (id 179) returns a holder built on the UL$id constant whose name
      // matches this method's binding. GeneratedProcessModule also serves ids 180, 181 and 616.
      case 5:
        return GeneratedProcessModule._UL__ULSEP_java_lang_Integer_ULSEP_com_facebook_common_process_MyProcessId_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 6. The factory lives on FuturesWrapperImpl itself rather than on a module class, a
      // pattern that recurs for many concrete classes in this map.
      case 6:
        return FuturesWrapperImpl._UL__ULSEP_com_facebook_common_executors_FuturesWrapperImpl_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 7 is one of the many ExecutorsModule methods. Block 1 slot 78 (id 206) returns a holder
      // on the UL$id constant whose name matches this binding.
      case 7:
        return ExecutorsModule._UL__ULSEP_android_os_Looper_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Ids 8 to 11 each call a different method on GeneratedMobileConfigParamsMapModule. Block 6
      // slots 121 and 122 (ids 889 and 890) call two more methods of the same class.
      case 8:
        return GeneratedMobileConfigParamsMapModule._UL__ULSEP_com_facebook_mobileconfig_metadata_ParamsMapList_ULSEP_com_facebook_mobileconfig_metadata_OTAAddedParamsMapV4_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 9:
        return GeneratedMobileConfigParamsMapModule._UL__ULSEP_com_facebook_mobileconfig_metadata_ParamsMapList_ULSEP_com_facebook_mobileconfig_metadata_OTAAddedParamsMapV4ForAdminID_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 10:
        return GeneratedMobileConfigParamsMapModule._UL__ULSEP_com_facebook_mobileconfig_metadata_ParamsMapList_ULSEP_com_facebook_mobileconfig_metadata_OTAAddedParamsMapV4ForPageID_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 11:
        return GeneratedMobileConfigParamsMapModule._UL__ULSEP_com_facebook_mobileconfig_metadata_ParamsMapList_ULSEP_com_facebook_mobileconfig_metadata_OTAAddedParamsMapV4ForAdAccountID_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 12 calls no factory. It builds a new UltralightMultiBind from the injector and a
      // UL$multibindmap constant, so each call returns a fresh object, and the id and the third
      // argument play no part in the result.
      case 12:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_mobileconfig_MobileConfigChangeListener_ULGT__ULSEP_BINDING_ID);
      // Id 13 uses the imported GeneratedQuickConfigModule from the video package. Other classes
      // with the same simple name appear further down fully qualified, because Java allows only
      // one single-type import per simple name.
      case 13:
        return GeneratedQuickConfigModule._UL__ULSEP_com_facebook_fbandroidexperiences_video_MobileConfigChangeListener_ULUNDERSCORE_fb_ULUNDERSCORE_android_ULUNDERSCORE_experiences_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Ids 14 and 15 call two CounterModule methods. Block 2 slot 0 (id 256) and block 5 slot 39
      // (id 679) return holders on the UL$id constants whose names match these two bindings.
      case 14:
        return CounterModule._UL__ULSEP_com_facebook_analytics_counter_CountersPrefWriter_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 15:
        return CounterModule._UL__ULSEP_com_facebook_analytics_counter_CountersPrefReader_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 16. Block 5 slot 71 (id 711) returns a holder, built with false, on the UL$id constant
      // whose name matches this binding.
      case 16:
        return ConditionalWorkerModule._UL__ULSEP_com_facebook_conditionalworker_BackgroundTaskExceptionReporter_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 17. The same GatekeeperUsageReporterImpl method is called again for id 925 (block 7
      // slot 29), and it receives 925 when it is reached that way.
      case 17:
        return GeneratedGkModule_d953e40f._UL__ULSEP_com_facebook_gk_GatekeeperUsageReporterImpl_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 18 builds a fresh UltralightMultiBind. Block 5 slot 77 (id 717) builds another one from
      // a different constant whose name adds a scope qualifier.
      case 18:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_conditionalworker_ConditionalWorkerInfo_ULGT__ULSEP_BINDING_ID);
      // Ids 19 and 20 call GeneratedFBAppsCaskModuleKt methods. The same class serves block 2
      // slots 82 to 89 and 93, and block 7 slot 32 (id 928) calls the same method as id 20.
      case 19:
        return GeneratedFBAppsCaskModuleKt._UL__ULSEP_com_facebook_storage_cask_fbapps_workers_FBAppsCaskConditionalWorkerInfo_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 20:
        return GeneratedFBAppsCaskModuleKt._UL__ULSEP_com_facebook_storage_cask_fbapps_FBCask_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 21 builds a new UltralightMultiBind. No factory is called, so the third argument is
      // ignored for this id.
      case 21:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_hierarchicalsessions_observer_api_NavigationObserverListener_ULGT__ULSEP_BINDING_ID);
      // Id 22. GeneratedNavigationListenerModule also serves block 2 slot 101 (id 357) through a
      // different method.
      case 22:
        return GeneratedNavigationListenerModule._UL__ULSEP_com_facebook_hierarchicalsessions_observer_HierarchicalSessionManagerNavigationObserverListener_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 23. This FbScopedPrefKeyFactory method is called again for id 929 (block 7 slot 33).
      // The module's other methods sit at ids 361 to 364 and 898.
      case 23:
        return GeneratedFbsharedprefsModule_b91bcc82._UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_FbScopedPrefKeyFactory_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Ids 24 and 25 use the GeneratedQuickConfigModule of the dsp metadataprovider gating
      // package. It is written in full because its simple name clashes with the imported class
      // used at id 13.
      case 24:
        return com.facebook.analytics.dsp.metadataprovider.fb.gating.GeneratedQuickConfigModule._UL__ULSEP_com_facebook_analytics_dsp_metadataprovider_fb_gating_MobileConfigChangeListener_ULUNDERSCORE_dsp_ULUNDERSCORE_data_ULUNDERSCORE_manager_ULUNDERSCORE_fb4a_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 25:
        return com.facebook.analytics.dsp.metadataprovider.fb.gating.GeneratedQuickConfigModule._UL__ULSEP_com_facebook_analytics_dsp_metadataprovider_fb_gating_MobileConfigChangeListener_ULUNDERSCORE_fb4a_ULUNDERSCORE_xdsp_ULUNDERSCORE_config_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 26 uses yet another same-named GeneratedQuickConfigModule, from the gnv gating package,
      // so its full name must be written out here as well.
      case 26:
        return com.facebook.analytics.gnv.gating.GeneratedQuickConfigModule._UL__ULSEP_com_facebook_analytics_gnv_gating_MobileConfigChangeListener_ULUNDERSCORE_android_ULUNDERSCORE_dsp_ULUNDERSCORE_gesture_ULUNDERSCORE_navigation_ULUNDERSCORE_validator_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 27 builds a fresh UltralightMultiBind from its own UL$multibindmap constant.
      case 27:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_ui_dialogs_DialogFragmentEventListener_ULGT__ULSEP_BINDING_ID);
      // Id 28. GeneratedAnalyticsEventListenersModule serves slot 30 (id 30) and block 3 slot 0
      // (id 384) through other methods.
      case 28:
        return GeneratedAnalyticsEventListenersModule._UL__ULSEP_com_facebook_analytics_eventlisteners_AnalyticsDialogFragmentEventListener_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 29 builds a new UltralightMultiBind. Each multibind case here passes only the injector
      // and one constant.
      case 29:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_common_touchlistener_FbTouchEventActivityListener_ULGT__ULSEP_BINDING_ID);
      case 30:
        return GeneratedAnalyticsEventListenersModule._UL__ULSEP_com_facebook_analytics_eventlisteners_InteractionEventListenerDispatcher_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 31 builds a fresh UltralightMultiBind.
      case 31:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_common_fragmentvisibility_intf_FragmentVisibilityListener_ULGT__ULSEP_BINDING_ID);
      // Id 32. The factory is a static method on NavigationFragmentListener itself.
      case 32:
        return NavigationFragmentListener._UL__ULSEP_com_facebook_analytics_navigationv2_NavigationFragmentListener_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 33 builds a new UltralightMultiBind from its own constant.
      case 33:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_dsp_metadataprovider_fb_announcer_DSPNavigationDataSubscriber_ULGT__ULSEP_BINDING_ID);
      // Id 34. GeneratedAdsFineGrainedDwellTimeDspPluginModule also serves block 3 slots 17 and 18
      // (ids 401 and 402).
      case 34:
        return GeneratedAdsFineGrainedDwellTimeDspPluginModule._UL__ULSEP_com_facebook_analytics_signals_adsfinegraineddwellsignal_AdsFineGrainedDwellTimeDspPlugin_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 35 uses GeneratedHardwareModule with no suffix. GeneratedHardwareModule_f1cce477 at ids
      // 749 and 819 is a separate imported class.
      case 35:
        return GeneratedHardwareModule._UL__ULSEP_com_facebook_common_hardware_SystemBatteryStateManager_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 36 builds a fresh UltralightMultiBind.
      case 36:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_common_appchoreographer_AutoRegisteredBusyStateListener_ULGT__ULSEP_BINDING_ID);
      // Id 37. AppChoreographerModule serves block 2 slot 21 (id 277) through another method.
      case 37:
        return AppChoreographerModule._UL__ULSEP_com_facebook_common_appchoreographer_AppChoreographer_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 38 builds a new UltralightMultiBind.
      case 38:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_common_appchoreographer_AutoRegisteredFirstSignalEndedListener_ULGT__ULSEP_BINDING_ID);
      // Id 39. The same BusySignalHandler method is reached again from id 926 (block 7 slot 30)
      // and receives 926 then.
      case 39:
        return BusySignalHandler._UL__ULSEP_com_facebook_common_appchoreographer_BusySignalHandler_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Ids 40 and 41 call GeneratedAppstateProvidersModule. Block 6 slot 19 (id 787) and block 3
      // slot 54 (id 438) return holders on the UL$id constants whose names match these two
      // bindings; block 3 slot 56 (id 440) calls a third method.
      case 40:
        return GeneratedAppstateProvidersModule._UL__ULSEP_com_facebook_location_appstate_GeoApiAppPermissionChecker_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 41:
        return GeneratedAppstateProvidersModule._UL__ULSEP_com_facebook_location_appstate_GeoApiLocationAppStateListener_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Ids 42 and 43 call GeneratedLocationBatteryModule. Block 7 slots 44 and 35 (ids 940 and
      // 931) repeat these same two methods.
      case 42:
        return GeneratedLocationBatteryModule._UL__ULSEP_com_facebook_location_battery_FbLocationBatteryExperiments_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 43:
        return GeneratedLocationBatteryModule._UL__ULSEP_com_facebook_location_battery_FbLocationBatteryMetricsCollector_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 44. The same method is called again for id 932 (block 7 slot 36).
      case 44:
        return DefaultChoreographerWrapper_API16._UL__ULSEP_com_facebook_ui_choreographer_DefaultChoreographerWrapper_ULUNDERSCORE_API16_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 45 builds a fresh UltralightMultiBind. Ids 46 to 50 then call the static factory of
      // five check classes, one class per id.
      case 45:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_ssl_openssl_check_OpenSSLEnvironmentCheck_ULGT__ULSEP_BINDING_ID);
      // Id 46. Each check class in ids 46 to 50 provides its own static method, so adding one more
      // would take a new slot.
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
      // Id 51. The same BadVerifyInvocationNotifierImpl method is called again for id 934 (block 7
      // slot 38).
      case 51:
        return BadVerifyInvocationNotifierImpl._UL__ULSEP_com_facebook_ssl_BadVerifyInvocationNotifierImpl_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 52. Block 5 slot 27 (id 667) returns a holder, built with true, on the UL$id constant
      // whose name matches this binding.
      case 52:
        return GeneratedViewerContextModule._UL__ULSEP_com_facebook_auth_viewercontext_ViewerContext_ULSEP_com_facebook_xapp_messaging_auth_page_annotations_PageAdminViewerContext_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 53 builds a fresh UltralightMultiBind.
      case 53:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_common_flightrecorder_FbHttpNetworkCustomDataSupplier_ULGT__ULSEP_BINDING_ID);
      // Id 54. GeneratedNetworkModule also serves ids 450, 452, 456, 457 and 905 through other
      // methods.
      case 54:
        return GeneratedNetworkModule._UL__ULSEP_com_facebook_common_network_FbNetworkManager_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 55. Like the next few cases, the factory is a static method on the concrete class
      // itself.
      case 55:
        return HttpFlightRecorderRequestSupplier._UL__ULSEP_com_facebook_http_common_HttpFlightRecorderRequestSupplier_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 56 builds a new UltralightMultiBind.
      case 56:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_http_observer_FbHttpFlowObserver_ULGT__ULSEP_BINDING_ID);
      case 57:
        return HttpFlightRecordingFlowObserver._UL__ULSEP_com_facebook_http_common_HttpFlightRecordingFlowObserver_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 58 builds a fresh UltralightMultiBind from its own constant.
      case 58:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_common_errorreporting_FbCustomReportDataSupplier_ULGT__ULSEP_BINDING_ID);
      case 59:
        return NetworkFlightRecorderReportDataSupplier._UL__ULSEP_com_facebook_http_common_NetworkFlightRecorderReportDataSupplier_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 60. The same DefaultNetworkConfig method is called again for id 933 (block 7 slot 37).
      case 60:
        return DefaultNetworkConfig._UL__ULSEP_com_facebook_http_config_DefaultNetworkConfig_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 61. Block 3 slot 120 (id 504) returns a holder, built with true, on the UL$id constant
      // whose name matches this binding.
      case 61:
        return FbHttpModule._UL__ULSEP_org_apache_http_conn_scheme_SocketFactory_ULSEP_com_facebook_http_annotations_SslSocketFactory_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 62 builds a fresh UltralightMultiBind.
      case 62:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_video_player_globallistener_GlobalListener_ULGT__ULSEP_BINDING_ID);
      // Id 63. GeneratedVideoPlayingLatchModule serves block 4 slot 32 (id 544) through another
      // method.
      case 63:
        return GeneratedVideoPlayingLatchModule._UL__ULSEP_com_facebook_video_player_globallistener_latch_VideoStateLatchHook_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Ids 64 and 66 build multibinds from two distinct UL$multibindmap constants whose names
      // differ only in a trailing qualifier, so they are separate bindings.
      case 64:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics2_logger_event_EventListener_ULGT__ULSEP_com_facebook_analytics2_logger_event_NormalPriEventListener_ULSEP_BINDING_ID);
      // Id 65. GeneratedAnalyticsModule_23ed3432 is a different class from
      // GeneratedAnalyticsModule_e965d67f at id 164.
      case 65:
        return GeneratedAnalyticsModule_23ed3432._UL__ULSEP_com_facebook_endtoend_analytics_EndToEndAnalyticsEventListener_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 66 builds a new UltralightMultiBind; compare id 64.
      case 66:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics2_logger_event_EventListener_ULGT__ULSEP_com_facebook_analytics2_logger_event_HighPriEventListener_ULSEP_BINDING_ID);
      // Ids 67 and 68 call Analytics2LoggerModule. Block 4 slots 76 and 74 (ids 588 and 586)
      // return holders, built with true, on the UL$id constants whose names match these bindings.
      case 67:
        return Analytics2LoggerModule._UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_loggermodule_UploadJobInstrumentationClass_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 68:
        return Analytics2LoggerModule._UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedUJIC_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 69. Block 4 slot 75 (id 587) returns a holder on the matching UL$id constant, but built
      // with false, unlike the true used for ids 67 and 68.
      case 69:
        return AnalyticsClientModule._UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_loggermodule_SamplingPolicyConfigClass_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Ids 70 to 73 call four AnalyticsClientModule methods. Block 4 slots 70, 69, 68 and 67 (ids
      // 582 down to 579) return holders, each built with false, on the UL$id constants whose names
      // match these four bindings, in reverse order.
      case 70:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics2_logger_event_EventListener_ULSEP_com_facebook_analytics2_logger_event_NormalPriEventListener_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 71:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics2_logger_event_EventListener_ULSEP_com_facebook_analytics2_logger_event_HighPriEventListener_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 72:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics2_logger_event_EventListener_ULSEP_com_facebook_analytics2_logger_annotations_NormalPriSessionScopedEventListener_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 73:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics2_logger_event_EventListener_ULSEP_com_facebook_analytics2_logger_annotations_HighPriSessionScopedEventListener_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 74. GeneratedDiagnosticsModule serves block 4 slot 90 (id 602) through another method.
      case 74:
        return GeneratedDiagnosticsModule._UL__ULSEP_com_facebook_common_diagnostics_DefaultBufferedWriterFactory_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 75. DeviceModule serves block 4 slot 83 (id 595) through another method.
      case 75:
        return DeviceModule._UL__ULSEP_java_util_UUID_ULSEP_com_facebook_device_annotations_BootId_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 76 builds a multibind from a constant distinct from id 12's, whose name adds a scope
      // qualifier.
      case 76:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_mobileconfig_MobileConfigChangeListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID);
      // Id 77 is the only GeneratedMemoryModule entry; GeneratedMemoryManagerModule at ids 646 and
      // 694 is another class.
      case 77:
        return GeneratedMemoryModule._UL__ULSEP_com_facebook_common_memory_LargeHeapOverrideConfig_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 78 builds a fresh UltralightMultiBind. Block 3 slot 9 (id 393) uses a separate constant
      // with a longer name.
      case 78:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_listener_NavigationPostEventListener_ULGT__ULSEP_BINDING_ID);
      // Id 79.
      case 79:
        return GeneratedNavigationActionAnalyzerModule._UL__ULSEP_com_facebook_analytics_navigationactionanalyzer_NavigationActionAnalyzer_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 80.
      case 80:
        return GeneratedUserJourneyDataManagerModule._UL__ULSEP_com_facebook_analytics_userjourney_UserJourneyDataManager_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 81 builds a new UltralightMultiBind.
      case 81:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_listener_NavigationPreEventListener_ULGT__ULSEP_BINDING_ID);
      // Id 82. GeneratedOutboundClickNavigationListenerModule serves block 4 slots 91 and 92 (ids
      // 603 and 604).
      case 82:
        return GeneratedOutboundClickNavigationListenerModule._UL__ULSEP_com_facebook_coremetrics_outboundclicks_navigationenrichment_OutboundClickNavigationPreEventListener_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 83. The factory is on IntentSwitchOffMobileConfigDI itself; FbReceiverSwitchOffDI at id
      // 642 follows the same pattern.
      case 83:
        return IntentSwitchOffMobileConfigDI._UL__ULSEP_com_facebook_secure_intentswitchoff_IntentSwitchOffMobileConfigDI_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 84 uses the GeneratedQuickConfigModule of the com.meta correlation gating package,
      // fully qualified because of the simple-name clash. Block 4 slot 103 (id 615) calls another
      // of its methods.
      case 84:
        return com.meta.analytics.dsp.correlation.fb.gating.GeneratedQuickConfigModule._UL__ULSEP_com_meta_analytics_dsp_correlation_fb_gating_MobileConfigChangeListener_ULUNDERSCORE_fb_ULUNDERSCORE_android_ULUNDERSCORE_2m_ULUNDERSCORE_dsp_ULUNDERSCORE_data_ULUNDERSCORE_enrichment_ULUNDERSCORE_client_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 85 builds a fresh UltralightMultiBind. Block 1 slot 111 (id 239) uses a separate
      // constant for the same element type with an added qualifier.
      case 85:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_tagging_NavigationEventListener_ULGT__ULSEP_BINDING_ID);
      // Id 86. The same method is called again for id 930 (block 7 slot 34).
      case 86:
        return GeneratedFbDspCorrelationManagerImplModule._UL__ULSEP_com_meta_analytics_dsp_correlation_fb_impl_FbDspCorrelationManagerImpl_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Ids 87 to 89, 91 to 93, 95 and 96 each call a static factory on the concrete class itself.
      case 87:
        return AnalyticsHttpDataLogger._UL__ULSEP_com_facebook_analytics_AnalyticsHttpDataLogger_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 88:
        return AnalyticsHttpErrorReporter._UL__ULSEP_com_facebook_analytics_AnalyticsHttpErrorReporter_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 89:
        return AutomatedLoggingNavigationPreEventListener._UL__ULSEP_com_facebook_analytics_AutomatedLoggingNavigationPreEventListener_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 90 builds a new UltralightMultiBind.
      case 90:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_eventlisteners_AnalyticsNavigationListener_ULGT__ULSEP_BINDING_ID);
      // Id 91.
      case 91:
        return NavigationLogger._UL__ULSEP_com_facebook_analytics_NavigationLogger_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 92:
        return NavigationToastProvider._UL__ULSEP_com_facebook_analytics_NavigationToastProvider_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 93. The same Analytics2ProcessPolicy method is called again for id 935 (block 7 slot
      // 39).
      case 93:
        return Analytics2ProcessPolicy._UL__ULSEP_com_facebook_analytics_Analytics2ProcessPolicy_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 94. Block 5 slot 44 (id 684) returns a holder, built with true, on the UL$id constant
      // whose name matches this binding; the same module serves ids 680 to 683.
      case 94:
        return GeneratedBleScanProvidersModule._UL__ULSEP_com_facebook_blescan_BleScannerFailsafe_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 95.
      case 95:
        return AppNavigationListener._UL__ULSEP_com_facebook_common_scheduler_AppNavigationListener_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 96. The same JobOrchestratorImpl method is called again for id 939 (block 7 slot 43).
      case 96:
        return JobOrchestratorImpl._UL__ULSEP_com_facebook_common_scheduler_JobOrchestratorImpl_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 97. The same method is called again for id 937 (block 7 slot 41).
      case 97:
        return GeneratedAuthModule_44569cb7._UL__ULSEP_com_facebook_common_scheduler_auth_LoginStatusProviderCommonImpl_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 98 uses the GeneratedAppJobsSchedulerModule imported from the scheduler impl package.
      // The same method is called again for id 927 (block 7 slot 31).
      case 98:
        return GeneratedAppJobsSchedulerModule._UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_AppJobsSchedulerImpl_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 99 builds a fresh UltralightMultiBind.
      case 99:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_meta_dumpapp_internal_cli_DumperPlugin_ULGT__ULSEP_BINDING_ID);
      // Ids 100 and 101 call SonarProberPlugin and SonarProberObserver, each through its own
      // static method.
      case 100:
        return SonarProberPlugin._UL__ULSEP_com_facebook_sonarprober_SonarProberPlugin_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 101:
        return SonarProberObserver._UL__ULSEP_com_facebook_sonarprober_SonarProberObserver_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 102 builds a new UltralightMultiBind.
      case 102:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraFileProvider_ULGT__ULSEP_BINDING_ID);
      // Ids 103 and 104 call GeneratedUtilsModule_f9d89266, a class distinct from
      // GeneratedUtilsModule_ac27d53f at id 705.
      case 103:
        return GeneratedUtilsModule_f9d89266._UL__ULSEP_com_facebook_http_executors_liger_utils_NetworkEventLog_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 104:
        return GeneratedUtilsModule_f9d89266._UL__ULSEP_com_facebook_http_executors_liger_utils_LigerCacheLog_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 105. The same LigerLibraryLoader method is called again for id 918 (block 7 slot 22).
      case 105:
        return LigerLibraryLoader._UL__ULSEP_com_facebook_http_executors_liger_LigerLibraryLoader_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 106. The same LigerRequestExecutor method is called again for id 943 (block 7 slot 47).
      case 106:
        return LigerRequestExecutor._UL__ULSEP_com_facebook_http_executors_liger_LigerRequestExecutor_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 107. Block 5 slot 126 (id 766) returns a holder, built with false, on the UL$id
      // constant whose name matches this binding; the same module serves id 768.
      case 107:
        return GeneratedIorgFbCommonModule._UL__ULSEP_com_facebook_iorg_common_zero_interfaces_ZeroAnalyticsLogger_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 108 builds a multibind from a constant separate from block 5 slot 33's (id 673), whose
      // name has no added qualifier.
      case 108:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_feature_PeriodicFeatureStatus_ULGT__ULSEP_com_facebook_inject_ForAppScope_ULSEP_BINDING_ID);
      // Id 109.
      case 109:
        return LocationAnalyticsPeriodicFeatureStatus._UL__ULSEP_com_facebook_location_providers_LocationAnalyticsPeriodicFeatureStatus_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 110 builds a fresh UltralightMultiBind.
      case 110:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_QuickEventListenerProvider_ULGT__ULSEP_BINDING_ID);
      // Id 111 calls a factory on the nested class AggregationModule.AggregatorCompositeProvider.
      // The outer AggregationModule serves ids 790 to 792 and 794.
      case 111:
        return AggregationModule.AggregatorCompositeProvider._UL__ULSEP_com_facebook_quicklog_aggregation_AggregationModule_AggregatorCompositeProvider_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 112. The same method is called again for id 936 (block 7 slot 40).
      case 112:
        return ClientPeriodicEventReporterHandlerImpl._UL__ULSEP_com_facebook_analytics_ClientPeriodicEventReporterHandlerImpl_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 113. The same AnnaUserAuthDataStore method is called again for id 920 (block 7 slot
      // 24).
      case 113:
        return AnnaUserAuthDataStore._UL__ULSEP_com_facebook_anna_fbauth_AnnaUserAuthDataStore_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 114. The same FbUserScopeHelper method is called again for id 919 (block 7 slot 23).
      case 114:
        return FbUserScopeHelper._UL__ULSEP_com_facebook_auth_userscope_fb_FbUserScopeHelper_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 115. The same method is called again for id 922 (block 7 slot 26).
      case 115:
        return GeneratedAppchoreographerModule_d3649956._UL__ULSEP_com_facebook_common_idleexecutor_appchoreographer_IdleExecutorFactoryWithAppChoreographer_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 116 builds a fresh UltralightMultiBind.
      case 116:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_aggregation_QplAggregationScenarioFactory_ULGT__ULSEP_BINDING_ID);
      // Id 117.
      case 117:
        return GeneratedTigonApiModule._UL__ULSEP_com_facebook_tigon_TigonQplAggregation_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 118 builds a new UltralightMultiBind. Ids 119 and 120 follow with two factories, each a
      // static method on its own logger class.
      case 118:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_analyticslog_ITigonLogger_ULGT__ULSEP_BINDING_ID);
      case 119:
        return TigonMhrFbcLogger._UL__ULSEP_com_facebook_tigon_analyticslog_TigonMhrFbcLogger_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 120:
        return TigonCertificateVerificationLogger._UL__ULSEP_com_facebook_tigon_analyticslog_TigonCertificateVerificationLogger_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 121. The same method is called again for id 917 (block 7 slot 21). Block 4 slot 2 (id
      // 514) returns a holder, built with false, on a differently named UL$id constant.
      case 121:
        return TigonHttpClientAdapterImpl._UL__ULSEP_com_facebook_http_internal_tigonengine_TigonHttpClientAdapterImpl_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Ids 122 and 123 call GeneratedKeyStatsModuleKt. Id 941 (block 7 slot 45) repeats the id
      // 123 method, and block 6 slots 67 to 69 (ids 835 to 837) use three more.
      case 122:
        return GeneratedKeyStatsModuleKt._UL__ULSEP_com_facebook_storage_keystats_fbapps_KeyStatsConditionalWorkerInfo_ULSEP_FACTORY_METHOD(id, injector, carried);
      case 123:
        return GeneratedKeyStatsModuleKt._UL__ULSEP_com_facebook_storage_keystats_fbapps_KeyStatsReporter_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 124. The same method is called again for id 942 (block 7 slot 46).
      case 124:
        return GeneratedFbSharedPreferencesModule._UL__ULSEP_com_facebook_prefs_shared_impl_PreferenceStorageWriter_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 125.
      case 125:
        return GeneratedEndpointProviderModule._UL__ULSEP_com_facebook_tigon_endpoint_EndpointProvider_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 126. The same method is called again for id 921 (block 7 slot 25).
      case 126:
        return GeneratedFbModule_e8cc954c._UL__ULSEP_com_facebook_common_executors_executorstates_fb_FBExecutorsStatesProviderImpl_ULSEP_FACTORY_METHOD(id, injector, carried);
      // Id 127 is the last slot of block 0; id 128 goes on to block 1, slot 0. Block 6 slot 102
      // (id 870) builds a multibind from a differently named constant.
      case 127:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_common_initlight_INeedInit_ULGT__ULSEP_BINDING_ID);
      default:
        throw new IllegalArgumentException("Invalid Static DI binding id");
    }
  }

  /**
   * Ids 128 to 255 land here, and each factory receives the full id, not the slot. For example, id
   * 200 is slot 72, and ExecutorFactory's method gets 200. The parameter names differ from get0,
   * but get passes the same three values.
   */
  @AutoGeneratedSwitchSubMethod(1)
  private static Object get1(int bindingId, InjectorLike injector, Object callback) {
    // Shift binds tighter than &, so this reads as (bindingId >> 0) & 0x7f; the zero shift changes
    // nothing and the mask yields 0 to 127.
    switch (bindingId >> 0 & 0x7f) {
      // Ids 128 and 129 call GeneratedMobileConfigInitModule. The same class serves block 6 slots
      // 111, 115, 116, 120 and 123.
      case 0:
        return GeneratedMobileConfigInitModule._UL__ULSEP_com_facebook_mobileconfig_initlight_module_MobileConfigInitModule_MobileConfigInitINeedInit_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 1:
        return GeneratedMobileConfigInitModule._UL__ULSEP_com_facebook_mobileconfig_initlight_module_MobileConfigInitModule_MobileConfigSessionlessInitINeedInit_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 130 calls a factory on the nested class CollectiveAuthOperationListenerImpl.Factory,
      // not on the outer class.
      case 2:
        return CollectiveAuthOperationListenerImpl.Factory._UL__ULSEP_com_facebook_auth_component_listener_metagen_CollectiveAuthOperationListenerImpl_Factory_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 131 likewise calls a factory on a nested Factory class, here inside
      // CollectiveLifetimeActivityListenerImpl.
      case 3:
        return CollectiveLifetimeActivityListenerImpl.Factory._UL__ULSEP_com_facebook_common_activitylistener_CollectiveLifetimeActivityListenerImpl_Factory_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 132. The same AppJobsDispatcherImpl method is called again for id 938 (block 7 slot
      // 42).
      case 4:
        return AppJobsDispatcherImpl._UL__ULSEP_com_facebook_common_appjobs_dispatcher_AppJobsDispatcherImpl_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Ids 133 and 134 call static factories on two init classes.
      case 5:
        return BroadcastReceiverRegistryImpl._UL__ULSEP_com_facebook_common_init_BroadcastReceiverRegistryImpl_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 6:
        return NeedsLowPriorityInitOnBackgroundThreadIterator._UL__ULSEP_com_facebook_common_init_NeedsLowPriorityInitOnBackgroundThreadIterator_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 135. The same method is called again for id 923 (block 7 slot 27).
      case 7:
        return GeneratedFbModule_a7538c99._UL__ULSEP_com_facebook_mobileconfig_errorreporter_fb_FbMobileConfigErrorReporter_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 136. GeneratedFbModule_e4c4c2f6 is one of several imported classes that share a stem
      // but differ in suffix.
      case 8:
        return GeneratedFbModule_e4c4c2f6._UL__ULSEP_com_facebook_mobileconfig_init_coldstartexperiments_fb_FBMobileConfigInitExperimentsImpl_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 137. The same method is called again for id 924 (block 7 slot 28).
      case 9:
        return GlobalLowSpaceAwareRegistryImpl._UL__ULSEP_com_facebook_storage_monitor_fbapps_GlobalLowSpaceAwareRegistryImpl_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 138. FbUserScopeModule serves block 6 slot 49 (id 817) through another method.
      case 10:
        return FbUserScopeModule._UL__ULSEP_com_facebook_auth_userscope_intf_UserScopeAwareInjectorFactory_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 139.
      case 11:
        return ViewerContextCache._UL__ULSEP_com_facebook_auth_viewercontext_ViewerContextCache_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Ids 140 and 143 to 147 call GeneratedMobileConfigFactoryModuleKt. Ids 141 and 142, in
      // between, call GeneratedDefaultMobileConfigInitlightProviderModuleKt, so neighbouring slots
      // may belong to different classes.
      case 12:
        return GeneratedMobileConfigFactoryModuleKt._UL__ULSEP_com_facebook_mobileconfig_factory_MobileConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_ActingAccountMetaConfigInternalDoNotUseOutsideMC_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 141.
      case 13:
        return GeneratedDefaultMobileConfigInitlightProviderModuleKt._UL__ULSEP_com_facebook_mobileconfig_factory_MobileConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_MetaConfigInternalDoNotUseOutsideMC_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 14:
        return GeneratedDefaultMobileConfigInitlightProviderModuleKt._UL__ULSEP_com_facebook_mobileconfig_factory_MobileConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_SessionlessMetaConfigInternalDoNotUseOutsideMC_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 15:
        return GeneratedMobileConfigFactoryModuleKt._UL__ULSEP_com_facebook_mobileconfig_factory_module_ActingAccountIdMetaConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_MetaConfigInternalDoNotUseOutsideMC_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 16:
        return GeneratedMobileConfigFactoryModuleKt._UL__ULSEP_com_facebook_mobileconfig_factory_module_AdAccountIdMcProvider_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 17:
        return GeneratedMobileConfigFactoryModuleKt._UL__ULSEP_com_facebook_mobileconfig_factory_module_SessionlessMetaConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_MetaConfigInternalDoNotUseOutsideMC_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 18:
        return GeneratedMobileConfigFactoryModuleKt._UL__ULSEP_com_facebook_mobileconfig_factory_module_UserIdMetaConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_MetaConfigInternalDoNotUseOutsideMC_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 19:
        return GeneratedMobileConfigFactoryModuleKt._UL__ULSEP_com_facebook_mobileconfig_factory_module_PageIdMcProvider_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Ids 148 to 151 call GeneratedAnalytics2LoggerModule. The same class serves id 160, id 691
      // and block 6 slots 20, 21 and 34 to 37.
      case 20:
        return GeneratedAnalytics2LoggerModule._UL__ULSEP_com_facebook_analytics_structuredlogger_base_Logger_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 21:
        return GeneratedAnalytics2LoggerModule._UL__ULSEP_com_facebook_analytics_structuredlogger_base_Logger_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedLogger_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 22:
        return GeneratedAnalytics2LoggerModule._UL__ULSEP_com_facebook_analytics2_logger_Analytics2Logger_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 23:
        return GeneratedAnalytics2LoggerModule._UL__ULSEP_com_facebook_analytics2_logger_Analytics2Logger_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedA2Logger_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Ids 152 to 154 call GeneratedFbJsonModule. Ids 421 and 540 call two more of its methods.
      case 24:
        return GeneratedFbJsonModule._UL__ULSEP_com_facebook_common_json_FbObjectMapper_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 25:
        return GeneratedFbJsonModule._UL__ULSEP_com_facebook_common_json_JsonLoggerStub_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 26:
        return GeneratedFbJsonModule._UL__ULSEP_com_fasterxml_jackson_databind_ObjectMapper_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Ids 155, 156 and 161 call GeneratedRandomModule; slot 33 is not next to slots 27 and 28.
      case 27:
        return GeneratedRandomModule._UL__ULSEP_java_security_SecureRandom_ULSEP_com_facebook_common_random_FixedSecureRandom_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 28:
        return GeneratedRandomModule._UL__ULSEP_com_facebook_common_random_LazySecureRandom_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Ids 157 and 159 call FbAppTypeModule. Ids 287, 419 and 533 call further methods of it.
      case 29:
        return FbAppTypeModule._UL__ULSEP_com_facebook_config_application_FbAppType_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 158.
      case 30:
        return GeneratedUnexpectedEventReporterModule._UL__ULSEP_com_facebook_telemetry_ueinterface_UnexpectedEventReporter_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 31:
        return FbAppTypeModule._UL__ULSEP_com_facebook_config_application_Product_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 160.
      case 32:
        return GeneratedAnalytics2LoggerModule._UL__ULSEP_com_facebook_quicklog_LightweightQuickPerformanceLogger_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 161.
      case 33:
        return GeneratedRandomModule._UL__ULSEP_java_util_Random_ULSEP_com_facebook_common_random_InsecureRandom_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Ids 162 and 163 call GeneratedUserSessionManagerModule.
      case 34:
        return GeneratedUserSessionManagerModule._UL__ULSEP_com_facebook_auth_usersession_manager_FbUserSessionManager_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 35:
        return GeneratedUserSessionManagerModule._UL__ULSEP_com_facebook_auth_usersession_FbUserSession_ULSEP_com_facebook_auth_usersession_manager_FbUserSessionForTest_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 164.
      case 36:
        return GeneratedAnalyticsModule_e965d67f._UL__ULSEP_com_facebook_auth_usersession_analytics_FbSessionManagerLogger_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Ids 165 and 168 call ErrorReportingModule; id 169 calls StubFbErrorReporter's own factory.
      case 37:
        return ErrorReportingModule._UL__ULSEP_com_facebook_common_errorreporting_FbErrorReporter_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 166 calls AndroidModule.
      case 38:
        return AndroidModule._UL__ULSEP_android_content_pm_PackageManager_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 167 builds a BindingIdHolder from a UL$id constant and true. The id, the injector and
      // the third argument are not used.
      case 39:
        return new BindingIdHolder(UL$id._UL__ULSEP_android_net_ConnectivityManager_ULSEP_BINDING_ID, true);
      // Id 168.
      case 40:
        return ErrorReportingModule._UL__ULSEP_com_facebook_common_util_TriState_ULSEP_com_facebook_auth_annotations_IsMeUserAnEmployee_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 169.
      case 41:
        return StubFbErrorReporter._UL__ULSEP_com_facebook_common_errorreporting_StubFbErrorReporter_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 170 calls AndroidModule.
      case 42:
        return AndroidModule._UL__ULSEP_java_lang_String_ULSEP_com_facebook_common_android_PackageName_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Ids 171 and 174 call LocaleModule; id 236 calls the Locales class's own factory.
      case 43:
        return LocaleModule._UL__ULSEP_java_util_Locale_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Ids 172 and 173 call two modules from the same i18n area, each a different class.
      case 44:
        return GeneratedExperimentconfigModule_8753c621._UL__ULSEP_com_facebook_common_i18n_zawgyi_experimentconfig_ZawgyiExperimentConfig_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 45:
        return GeneratedFontdetectorModule_f6819fd6._UL__ULSEP_com_facebook_common_i18n_zawgyi_fontdetector_ZawgyiFontDetector_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 46:
        return LocaleModule._UL__ULSEP_com_facebook_common_locale_SupportedLanguages_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 175.
      case 47:
        return GeneratedInjectionReporterModule._UL__ULSEP_com_facebook_base_startup_injectionreporter_EarlyInjectionReporter_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 176.
      case 48:
        return HasStarted._UL__ULSEP_com_facebook_common_appstartup_bootstrap_HasStarted_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Ids 177, 189 and 223 call GeneratedCombinedThreadPoolModuleKt.
      case 49:
        return GeneratedCombinedThreadPoolModuleKt._UL__ULSEP_com_facebook_common_combinedthreadpool_statcollection_CombinedStatsCollector_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 178 calls AndroidModule.
      case 50:
        return AndroidModule._UL__ULSEP_android_app_ActivityManager_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 179 returns a holder, built with true, on the UL$id constant whose name matches id 5's
      // binding.
      case 51:
        return new BindingIdHolder(UL$id._UL__ULSEP_java_lang_Integer_ULSEP_com_facebook_common_process_MyProcessId_ULSEP_BINDING_ID, true);
      // Ids 180 and 181 call GeneratedProcessModule, as do ids 5 and 616.
      case 52:
        return GeneratedProcessModule._UL__ULSEP_com_facebook_common_process_DefaultProcessUtil_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 53:
        return GeneratedProcessModule._UL__ULSEP_com_facebook_common_process_ProcessUtil_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // From slot 54 on, most slots call ExecutorsModule: slots 54 to 60, 63 to 68, 75, 79 to 93,
      // 96 and 114 to 117. Each slot calls a distinct method.
      case 54:
        return ExecutorsModule._UL__ULSEP_com_facebook_common_combinedthreadpool_api_CombinedExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveBackgroundSerialExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 55:
        return ExecutorsModule._UL__ULSEP_com_facebook_common_combinedthreadpool_api_CombinedExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveBlockingUISerialExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 56:
        return ExecutorsModule._UL__ULSEP_com_facebook_common_combinedthreadpool_api_CombinedExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveForegroundSerialExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 185.
      case 57:
        return ExecutorsModule._UL__ULSEP_com_facebook_common_combinedthreadpool_api_CombinedExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveNormalSerialExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 58:
        return ExecutorsModule._UL__ULSEP_com_facebook_common_combinedthreadpool_api_CombinedExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveSerialViewImportantExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 59:
        return ExecutorsModule._UL__ULSEP_com_facebook_common_combinedthreadpool_api_CombinedExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveUrgentSerialExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 188.
      case 60:
        return ExecutorsModule._UL__ULSEP_android_os_Handler_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 189.
      case 61:
        return GeneratedCombinedThreadPoolModuleKt._UL__ULSEP_com_facebook_common_combinedthreadpool_api_CombinedThreadPool_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 190.
      case 62:
        return ExecutorsUserScopeExecutorNotify._UL__ULSEP_com_facebook_common_executors_ExecutorsUserScopeExecutorNotify_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 191.
      case 63:
        return ExecutorsModule._UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedNormalExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 192.
      case 64:
        return ExecutorsModule._UL__ULSEP_java_util_concurrent_Executor_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 65:
        return ExecutorsModule._UL__ULSEP_com_google_common_util_concurrent_ListeningScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 194.
      case 66:
        return ExecutorsModule._UL__ULSEP_android_os_HandlerThread_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 195.
      case 67:
        return ExecutorsModule._UL__ULSEP_android_os_Looper_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 196.
      case 68:
        return ExecutorsModule._UL__ULSEP_com_facebook_common_combinedthreadpool_api_CombinedExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedBlockingUIExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Ids 197 to 202 call static factories on six executor classes, one method per class.
      case 69:
        return CombinedPoolBackgroundHandler._UL__ULSEP_com_facebook_common_executors_CombinedPoolBackgroundHandler_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 70:
        return DefaultAndroidThreadUtil._UL__ULSEP_com_facebook_common_executors_DefaultAndroidThreadUtil_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 71:
        return DefaultHandlerExecutorServiceFactory._UL__ULSEP_com_facebook_common_executors_DefaultHandlerExecutorServiceFactory_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 200 is a worked case: 200 − 128 = 72, and ExecutorFactory's method receives 200.
      case 72:
        return ExecutorFactory._UL__ULSEP_com_facebook_common_executors_ExecutorFactory_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 73:
        return FbHandlerThreadFactory._UL__ULSEP_com_facebook_common_executors_FbHandlerThreadFactory_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 74:
        return HandlerBackgroundHandler._UL__ULSEP_com_facebook_common_executors_HandlerBackgroundHandler_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 203 calls ExecutorsModule again after the run of class factories.
      case 75:
        return ExecutorsModule._UL__ULSEP_com_facebook_common_executors_SerialListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveSerialViewImportantExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 204.
      case 76:
        return ThreadPoolSize._UL__ULSEP_com_facebook_common_executors_ThreadPoolSize_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Ids 205, 227, 231 and 240 call GeneratedTimeModule, as does id 628.
      case 77:
        return GeneratedTimeModule._UL__ULSEP_com_facebook_common_time_MonotonicClock_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 206 returns a holder, built with true, on the UL$id constant whose name matches id 7's
      // binding.
      case 78:
        return new BindingIdHolder(UL$id._UL__ULSEP_android_os_Looper_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_BINDING_ID, true);
      // Ids 207 to 221 form the longest run of ExecutorsModule calls, one method per slot.
      case 79:
        return ExecutorsModule._UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveBlockingUISerialExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 80:
        return ExecutorsModule._UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveUrgentSerialExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 81:
        return ExecutorsModule._UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_SameThreadExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 82:
        return ExecutorsModule._UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedBackgroundExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 83:
        return ExecutorsModule._UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedForegroundExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 212.
      case 84:
        return ExecutorsModule._UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedImportantExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 85:
        return ExecutorsModule._UL__ULSEP_com_google_common_util_concurrent_ListeningScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveBackgroundSerialExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 86:
        return ExecutorsModule._UL__ULSEP_com_google_common_util_concurrent_ListeningScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveNormalSerialExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 215.
      case 87:
        return ExecutorsModule._UL__ULSEP_com_google_common_util_concurrent_ListeningScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 88:
        return ExecutorsModule._UL__ULSEP_com_google_common_util_concurrent_ListeningScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ForUiThreadImmediate_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 217.
      case 89:
        return ExecutorsModule._UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedImportantExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 90:
        return ExecutorsModule._UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedNormalExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 219.
      case 91:
        return ExecutorsModule._UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveBackgroundSerialExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 92:
        return ExecutorsModule._UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveForegroundSerialExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 93:
        return ExecutorsModule._UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveNormalSerialExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 222.
      case 94:
        return FbHandlerThreadCache._UL__ULSEP_com_facebook_common_executors_FbHandlerThreadCache_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 223.
      case 95:
        return GeneratedCombinedThreadPoolModuleKt._UL__ULSEP_com_facebook_common_combinedthreadpool_statcollection_CombinedStatsCollector_ULSEP_com_facebook_common_combinedthreadpool_module_LooperStatCollector_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 224.
      case 96:
        return ExecutorsModule._UL__ULSEP_android_os_Handler_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 225.
      case 97:
        return GeneratedProcessorInfoModule._UL__ULSEP_com_facebook_common_cpu_ProcessorInfoUtil_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 226 calls AndroidModule.
      case 98:
        return AndroidModule._UL__ULSEP_android_app_AlarmManager_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 227.
      case 99:
        return GeneratedTimeModule._UL__ULSEP_com_facebook_common_time_MonotonicClock_ULSEP_com_facebook_common_time_ElapsedRealtimeSinceBoot_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Ids 228 and 230 call GeneratedViewerContextManagerProviderModuleKt, as do ids 810 and 811.
      case 100:
        return GeneratedViewerContextManagerProviderModuleKt._UL__ULSEP_com_facebook_auth_viewercontextmanager_ViewerContextManagerProvider_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Ids 229 and 232 call GeneratedDeviceIdBootstrapModule, as does id 665.
      case 101:
        return GeneratedDeviceIdBootstrapModule._UL__ULSEP_com_facebook_device_ULUNDERSCORE_id_bootstrap_UniqueIdForDeviceHolderImpl_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 102:
        return GeneratedViewerContextManagerProviderModuleKt._UL__ULSEP_com_facebook_auth_viewercontext_ViewerContextManager_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 230.
      case 103:
        return GeneratedTimeModule._UL__ULSEP_com_facebook_common_time_Clock_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 104:
        return GeneratedDeviceIdBootstrapModule._UL__ULSEP_com_facebook_device_ULUNDERSCORE_id_UniqueIdForDeviceHolder_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Ids 233 and 234 build multibinds from two separate constants whose names differ by a
      // trailing qualifier.
      case 105:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_device_ULUNDERSCORE_id_bootstrap_DeviceIdChangedCallback_ULGT__ULSEP_BINDING_ID);
      case 106:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_device_ULUNDERSCORE_id_bootstrap_DeviceIdChangedCallback_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID);
      // Id 235. GeneratedFbSharedPreferencesModule also serves ids 124 and 942 and several block 6
      // slots.
      case 107:
        return GeneratedFbSharedPreferencesModule._UL__ULSEP_com_facebook_prefs_shared_FbSharedPreferences_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 236.
      case 108:
        return Locales._UL__ULSEP_com_facebook_common_locale_Locales_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 237 builds a fresh UltralightMultiBind.
      case 109:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_webrequest_NetworkDataLoggerConfigProvider_ULGT__ULSEP_BINDING_ID);
      // Id 238. GeneratedGatingModule_b1f78fc6 serves id 390 through another method.
      case 110:
        return GeneratedGatingModule_b1f78fc6._UL__ULSEP_com_facebook_analytics_navigationv2_gating_NavigationLoggerV2Gating_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 239 builds a new UltralightMultiBind.
      case 111:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_tagging_NavigationEventListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID);
      // Id 240.
      case 112:
        return GeneratedTimeModule._UL__ULSEP_com_facebook_common_time_SystemClock_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 241. GeneratedIdleExecutorModule serves id 688 through another method.
      case 113:
        return GeneratedIdleExecutorModule._UL__ULSEP_com_facebook_common_idleexecutor_IdleExecutor_ULSEP_com_facebook_common_idleexecutor_DefaultIdleExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Ids 242 to 245 call ExecutorsModule.
      case 114:
        return ExecutorsModule._UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveBackgroundSerialExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 115:
        return ExecutorsModule._UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveNormalSerialExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 116:
        return ExecutorsModule._UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 117:
        return ExecutorsModule._UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedBackgroundExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 246 returns new BindingIdHolder() with no arguments, so nothing from the id, the
      // injector or the third argument reaches the result.
      case 118:
        return new BindingIdHolder();
      // Id 247.
      case 119:
        return GeneratedMobileConfigChangeListenerModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_mobileconfig_listener_ScheduleChangeListenerInIdleThread_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 248 uses the same imported GeneratedQuickConfigModule as id 13.
      case 120:
        return GeneratedQuickConfigModule._UL__ULSEP_com_facebook_fbandroidexperiences_video_FoldableVideoConfig_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Ids 249 and 250 call TabletModule.
      case 121:
        return TabletModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_tablet_IsTabletExperimental_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      case 122:
        return TabletModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_tablet_IsTablet_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 251.
      case 123:
        return GeneratedScreenModule_918543d7._UL__ULSEP_com_facebook_device_screen_ScreenUtil_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 252. GeneratedDecorationModule_ce0262b7 serves id 610 through another method.
      case 124:
        return GeneratedDecorationModule_ce0262b7._UL__ULSEP_com_facebook_analytics_adimpression_decoration_AdImpressionFormatDecorator_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 253.
      case 125:
        return GeneratedInjectableModule_0ea76baf._UL__ULSEP_com_facebook_common_util_injectable_DisplayUtil_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 254 calls AnalyticsClientModule, a class that appears in many slots of blocks 0, 2, 4
      // and 5.
      case 126:
        return AnalyticsClientModule._UL__ULSEP_java_lang_Long_ULSEP_com_facebook_analytics_annotations_DeviceStatusReporterInterval_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      // Id 255 is block 1's last slot; id 256 opens block 2.
      case 127:
        return CountersPrefKeyUtil._UL__ULSEP_com_facebook_analytics_counter_CountersPrefKeyUtil_ULSEP_FACTORY_METHOD(bindingId, injector, callback);
      default:
        throw new IllegalArgumentException("Invalid Static DI binding id");
    }
  }

    // Dispatches on the low 7 bits of the binding id to the matching factory.
    @AutoGeneratedSwitchSubMethod(2)
    private static Object get2(int id, InjectorLike injector, Object obj) {
        // For ids 256 to 383 the slot is the id minus 256. For example, 300 gives slot 44, and
        // CrossFbAppBroadcastManager's method receives 300.
        switch ((id >> 0) & 127) {
            // Id 256 returns a holder, built with true, on the UL$id constant whose name matches
            // id 14's binding.
            case 0:
                return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_analytics_counter_CountersPrefWriter_ULSEP_BINDING_ID, true);
            // Id 257.
            case 1:
                return GeneratedAttributionAPIModuleKt._UL__ULSEP_com_facebook_hierarchicalsessions_attribution_api_AttributionIdV2Manager_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 258.
            case 2:
                return GeneratedImplModule_b7e91fd9._UL__ULSEP_com_facebook_analytics_dsp_appentry_impl_AppEntryManagerImpl_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 259.
            case 3:
                return GeneratedAuthOperationListenerModule._UL__ULSEP_com_facebook_auth_component_listener_EmptyCollectiveAuthOperationListener_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 260.
            case 4:
                return GeneratedLoggerModule_6a859e8b._UL__ULSEP_com_facebook_messaging_accountswitch_logger_AccountSwitchSubprocessLogger_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 261 calls ExecutorsModule.
            case 5:
                return ExecutorsModule._UL__ULSEP_com_facebook_common_executors_AndroidThreadUtil_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Ids 262 and 332 call GeneratedDbThreadCheckerModuleKt.
            case 6:
                return GeneratedDbThreadCheckerModuleKt._UL__ULSEP_com_facebook_database_threadchecker_DbThreadCheckerDisallowUiThread_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Ids 263, 265, 266 and 267 call GeneratedDbUserCheckerModule, with a holder at id 264
            // in between.
            case 7:
                return GeneratedDbUserCheckerModule._UL__ULSEP_com_facebook_common_util_TriState_ULSEP_com_facebook_database_userchecker_IsDbUserCheckEnabled_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 264 returns a holder, built with true, on the UL$id constant whose name matches
            // id 0's binding.
            case 8:
                return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_user_model_User_ULSEP_com_facebook_auth_annotations_OptionalLoggedInUser_ULSEP_BINDING_ID, true);
            case 9:
                return GeneratedDbUserCheckerModule._UL__ULSEP_com_facebook_common_util_TriState_ULSEP_com_facebook_database_userchecker_IsDbUserCheckEnabledGk_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 10:
                return GeneratedDbUserCheckerModule._UL__ULSEP_com_facebook_database_userchecker_DbUserCheckerAllowAnyUser_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 11:
                return GeneratedDbUserCheckerModule._UL__ULSEP_com_facebook_database_userchecker_DbUserCheckerDefault_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Ids 268 to 271 call four static factories, one per listed class.
            case 12:
                return EmptyCollectiveActivityListener._UL__ULSEP_com_facebook_common_activitylistener_EmptyCollectiveActivityListener_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 13:
                return NoOpActivityListenerCounter._UL__ULSEP_com_facebook_common_activitylistener_NoOpActivityListenerCounter_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 14:
                return GeneratedAppJobsCounterModule._UL__ULSEP_com_facebook_common_appjobs_dispatcher_counter_NoOpAppJobsCounter_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 15:
                return GeneratedTigonRequestCounterModule._UL__ULSEP_com_facebook_tigon_metadata_NoOpTigonRequestCounter_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 272 calls AndroidModule.
            case 16:
                return AndroidModule._UL__ULSEP_android_content_pm_ApplicationInfo_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Ids 273, 275 and 278 to 281 call factories on the concrete classes; id 274 calls
            // ContentModule.
            case 17:
                return DefaultSecureContextHelper._UL__ULSEP_com_facebook_content_DefaultSecureContextHelper_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 274.
            case 18:
                return ContentModule._UL__ULSEP_com_facebook_content_SecureContextHelper_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 19:
                return IntentSanitizer._UL__ULSEP_com_facebook_content_IntentSanitizer_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 276.
            case 20:
                return GeneratedOutgoingintentloggerModule_c50ce338._UL__ULSEP_com_facebook_secure_outgoingintentlogger_OutgoingIntentLogger_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 277 calls AppChoreographerModule, as does id 37.
            case 21:
                return AppChoreographerModule._UL__ULSEP_com_facebook_common_appchoreographer_iface_ActivityChoreographer_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 278.
            case 22:
                return DefaultExternalIntentHandler._UL__ULSEP_com_facebook_content_DefaultExternalIntentHandler_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 23:
                return DefaultFailOpenExternalIntentHandler._UL__ULSEP_com_facebook_content_DefaultFailOpenExternalIntentHandler_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 24:
                return DefaultInternalIntentHandler._UL__ULSEP_com_facebook_content_DefaultInternalIntentHandler_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 281.
            case 25:
                return SecureContextHelperUtil._UL__ULSEP_com_facebook_content_SecureContextHelperUtil_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Ids 282 to 286 build five multibinds, each from its own UL$multibindmap constant.
            case 26:
                return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_content_ExternalIntentHandler_ULGT__ULSEP_BINDING_ID);
            case 27:
                return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_content_ExternalIntentHandler_ULGT__ULSEP_com_facebook_inject_ForContextScope_ULSEP_BINDING_ID);
            case 28:
                return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_content_IntentRewriter_ULGT__ULSEP_com_facebook_content_ExternalIntentRewriter_ULSEP_BINDING_ID);
            case 29:
                return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_content_IntentRewriter_ULGT__ULSEP_com_facebook_content_InternalIntentRewriter_ULSEP_BINDING_ID);
            case 30:
                return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_content_InternalIntentHandler_ULGT__ULSEP_BINDING_ID);
            // Id 287 calls FbAppTypeModule.
            case 31:
                return FbAppTypeModule._UL__ULSEP_com_facebook_common_build_SignatureType_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 288.
            case 32:
                return FacebookOnlyIntentActionFactory._UL__ULSEP_com_facebook_content_FacebookOnlyIntentActionFactory_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 289.
            case 33:
                return GeneratedFileModule._UL__ULSEP_com_facebook_common_statfs_StatFsHelper_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 290.
            case 34:
                return GeneratedAbtestModule_a7da5f56._UL__ULSEP_com_facebook_diskfootprint_abtest_DiskFootprintMobileConfig_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Ids 291 and 293 call GeneratedLowSpaceAwareRegistryStubModuleKt.
            case 35:
                return GeneratedLowSpaceAwareRegistryStubModuleKt._UL__ULSEP_com_facebook_storage_monitor_fbapps_FBAppsStorageResourceMonitor_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Ids 292, 294, 326 and 350 call ExecutorsModule.
            case 36:
                return ExecutorsModule._UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedNormalExecutor_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 37:
                return GeneratedLowSpaceAwareRegistryStubModuleKt._UL__ULSEP_com_facebook_storage_monitor_fbapps_GlobalLowSpaceAwareRegistryStubImpl_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 38:
                return ExecutorsModule._UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedBackgroundExecutor_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 295.
            case 39:
                return GeneratedMetadataStoreFactoryModule._UL__ULSEP_com_facebook_storage_config_metadata_IMetadataStoreFactory_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Ids 296, 297 and 328 call GeneratedStoreModule_29f75795.
            case 40:
                return GeneratedStoreModule_29f75795._UL__ULSEP_com_facebook_storage_cask_fbapps_store_FBCaskJSONMetadataStoreProvider_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 41:
                return GeneratedStoreModule_29f75795._UL__ULSEP_com_facebook_storage_cask_fbapps_store_FBCaskSharedPrefMetadataStoreProvider_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Ids 298, 299, 304 and 323 call BroadcastModule, as do ids 451 and 659.
            case 42:
                return BroadcastModule._UL__ULSEP_android_os_Handler_ULSEP_com_facebook_base_broadcast_BackgroundBroadcastThread_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 43:
                return BroadcastModule._UL__ULSEP_android_os_Looper_ULSEP_com_facebook_base_broadcast_BackgroundBroadcastThread_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Ids 300 to 303 call four broadcast manager classes, each through its own factory.
            case 44:
                return CrossFbAppBroadcastManager._UL__ULSEP_com_facebook_base_broadcast_CrossFbAppBroadcastManager_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 45:
                return CrossProcessFbBroadcastManager._UL__ULSEP_com_facebook_base_broadcast_CrossProcessFbBroadcastManager_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 46:
                return GlobalFbBroadcastManager._UL__ULSEP_com_facebook_base_broadcast_GlobalFbBroadcastManager_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 47:
                return LocalFbBroadcastManager._UL__ULSEP_com_facebook_base_broadcast_LocalFbBroadcastManager_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 48:
                return BroadcastModule._UL__ULSEP_com_google_common_util_concurrent_ListeningScheduledExecutorService_ULSEP_com_facebook_base_broadcast_BackgroundBroadcastThread_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 305.
            case 49:
                return GeneratedBackgroundbroadcastModule_d5c8c089._UL__ULSEP_com_facebook_base_broadcast_backgroundbroadcast_BackgroundReceiverDispatcher_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 306 calls AndroidModule.
            case 50:
                return AndroidModule._UL__ULSEP_com_facebook_common_android_FbLocalBroadcastManager_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 307 calls GeneratedAppStateModule, as do ids 327 and 415.
            case 51:
                return GeneratedAppStateModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_common_appstate_handler_IsAppInBackground_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Ids 308 and 309 call GeneratedInitModule_d97b4154.
            case 52:
                return GeneratedInitModule_d97b4154._UL__ULSEP_com_facebook_common_init_AppInitLock_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 53:
                return GeneratedInitModule_d97b4154._UL__ULSEP_com_facebook_common_init_GatekeeperInitLock_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Ids 310 to 312 call GeneratedGkModule, which has no suffix.
            // GeneratedGkModule_d953e40f at id 17 is a different class.
            case 54:
                return GeneratedGkModule._UL__ULSEP_com_facebook_gk_store_GatekeeperStoreConfig_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 55:
                return GeneratedGkModule._UL__ULSEP_com_facebook_gk_store_GatekeeperStoreImpl_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 56:
                return GeneratedGkModule._UL__ULSEP_com_facebook_gk_store_GatekeeperStoreLogger_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Ids 313 to 316 and 320 call GeneratedGkSessionlessModule.
            case 57:
                return GeneratedGkSessionlessModule._UL__ULSEP_com_facebook_gk_store_GatekeeperStoreConfig_ULSEP_com_facebook_gk_sessionless_Sessionless_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 58:
                return GeneratedGkSessionlessModule._UL__ULSEP_com_facebook_gk_store_GatekeeperStoreImpl_ULSEP_com_facebook_gk_sessionless_Sessionless_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 59:
                return GeneratedGkSessionlessModule._UL__ULSEP_com_facebook_gk_store_GatekeeperStoreLogger_ULSEP_com_facebook_gk_sessionless_Sessionless_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 60:
                return GeneratedGkSessionlessModule._UL__ULSEP_com_facebook_gk_store_GatekeeperWriter_ULSEP_com_facebook_gk_sessionless_Sessionless_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 317 calls GeneratedFb4aStartupCountersModule, as do ids 863, 901 and 904.
            case 61:
                return GeneratedFb4aStartupCountersModule._UL__ULSEP_com_facebook_katana_startup_counter_Fb4aStartupCounters_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Ids 318, 319 and 324 call GeneratedAppInitModule.
            case 62:
                return GeneratedAppInitModule._UL__ULSEP_com_facebook_common_init_EmptyBroadcastReceiverRegistry_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 63:
                return GeneratedAppInitModule._UL__ULSEP_com_facebook_common_init_EmptyINeedInitIterator_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 64:
                return GeneratedGkSessionlessModule._UL__ULSEP_com_facebook_gk_store_GatekeeperStore_ULSEP_com_facebook_gk_sessionless_Sessionless_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Ids 321 and 322 call AndroidModule.
            case 65:
                return AndroidModule._UL__ULSEP_android_app_KeyguardManager_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 66:
                return AndroidModule._UL__ULSEP_android_os_PowerManager_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 323.
            case 67:
                return BroadcastModule._UL__ULSEP_com_facebook_base_broadcast_FbBroadcastManager_ULSEP_com_facebook_base_broadcast_LocalBroadcast_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 68:
                return GeneratedAppInitModule._UL__ULSEP_com_facebook_common_init_INeedInitIterator_ULSEP_com_facebook_common_init_PostUpgradeInitOnBackgroundThread_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 325.
            case 69:
                return GeneratedAppstateModule_3f232a44._UL__ULSEP_com_facebook_common_scheduler_appstate_JobOrchestratorAppStateNotifier_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 326.
            case 70:
                return ExecutorsModule._UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 71:
                return GeneratedAppStateModule._UL__ULSEP_com_facebook_common_appstate_AppStateManager_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 328.
            case 72:
                return GeneratedStoreModule_29f75795._UL__ULSEP_com_facebook_storage_cask_fbapps_store_FBCaskMetadataStoreProvider_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 329.
            case 73:
                return GeneratedFbscopeModule_e21b866b._UL__ULSEP_com_facebook_storage_supplier_fbscope_FbStorageScope_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 330.
            case 74:
                return GeneratedFbappsModule_dd5aeace._UL__ULSEP_com_facebook_storage_trash_fbapps_FbTrashManager_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Ids 331, 334 and 346 call GeneratedFBAppsStorageDependencySupplierModuleKt.
            case 75:
                return GeneratedFBAppsStorageDependencySupplierModuleKt._UL__ULSEP_com_facebook_storage_supplier_fbapps_FBAppsStorageDependencySupplier_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 332.
            case 76:
                return GeneratedDbThreadCheckerModuleKt._UL__ULSEP_com_facebook_database_threadchecker_DbThreadChecker_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Ids 333 and 335 call GeneratedFbDatabaseProviderModule.
            case 77:
                return GeneratedFbDatabaseProviderModule._UL__ULSEP_com_facebook_storage_databases_fbapps_FBDatabaseUserScopeController_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 78:
                return GeneratedFBAppsStorageDependencySupplierModuleKt._UL__ULSEP_com_facebook_storage_supplier_fbapps_OldStorageScopeForLogging_ULUNDERSCORE_DO_ULUNDERSCORE_NOT_ULUNDERSCORE_USE_ULUNDERSCORE_IT_ULUNDERSCORE_WILL_ULUNDERSCORE_BREAK_ULUNDERSCORE_EVERYTHING_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 79:
                return GeneratedFbDatabaseProviderModule._UL__ULSEP_com_facebook_storage_databases_fbapps_FBDatabaseProvider_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Ids 336, 337 and 347 call GeneratedSqlite_diModule_7c070ff0.
            case 80:
                return GeneratedSqlite_diModule_7c070ff0._UL__ULSEP_com_facebook_stash_sqlite_ULUNDERSCORE_di_SQLiteStashSchemaPart_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 81:
                return GeneratedSqlite_diModule_7c070ff0._UL__ULSEP_com_facebook_stash_sqlite_ULUNDERSCORE_di_SQLiteStashTable_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Ids 338 to 345 call eight GeneratedFBAppsCaskModuleKt methods in a row, and id 349
            // calls one more.
            case 82:
                return GeneratedFBAppsCaskModuleKt._UL__ULSEP_com_facebook_storage_cask_fbapps_controllers_FBEvictionPluginController_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 83:
                return GeneratedFBAppsCaskModuleKt._UL__ULSEP_com_facebook_storage_cask_fbapps_controllers_FBMaxSizePluginController_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 84:
                return GeneratedFBAppsCaskModuleKt._UL__ULSEP_com_facebook_storage_cask_fbapps_controllers_FBRemoteWipeController_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 85:
                return GeneratedFBAppsCaskModuleKt._UL__ULSEP_com_facebook_storage_cask_fbapps_controllers_FBStaleRemovalPluginController_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 86:
                return GeneratedFBAppsCaskModuleKt._UL__ULSEP_com_facebook_storage_cask_fbapps_controllers_FBTempFilePluginController_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 87:
                return GeneratedFBAppsCaskModuleKt._UL__ULSEP_com_facebook_storage_cask_fbapps_controllers_FBUserScopePluginController_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 88:
                return GeneratedFBAppsCaskModuleKt._UL__ULSEP_com_facebook_storage_cask_fbapps_controllers_FBVersionPluginController_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 89:
                return GeneratedFBAppsCaskModuleKt._UL__ULSEP_com_facebook_storage_experimentation_ISuperstoreConstraintsProvider_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 90:
                return GeneratedFBAppsStorageDependencySupplierModuleKt._UL__ULSEP_com_facebook_storage_supplier_fbapps_ISupplierForFBCask_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 91:
                return GeneratedSqlite_diModule_7c070ff0._UL__ULSEP_com_facebook_stash_sqlite_ULUNDERSCORE_di_FBSQLiteStashManager_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 348.
            case 92:
                return GeneratedExperimentationModule_af8ae4ea._UL__ULSEP_com_facebook_storage_cask_fbapps_experimentation_FBCaskExperimentationConfig_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 349.
            case 93:
                return GeneratedFBAppsCaskModuleKt._UL__ULSEP_com_facebook_storage_cask_fbapps_workers_FBAppsCaskConditionalWorker_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 350.
            case 94:
                return ExecutorsModule._UL__ULSEP_com_facebook_common_executors_BackgroundHandler_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Ids 351, 355 and 356 call GeneratedFragmentVisibilityListenerModule.
            case 95:
                return GeneratedFragmentVisibilityListenerModule._UL__ULSEP_com_facebook_common_fragmentvisibility_di_FragmentVisibilityListenerDispatcher_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 352 builds a fresh UltralightMultiBind.
            case 96:
                return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_debug_api_NavigationV2DebugTool_ULGT__ULSEP_BINDING_ID);
            // Id 353.
            case 97:
                return GeneratedHierarchicalsessionsModule_4f9523ac._UL__ULSEP_com_facebook_hierarchicalsessions_HierarchicalSessionManager_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 354.
            case 98:
                return GeneratedBundleModule_4489b7cb._UL__ULSEP_com_facebook_base_bundle_SavedInstanceStateBundleSizeChecker_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 99:
                return GeneratedFragmentVisibilityListenerModule._UL__ULSEP_com_facebook_common_fragmentvisibility_di_FragmentVisibilityDetectorProvider_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 100:
                return GeneratedFragmentVisibilityListenerModule._UL__ULSEP_com_facebook_common_fragmentvisibility_di_TransitionTimestampGating_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 357.
            case 101:
                return GeneratedNavigationListenerModule._UL__ULSEP_com_facebook_hierarchicalsessions_observer_NavigationObserver_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 358.
            case 102:
                return GeneratedUtilModule_b9bcdbcb._UL__ULSEP_com_facebook_notifications_permalinkdialog_util_PermalinkDialogActivityResultListener_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 359.
            case 103:
                return FbListFragmentListenerDispatcher._UL__ULSEP_com_facebook_base_fragment_FbListFragmentListenerDispatcher_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 360 builds a new UltralightMultiBind.
            case 104:
                return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_common_fragmentlistener_FbListFragmentListener_ULGT__ULSEP_BINDING_ID);
            // Ids 361 to 364 call GeneratedFbsharedprefsModule_b91bcc82, which also serves ids 23,
            // 898 and 929.
            case 105:
                return GeneratedFbsharedprefsModule_b91bcc82._UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_FbScopedPrefKeyFactoryConfig_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 106:
                return GeneratedFbsharedprefsModule_b91bcc82._UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_FbUserSessionedPrefKey_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 107:
                return GeneratedFbsharedprefsModule_b91bcc82._UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_LoggedInUserPrefKey_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 108:
                return GeneratedFbsharedprefsModule_b91bcc82._UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_UnderlyingAccountPrefKey_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 365.
            case 109:
                return GeneratedMigrationModule_3a98918c._UL__ULSEP_com_facebook_storage_preferences_migration_MigratedUserDataPrefKeysSetHolder_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 366.
            case 110:
                return GeneratedNotificationsCommonImplModuleKt._UL__ULSEP_com_facebook_notifications_common_JewelCounters_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Ids 367 and 369 call GeneratedUnifiedLoggerProviderModule, with an
            // AnalyticsClientModule call at id 368 in between.
            case 111:
                return GeneratedUnifiedLoggerProviderModule._UL__ULSEP_com_facebook_analytics_legacy_UnifiedInternalLoggerDoNotUse_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 112:
                return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics_logger_AnalyticsLogger_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 113:
                return GeneratedUnifiedLoggerProviderModule._UL__ULSEP_com_facebook_analytics_legacy_UnifiedLoggerProvider_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 370.
            case 114:
                return GeneratedLoggingModule_2b8507b0._UL__ULSEP_com_facebook_katana_settings_logging_SettingsLoggingHelper_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 371.
            case 115:
                return GeneratedImplModule_6afeeadb._UL__ULSEP_com_facebook_notifications_common_impl_JewelCountersImpl_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 372.
            case 116:
                return GeneratedAppEntryImplModuleKt._UL__ULSEP_com_facebook_analytics_dsp_appentry_AppEntryManager_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 373.
            case 117:
                return GeneratedLoggingModule_7738a9d9._UL__ULSEP_com_facebook_deeplinking_logging_DeepLinkingLogger_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 374.
            case 118:
                return GeneratedSharedprefsModule_155398ed._UL__ULSEP_com_facebook_notifications_util_sharedprefs_NotificationsSharedPrefsHelper_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Ids 375 to 378 build four multibinds, each from a separate constant.
            case 119:
                return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_dsp_metadataprovider_fb_announcer_DSPAppStateDataSubscriber_ULGT__ULSEP_BINDING_ID);
            case 120:
                return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_dsp_metadataprovider_fb_announcer_DSPClickDataSubscriber_ULGT__ULSEP_BINDING_ID);
            case 121:
                return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_dsp_metadataprovider_fb_announcer_DSPGnvNavDataSubscriber_ULGT__ULSEP_BINDING_ID);
            case 122:
                return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_meta_analytics_dsp_data_registry_DSPDataSubscriber_ULGT__ULSEP_BINDING_ID);
            // Ids 379 and 380 use the dsp gating GeneratedQuickConfigModule written in full, as
            // ids 24 and 25 do.
            case 123:
                return com.facebook.analytics.dsp.metadataprovider.fb.gating.GeneratedQuickConfigModule._UL__ULSEP_com_facebook_analytics_dsp_metadataprovider_fb_gating_FbDspDataManagerGatingHelper_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 124:
                return com.facebook.analytics.dsp.metadataprovider.fb.gating.GeneratedQuickConfigModule._UL__ULSEP_com_facebook_analytics_dsp_metadataprovider_fb_gating_FbXdspGating_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 381 uses the gnv gating GeneratedQuickConfigModule, the same class as id 26.
            case 125:
                return com.facebook.analytics.gnv.gating.GeneratedQuickConfigModule._UL__ULSEP_com_facebook_analytics_gnv_gating_GnvGatingHelper_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 382.
            case 126:
                return GeneratedFbDspDataAnnouncerModule._UL__ULSEP_com_facebook_analytics_dsp_metadataprovider_fb_announcer_FbDspDataAnnouncer_ULSEP_FACTORY_METHOD(id, injector, obj);
            // Id 383 is block 2's last slot.
            case 127:
                return GeneratedFBNavChainRaceConditionResolverModuleKt._UL__ULSEP_com_facebook_analytics_dsp_metadataprovider_fb_navchain_FBNavChainRaceConditionResolver_ULSEP_FACTORY_METHOD(id, injector, obj);
            default:
                throw new IllegalArgumentException("Invalid Static DI binding id");
        }
    }

    // The low 7 bits of the binding id select the factory for this block.
    @AutoGeneratedSwitchSubMethod(3)
    private static Object get3(int bindingId, InjectorLike injector, Object argument) {
        // For ids 384 to 511 the slot is the id minus 384. For example, 470 gives slot 86, and
        // ServerConfigModule's method receives 470.
        switch (bindingId >> 0 & 127) {
            // Id 384.
            case 0:
                return GeneratedAnalyticsEventListenersModule._UL__ULSEP_com_facebook_analytics_eventlisteners_AnalyticsNavigationListenerDispatcher_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Ids 385 and 386 build multibinds. The extra parentheses around the new expression do
            // not change the value.
            case 1:
                return (new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_eventlisteners_AnalyticsEventListener_ULGT__ULSEP_BINDING_ID));
            case 2:
                return (new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_eventlisteners_AnalyticsTypingPerfListener_ULGT__ULSEP_BINDING_ID));
            // Ids 387 and 388 call factories on two navigation classes.
            case 3:
                return NavigationEventHandler._UL__ULSEP_com_facebook_analytics_navigationv2_NavigationEventHandler_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 4:
                return NavigationLoggerV2._UL__ULSEP_com_facebook_analytics_navigationv2_NavigationLoggerV2_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 389 builds a fresh UltralightMultiBind.
            case 5:
                return (new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_listener_NavigationEventListenerForUiThread_ULGT__ULSEP_BINDING_ID));
            // Id 390.
            case 6:
                return GeneratedGatingModule_b1f78fc6._UL__ULSEP_com_facebook_analytics_navigationv2_gating_NavigationLoggingGating_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 391.
            case 7:
                return GeneratedUslModule_47e706ad._UL__ULSEP_com_facebook_analytics_navigationv2_usl_NavigationUslEventLogger_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 392.
            case 8:
                return CurrentModuleHolder._UL__ULSEP_com_facebook_analytics_tagging_CurrentModuleHolder_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 393 builds a multibind whose constant is separate from id 78's.
            case 9:
                return (new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_listener_NavigationPostEventListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID));
            // Id 394 calls ExecutorsModule, as do ids 411, 431, 449 and 454.
            case 10:
                return ExecutorsModule._UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_LightSharedPrefExecutorService_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 395 calls GeneratedSamplingPolicyModule, as do ids 663 and 664.
            case 11:
                return GeneratedSamplingPolicyModule._UL__ULSEP_com_facebook_analytics_samplingpolicy_SamplingConfigCopier_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Ids 396 and 397 call GeneratedMobileConfigAnalyticsModule.
            case 12:
                return GeneratedMobileConfigAnalyticsModule._UL__ULSEP_com_facebook_analytics2_metaconfig_impl_MobileConfigAnalyticsConfig_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 13:
                return GeneratedMobileConfigAnalyticsModule._UL__ULSEP_com_facebook_analytics2_metaconfig_impl_MobileConfigAnalyticsConfig_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedMCA_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 398.
            case 14:
                return GeneratedLightSharedPreferencesModule._UL__ULSEP_com_facebook_crudolib_prefs_LightSharedPreferencesFactory_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 399 builds a new UltralightMultiBind.
            case 15:
                return (new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_samplingpolicy_CustomSamplingConfigHandler_ULGT__ULSEP_BINDING_ID));
            // Id 400.
            case 16:
                return GeneratedFbModule_0e9c271a._UL__ULSEP_com_facebook_analytics_dsp_metadataprovider_fb_FbDspDataManager_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Ids 401 and 402 call the same module as id 34.
            case 17:
                return GeneratedAdsFineGrainedDwellTimeDspPluginModule._UL__ULSEP_com_facebook_analytics_signals_adsfinegraineddwellsignal_AdsFineGrainedDwellTimeSessionManager_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 18:
                return GeneratedAdsFineGrainedDwellTimeDspPluginModule._UL__ULSEP_com_facebook_analytics_signals_adsfinegraineddwellsignal_AdsFineGrainedDwellTimeLogger_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 403.
            case 19:
                return GeneratedTrackingcodecacheModule_a86a79cd._UL__ULSEP_com_facebook_userjourneylogger_trackingcodecache_TrackingCodeCache_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 404 calls AndroidModule.
            case 20:
                return AndroidModule._UL__ULSEP_android_telephony_TelephonyManager_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 405 calls the unsuffixed GeneratedHardwareModule, as id 35 does.
            case 21:
                return GeneratedHardwareModule._UL__ULSEP_com_facebook_common_hardware_ScreenPowerState_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 406.
            case 22:
                return DefaultUserInteractionController._UL__ULSEP_com_facebook_common_userinteraction_DefaultUserInteractionController_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Ids 407 to 410 and 413, 414, 416 and 417 call static factories on choreographer
            // classes.
            case 23:
                return ActivityChoreographerImpl._UL__ULSEP_com_facebook_common_appchoreographer_ActivityChoreographerImpl_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 408.
            case 24:
                return DefaultAppChoreographer._UL__ULSEP_com_facebook_common_appchoreographer_DefaultAppChoreographer_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 25:
                return LightweightAppChoreographer._UL__ULSEP_com_facebook_common_appchoreographer_LightweightAppChoreographer_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 26:
                return Fb4aIntegrationAppChoreographerExperimentHelper._UL__ULSEP_com_facebook_common_appchoreographer_Fb4aIntegrationAppChoreographerExperimentHelper_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 411.
            case 27:
                return ExecutorsModule._UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveUrgentSerialExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 412.
            case 28:
                return UserInteractionModule._UL__ULSEP_com_facebook_common_userinteraction_UserInteractionController_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 413.
            case 29:
                return BusySignalHandlerMigrationHelper._UL__ULSEP_com_facebook_common_appchoreographer_BusySignalHandlerMigrationHelper_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 30:
                return USLTaskInstrumentation._UL__ULSEP_com_facebook_common_appchoreographer_USLTaskInstrumentation_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 415.
            case 31:
                return GeneratedAppStateModule._UL__ULSEP_com_facebook_common_appstate_intf_IAppStateManager_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 416.
            case 32:
                return LightweightAppChoreographerImpl._UL__ULSEP_com_facebook_common_appchoreographer_LightweightAppChoreographerImpl_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 33:
                return LightweightAppChoreoMessageHandler._UL__ULSEP_com_facebook_common_appchoreographer_LightweightAppChoreoMessageHandler_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 418.
            case 34:
                return HttpOnlyCookies._UL__ULSEP_com_facebook_auth_credentials_HttpOnlyCookies_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 419 calls FbAppTypeModule.
            case 35:
                return FbAppTypeModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_common_build_IsWorkBuild_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Ids 420 and 432 call GeneratedAccountCustomDataSupplierModule.
            case 36:
                return GeneratedAccountCustomDataSupplierModule._UL__ULSEP_com_facebook_auth_customdata_impl_DefaultAccountCustomDataSupplier_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 421.
            case 37:
                return GeneratedFbJsonModule._UL__ULSEP_com_facebook_common_json_ObjectMapperWithUncheckedException_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Ids 422 to 425, 427 to 429 and 498 call GeneratedLoggedInUserSessionManagerModule.
            case 38:
                return GeneratedLoggedInUserSessionManagerModule._UL__ULSEP_com_facebook_auth_datastore_impl_storage_CredentialsStoreProvider_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 39:
                return GeneratedLoggedInUserSessionManagerModule._UL__ULSEP_com_facebook_auth_datastore_impl_AuthDataStorage_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 40:
                return GeneratedLoggedInUserSessionManagerModule._UL__ULSEP_com_facebook_auth_datastore_impl_LoggedInUserSessionManagerV2_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 41:
                return GeneratedLoggedInUserSessionManagerModule._UL__ULSEP_com_facebook_auth_datastore_impl_NotEncryptedCredentialsStoreProvider_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 426 calls GeneratedEventloggerModule_b3ad7d75, which also serves id 522.
            case 42:
                return GeneratedEventloggerModule_b3ad7d75._UL__ULSEP_com_facebook_account_login_logging_eventlogger_LoginEventClientLogger_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 427.
            case 43:
                return GeneratedLoggedInUserSessionManagerModule._UL__ULSEP_com_facebook_auth_datastore_impl_IAuthDataStorage_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 44:
                return GeneratedLoggedInUserSessionManagerModule._UL__ULSEP_com_facebook_auth_datastore_impl_SsoHelper_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 45:
                return GeneratedLoggedInUserSessionManagerModule._UL__ULSEP_com_facebook_auth_datastore_impl_UserDataStorage_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 430.
            case 46:
                return GeneratedStatusModule_36acc82c._UL__ULSEP_com_facebook_auth_status_MessengerAccountStatusVerificationUtil_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 431.
            case 47:
                return ExecutorsModule._UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedForegroundExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 432.
            case 48:
                return GeneratedAccountCustomDataSupplierModule._UL__ULSEP_com_facebook_auth_customdata_AccountCustomDataSupplier_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Ids 433 and 434 call GeneratedSsoexperimentModule_986015a8.
            case 49:
                return GeneratedSsoexperimentModule_986015a8._UL__ULSEP_com_facebook_auth_ssoexperiment_MessengerToFb4aSsoExperiment_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 50:
                return GeneratedSsoexperimentModule_986015a8._UL__ULSEP_com_facebook_auth_ssoexperiment_SsoViaAccountManagerExperiment_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 435.
            case 51:
                return UserSerialization._UL__ULSEP_com_facebook_user_module_UserSerialization_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 436 calls GeneratedCdnHttpRequestModule, as does id 507.
            case 52:
                return GeneratedCdnHttpRequestModule._UL__ULSEP_com_facebook_cdn_handler_DefaultCdnHttpRequestHandler_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 437.
            case 53:
                return GeneratedAnalyticsInitQueueModule._UL__ULSEP_com_facebook_analytics_initqueue_AnalyticsInitQueue_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 438 returns a holder, built with true, on the UL$id constant whose name matches
            // id 41's binding.
            case 54:
                return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_location_appstate_GeoApiLocationAppStateListener_ULSEP_BINDING_ID, true);
            // Id 439.
            case 55:
                return GeneratedCellInfoProvidersModule._UL__ULSEP_com_facebook_cellinfo_SafeTelephonyManager_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 440.
            case 56:
                return GeneratedAppstateProvidersModule._UL__ULSEP_com_facebook_location_appstate_GeoApiAnalyticsLogger_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 441 calls AndroidModule.
            case 57:
                return AndroidModule._UL__ULSEP_android_location_LocationManager_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 442.
            case 58:
                return GeneratedLocationBatteryModule._UL__ULSEP_com_facebook_battery_metrics_location_LocationMetricsCollector_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 443.
            case 59:
                return GeneratedAppHealthModule._UL__ULSEP_com_facebook_battery_metrics_composite_CompositeMetricsCollector_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Ids 444 to 448 and 453 call WifiScanProvidersModule.
            case 60:
                return WifiScanProvidersModule._UL__ULSEP_com_facebook_wifiscan_WifiScan_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 61:
                return WifiScanProvidersModule._UL__ULSEP_com_facebook_wifiscan_WifiScanConfig_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 62:
                return WifiScanProvidersModule._UL__ULSEP_com_facebook_wifiscan_WifiScanConfig_ULSEP_com_facebook_location_annotations_GeoApiAllowBackground_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 63:
                return WifiScanProvidersModule._UL__ULSEP_com_facebook_wifiscan_WifiScanEligibilityUtil_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 64:
                return WifiScanProvidersModule._UL__ULSEP_com_facebook_wifiscan_WifiScan_ULSEP_com_facebook_location_annotations_GeoApiAllowBackground_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 449.
            case 65:
                return ExecutorsModule._UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Ids 450, 452, 456 and 457 call GeneratedNetworkModule.
            case 66:
                return GeneratedNetworkModule._UL__ULSEP_com_facebook_common_network_NetworkMonitor_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 451 calls BroadcastModule.
            case 67:
                return BroadcastModule._UL__ULSEP_com_facebook_base_broadcast_FbBroadcastManager_ULSEP_com_facebook_base_broadcast_GlobalFbBroadcast_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 68:
                return GeneratedNetworkModule._UL__ULSEP_com_facebook_common_network_ConnectivityManagerDataRestrictionHelper_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 69:
                return WifiScanProvidersModule._UL__ULSEP_com_facebook_wifiscan_WifiScanner_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 454.
            case 70:
                return ExecutorsModule._UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveForegroundSerialExecutor_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 455.
            case 71:
                return CachedNetworkInfoCollector._UL__ULSEP_com_facebook_http_observer_CachedNetworkInfoCollector_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 72:
                return GeneratedNetworkModule._UL__ULSEP_com_facebook_common_network_HistoricalConnectionQuality_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 73:
                return GeneratedNetworkModule._UL__ULSEP_com_facebook_common_network_ServerConnectionQualityManager_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 458.
            case 74:
                return DownloadBandwidthManager._UL__ULSEP_com_facebook_http_observer_DownloadBandwidthManager_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 459.
            case 75:
                return PerfTestConfig._UL__ULSEP_com_facebook_common_perftest_PerfTestConfig_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Ids 460 and 461 call GeneratedInternationalizationModuleKt.
            case 76:
                return GeneratedInternationalizationModuleKt._UL__ULSEP_com_facebook_common_i18n_I18nJoiner_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 77:
                return GeneratedInternationalizationModuleKt._UL__ULSEP_com_facebook_common_i18n_BasicDateTimeFormat_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Ids 462 and 463 call GeneratedTimeFormatModuleKt, as does id 532.
            case 78:
                return GeneratedTimeFormatModuleKt._UL__ULSEP_java_util_TimeZone_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 79:
                return GeneratedTimeFormatModuleKt._UL__ULSEP_com_facebook_common_timeformat_DefaultTimeFormatUtil_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 464.
            case 80:
                return Fb4aDomainResolver._UL__ULSEP_com_facebook_security_uri_Fb4aDomainResolver_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 465.
            case 81:
                return UserAgentFactory._UL__ULSEP_com_facebook_config_server_UserAgentFactory_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 466.
            case 82:
                return UriModule._UL__ULSEP_com_facebook_security_uri_DomainResolver_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Ids 467, 468, 470, 471, 473 and 505 call ServerConfigModule, as do ids 528, 529, 534
            // and 535.
            case 83:
                return ServerConfigModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_config_server_IsBootstrapEnabled_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 84:
                return ServerConfigModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_config_server_ShouldUsePreferredConfig_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 469.
            case 85:
                return DefaultServerConfig._UL__ULSEP_com_facebook_config_server_DefaultServerConfig_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 86:
                return ServerConfigModule._UL__ULSEP_com_facebook_config_server_ServerConfig_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 87:
                return ServerConfigModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_config_server_IsInternalPrefsEnabled_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 472.
            case 88:
                return GeneratedVersionInfoModule._UL__ULSEP_com_facebook_config_versioninfo_AppVersionInfo_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 89:
                return ServerConfigModule._UL__ULSEP_java_lang_String_ULSEP_com_facebook_config_server_AppNameInUserAgent_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 474 builds a fresh UltralightMultiBind.
            case 90:
                return (new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_config_server_UserAgentComponent_ULGT__ULSEP_BINDING_ID));
            // Ids 475 and 477 call GeneratedServiceModule.
            case 91:
                return GeneratedServiceModule._UL__ULSEP_com_facebook_base_service_ContextServiceBinder_Factory_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 476.
            case 92:
                return GeneratedDisposeModule_8e02df14._UL__ULSEP_com_facebook_common_dispose_DisposableContextHelper_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 93:
                return GeneratedServiceModule._UL__ULSEP_com_facebook_base_service_DefaultContextServiceBinderProvider_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Ids 478 and 479 call FbAlarmManagerImpl and AlarmModule.
            case 94:
                return FbAlarmManagerImpl._UL__ULSEP_com_facebook_common_alarm_FbAlarmManagerImpl_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 95:
                return AlarmModule._UL__ULSEP_com_facebook_common_alarm_FbAlarmManager_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 480.
            case 96:
                return DelayedWorkerExecutionTimeManager._UL__ULSEP_com_facebook_delayedworker_DelayedWorkerExecutionTimeManager_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 481.
            case 97:
                return DialtoneCommonModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_dialtone_common_IsDialtoneEnabled_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Ids 482 to 485 call GeneratedProxiesModule, as does id 906.
            case 98:
                return GeneratedProxiesModule._UL__ULSEP_com_facebook_http_config_proxies_InternalProxyConfigReader_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 99:
                return GeneratedProxiesModule._UL__ULSEP_com_facebook_http_config_proxies_PropertiesProxyConfigReader_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 100:
                return GeneratedProxiesModule._UL__ULSEP_com_facebook_http_config_proxies_ProxyInfoConfigReader_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 101:
                return GeneratedProxiesModule._UL__ULSEP_com_facebook_http_config_proxies_ProxySelectorConfigReader_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 486 builds a new UltralightMultiBind.
            case 102:
                return (new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_http_config_proxies_ProxyConfigListener_ULGT__ULSEP_BINDING_ID));
            // Ids 487 to 492 call static factories on six SSL classes, one per class.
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
            // Id 493 calls AndroidModule.
            case 109:
                return AndroidModule._UL__ULSEP_java_lang_Integer_ULSEP_com_facebook_common_android_AndroidSdkVersion_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Ids 494 to 496 call SSLModule.
            case 110:
                return SSLModule._UL__ULSEP_java_lang_Integer_ULSEP_com_facebook_ssl_SSLSessionTimeoutSeconds_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 111:
                return SSLModule._UL__ULSEP_org_apache_http_conn_ssl_X509HostnameVerifier_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 112:
                return SSLModule._UL__ULSEP_javax_net_ssl_HostnameVerifier_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 497 returns an argument-free BindingIdHolder.
            case 113:
                return new BindingIdHolder();
            // Id 498.
            case 114:
                return GeneratedLoggedInUserSessionManagerModule._UL__ULSEP_com_facebook_auth_datastore_impl_LoggedInUserSessionManager_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 499 calls FbHttpModule, as do id 61 and ids 519 to 521, 530 and 531.
            case 115:
                return FbHttpModule._UL__ULSEP_com_facebook_http_config_SocketConfig_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Ids 500 to 502 call three static factories, each on its own class.
            case 116:
                return ApiMethodRunnerImpl._UL__ULSEP_com_facebook_http_protocol_ApiMethodRunnerImpl_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 117:
                return MethodBatcherImpl._UL__ULSEP_com_facebook_http_protocol_MethodBatcherImpl_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            case 118:
                return SingleMethodRunnerImpl._UL__ULSEP_com_facebook_http_protocol_SingleMethodRunnerImpl_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 503.
            case 119:
                return SSLSocketFactoryHelper._UL__ULSEP_com_facebook_ssl_SSLSocketFactoryHelper_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 504 returns a holder, built with true, on the UL$id constant whose name matches
            // id 61's binding.
            case 120:
                return new BindingIdHolder(UL$id._UL__ULSEP_org_apache_http_conn_scheme_SocketFactory_ULSEP_com_facebook_http_annotations_SslSocketFactory_ULSEP_BINDING_ID, true);
            // Id 505.
            case 121:
                return ServerConfigModule._UL__ULSEP_java_lang_String_ULSEP_com_facebook_http_annotations_UserAgentString_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 506.
            case 122:
                return FbHttpRequestProcessor._UL__ULSEP_com_facebook_http_common_FbHttpRequestProcessor_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 507.
            case 123:
                return GeneratedCdnHttpRequestModule._UL__ULSEP_com_facebook_cdn_handler_CdnHttpRequestHandler_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 508.
            case 124:
                return CarrierMonitor._UL__ULSEP_com_facebook_common_carrier_CarrierMonitor_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 509.
            case 125:
                return GeneratedHandlerModule_856cc814._UL__ULSEP_com_facebook_dialtone_handler_DialtoneHttpRequestHandler_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 510.
            case 126:
                return HttpFilterProcessor._UL__ULSEP_com_facebook_http_common_HttpFilterProcessor_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            // Id 511 is block 3's last slot.
            case 127:
                return GeneratedRequestModule_49dfc242._UL__ULSEP_com_facebook_zero_token_request_ZeroTokenHttpRequestHandler_ULSEP_FACTORY_METHOD(bindingId, injector, argument);
            default:
                throw new IllegalArgumentException("Invalid Static DI binding id");
        }
    }

  /**
   * Ids 512 to 639 land here, and each factory receives the full id. For example, 600 gives slot
   * 88, and ResourceMonitor's method gets 600.
   */
  @AutoGeneratedSwitchSubMethod(4)
  private static Object get4(int i, InjectorLike injectorLike, Object obj) {
    // The mask 127 equals 0x7f, so this selects slots 0 to 127, as the other blocks do.
    switch (i >> 0 & 127) {
      // Id 512.
      case 0:
        return GeneratedDefaultTigonExperimentModule._UL__ULSEP_com_facebook_http_internal_tigonengine_TigonExperiment_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Ids 513 and 514 return holders built with false on UL$id constants, not with true.
      case 1:
        return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_http_executors_liger_iface_LibraryLoader_ULSEP_BINDING_ID, false);
      case 2:
        return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_http_internal_tigonengine_TigonHttpClientAdapter_ULSEP_BINDING_ID, false);
      // Ids 515 and 516 build multibinds. The constructor here has no type arguments, unlike the
      // diamond form in other blocks, but it takes the same two arguments.
      case 3:
        return new UltralightMultiBind(injectorLike, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_http_common_HttpRequestFilter_ULGT__ULSEP_BINDING_ID);
      case 4:
        return new UltralightMultiBind(injectorLike, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_http_common_HttpRequestFilter_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID);
      // Id 517.
      case 5:
        return NetworkDataLogUtils._UL__ULSEP_com_facebook_http_common_NetworkDataLogUtils_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 518.
      case 6:
        return GeneratedHardwareModule._UL__ULSEP_java_lang_String_ULSEP_com_facebook_common_hardware_annotation_PhoneIsoCountryCode_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Ids 519 to 521 call FbHttpModule.
      case 7:
        return FbHttpModule._UL__ULSEP_com_facebook_http_protocol_MethodBatcher_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 8:
        return FbHttpModule._UL__ULSEP_com_facebook_http_protocol_SingleMethodRunner_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 9:
        return FbHttpModule._UL__ULSEP_com_facebook_crudolib_params_ParamsCollectionPool_ULSEP_com_facebook_http_annotations_ParamsCollectionPoolForFbHttpModule_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 522.
      case 10:
        return GeneratedEventloggerModule_b3ad7d75._UL__ULSEP_com_facebook_account_login_logging_eventlogger_LoginSessionEventLogger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 523.
      case 11:
        return GeneratedLoggerModule_14c842d2._UL__ULSEP_com_facebook_checkpoint_logger_CheckpointLogger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 524.
      case 12:
        return GeneratedCheckpoint_error_gatingModule_9530a095._UL__ULSEP_com_facebook_tigon_nativeservice_authed_checkpoint_ULUNDERSCORE_error_ULUNDERSCORE_gating_CheckpointErrorServiceGating_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 525.
      case 13:
        return GeneratedReauthbroadcasterModule_59874707._UL__ULSEP_com_facebook_workaccounts_reauth_reauthbroadcaster_WorkUserReauthBroadcaster_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 526 returns an argument-free BindingIdHolder.
      case 14:
        return new BindingIdHolder();
      // Id 527 calls AnnaFBAuthModule, as do ids 0, 1 and 812.
      case 15:
        return AnnaFBAuthModule._UL__ULSEP_com_facebook_auth_viewercontext_ViewerContext_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Ids 528 and 529 call ServerConfigModule.
      case 16:
        return ServerConfigModule._UL__ULSEP_com_facebook_http_config_PlatformAppHttpConfig_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 17:
        return ServerConfigModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_config_server_IsRedirectToSandboxEnabled_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Ids 530 and 531 call FbHttpModule.
      case 18:
        return FbHttpModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_http_annotations_IsArtilleryTracingEnabled_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 19:
        return FbHttpModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_http_annotations_ShouldBootstrapLoggedOutRequests_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 532.
      case 20:
        return GeneratedTimeFormatModuleKt._UL__ULSEP_com_facebook_common_timeformat_TimeFormatUtil_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 533.
      case 21:
        return FbAppTypeModule._UL__ULSEP_com_facebook_config_application_PlatformAppConfig_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Ids 534 and 535 call ServerConfigModule.
      case 22:
        return ServerConfigModule._UL__ULSEP_com_facebook_http_config_PlatformAppHttpConfig_ULSEP_com_facebook_http_annotations_BootstrapPlatformAppHttpConfig_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 23:
        return ServerConfigModule._UL__ULSEP_com_facebook_http_config_PlatformAppHttpConfig_ULSEP_com_facebook_http_annotations_ProductionPlatformAppHttpConfig_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Ids 536 to 539 call static factories on four protocol classes.
      case 24:
        return ApiRequestUtils._UL__ULSEP_com_facebook_http_protocol_ApiRequestUtils_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 25:
        return ApiResponseChecker._UL__ULSEP_com_facebook_http_protocol_ApiResponseChecker_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 26:
        return BatchControllerRegistry._UL__ULSEP_com_facebook_http_protocol_BatchControllerRegistry_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 27:
        return BootstrapTierUtil._UL__ULSEP_com_facebook_http_protocol_BootstrapTierUtil_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 540.
      case 28:
        return GeneratedFbJsonModule._UL__ULSEP_com_fasterxml_jackson_core_JsonFactory_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 541.
      case 29:
        return FbDataConnectionManager._UL__ULSEP_com_facebook_common_connectionstatus_FbDataConnectionManager_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 542.
      case 30:
        return GeneratedConfigModule_f693c126._UL__ULSEP_com_facebook_messaging_singleowneradditionalprofile_config_SOAPAccountsConfig_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 543 returns an argument-free BindingIdHolder.
      case 31:
        return new BindingIdHolder();
      // Id 544.
      case 32:
        return GeneratedVideoPlayingLatchModule._UL__ULSEP_com_facebook_video_player_globallistener_latch_VideoStateLatch_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 545.
      case 33:
        return InteractionStateLatch._UL__ULSEP_com_facebook_scroll_latch_InteractionStateLatch_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 546.
      case 34:
        return FbFastHandlerThreadFactory._UL__ULSEP_com_facebook_common_executors_FbFastHandlerThreadFactory_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 547.
      case 35:
        return GeneratedIopridiModule_7a78399c._UL__ULSEP_com_facebook_common_iopridi_IoPriorityController_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 548.
      case 36:
        return GeneratedPigeonHealthMetricsFactoryModule._UL__ULSEP_com_facebook_analytics_core_metrics_PigeonHealthMetricsFactory_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 549 starts a spread of AnalyticsClientModule slots in this block: 37, 41 to 44, 47, 48,
      // 56, 57, 62, 63, 77, 109, 110, 112 and 115.
      case 37:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics_session_LoggerBackgroundStateProvider_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Ids 550 and 551 call GeneratedA2FederatedAnalyticsModuleNoop.
      case 38:
        return GeneratedA2FederatedAnalyticsModuleNoop._UL__ULSEP_com_facebook_analytics2_federatedanalytics_FederatedAnalyticsLogger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 39:
        return GeneratedA2FederatedAnalyticsModuleNoop._UL__ULSEP_com_facebook_analytics2_federatedanalytics_FederatedAnalyticsLogger_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedFA_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 552.
      case 40:
        return GeneratedHealthCounterLoggerProviderModuleNoop._UL__ULSEP_com_facebook_analytics2_healthcounter_HealthCounterLoggerProvider_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 553.
      case 41:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics2_identity_FalcoUserConsentProvider_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 42:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics2_logger_EventThrottlingProvider_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 43:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics2_logger_SessionManager_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 44:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics2_logger_SessionManager_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedSM_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Ids 557, 558, 566, 567, 572, 590, 591, 625 and 626 call Analytics2LoggerModule.
      case 45:
        return Analytics2LoggerModule._UL__ULSEP_com_facebook_analytics2_logger_interfaces_AppStartedBlock_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 46:
        return Analytics2LoggerModule._UL__ULSEP_com_facebook_analytics2_logger_interfaces_BeginWritingBlock_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 559.
      case 47:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics2_logger_legacy_eventprocessor_MicroBatchConfigProvider_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 48:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics2_logger_legacy_eventprocessor_MicroBatchConfigProvider_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedMBC_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Ids 561 to 565 call five static factories, each on its own class.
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
      // Id 566.
      case 54:
        return Analytics2LoggerModule._UL__ULSEP_com_facebook_analytics2_metaconfig_AnalyticsConfig_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 55:
        return Analytics2LoggerModule._UL__ULSEP_com_facebook_analytics2_metaconfig_AnalyticsConfig_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedAC_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 568.
      case 56:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics2_metaconfig_AnalyticsExperimentsConfig_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 57:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics2_metaconfig_AnalyticsExperimentsConfig_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedAEC_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Ids 570 and 571 call GeneratedA2StreamingLoggerModuleNoop.
      case 58:
        return GeneratedA2StreamingLoggerModuleNoop._UL__ULSEP_com_facebook_analytics2_streaming_StreamingLogger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 59:
        return GeneratedA2StreamingLoggerModuleNoop._UL__ULSEP_com_facebook_analytics2_streaming_StreamingLogger_ULSEP_com_facebook_realtime_requeststream_sessionless_Sessionless_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 572.
      case 60:
        return Analytics2LoggerModule._UL__ULSEP_com_facebook_analytics2_uploader_UploadExtraParams_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 573.
      case 61:
        return GeneratedUtilModule_626f6534._UL__ULSEP_com_facebook_device_ULUNDERSCORE_id_util_FamilyDeviceIdUtil_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 574.
      case 62:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_ffdb_provider_FFDBProvider_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 63:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_flexiblesampling_SamplingPolicy_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Ids 576 to 578 return argument-free BindingIdHolders.
      case 64:
        return new BindingIdHolder();
      case 65:
        return new BindingIdHolder();
      case 66:
        return new BindingIdHolder();
      // Ids 579 to 582 return holders built with false on UL$id constants whose names match ids
      // 73, 72, 71 and 70.
      case 67:
        return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_analytics2_logger_event_EventListener_ULSEP_com_facebook_analytics2_logger_annotations_HighPriSessionScopedEventListener_ULSEP_BINDING_ID, false);
      case 68:
        return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_analytics2_logger_event_EventListener_ULSEP_com_facebook_analytics2_logger_annotations_NormalPriSessionScopedEventListener_ULSEP_BINDING_ID, false);
      case 69:
        return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_analytics2_logger_event_EventListener_ULSEP_com_facebook_analytics2_logger_event_HighPriEventListener_ULSEP_BINDING_ID, false);
      case 70:
        return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_analytics2_logger_event_EventListener_ULSEP_com_facebook_analytics2_logger_event_NormalPriEventListener_ULSEP_BINDING_ID, false);
      // Ids 583 to 585 return argument-free BindingIdHolders.
      case 71:
        return new BindingIdHolder();
      case 72:
        return new BindingIdHolder();
      case 73:
        return new BindingIdHolder();
      // Id 586 returns a holder built with true on the UL$id constant whose name matches id 68's
      // binding.
      case 74:
        return new BindingIdHolder(UL$id._UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedUJIC_ULSEP_BINDING_ID, true);
      // Id 587 uses false for the UL$id constant whose name matches id 69's binding.
      case 75:
        return new BindingIdHolder(UL$id._UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_loggermodule_SamplingPolicyConfigClass_ULSEP_BINDING_ID, false);
      // Id 588 uses true for the UL$id constant whose name matches id 67's binding.
      case 76:
        return new BindingIdHolder(UL$id._UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_loggermodule_UploadJobInstrumentationClass_ULSEP_BINDING_ID, true);
      // Id 589.
      case 77:
        return AnalyticsClientModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_analytics_session_AnalyticsBackgroundState_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Ids 590 and 591 call Analytics2LoggerModule.
      case 78:
        return Analytics2LoggerModule._UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_loggermodule_ACSProviderClass_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 79:
        return Analytics2LoggerModule._UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_loggermodule_HandlerThreadFactoryClass_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 592.
      case 80:
        return AnalyticsLatch._UL__ULSEP_com_facebook_scroll_analytics_analyticslatch_AnalyticsLatch_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Ids 593, 596 and 601 call AndroidModule.
      case 81:
        return AndroidModule._UL__ULSEP_android_net_wifi_WifiManager_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Ids 594 and 597 to 600 call static factories on device classes.
      case 82:
        return DefaultActivityStatistics._UL__ULSEP_com_facebook_device_resourcemonitor_DefaultActivityStatistics_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 595 calls DeviceModule, as does id 75.
      case 83:
        return DeviceModule._UL__ULSEP_com_facebook_device_memoryinforeader_DeviceMemoryInfoReader_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 84:
        return AndroidModule._UL__ULSEP_android_content_ContentResolver_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 85:
        return DeviceConditionHelper._UL__ULSEP_com_facebook_device_DeviceConditionHelper_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 86:
        return FbTrafficStats._UL__ULSEP_com_facebook_device_FbTrafficStats_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 599.
      case 87:
        return ResourceManagerConfig._UL__ULSEP_com_facebook_device_resourcemonitor_ResourceManagerConfig_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 600.
      case 88:
        return ResourceMonitor._UL__ULSEP_com_facebook_device_resourcemonitor_ResourceMonitor_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 89:
        return AndroidModule._UL__ULSEP_java_lang_Runtime_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 602.
      case 90:
        return GeneratedDiagnosticsModule._UL__ULSEP_com_facebook_common_diagnostics_VMMemoryInfo_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Ids 603 and 604 call GeneratedOutboundClickNavigationListenerModule.
      case 91:
        return GeneratedOutboundClickNavigationListenerModule._UL__ULSEP_com_facebook_coremetrics_outboundclicks_navigationenrichment_NavigationDedupModule_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 92:
        return GeneratedOutboundClickNavigationListenerModule._UL__ULSEP_com_facebook_coremetrics_outboundclicks_navigationenrichment_OpenExternalLinkStateLogger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 605 calls GeneratedApiModule, as does id 655.
      case 93:
        return GeneratedApiModule._UL__ULSEP_com_facebook_notifications_logging_api_StubNotificationsTimeSpentAttributionController_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Ids 606 and 639 call GeneratedStartupdetectorModule_10a47a47.
      case 94:
        return GeneratedStartupdetectorModule_10a47a47._UL__ULSEP_com_facebook_perf_startupdetector_AppStartupWaitWrapper_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 607.
      case 95:
        return GeneratedAdimpressioncacheModule_db737187._UL__ULSEP_com_facebook_feed_logging_impression_adimpressioncache_AdImpressionCache_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 608.
      case 96:
        return GeneratedUserjourneyloggerModule_598d4cd3._UL__ULSEP_com_facebook_userjourneylogger_TouchCoordinateTracker_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 609.
      case 97:
        return GeneratedUserJourneyLoggerModuleKt._UL__ULSEP_com_facebook_userjourneylogger_UserJourneyLogger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 610.
      case 98:
        return GeneratedDecorationModule_ce0262b7._UL__ULSEP_com_facebook_analytics_adimpression_decoration_ImpressionSessionBoundCounter_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 611.
      case 99:
        return GeneratedSluserinteractiondatamanagerModule_53ffac23._UL__ULSEP_com_facebook_userjourneylogger_sequentiallearninglogger_sluserinteractiondatamanager_SLUserInteractionDataManager_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 612.
      case 100:
        return GeneratedFbadsdwelltimesignalsloggerModule_875a62fc._UL__ULSEP_com_facebook_analytics_signals_fbadsdwelltimesignalslogger_FbAdsDwellTimeSignalsLogger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Ids 613 and 634 call GeneratedSequentiallearningloggerModule_2b9add21.
      case 101:
        return GeneratedSequentiallearningloggerModule_2b9add21._UL__ULSEP_com_facebook_userjourneylogger_sequentiallearninglogger_SequentialLearningUnitCounter_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 614.
      case 102:
        return GeneratedPublisherModule_59f33ce6._UL__ULSEP_com_facebook_userjourneylogger_sequentiallearninglogger_publisher_SLEventPublisher_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 615 uses the fully qualified com.meta gating GeneratedQuickConfigModule, as id 84 does.
      case 103:
        return com.meta.analytics.dsp.correlation.fb.gating.GeneratedQuickConfigModule._UL__ULSEP_com_meta_analytics_dsp_correlation_fb_gating_FbDspCorrelationGatingHelper_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 616 calls GeneratedProcessModule.
      case 104:
        return GeneratedProcessModule._UL__ULSEP_com_facebook_common_process_ProcessName_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Ids 617 to 620 and 623 call static factories on analytics classes.
      case 105:
        return PigeonIdentityHelper._UL__ULSEP_com_facebook_analytics_PigeonIdentityHelper_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 106:
        return Analytics2SessionManager._UL__ULSEP_com_facebook_analytics_Analytics2SessionManager_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 107:
        return DeprecatedAnalyticsLogger._UL__ULSEP_com_facebook_analytics_DeprecatedAnalyticsLogger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 108:
        return EmptyPeriodicEventReporterHandler._UL__ULSEP_com_facebook_analytics_EmptyPeriodicEventReporterHandler_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 621.
      case 109:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics_FbStructuredLoggerFactory_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 110:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics_FbStructuredLoggerFactory_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedLogger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 111:
        return NewAnalyticsEventInjector._UL__ULSEP_com_facebook_analytics_NewAnalyticsEventInjector_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 624.
      case 112:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics_logger_AnalyticsConfig_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 113:
        return Analytics2LoggerModule._UL__ULSEP_com_facebook_analytics2_logger_Analytics2LoggerFactory_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 114:
        return Analytics2LoggerModule._UL__ULSEP_com_facebook_analytics2_logger_Analytics2LoggerFactory_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedA2Logger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 627.
      case 115:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_common_idleexecutor_IdleExecutor_ULSEP_com_facebook_analytics_AnalyticsThreadExecutorOnIdle_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 628.
      case 116:
        return GeneratedTimeModule._UL__ULSEP_com_facebook_common_time_MonotonicClock_ULSEP_com_facebook_common_time_ElapsedAwakeTimeSinceBoot_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 629.
      case 117:
        return ExecutorsModule._UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_AnalyticsThreadExecutor_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 630.
      case 118:
        return NetworkDataLogger._UL__ULSEP_com_facebook_analytics_NetworkDataLogger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 631.
      case 119:
        return TimeWindowThrottlingPolicy._UL__ULSEP_com_facebook_analytics_throttling_TimeWindowThrottlingPolicy_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 632 returns a holder built with true on the UL$id constant whose name matches id 4's
      // binding.
      case 120:
        return new BindingIdHolder(UL$id._UL__ULSEP_android_net_NetworkInfo_ULSEP_BINDING_ID, true);
      // Id 633.
      case 121:
        return AutomatedLoggingStateLogger._UL__ULSEP_com_facebook_analytics_AutomatedLoggingStateLogger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      case 122:
        return GeneratedSequentiallearningloggerModule_2b9add21._UL__ULSEP_com_facebook_userjourneylogger_sequentiallearninglogger_SequentialLearningLogger_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 635.
      case 123:
        return GeneratedUjlclickinteractionModule_0cad061c._UL__ULSEP_com_facebook_userjourneylogger_sequentiallearninglogger_ujlclickinteraction_UJLClickInteraction_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Ids 636 and 637 build multibinds with the same untyped constructor form as ids 515 and
      // 516.
      case 124:
        return new UltralightMultiBind(injectorLike, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_cambatchlogger_AutomatedLoggingEventListener_ULGT__ULSEP_BINDING_ID);
      case 125:
        return new UltralightMultiBind(injectorLike, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_cambatchlogger_NavigationEventListener_ULGT__ULSEP_BINDING_ID);
      // Id 638.
      case 126:
        return ClientPeriodicEventReporterManager._UL__ULSEP_com_facebook_analytics_ClientPeriodicEventReporterManager_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      // Id 639 is block 4's last slot.
      case 127:
        return GeneratedStartupdetectorModule_10a47a47._UL__ULSEP_com_facebook_perf_startupdetector_AppStartupNotifier_ULSEP_FACTORY_METHOD(i, injectorLike, obj);
      default:
        throw new IllegalArgumentException("Invalid Static DI binding id");
    }
  }

  /**
   * Ids 640 to 767 land here. For example, 700 gives slot 60, and JobInstrumentation's method
   * receives 700.
   */
  @AutoGeneratedSwitchSubMethod(5)
  private static Object get5(int binding_id, InjectorLike injector, Object flags) {
    // 0x7F is the same value as the 0x7f and 127 used elsewhere.
    switch (binding_id >> 0 & 0x7F) {
      // Id 640.
      case 0:
        return AnalyticsConnectionUtils._UL__ULSEP_com_facebook_analytics_util_AnalyticsConnectionUtils_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 641. A nested class of ConnectionStatusLogger has its own factory at id 912.
      case 1:
        return ConnectionStatusLogger._UL__ULSEP_com_facebook_analytics_ConnectionStatusLogger_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 642.
      case 2:
        return FbReceiverSwitchOffDI._UL__ULSEP_com_facebook_secure_intentswitchoff_FbReceiverSwitchOffDI_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 643.
      case 3:
        return GeneratedAnalyticsConfigModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_analytics_config_IsQualityChangeLoggingEnabled_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 644.
      case 4:
        return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics_counterlogger_CommunicationScheduler_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 645.
      case 5:
        return DataUsageCounters._UL__ULSEP_com_facebook_analytics_DataUsageCounters_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Ids 646 and 694 call GeneratedMemoryManagerModule.
      case 6:
        return GeneratedMemoryManagerModule._UL__ULSEP_com_facebook_common_memory_MemoryTrimmableRegistry_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 647.
      case 7:
        return EndOfNavigationActionExecutor._UL__ULSEP_com_facebook_analytics_EndOfNavigationActionExecutor_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Ids 648 to 652 call static factories on five navigation logger classes.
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
      // Id 653.
      case 13:
        return GeneratedImpressionModule_daf262d7._UL__ULSEP_com_facebook_analytics_impression_ImpressionManager_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 654.
      case 14:
        return FeatureStatusReporter._UL__ULSEP_com_facebook_analytics_reporters_FeatureStatusReporter_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 655.
      case 15:
        return GeneratedApiModule._UL__ULSEP_com_facebook_notifications_logging_api_INotificationsTimeSpentAttributionController_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Ids 656 and 657 build multibinds from two separate constants.
      case 16:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_NavigationLoggerListener_ULGT__ULSEP_BINDING_ID);
      case 17:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_NavigationLoggerListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID);
      // Id 658.
      case 18:
        return NavigationLoggerV2Api._UL__ULSEP_com_facebook_analytics_navigationv2_api_NavigationLoggerV2Api_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 659 calls BroadcastModule.
      case 19:
        return BroadcastModule._UL__ULSEP_com_facebook_base_broadcast_FbBroadcastManager_ULSEP_com_facebook_base_broadcast_CrossFbAppBroadcast_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Ids 660 to 662 call factories on three analytics classes.
      case 20:
        return FeatureDataUsageCounters._UL__ULSEP_com_facebook_analytics_FeatureDataUsageCounters_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 21:
        return NetworkDataCategorizer._UL__ULSEP_com_facebook_analytics_NetworkDataCategorizer_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 22:
        return ClientEventGenerator._UL__ULSEP_com_facebook_analytics_ClientEventGenerator_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Ids 663 and 664 call GeneratedSamplingPolicyModule.
      case 23:
        return GeneratedSamplingPolicyModule._UL__ULSEP_com_facebook_analytics_samplingpolicy_AnalyticsLoggingPolicy_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 24:
        return GeneratedSamplingPolicyModule._UL__ULSEP_com_facebook_analytics_samplingpolicy_AnalyticsLoggingPolicy_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedALP_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 665.
      case 25:
        return GeneratedDeviceIdBootstrapModule._UL__ULSEP_com_facebook_device_ULUNDERSCORE_id_bootstrap_DeviceIdRegenerationHandler_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 666 builds a fresh UltralightMultiBind.
      case 26:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_samplingpolicy_CustomConfigVersionProvider_ULGT__ULSEP_BINDING_ID);
      // Id 667 returns a holder built with true on the UL$id constant whose name matches id 52's
      // binding.
      case 27:
        return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_auth_viewercontext_ViewerContext_ULSEP_com_facebook_xapp_messaging_auth_page_annotations_PageAdminViewerContext_ULSEP_BINDING_ID, true);
      // Id 668 returns an argument-free BindingIdHolder.
      case 28:
        return new BindingIdHolder();
      // Ids 669 to 671 call static factories on three classes.
      case 29:
        return CounterLogger._UL__ULSEP_com_facebook_analytics_CounterLogger_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 30:
        return LoggerMapUtils._UL__ULSEP_com_facebook_analytics_util_LoggerMapUtils_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 31:
        return CacheCounters._UL__ULSEP_com_facebook_analytics_cache_CacheCounters_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Ids 672 and 673 build multibinds from two separate constants.
      case 32:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_feature_FeatureStatus_ULGT__ULSEP_BINDING_ID);
      case 33:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_feature_PeriodicFeatureStatus_ULGT__ULSEP_BINDING_ID);
      // Ids 674 to 678 call static factories on five counter and utility classes.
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
      // Id 679 returns a holder built with true on the UL$id constant whose name matches id 15's
      // binding.
      case 39:
        return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_analytics_counter_CountersPrefReader_ULSEP_BINDING_ID, true);
      // Ids 680 to 683 call GeneratedBleScanProvidersModule, as does id 94.
      case 40:
        return GeneratedBleScanProvidersModule._UL__ULSEP_com_facebook_blescan_BleDensityCache_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 41:
        return GeneratedBleScanProvidersModule._UL__ULSEP_com_facebook_blescan_BleScanCache_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 42:
        return GeneratedBleScanProvidersModule._UL__ULSEP_com_facebook_blescan_BleScanner_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 43:
        return GeneratedBleScanProvidersModule._UL__ULSEP_com_facebook_blescan_providers_BleScannerFailsafeImpl_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 684 returns a holder built with true on the UL$id constant whose name matches id 94's
      // binding.
      case 44:
        return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_blescan_BleScannerFailsafe_ULSEP_BINDING_ID, true);
      // Ids 685 and 686 call GeneratedDefaultCriticalPathConfigModuleKt.
      case 45:
        return GeneratedDefaultCriticalPathConfigModuleKt._UL__ULSEP_com_facebook_common_appstate_criticalpath_common_configdefaults_DisabledCriticalPathConfigProvider_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 46:
        return GeneratedDefaultCriticalPathConfigModuleKt._UL__ULSEP_com_facebook_common_appstate_criticalpath_common_interfaces_CriticalPathConfigProvider_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Ids 687 and 692 call GeneratedCommonModule_3e429287, as do ids 857 and 858.
      case 47:
        return GeneratedCommonModule_3e429287._UL__ULSEP_com_facebook_common_appstate_criticalpath_common_CriticalPathAllowlistLookup_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 688.
      case 48:
        return GeneratedIdleExecutorModule._UL__ULSEP_com_facebook_common_idleexecutor_IdleExecutor_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Ids 689 and 690 call ExecutorsModule.
      case 49:
        return ExecutorsModule._UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 50:
        return ExecutorsModule._UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 691.
      case 51:
        return GeneratedAnalytics2LoggerModule._UL__ULSEP_com_facebook_quicklog_QuickPerformanceLogger_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 692.
      case 52:
        return GeneratedCommonModule_3e429287._UL__ULSEP_com_facebook_common_appstate_criticalpath_common_DefaultCriticalPathController_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 693.
      case 53:
        return ResourceManager._UL__ULSEP_com_facebook_device_resourcemonitor_ResourceManager_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 694.
      case 54:
        return GeneratedMemoryManagerModule._UL__ULSEP_com_facebook_common_memory_manager_MemoryManager_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Ids 695 to 697 and 699 to 702 call static factories on scheduler classes.
      case 55:
        return DefaultUserVisitationStateLogic._UL__ULSEP_com_facebook_common_scheduler_DefaultUserVisitationStateLogic_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 56:
        return JobDependencyManager._UL__ULSEP_com_facebook_common_scheduler_JobDependencyManager_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 57:
        return JobGroupManager._UL__ULSEP_com_facebook_common_scheduler_JobGroupManager_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 698 constructs JobsQueueProvider directly from the injector. The id and the third
      // argument are not used, and each call makes a new object.
      case 58:
        return new JobsQueueProvider(injector);
      // Id 699.
      case 59:
        return JobDependencyConstraint._UL__ULSEP_com_facebook_common_scheduler_JobDependencyConstraint_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 700.
      case 60:
        return JobInstrumentation._UL__ULSEP_com_facebook_common_scheduler_JobInstrumentation_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 61:
        return JobRunnerExecutor._UL__ULSEP_com_facebook_common_scheduler_JobRunnerExecutor_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 62:
        return LoginStatusJobConstraint._UL__ULSEP_com_facebook_common_scheduler_LoginStatusJobConstraint_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 703 names GeneratedAppJobsSchedulerModule in full because it comes from a different
      // package than the imported class of the same name used at ids 704 and 706 to 709.
      case 63:
        return com.facebook.common.appjobs.scheduler.GeneratedAppJobsSchedulerModule._UL__ULSEP_com_facebook_common_appjobs_scheduler_AppJobColdStartCompletedState_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 704.
      case 64:
        return GeneratedAppJobsSchedulerModule._UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_AppJobLogger_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 705 calls GeneratedUtilsModule_ac27d53f.
      case 65:
        return GeneratedUtilsModule_ac27d53f._UL__ULSEP_com_facebook_common_appjobs_utils_AppJobGatingUtil_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 706.
      case 66:
        return GeneratedAppJobsSchedulerModule._UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_AppJobInclusionStrategy_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 67:
        return GeneratedAppJobsSchedulerModule._UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_AppJobsAppModuleManager_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 68:
        return GeneratedAppJobsSchedulerModule._UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_JobsFactory_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 69:
        return GeneratedAppJobsSchedulerModule._UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_AppJobRunnerProvider_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 710.
      case 70:
        return SoftErrorHelper._UL__ULSEP_com_facebook_common_errorreporting_SoftErrorHelper_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 711 returns a holder built with false on the UL$id constant whose name matches id 16's
      // binding.
      case 71:
        return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_conditionalworker_BackgroundTaskExceptionReporter_ULSEP_BINDING_ID, false);
      // Id 712.
      case 72:
        return UserInteractionHistory._UL__ULSEP_com_facebook_common_userinteraction_UserInteractionHistory_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Ids 713 to 716 call static factories on four conditional worker classes.
      case 73:
        return ConditionalWorkerExecutionRecordManager._UL__ULSEP_com_facebook_conditionalworker_ConditionalWorkerExecutionRecordManager_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 74:
        return ConditionalWorkerUtil._UL__ULSEP_com_facebook_conditionalworker_ConditionalWorkerUtil_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 75:
        return NetworkStateManager._UL__ULSEP_com_facebook_conditionalworker_NetworkStateManager_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 76:
        return ServerPeakStateManager._UL__ULSEP_com_facebook_conditionalworker_ServerPeakStateManager_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 717 builds a multibind from a constant separate from id 18's.
      case 77:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_conditionalworker_ConditionalWorkerInfo_ULGT__ULSEP_com_facebook_inject_ForAppScope_ULSEP_BINDING_ID);
      // Id 718.
      case 78:
        return GeneratedCompatModule._UL__ULSEP_com_facebook_common_jobscheduler_compat_JobSchedulerCompat_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Ids 719 to 722 call factories on four more conditional worker classes;
      // ConditionalWorkerManager's factory sits at id 896.
      case 79:
        return BackgroundTaskExceptionReporterImpl._UL__ULSEP_com_facebook_conditionalworker_BackgroundTaskExceptionReporterImpl_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 80:
        return ConditionalWorkerExecutor._UL__ULSEP_com_facebook_conditionalworker_ConditionalWorkerExecutor_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 81:
        return ConditionalWorkerJobScheduler._UL__ULSEP_com_facebook_conditionalworker_ConditionalWorkerJobScheduler_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 82:
        return ConditionalWorkerRunJobLogic._UL__ULSEP_com_facebook_conditionalworker_ConditionalWorkerRunJobLogic_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 723 calls AndroidModule.
      case 83:
        return AndroidModule._UL__ULSEP_com_facebook_support_v4_net_ConnectivityManagerCompat_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Ids 724 to 741 call eighteen SecureContextModule methods in a row, one distinct method per
      // slot.
      case 84:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_AccessibleByAnyAppIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_AccessibleByAnyAppCodemodIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 85:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_AccessibleByAnyAppIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_AccessibleByAnyAppIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 86:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_ExternalIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_ExternalIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 87:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_FamilyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_FamilyIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 728.
      case 88:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_FamilyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_FamilySameAppFirstIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 89:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_FamilyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_FamilyWithoutCallerIdentityIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 90:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_InAppBrowserIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_InAppBrowserMigrationIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 731.
      case 91:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_IntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_AnyIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 92:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_IntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_FacebookActivityLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 93:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_IntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_LegacyNonFacebookMigrationIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 94:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_IntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_NonFacebookActivityLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 735.
      case 95:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_InternalScopedIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_InternalIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 96:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_SameKeyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_SameKeyOtherAppFirstIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 97:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_SameKeyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_SameKeySameAppFirstIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 738.
      case 98:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_ThirdPartyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_ThirdPartyIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 99:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_context_ThirdPartyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_ThirdPartyMigrationIntentLauncher_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 740.
      case 100:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_intent_LaunchEnforcement_ULSEP_com_facebook_secure_context_di_BindingAnnotations_SecureContextEnforcement_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 741.
      case 101:
        return SecureContextModule._UL__ULSEP_com_facebook_secure_logger_Reporter_ULSEP_com_facebook_secure_context_di_BindingAnnotations_SecureContextReporter_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 742.
      case 102:
        return SecureContextHelper._UL__ULSEP_com_facebook_secure_context_di_SecureContextHelper_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 743.
      case 103:
        return RuntimePermissionsUtilModule._UL__ULSEP_com_facebook_runtimepermissions_RuntimePermissionsUtil_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Ids 744 and 745 call GeneratedManifestModule.
      case 104:
        return GeneratedManifestModule._UL__ULSEP_com_facebook_common_manifest_AppBuildInfoReader_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 105:
        return GeneratedManifestModule._UL__ULSEP_com_facebook_common_manifest_ManifestReader_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Ids 746 and 747 call GeneratedFbLightSharedPreferencesModule.
      case 106:
        return GeneratedFbLightSharedPreferencesModule._UL__ULSEP_com_facebook_storage_preferences_lightprefs_fbapps_FbLightSharedPreferencesUserScopeController_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 107:
        return GeneratedFbLightSharedPreferencesModule._UL__ULSEP_com_facebook_storage_preferences_lightprefs_core_LightSharedPreferencesProvider_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 748.
      case 108:
        return GeneratedObserverModule_97d701fa._UL__ULSEP_com_facebook_http_observer_UploadBandwidthTracker_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 749 calls GeneratedHardwareModule_f1cce477, as does id 819.
      case 109:
        return GeneratedHardwareModule_f1cce477._UL__ULSEP_com_facebook_common_hardware_CellDiagnosticsProvider_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 750.
      case 110:
        return EventBaseRunInThread._UL__ULSEP_com_facebook_http_executors_liger_EventBaseRunInThread_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Ids 751, 754, 755 and 757 call LigerRequestModule.
      case 111:
        return LigerRequestModule._UL__ULSEP_com_facebook_http_executors_liger_nodi_LigerRequestExecutorConfig_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 752.
      case 112:
        return GeneratedLigerLoggerModule._UL__ULSEP_com_facebook_http_ligerlogger_LigerLogger_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 753.
      case 113:
        return ObserverModule._UL__ULSEP_com_facebook_http_observer_NetworkInfoCollector_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 114:
        return LigerRequestModule._UL__ULSEP_com_facebook_proxygen_HTTPClient_Builder_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 115:
        return LigerRequestModule._UL__ULSEP_com_facebook_traffic_ctm_api_IClientTransportMonitor_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 756 returns an argument-free BindingIdHolder.
      case 116:
        return new BindingIdHolder();
      case 117:
        return LigerRequestModule._UL__ULSEP_java_lang_Integer_ULSEP_com_facebook_http_executors_liger_annotations_EventBaseThreadPriority_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Ids 758 and 759 call two separate default modules.
      case 118:
        return DefaultLigerH2PubSubSettingsModule._UL__ULSEP_com_facebook_http_executors_qebased_LigerH2PubSubSettings_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 119:
        return DefaultLigerPreconnectExperimentModule._UL__ULSEP_com_facebook_http_executors_qebased_LigerPreconnectExperiment_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 760.
      case 120:
        return DeviceTimeSettingsProvider._UL__ULSEP_com_facebook_http_observer_DeviceTimeSettingsProvider_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 761.
      case 121:
        return GeneratedPrefsModule_bb511d96._UL__ULSEP_com_facebook_http_prefs_HttpPreferencesHelper_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 762.
      case 122:
        return GeneratedTrustManagerModule._UL__ULSEP_com_facebook_ssl_trustmanager_FbTrustManagerFactory_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 763 returns an argument-free BindingIdHolder.
      case 123:
        return new BindingIdHolder();
      // Ids 764 and 765.
      case 124:
        return IorgDialogDisplayMap._UL__ULSEP_com_facebook_iorg_common_zero_ui_IorgDialogDisplayMap_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      case 125:
        return ZeroEventBus._UL__ULSEP_com_facebook_iorg_common_zero_eventbus_ZeroEventBus_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      // Id 766 returns a holder built with false on the UL$id constant whose name matches id 107's
      // binding.
      case 126:
        return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_iorg_common_zero_interfaces_ZeroAnalyticsLogger_ULSEP_BINDING_ID, false);
      // Id 767 is block 5's last slot.
      case 127:
        return AndroidModule._UL__ULSEP_android_hardware_SensorManager_ULSEP_FACTORY_METHOD(binding_id, injector, flags);
      default:
        throw new IllegalArgumentException("Invalid Static DI binding id");
    }
  }

  // Dispatches on the low 7 bits of the binding id.
  @AutoGeneratedSwitchSubMethod(6)
  private static Object get6(int index, InjectorLike injector, Object $__cache) {
    // For ids 768 to 895 the slot is the id minus 768. For example, 800 gives slot 32, and
    // AnnaPhoneIdStore's method receives 800; the third argument goes through under this method's
    // own parameter name.
    switch (index >> 0 & 0x7f) {
      // Id 768.
      case 0:
        return GeneratedIorgFbCommonModule._UL__ULSEP_com_facebook_iorg_fb4acommon_IorgFb4aAnalyticsLogger_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Ids 769 to 773, 775 to 778 and 781 to 786 call LocationProvidersModule.
      case 1:
        return LocationProvidersModule._UL__ULSEP_com_facebook_location_AndroidPlatformFbLocationContinuousListener_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 2:
        return LocationProvidersModule._UL__ULSEP_com_facebook_location_FbLocationStatusUtil_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 3:
        return LocationProvidersModule._UL__ULSEP_com_facebook_location_MockStaticMpkFbLocationContinuousListener_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 4:
        return LocationProvidersModule._UL__ULSEP_com_facebook_location_gms_GoogleApiAvailabilityUtil_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 5:
        return LocationProvidersModule._UL__ULSEP_com_facebook_location_gms_GooglePlayGoogleApiClientFactory_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 774 returns an argument-free BindingIdHolder.
      case 6:
        return new BindingIdHolder();
      case 7:
        return LocationProvidersModule._UL__ULSEP_com_facebook_location_gms_GooglePlayFbLocationManager_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 8:
        return LocationProvidersModule._UL__ULSEP_com_facebook_location_manager_AndroidPlatformFbLocationManager_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 9:
        return LocationProvidersModule._UL__ULSEP_com_facebook_location_manager_MockStaticMpkFbLocationManager_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 10:
        return LocationProvidersModule._UL__ULSEP_com_facebook_location_AndroidPlatformFbLocationPassiveListener_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 779.
      case 11:
        return GeneratedConstantsModule_9a10974a._UL__ULSEP_com_facebook_zero_common_constants_ZeroPrefKeys_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 780.
      case 12:
        return SystemSettings._UL__ULSEP_com_facebook_device_SystemSettings_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 781.
      case 13:
        return LocationProvidersModule._UL__ULSEP_com_facebook_location_FbLocationCache_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 14:
        return LocationProvidersModule._UL__ULSEP_com_facebook_location_FbLocationManager_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 15:
        return LocationProvidersModule._UL__ULSEP_com_facebook_location_FbNmeaParsedMessageListener_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 16:
        return LocationProvidersModule._UL__ULSEP_com_facebook_location_FbNmeaParserPipeline_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 17:
        return LocationProvidersModule._UL__ULSEP_com_facebook_location_GeoApiExperiments_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 18:
        return LocationProvidersModule._UL__ULSEP_com_facebook_location_LocationAgeUtil_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 787 returns a holder built with true on the UL$id constant whose name matches id 40's
      // binding.
      case 19:
        return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_location_appstate_GeoApiAppPermissionChecker_ULSEP_BINDING_ID, true);
      // Ids 788, 789 and 802 to 805 call GeneratedAnalytics2LoggerModule.
      case 20:
        return GeneratedAnalytics2LoggerModule._UL__ULSEP_com_facebook_quicklog_BackgroundExecution_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 21:
        return GeneratedAnalytics2LoggerModule._UL__ULSEP_com_facebook_quicklog_QuickPerformanceLoggerGKs_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Ids 790 to 792 and 794 call AggregationModule.
      case 22:
        return AggregationModule._UL__ULSEP_com_facebook_quicklog_aggregation_AggregationsSendJob_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 23:
        return AggregationModule._UL__ULSEP_com_facebook_quicklog_aggregation_AggregatorFactory_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 24:
        return AggregationModule._UL__ULSEP_com_facebook_quicklog_aggregation_cache_AggregationDiskAccess_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 793.
      case 25:
        return UserAwareAggregatorComposite._UL__ULSEP_com_facebook_quicklog_aggregation_UserAwareAggregatorComposite_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 26:
        return AggregationModule._UL__ULSEP_com_facebook_quicklog_aggregation_AggregationListener_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Ids 795 to 798 call static factories on four periodic reporter classes.
      case 27:
        return AppInstallationPeriodicReporter._UL__ULSEP_com_facebook_analytics_reporters_periodic_AppInstallationPeriodicReporter_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 28:
        return PeriodicFeatureStatusReporter._UL__ULSEP_com_facebook_analytics_reporters_periodic_PeriodicFeatureStatusReporter_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 29:
        return PistolFirePeriodicReporter._UL__ULSEP_com_facebook_analytics_reporters_periodic_PistolFirePeriodicReporter_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 30:
        return ProcessStatusPeriodicReporter._UL__ULSEP_com_facebook_analytics_reporters_periodic_ProcessStatusPeriodicReporter_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 799.
      case 31:
        return LocationStatePeriodicEventReporter._UL__ULSEP_com_facebook_location_providers_LocationStatePeriodicEventReporter_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 800.
      case 32:
        return AnnaPhoneIdStore._UL__ULSEP_com_facebook_anna_familyid_AnnaPhoneIdStore_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 801.
      case 33:
        return UtilsModule._UL__ULSEP_com_facebook_anna_utils_PackageUtils_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 802.
      case 34:
        return GeneratedAnalytics2LoggerModule._UL__ULSEP_com_facebook_quicklog_DebugAndTestConfig_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 35:
        return GeneratedAnalytics2LoggerModule._UL__ULSEP_com_facebook_quicklog_JestE2EQPLVisitor_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 36:
        return GeneratedAnalytics2LoggerModule._UL__ULSEP_com_facebook_quicklog_QuicklogNameProvider_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 37:
        return GeneratedAnalytics2LoggerModule._UL__ULSEP_com_facebook_quicklog_utils_UtilsFactory_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Ids 806, 807 and 813 call GeneratedAnnaOkHttpClientModule.
      case 38:
        return GeneratedAnnaOkHttpClientModule._UL__ULSEP_java_lang_String_ULSEP_com_facebook_anna_network_client_ANUserAgent_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 39:
        return GeneratedAnnaOkHttpClientModule._UL__ULSEP_okhttp3_OkHttpClient_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 808.
      case 40:
        return GeneratedStorageModule_b167eef7._UL__ULSEP_com_facebook_anna_storage_SharedPrefsManager_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 809.
      case 41:
        return AnnaAnalyticsLogger._UL__ULSEP_com_facebook_anna_analytics_AnnaAnalyticsLogger_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Ids 810 and 811 call GeneratedViewerContextManagerProviderModuleKt.
      case 42:
        return GeneratedViewerContextManagerProviderModuleKt._UL__ULSEP_com_facebook_auth_viewercontext_ViewerContextManager_ULSEP_com_facebook_auth_viewercontext_ViewerContextManagerForApp_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 43:
        return GeneratedViewerContextManagerProviderModuleKt._UL__ULSEP_com_facebook_auth_viewercontext_ViewerContextManager_ULSEP_com_facebook_auth_viewercontext_ViewerContextManagerForContext_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 812 calls AnnaFBAuthModule.
      case 44:
        return AnnaFBAuthModule._UL__ULSEP_com_facebook_auth_viewercontextmanager_ViewerContextUserIdProvider_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 45:
        return GeneratedAnnaOkHttpClientModule._UL__ULSEP_com_google_gson_JsonParser_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 814.
      case 46:
        return GeneratedGraphapiModule_bfe4b484._UL__ULSEP_com_facebook_anna_network_graphapi_AnnaGraphApi_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 815.
      case 47:
        return AccessTokenFetcher._UL__ULSEP_com_facebook_anna_loginauth_AccessTokenFetcher_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 816.
      case 48:
        return GeneratedBaseAuthDataStoreModule._UL__ULSEP_com_facebook_auth_datastore_AuthDataStore_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 817 calls FbUserScopeModule.
      case 49:
        return FbUserScopeModule._UL__ULSEP_com_facebook_auth_userscope_fb_ViewerContextManagerForUserScope_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 818.
      case 50:
        return GeneratedMemoryLeakObjectTrackerModule._UL__ULSEP_com_facebook_common_memory_leaklistener_memoryleakobjecttracker_MemoryLeakObjectTracker_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 819.
      case 51:
        return GeneratedHardwareModule_f1cce477._UL__ULSEP_com_facebook_common_hardware_WifiDiagnosticsProvider_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 820.
      case 52:
        return GeneratedProvidersModule_3ee7192b._UL__ULSEP_com_facebook_http_networkstatelogger_providers_CellularMetricsProvider_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 821.
      case 53:
        return GeneratedLocationhelperModule_5f3c20bd._UL__ULSEP_com_facebook_partneranalytics_locationhelper_LocationHelper_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 822.
      case 54:
        return GeneratedSessionIdGeneratorProviderKt._UL__ULSEP_com_facebook_tigon_appnetsessionid_SessionIdGenerator_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 823.
      case 55:
        return GeneratedAnalyticslogModule_ce8dabd6._UL__ULSEP_com_facebook_tigon_analyticslog_LogUtils_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Ids 824 and 834 call TigonHttpClientAdapterModule.
      case 56:
        return TigonHttpClientAdapterModule._UL__ULSEP_com_facebook_common_executors_ConstrainedListeningExecutorService_ULSEP_com_facebook_http_internal_tigonengine_ResponseHandlerThreadPool_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 825.
      case 57:
        return GeneratedJniExecutorsModule._UL__ULSEP_com_facebook_common_jniexecutors_AndroidAsyncExecutorFactory_ULSEP_com_facebook_common_jniexecutorsmodule_NormalJniExecutorFactory_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 826.
      case 58:
        return FbHttpRequestPreProcessor._UL__ULSEP_com_facebook_http_common_FbHttpRequestPreProcessor_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 827.
      case 59:
        return NetworkStateLogger._UL__ULSEP_com_facebook_http_networkstatelogger_NetworkStateLogger_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Ids 828 and 829.
      case 60:
        return TigonFbRequestBuilder._UL__ULSEP_com_facebook_http_internal_tigonengine_TigonFbRequestBuilder_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 61:
        return TigonFlowStateController._UL__ULSEP_com_facebook_http_internal_tigonengine_TigonFlowStateController_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Ids 830, 856 and 859 call GeneratedFBTigonModule.
      case 62:
        return GeneratedFBTigonModule._UL__ULSEP_com_facebook_tigon_ITigonXplatService_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 831.
      case 63:
        return GeneratedTigonSamplingPolicyModuleKt._UL__ULSEP_com_facebook_tigon_iface_TigonSamplingPolicy_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Ids 832, 833 and 852 to 854 build multibinds, each from a separate constant.
      case 64:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_tigonobserver_interfaces_TigonDebugObserver_ULGT__ULSEP_BINDING_ID);
      case 65:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_tigonobserver_interfaces_TigonObserver_ULGT__ULSEP_BINDING_ID);
      case 66:
        return TigonHttpClientAdapterModule._UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_http_internal_tigonengine_TigonCallbacksHandlerExecutor_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Ids 835 to 837 call GeneratedKeyStatsModuleKt.
      case 67:
        return GeneratedKeyStatsModuleKt._UL__ULSEP_com_facebook_storage_keystats_fbapps_FbSharedPreferencesCompatProvider_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 68:
        return GeneratedKeyStatsModuleKt._UL__ULSEP_com_facebook_storage_keystats_fbapps_FBAppsCacheUtilizationFactory_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 69:
        return GeneratedKeyStatsModuleKt._UL__ULSEP_com_facebook_storage_keystats_fbapps_KeyStatsConditionalWorker_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 838 calls GeneratedFbappsModule_3bb3f2b1, as does id 911.
      case 70:
        return GeneratedFbappsModule_3bb3f2b1._UL__ULSEP_com_facebook_storage_ionic_fbapps_IonicGating_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 839.
      case 71:
        return GeneratedKeystatsModule_d22b5a0c._UL__ULSEP_com_facebook_stash_plugins_keystats_StashUtilizationGating_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 840.
      case 72:
        return GeneratedConfigModule_c8a8a415._UL__ULSEP_com_facebook_prefs_shared_config_FbSharedPreferencesConfig_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Ids 841 to 845, 847, 848 and 851 call GeneratedFbSharedPreferencesModule.
      case 73:
        return GeneratedFbSharedPreferencesModule._UL__ULSEP_com_facebook_prefs_shared_impl_FbSharedPreferencesImpl_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 74:
        return GeneratedFbSharedPreferencesModule._UL__ULSEP_com_facebook_prefs_shared_impl_SharedPrefsDatabaseSupplier_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 75:
        return GeneratedFbSharedPreferencesModule._UL__ULSEP_com_facebook_prefs_shared_impl_FbSharedPreferencesStartupCache_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 76:
        return GeneratedFbSharedPreferencesModule._UL__ULSEP_com_facebook_prefs_shared_impl_FbSharedPreferencesTreeCache_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 77:
        return GeneratedFbSharedPreferencesModule._UL__ULSEP_com_facebook_prefs_shared_impl_PrefsExternalValueStorage_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 846.
      case 78:
        return GeneratedBaseStartupModule._UL__ULSEP_com_meta_common_startup_instrumentation_marker_StartupMarker_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 79:
        return GeneratedFbSharedPreferencesModule._UL__ULSEP_com_facebook_prefs_shared_impl_FbSharedPreferencesDbStorage_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 80:
        return GeneratedFbSharedPreferencesModule._UL__ULSEP_com_facebook_prefs_shared_storage_FbSharedPreferencesStorage_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 849.
      case 81:
        return GeneratedFbSharedPreferencesDefaultConfigModule._UL__ULSEP_java_lang_Integer_ULSEP_com_facebook_prefs_shared_internal_config_DefaultWriteDelay_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 850.
      case 82:
        return GeneratedDiModule_b9edbb80._UL__ULSEP_com_facebook_stash_di_FBStashFactory_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 83:
        return GeneratedFbSharedPreferencesModule._UL__ULSEP_com_facebook_prefs_shared_impl_PrefsDbSchemaPart_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 84:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_interceptors_RequestInterceptor_ULGT__ULSEP_BINDING_ID);
      case 85:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_interceptors_ResponseInterceptor_ULGT__ULSEP_BINDING_ID);
      case 86:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_observers_TigonObserver_ULGT__ULSEP_BINDING_ID);
      // Id 855 returns an argument-free BindingIdHolder.
      case 87:
        return new BindingIdHolder();
      case 88:
        return GeneratedFBTigonModule._UL__ULSEP_com_facebook_tigon_fbtigon_FBTigonService_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Ids 857 and 858 call GeneratedCommonModule_3e429287.
      case 89:
        return GeneratedCommonModule_3e429287._UL__ULSEP_com_facebook_common_appstate_criticalpath_common_CriticalPathTask_CriticalPathTaskBuilder_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 90:
        return GeneratedCommonModule_3e429287._UL__ULSEP_com_facebook_common_appstate_criticalpath_common_DefaultCriticalPathTasksQueue_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 91:
        return GeneratedFBTigonModule._UL__ULSEP_com_facebook_tigon_fbtigon_FBTigonConfig_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 860.
      case 92:
        return GeneratedInterceptorsModuleKt._UL__ULSEP_com_facebook_tigon_interceptors_MultibindTigonXplatInterceptorsHolder_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Ids 861 and 862 call two different GeneratedInternalModule classes told apart by suffix.
      case 93:
        return GeneratedInternalModule_b6cbb6fb._UL__ULSEP_com_facebook_tigon_internal_TigonCrashReporter_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 94:
        return GeneratedInternalModule_605365d4._UL__ULSEP_com_facebook_tigon_internal_TigonStartupLogger_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 863 calls GeneratedFb4aStartupCountersModule.
      case 95:
        return GeneratedFb4aStartupCountersModule._UL__ULSEP_com_facebook_tigon_metadata_TigonRequestCounter_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 864.
      case 96:
        return GeneratedTigonObserversModuleKt._UL__ULSEP_com_facebook_tigon_observers_MultibindTigonXplatObserversHolder_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 865.
      case 97:
        return GeneratedA2providerModule_2a6eaa06._UL__ULSEP_com_facebook_xanalytics_a2provider_Analytics2XAnalyticsProvider_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 866 returns an argument-free BindingIdHolder.
      case 98:
        return new BindingIdHolder();
      // Ids 867 and 868 call GeneratedMediaUploadModule, as does id 2.
      case 99:
        return GeneratedMediaUploadModule._UL__ULSEP_com_facebook_anna_mediaupload_AnnaMediaUploader_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 100:
        return GeneratedMediaUploadModule._UL__ULSEP_com_facebook_fbuploader_EventLogger_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 869.
      case 101:
        return AnalyticsDefaultImplModule._UL__ULSEP_com_facebook_catalyst_modules_analytics_AnalyticsImplProvider_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 870 builds a fresh UltralightMultiBind.
      case 102:
        return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_common_initlight_IPostNeedInit_ULGT__ULSEP_BINDING_ID);
      // Ids 871 to 874 call four audio classes' factories.
      case 103:
        return AudioRecordSourceModule._UL__ULSEP_com_facebook_voiceactivation_audio_AudioRecordSource_AudioRecordSession_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 104:
        return DefaultAudioRecordSession._UL__ULSEP_com_facebook_voiceactivation_audio_DefaultAudioRecordSession_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 105:
        return MicrophoneAudioRecordSource._UL__ULSEP_com_facebook_voiceactivation_audio_MicrophoneAudioRecordSource_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 106:
        return AudioRecordSourceModule._UL__ULSEP_com_facebook_voiceactivation_audio_AudioRecordSource_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Ids 875 to 877 call MobileConfigFactoryImplModule.
      case 107:
        return MobileConfigFactoryImplModule._UL__ULSEP_com_facebook_mobileconfig_impl_MobileConfigInternalApi_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 108:
        return MobileConfigFactoryImplModule._UL__ULSEP_com_facebook_mobileconfig_impl_MobileConfigInternalApi_ULSEP_com_facebook_mobileconfig_factory_module_AdminIdMC_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 109:
        return MobileConfigFactoryImplModule._UL__ULSEP_com_facebook_mobileconfig_impl_MobileConfigInternalApi_ULSEP_com_facebook_mobileconfig_factory_module_SessionlessMC_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 878.
      case 110:
        return GeneratedMobileConfigFactoryModuleKt._UL__ULSEP_com_facebook_mobileconfig_factory_module_MobileConfigPageSessionListProvider_ULSEP_com_facebook_mobileconfig_factory_module_PageIdMC_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 879 calls GeneratedMobileConfigInitModule.
      case 111:
        return GeneratedMobileConfigInitModule._UL__ULSEP_android_content_pm_PackageInfo_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Ids 880 to 882, 885 to 887 and 892 to 894 call GeneratedAnnaModule.
      case 112:
        return GeneratedAnnaModule._UL__ULSEP_com_facebook_mobileconfig_initlight_DeviceIdProvider_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 113:
        return GeneratedAnnaModule._UL__ULSEP_com_facebook_mobileconfig_initlight_MobileConfigCredentials_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 114:
        return GeneratedAnnaModule._UL__ULSEP_com_facebook_mobileconfig_initlight_MobileConfigExceptionManager_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Ids 883 and 884.
      case 115:
        return GeneratedMobileConfigInitModule._UL__ULSEP_com_facebook_mobileconfig_initlight_MobileConfigInit_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 116:
        return GeneratedMobileConfigInitModule._UL__ULSEP_com_facebook_mobileconfig_initlight_MobileConfigSessionlessInit_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 117:
        return GeneratedAnnaModule._UL__ULSEP_com_facebook_mobileconfig_specifier_UniverseType_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 118:
        return GeneratedAnnaModule._UL__ULSEP_com_facebook_tigon_oktigon_OkTigonServiceHolder_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 119:
        return GeneratedAnnaModule._UL__ULSEP_com_facebook_xanalytics_XAnalyticsProvider_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 888.
      case 120:
        return GeneratedMobileConfigInitModule._UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Ids 889 and 890 call GeneratedMobileConfigParamsMapModule.
      case 121:
        return GeneratedMobileConfigParamsMapModule._UL__ULSEP_com_facebook_mobileconfig_metadata_ParamsMapList_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 122:
        return GeneratedMobileConfigParamsMapModule._UL__ULSEP_com_facebook_mobileconfig_metadata_RawParamsMapV4_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 891.
      case 123:
        return GeneratedMobileConfigInitModule._UL__ULSEP_com_facebook_mobileconfig_initlight_MobileConfigManager_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 124:
        return GeneratedAnnaModule._UL__ULSEP_com_facebook_anna_app_appactivity_storage_AnnaSecureGzipStore_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 125:
        return GeneratedAnnaModule._UL__ULSEP_com_facebook_anna_app_appactivity_AnnaAppActivityUploadService_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      case 126:
        return GeneratedAnnaModule._UL__ULSEP_com_facebook_anna_app_upload_AnnaUploadService_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      // Id 895 is block 6's last slot; id 896 opens block 7.
      case 127:
        return InteractionLogger._UL__ULSEP_com_facebook_analytics_InteractionLogger_ULSEP_FACTORY_METHOD(index, injector, $__cache);
      default:
        throw new IllegalArgumentException("Invalid Static DI binding id");
    }
  }

    /**
     * Unlike the other blocks, each case stores its result in the third parameter and breaks, and
     * one return hands it back. Java evaluates the call's arguments before the assignment, so each
     * factory still sees the caller's third argument. Id 917, for example, is slot 21.
     */
    @AutoGeneratedSwitchSubMethod(7)
    private static Object get7(final int $staticDIBindingID, final InjectorLike $injector, Object $moduleIsolateRef) {
        // the low 7 bits of the binding id pick the factory within this sub-map
        switch (($staticDIBindingID >> 0) & 127) {
            // Id 896.
            case 0:
                $moduleIsolateRef = ConditionalWorkerManager._UL__ULSEP_com_facebook_conditionalworker_ConditionalWorkerManager_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 897.
            case 1:
                $moduleIsolateRef = GeneratedPrefsModule_90611535._UL__ULSEP_com_facebook_messaging_sync_prefs_MessagesSyncPrefKeys_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 898.
            case 2:
                $moduleIsolateRef = GeneratedFbsharedprefsModule_b91bcc82._UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_FbUserPrefKeyAuthOperationListener_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 899.
            case 3:
                $moduleIsolateRef = AnalyticsActivityListener._UL__ULSEP_com_facebook_analytics_AnalyticsActivityListener_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 900.
            case 4:
                $moduleIsolateRef = NavigationActivityListener._UL__ULSEP_com_facebook_analytics_navigationv2_NavigationActivityListener_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Ids 901 and 904 call GeneratedFb4aStartupCountersModule.
            case 5:
                $moduleIsolateRef = GeneratedFb4aStartupCountersModule._UL__ULSEP_com_facebook_common_activitylistener_ActivityListenerCounter_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 902.
            case 6:
                $moduleIsolateRef = ChoreographedActivityListener._UL__ULSEP_com_facebook_common_appchoreographer_ChoreographedActivityListener_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 903.
            case 7:
                $moduleIsolateRef = NavigationLoggerChatHeadCoreController._UL__ULSEP_com_facebook_analytics_NavigationLoggerChatHeadCoreController_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            case 8:
                $moduleIsolateRef = GeneratedFb4aStartupCountersModule._UL__ULSEP_com_facebook_common_appjobs_dispatcher_counter_AppJobsCounter_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 905.
            case 9:
                $moduleIsolateRef = GeneratedNetworkModule._UL__ULSEP_com_facebook_common_network_NetworkManagerInit_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 906.
            case 10:
                $moduleIsolateRef = GeneratedProxiesModule._UL__ULSEP_com_facebook_http_config_proxies_ProxyDetector_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 907.
            case 11:
                $moduleIsolateRef = FbLocationStatusMonitor._UL__ULSEP_com_facebook_location_providers_FbLocationStatusMonitor_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Ids 908 and 909 call GeneratedFbSharedPreferencesModule.
            case 12:
                $moduleIsolateRef = GeneratedFbSharedPreferencesModule._UL__ULSEP_com_facebook_prefs_shared_impl_AdjustExternalValueStorageAppJob_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            case 13:
                $moduleIsolateRef = GeneratedFbSharedPreferencesModule._UL__ULSEP_com_facebook_prefs_shared_impl_FbSharedPreferencesWriteLatch_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 910.
            case 14:
                $moduleIsolateRef = GeneratedFBAppsCaskModuleKt._UL__ULSEP_com_facebook_storage_cask_fbapps_adhoc_FBAppAdHocCaskRegisters_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 911.
            case 15:
                $moduleIsolateRef = GeneratedFbappsModule_3bb3f2b1._UL__ULSEP_com_facebook_storage_ionic_fbapps_IonicFBAppConnection_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 912 calls a factory on a nested class of ConnectionStatusLogger.
            case 16:
                $moduleIsolateRef = ConnectionStatusLogger.ConnectionStatusLoggerReceiverRegistration._UL__ULSEP_com_facebook_analytics_ConnectionStatusLogger_ConnectionStatusLoggerReceiverRegistration_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Ids 913 and 914 overwrite the caller's third argument with an argument-free
            // BindingIdHolder, and pass it nowhere.
            case 17:
                $moduleIsolateRef = new BindingIdHolder();
                break;
            case 18:
                $moduleIsolateRef = new BindingIdHolder();
                break;
            // Id 915.
            case 19:
                $moduleIsolateRef = OfflineExperimentLogger._UL__ULSEP_com_facebook_offlineexperiment_OfflineExperimentLogger_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 916 constructs OfflineExperimentProvider from the injector alone.
            case 20:
                $moduleIsolateRef = new OfflineExperimentProvider($injector);
                break;
            // From id 917 to id 943, each slot calls a method already reached from block 0 or
            // block 1. Id 917 reaches the same method as id 121, but that method receives 917.
            case 21:
                $moduleIsolateRef = TigonHttpClientAdapterImpl._UL__ULSEP_com_facebook_http_internal_tigonengine_TigonHttpClientAdapterImpl_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 918 repeats id 105's method.
            case 22:
                $moduleIsolateRef = LigerLibraryLoader._UL__ULSEP_com_facebook_http_executors_liger_LigerLibraryLoader_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 919 repeats id 114's method.
            case 23:
                $moduleIsolateRef = FbUserScopeHelper._UL__ULSEP_com_facebook_auth_userscope_fb_FbUserScopeHelper_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 920 repeats id 113's method.
            case 24:
                $moduleIsolateRef = AnnaUserAuthDataStore._UL__ULSEP_com_facebook_anna_fbauth_AnnaUserAuthDataStore_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 921 repeats id 126's method.
            case 25:
                $moduleIsolateRef = GeneratedFbModule_e8cc954c._UL__ULSEP_com_facebook_common_executors_executorstates_fb_FBExecutorsStatesProviderImpl_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 922 repeats id 115's method.
            case 26:
                $moduleIsolateRef = GeneratedAppchoreographerModule_d3649956._UL__ULSEP_com_facebook_common_idleexecutor_appchoreographer_IdleExecutorFactoryWithAppChoreographer_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 923 repeats id 135's method.
            case 27:
                $moduleIsolateRef = GeneratedFbModule_a7538c99._UL__ULSEP_com_facebook_mobileconfig_errorreporter_fb_FbMobileConfigErrorReporter_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 924 repeats id 137's method.
            case 28:
                $moduleIsolateRef = GlobalLowSpaceAwareRegistryImpl._UL__ULSEP_com_facebook_storage_monitor_fbapps_GlobalLowSpaceAwareRegistryImpl_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 925 repeats id 17's method.
            case 29:
                $moduleIsolateRef = GeneratedGkModule_d953e40f._UL__ULSEP_com_facebook_gk_GatekeeperUsageReporterImpl_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 926 repeats id 39's method.
            case 30:
                $moduleIsolateRef = BusySignalHandler._UL__ULSEP_com_facebook_common_appchoreographer_BusySignalHandler_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 927 repeats id 98's method.
            case 31:
                $moduleIsolateRef = GeneratedAppJobsSchedulerModule._UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_AppJobsSchedulerImpl_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 928 repeats id 20's method.
            case 32:
                $moduleIsolateRef = GeneratedFBAppsCaskModuleKt._UL__ULSEP_com_facebook_storage_cask_fbapps_FBCask_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 929 repeats id 23's method.
            case 33:
                $moduleIsolateRef = GeneratedFbsharedprefsModule_b91bcc82._UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_FbScopedPrefKeyFactory_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 930 repeats id 86's method.
            case 34:
                $moduleIsolateRef = GeneratedFbDspCorrelationManagerImplModule._UL__ULSEP_com_meta_analytics_dsp_correlation_fb_impl_FbDspCorrelationManagerImpl_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 931 repeats id 43's method.
            case 35:
                $moduleIsolateRef = GeneratedLocationBatteryModule._UL__ULSEP_com_facebook_location_battery_FbLocationBatteryMetricsCollector_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 932 repeats id 44's method.
            case 36:
                $moduleIsolateRef = DefaultChoreographerWrapper_API16._UL__ULSEP_com_facebook_ui_choreographer_DefaultChoreographerWrapper_ULUNDERSCORE_API16_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 933 repeats id 60's method.
            case 37:
                $moduleIsolateRef = DefaultNetworkConfig._UL__ULSEP_com_facebook_http_config_DefaultNetworkConfig_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 934 repeats id 51's method.
            case 38:
                $moduleIsolateRef = BadVerifyInvocationNotifierImpl._UL__ULSEP_com_facebook_ssl_BadVerifyInvocationNotifierImpl_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 935 repeats id 93's method.
            case 39:
                $moduleIsolateRef = Analytics2ProcessPolicy._UL__ULSEP_com_facebook_analytics_Analytics2ProcessPolicy_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 936 repeats id 112's method.
            case 40:
                $moduleIsolateRef = ClientPeriodicEventReporterHandlerImpl._UL__ULSEP_com_facebook_analytics_ClientPeriodicEventReporterHandlerImpl_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 937 repeats id 97's method.
            case 41:
                $moduleIsolateRef = GeneratedAuthModule_44569cb7._UL__ULSEP_com_facebook_common_scheduler_auth_LoginStatusProviderCommonImpl_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 938 repeats id 132's method.
            case 42:
                $moduleIsolateRef = AppJobsDispatcherImpl._UL__ULSEP_com_facebook_common_appjobs_dispatcher_AppJobsDispatcherImpl_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 939 repeats id 96's method.
            case 43:
                $moduleIsolateRef = JobOrchestratorImpl._UL__ULSEP_com_facebook_common_scheduler_JobOrchestratorImpl_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 940 repeats id 42's method.
            case 44:
                $moduleIsolateRef = GeneratedLocationBatteryModule._UL__ULSEP_com_facebook_location_battery_FbLocationBatteryExperiments_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 941 repeats id 123's method.
            case 45:
                $moduleIsolateRef = GeneratedKeyStatsModuleKt._UL__ULSEP_com_facebook_storage_keystats_fbapps_KeyStatsReporter_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 942 repeats id 124's method.
            case 46:
                $moduleIsolateRef = GeneratedFbSharedPreferencesModule._UL__ULSEP_com_facebook_prefs_shared_impl_PreferenceStorageWriter_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            // Id 943 repeats id 106's method.
            case 47:
                $moduleIsolateRef = LigerRequestExecutor._UL__ULSEP_com_facebook_http_executors_liger_LigerRequestExecutor_ULSEP_FACTORY_METHOD($staticDIBindingID, $injector, $moduleIsolateRef);
                break;
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
                $moduleIsolateRef = null;
                break;
            // Slots 73 to 127 have no case, so ids 969 to 1023 throw here. For example, 1000 gives
            // slot 104.
            default:
                throw new IllegalArgumentException("Invalid Static DI binding id");
        }
        // This is the method's only exit; it returns whatever the chosen case stored in the third
        // parameter.
        return $moduleIsolateRef;
    }
}
