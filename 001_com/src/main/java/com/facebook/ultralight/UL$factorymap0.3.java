package com.facebook.ultralight;
import com.facebook.analytics.AnalyticsClientModule;
import com.facebook.analytics.dsp.appentry.impl.GeneratedImplModule_b7e91fd9;
import com.facebook.analytics.dsp.appentry.module.GeneratedAppEntryImplModuleKt;
import com.facebook.analytics.dsp.metadataprovider.fb.announcer.GeneratedFbDspDataAnnouncerModule;
import com.facebook.analytics.dsp.metadataprovider.fb.navchain.di.GeneratedFBNavChainRaceConditionResolverModuleKt;
import com.facebook.analytics.legacy.GeneratedUnifiedLoggerProviderModule;
import com.facebook.auth.component.listener.GeneratedAuthOperationListenerModule;
import com.facebook.base.broadcast.BroadcastModule;
import com.facebook.base.broadcast.CrossFbAppBroadcastManager;
import com.facebook.base.broadcast.CrossProcessFbBroadcastManager;
import com.facebook.base.broadcast.GlobalFbBroadcastManager;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.base.broadcast.backgroundbroadcast.GeneratedBackgroundbroadcastModule_d5c8c089;
import com.facebook.base.bundle.GeneratedBundleModule_4489b7cb;
import com.facebook.base.fragment.FbListFragmentListenerDispatcher;
import com.facebook.common.activitylistener.EmptyCollectiveActivityListener;
import com.facebook.common.activitylistener.NoOpActivityListenerCounter;
import com.facebook.common.android.AndroidModule;
import com.facebook.common.appchoreographer.AppChoreographerModule;
import com.facebook.common.appjobs.dispatcher.counter.GeneratedAppJobsCounterModule;
import com.facebook.common.appstate.GeneratedAppStateModule;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.file.GeneratedFileModule;
import com.facebook.common.fragmentvisibility.di.GeneratedFragmentVisibilityListenerModule;
import com.facebook.common.init.GeneratedAppInitModule;
import com.facebook.common.init.GeneratedInitModule_d97b4154;
import com.facebook.common.scheduler.appstate.GeneratedAppstateModule_3f232a44;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.content.ContentModule;
import com.facebook.content.DefaultExternalIntentHandler;
import com.facebook.content.DefaultFailOpenExternalIntentHandler;
import com.facebook.content.DefaultInternalIntentHandler;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.FacebookOnlyIntentActionFactory;
import com.facebook.content.IntentSanitizer;
import com.facebook.content.SecureContextHelperUtil;
import com.facebook.database.threadchecker.GeneratedDbThreadCheckerModuleKt;
import com.facebook.database.userchecker.GeneratedDbUserCheckerModule;
import com.facebook.deeplinking.logging.GeneratedLoggingModule_7738a9d9;
import com.facebook.diskfootprint.abtest.GeneratedAbtestModule_a7da5f56;
import com.facebook.gk.GeneratedGkModule;
import com.facebook.gk.sessionless.GeneratedGkSessionlessModule;
import com.facebook.hierarchicalsessions.GeneratedHierarchicalsessionsModule_4f9523ac;
import com.facebook.hierarchicalsessions.attribution.api.GeneratedAttributionAPIModuleKt;
import com.facebook.hierarchicalsessions.observer.GeneratedNavigationListenerModule;
import com.facebook.inject.BindingIdHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.UltralightMultiBind;
import com.facebook.katana.settings.logging.GeneratedLoggingModule_2b8507b0;
import com.facebook.katana.startup.counter.module.GeneratedFb4aStartupCountersModule;
import com.facebook.messaging.accountswitch.logger.GeneratedLoggerModule_6a859e8b;
import com.facebook.notifications.common.impl.GeneratedImplModule_6afeeadb;
import com.facebook.notifications.common.module.GeneratedNotificationsCommonImplModuleKt;
import com.facebook.notifications.permalinkdialog.util.GeneratedUtilModule_b9bcdbcb;
import com.facebook.notifications.util.sharedprefs.GeneratedSharedprefsModule_155398ed;
import com.facebook.secure.outgoingintentlogger.GeneratedOutgoingintentloggerModule_c50ce338;
import com.facebook.stash.sqlite_di.GeneratedSqlite_diModule_7c070ff0;
import com.facebook.storage.cask.fbapps.GeneratedFBAppsCaskModuleKt;
import com.facebook.storage.cask.fbapps.experimentation.GeneratedExperimentationModule_af8ae4ea;
import com.facebook.storage.cask.fbapps.store.GeneratedStoreModule_29f75795;
import com.facebook.storage.databases.fbapps.GeneratedFbDatabaseProviderModule;
import com.facebook.storage.metadata.fbapps.GeneratedMetadataStoreFactoryModule;
import com.facebook.storage.monitor.fbapps.GeneratedLowSpaceAwareRegistryStubModuleKt;
import com.facebook.storage.preferences.fbsharedprefs.GeneratedFbsharedprefsModule_b91bcc82;
import com.facebook.storage.preferences.migration.GeneratedMigrationModule_3a98918c;
import com.facebook.storage.supplier.fbapps.GeneratedFBAppsStorageDependencySupplierModuleKt;
import com.facebook.storage.supplier.fbscope.GeneratedFbscopeModule_e21b866b;
import com.facebook.storage.trash.fbapps.GeneratedFbappsModule_dd5aeace;
import com.facebook.tigon.metadata.GeneratedTigonRequestCounterModule;

/**
 * Holds one generated switch of static factories; each method takes the binding id, the injector
 * and an extra argument and passes all three unchanged to the factory it picks.
 */
@AutoGeneratedSwitchSubClass(0)
public final class UL$factorymap0 {

    // Dispatches on the low 7 bits of the binding id to the matching factory.
    @AutoGeneratedSwitchSubMethod(2)
    private static Object get2(int id, InjectorLike injector, Object obj) {
        // Shifting by zero changes nothing, so only the mask matters. It keeps bits 0 to 6, which
        // maps any int into 0..127 and ignores all higher bits here. Example: id 389 is 3 * 128 +
        // 5, so it selects case 5, and a negative id such as -1 masks to 127.
        switch ((id >> 0) & 127) {
            // Each case label must equal the low 7 bits of the binding id it serves. Moving a
            // factory to another label sends that id to the wrong object, and since all 128 values
            // from 0 to 127 are taken, a new entry cannot be added here without changing the mask.
            case 0:
                // This returns a BindingIdHolder naming another binding id, not an instance of the
                // bound type. Callers of this method can therefore get a built object, a multibind
                // wrapper or such a holder, and must handle all three.
                return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_analytics_counter_CountersPrefWriter_ULSEP_BINDING_ID, true);
            case 1:
                return GeneratedAttributionAPIModuleKt._UL__ULSEP_com_facebook_hierarchicalsessions_attribution_api_AttributionIdV2Manager_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 2:
                // Case 2 builds AppEntryManagerImpl, while case 116 serves the AppEntryManager
                // type from a different module. A request for the type does not reach this factory
                // directly.
                return GeneratedImplModule_b7e91fd9._UL__ULSEP_com_facebook_analytics_dsp_appentry_impl_AppEntryManagerImpl_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 3:
                return GeneratedAuthOperationListenerModule._UL__ULSEP_com_facebook_auth_component_listener_EmptyCollectiveAuthOperationListener_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 4:
                return GeneratedLoggerModule_6a859e8b._UL__ULSEP_com_facebook_messaging_accountswitch_logger_AccountSwitchSubprocessLogger_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 5:
                return ExecutorsModule._UL__ULSEP_com_facebook_common_executors_AndroidThreadUtil_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 6:
                return GeneratedDbThreadCheckerModuleKt._UL__ULSEP_com_facebook_database_threadchecker_DbThreadCheckerDisallowUiThread_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 7:
                // Cases 7 and 9 both produce a TriState from the same module. Only the qualifier
                // in the id name separates them, so swapping the two labels would hand each
                // requester the other flag.
                return GeneratedDbUserCheckerModule._UL__ULSEP_com_facebook_common_util_TriState_ULSEP_com_facebook_database_userchecker_IsDbUserCheckEnabled_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 8:
                // Same holder form as case 0. The target id name carries both the User type and
                // the OptionalLoggedInUser qualifier.
                return new BindingIdHolder(UL$id._UL__ULSEP_com_facebook_user_model_User_ULSEP_com_facebook_auth_annotations_OptionalLoggedInUser_ULSEP_BINDING_ID, true);
            case 9:
                return GeneratedDbUserCheckerModule._UL__ULSEP_com_facebook_common_util_TriState_ULSEP_com_facebook_database_userchecker_IsDbUserCheckEnabledGk_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 10:
                // Cases 10 and 11 are two separate checker bindings from one module. Which one a
                // caller gets depends solely on the id it asks for.
                return GeneratedDbUserCheckerModule._UL__ULSEP_com_facebook_database_userchecker_DbUserCheckerAllowAnyUser_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 11:
                return GeneratedDbUserCheckerModule._UL__ULSEP_com_facebook_database_userchecker_DbUserCheckerDefault_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 12:
                return EmptyCollectiveActivityListener._UL__ULSEP_com_facebook_common_activitylistener_EmptyCollectiveActivityListener_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 13:
                return NoOpActivityListenerCounter._UL__ULSEP_com_facebook_common_activitylistener_NoOpActivityListenerCounter_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 14:
                return GeneratedAppJobsCounterModule._UL__ULSEP_com_facebook_common_appjobs_dispatcher_counter_NoOpAppJobsCounter_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 15:
                return GeneratedTigonRequestCounterModule._UL__ULSEP_com_facebook_tigon_metadata_NoOpTigonRequestCounter_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 16:
                return AndroidModule._UL__ULSEP_android_content_pm_ApplicationInfo_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 17:
                // Case 17 serves the concrete DefaultSecureContextHelper and case 18 serves the
                // SecureContextHelper type from ContentModule. A request for the interface goes
                // through case 18, never through this factory directly.
                return DefaultSecureContextHelper._UL__ULSEP_com_facebook_content_DefaultSecureContextHelper_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 18:
                return ContentModule._UL__ULSEP_com_facebook_content_SecureContextHelper_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 19:
                return IntentSanitizer._UL__ULSEP_com_facebook_content_IntentSanitizer_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 20:
                return GeneratedOutgoingintentloggerModule_c50ce338._UL__ULSEP_com_facebook_secure_outgoingintentlogger_OutgoingIntentLogger_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 21:
                return AppChoreographerModule._UL__ULSEP_com_facebook_common_appchoreographer_iface_ActivityChoreographer_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 22:
                return DefaultExternalIntentHandler._UL__ULSEP_com_facebook_content_DefaultExternalIntentHandler_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 23:
                return DefaultFailOpenExternalIntentHandler._UL__ULSEP_com_facebook_content_DefaultFailOpenExternalIntentHandler_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 24:
                return DefaultInternalIntentHandler._UL__ULSEP_com_facebook_content_DefaultInternalIntentHandler_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 25:
                return SecureContextHelperUtil._UL__ULSEP_com_facebook_content_SecureContextHelperUtil_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 26:
                // Multibound sets have no factory method; every call constructs a new
                // UltralightMultiBind over the injector. Which members it holds is decided by the
                // id taken from UL$multibindmap, not by this switch.
                return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_content_ExternalIntentHandler_ULGT__ULSEP_BINDING_ID);
            case 27:
                // This is the same element type as case 26, but under the ForContextScope
                // qualifier, so it is a separate set with its own multibind id.
                return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_content_ExternalIntentHandler_ULGT__ULSEP_com_facebook_inject_ForContextScope_ULSEP_BINDING_ID);
            case 28:
                // Cases 28 and 29 share the IntentRewriter element type and are split by the
                // ExternalIntentRewriter and InternalIntentRewriter qualifiers. Each label must
                // keep its own multibind id.
                return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_content_IntentRewriter_ULGT__ULSEP_com_facebook_content_ExternalIntentRewriter_ULSEP_BINDING_ID);
            case 29:
                return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_content_IntentRewriter_ULGT__ULSEP_com_facebook_content_InternalIntentRewriter_ULSEP_BINDING_ID);
            case 30:
                return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_content_InternalIntentHandler_ULGT__ULSEP_BINDING_ID);
            case 31:
                return FbAppTypeModule._UL__ULSEP_com_facebook_common_build_SignatureType_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 32:
                return FacebookOnlyIntentActionFactory._UL__ULSEP_com_facebook_content_FacebookOnlyIntentActionFactory_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 33:
                return GeneratedFileModule._UL__ULSEP_com_facebook_common_statfs_StatFsHelper_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 34:
                return GeneratedAbtestModule_a7da5f56._UL__ULSEP_com_facebook_diskfootprint_abtest_DiskFootprintMobileConfig_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 35:
                return GeneratedLowSpaceAwareRegistryStubModuleKt._UL__ULSEP_com_facebook_storage_monitor_fbapps_FBAppsStorageResourceMonitor_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 36:
                // Cases 36, 38 and 70 all yield a ScheduledExecutorService. The
                // SharedNormalExecutor, SharedBackgroundExecutor and ForUiThread qualifiers make
                // them three distinct bindings, so their labels are not interchangeable.
                return ExecutorsModule._UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedNormalExecutor_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 37:
                return GeneratedLowSpaceAwareRegistryStubModuleKt._UL__ULSEP_com_facebook_storage_monitor_fbapps_GlobalLowSpaceAwareRegistryStubImpl_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 38:
                return ExecutorsModule._UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedBackgroundExecutor_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 39:
                // Case 39 serves the IMetadataStoreFactory type. Cases 40, 41 and 72 are three
                // distinct metadata store provider bindings, the JSON, shared-pref and general
                // ones, all from GeneratedStoreModule_29f75795.
                return GeneratedMetadataStoreFactoryModule._UL__ULSEP_com_facebook_storage_config_metadata_IMetadataStoreFactory_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 40:
                return GeneratedStoreModule_29f75795._UL__ULSEP_com_facebook_storage_cask_fbapps_store_FBCaskJSONMetadataStoreProvider_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 41:
                return GeneratedStoreModule_29f75795._UL__ULSEP_com_facebook_storage_cask_fbapps_store_FBCaskSharedPrefMetadataStoreProvider_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 42:
                // Cases 42, 43 and 48 give a Handler, a Looper and a
                // ListeningScheduledExecutorService, all qualified by BackgroundBroadcastThread
                // and all built by BroadcastModule.
                return BroadcastModule._UL__ULSEP_android_os_Handler_ULSEP_com_facebook_base_broadcast_BackgroundBroadcastThread_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 43:
                return BroadcastModule._UL__ULSEP_android_os_Looper_ULSEP_com_facebook_base_broadcast_BackgroundBroadcastThread_ULSEP_FACTORY_METHOD(id, injector, obj);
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
            case 49:
                return GeneratedBackgroundbroadcastModule_d5c8c089._UL__ULSEP_com_facebook_base_broadcast_backgroundbroadcast_BackgroundReceiverDispatcher_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 50:
                return AndroidModule._UL__ULSEP_com_facebook_common_android_FbLocalBroadcastManager_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 51:
                return GeneratedAppStateModule._UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_common_appstate_handler_IsAppInBackground_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 52:
                return GeneratedInitModule_d97b4154._UL__ULSEP_com_facebook_common_init_AppInitLock_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 53:
                return GeneratedInitModule_d97b4154._UL__ULSEP_com_facebook_common_init_GatekeeperInitLock_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 54:
                // Cases 54 to 56 build the unqualified gatekeeper store pieces, and cases 57 to 60
                // and 64 build the Sessionless-qualified ones. Matching types under the two
                // qualifiers are separate bindings with separate labels.
                return GeneratedGkModule._UL__ULSEP_com_facebook_gk_store_GatekeeperStoreConfig_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 55:
                return GeneratedGkModule._UL__ULSEP_com_facebook_gk_store_GatekeeperStoreImpl_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 56:
                return GeneratedGkModule._UL__ULSEP_com_facebook_gk_store_GatekeeperStoreLogger_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 57:
                return GeneratedGkSessionlessModule._UL__ULSEP_com_facebook_gk_store_GatekeeperStoreConfig_ULSEP_com_facebook_gk_sessionless_Sessionless_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 58:
                return GeneratedGkSessionlessModule._UL__ULSEP_com_facebook_gk_store_GatekeeperStoreImpl_ULSEP_com_facebook_gk_sessionless_Sessionless_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 59:
                return GeneratedGkSessionlessModule._UL__ULSEP_com_facebook_gk_store_GatekeeperStoreLogger_ULSEP_com_facebook_gk_sessionless_Sessionless_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 60:
                return GeneratedGkSessionlessModule._UL__ULSEP_com_facebook_gk_store_GatekeeperWriter_ULSEP_com_facebook_gk_sessionless_Sessionless_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 61:
                return GeneratedFb4aStartupCountersModule._UL__ULSEP_com_facebook_katana_startup_counter_Fb4aStartupCounters_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 62:
                return GeneratedAppInitModule._UL__ULSEP_com_facebook_common_init_EmptyBroadcastReceiverRegistry_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 63:
                return GeneratedAppInitModule._UL__ULSEP_com_facebook_common_init_EmptyINeedInitIterator_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 64:
                // This is the Sessionless GatekeeperStore binding, kept apart from the Sessionless
                // Impl in case 58 even though both come from GeneratedGkSessionlessModule.
                return GeneratedGkSessionlessModule._UL__ULSEP_com_facebook_gk_store_GatekeeperStore_ULSEP_com_facebook_gk_sessionless_Sessionless_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 65:
                return AndroidModule._UL__ULSEP_android_app_KeyguardManager_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 66:
                return AndroidModule._UL__ULSEP_android_os_PowerManager_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 67:
                return BroadcastModule._UL__ULSEP_com_facebook_base_broadcast_FbBroadcastManager_ULSEP_com_facebook_base_broadcast_LocalBroadcast_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 68:
                return GeneratedAppInitModule._UL__ULSEP_com_facebook_common_init_INeedInitIterator_ULSEP_com_facebook_common_init_PostUpgradeInitOnBackgroundThread_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 69:
                return GeneratedAppstateModule_3f232a44._UL__ULSEP_com_facebook_common_scheduler_appstate_JobOrchestratorAppStateNotifier_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 70:
                return ExecutorsModule._UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 71:
                return GeneratedAppStateModule._UL__ULSEP_com_facebook_common_appstate_AppStateManager_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 72:
                return GeneratedStoreModule_29f75795._UL__ULSEP_com_facebook_storage_cask_fbapps_store_FBCaskMetadataStoreProvider_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 73:
                return GeneratedFbscopeModule_e21b866b._UL__ULSEP_com_facebook_storage_supplier_fbscope_FbStorageScope_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 74:
                return GeneratedFbappsModule_dd5aeace._UL__ULSEP_com_facebook_storage_trash_fbapps_FbTrashManager_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 75:
                return GeneratedFBAppsStorageDependencySupplierModuleKt._UL__ULSEP_com_facebook_storage_supplier_fbapps_FBAppsStorageDependencySupplier_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 76:
                return GeneratedDbThreadCheckerModuleKt._UL__ULSEP_com_facebook_database_threadchecker_DbThreadChecker_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 77:
                return GeneratedFbDatabaseProviderModule._UL__ULSEP_com_facebook_storage_databases_fbapps_FBDatabaseUserScopeController_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 78:
                return GeneratedFBAppsStorageDependencySupplierModuleKt._UL__ULSEP_com_facebook_storage_supplier_fbapps_OldStorageScopeForLogging_ULUNDERSCORE_DO_ULUNDERSCORE_NOT_ULUNDERSCORE_USE_ULUNDERSCORE_IT_ULUNDERSCORE_WILL_ULUNDERSCORE_BREAK_ULUNDERSCORE_EVERYTHING_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 79:
                return GeneratedFbDatabaseProviderModule._UL__ULSEP_com_facebook_storage_databases_fbapps_FBDatabaseProvider_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 80:
                return GeneratedSqlite_diModule_7c070ff0._UL__ULSEP_com_facebook_stash_sqlite_ULUNDERSCORE_di_SQLiteStashSchemaPart_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 81:
                return GeneratedSqlite_diModule_7c070ff0._UL__ULSEP_com_facebook_stash_sqlite_ULUNDERSCORE_di_SQLiteStashTable_ULSEP_FACTORY_METHOD(id, injector, obj);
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
            case 92:
                return GeneratedExperimentationModule_af8ae4ea._UL__ULSEP_com_facebook_storage_cask_fbapps_experimentation_FBCaskExperimentationConfig_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 93:
                return GeneratedFBAppsCaskModuleKt._UL__ULSEP_com_facebook_storage_cask_fbapps_workers_FBAppsCaskConditionalWorker_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 94:
                return ExecutorsModule._UL__ULSEP_com_facebook_common_executors_BackgroundHandler_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 95:
                return GeneratedFragmentVisibilityListenerModule._UL__ULSEP_com_facebook_common_fragmentvisibility_di_FragmentVisibilityListenerDispatcher_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 96:
                // Cases 96 and 104 are further multibound sets built the same way as case 26, with
                // a fresh wrapper on each call.
                return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_debug_api_NavigationV2DebugTool_ULGT__ULSEP_BINDING_ID);
            case 97:
                return GeneratedHierarchicalsessionsModule_4f9523ac._UL__ULSEP_com_facebook_hierarchicalsessions_HierarchicalSessionManager_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 98:
                return GeneratedBundleModule_4489b7cb._UL__ULSEP_com_facebook_base_bundle_SavedInstanceStateBundleSizeChecker_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 99:
                return GeneratedFragmentVisibilityListenerModule._UL__ULSEP_com_facebook_common_fragmentvisibility_di_FragmentVisibilityDetectorProvider_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 100:
                return GeneratedFragmentVisibilityListenerModule._UL__ULSEP_com_facebook_common_fragmentvisibility_di_TransitionTimestampGating_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 101:
                return GeneratedNavigationListenerModule._UL__ULSEP_com_facebook_hierarchicalsessions_observer_NavigationObserver_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 102:
                return GeneratedUtilModule_b9bcdbcb._UL__ULSEP_com_facebook_notifications_permalinkdialog_util_PermalinkDialogActivityResultListener_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 103:
                return FbListFragmentListenerDispatcher._UL__ULSEP_com_facebook_base_fragment_FbListFragmentListenerDispatcher_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 104:
                return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_common_fragmentlistener_FbListFragmentListener_ULGT__ULSEP_BINDING_ID);
            case 105:
                return GeneratedFbsharedprefsModule_b91bcc82._UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_FbScopedPrefKeyFactoryConfig_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 106:
                return GeneratedFbsharedprefsModule_b91bcc82._UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_FbUserSessionedPrefKey_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 107:
                return GeneratedFbsharedprefsModule_b91bcc82._UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_LoggedInUserPrefKey_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 108:
                return GeneratedFbsharedprefsModule_b91bcc82._UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_UnderlyingAccountPrefKey_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 109:
                return GeneratedMigrationModule_3a98918c._UL__ULSEP_com_facebook_storage_preferences_migration_MigratedUserDataPrefKeysSetHolder_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 110:
                // Case 110 serves JewelCounters from the common module, and case 115 builds
                // JewelCountersImpl from the impl module. These are two ids and two factories.
                return GeneratedNotificationsCommonImplModuleKt._UL__ULSEP_com_facebook_notifications_common_JewelCounters_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 111:
                return GeneratedUnifiedLoggerProviderModule._UL__ULSEP_com_facebook_analytics_legacy_UnifiedInternalLoggerDoNotUse_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 112:
                return AnalyticsClientModule._UL__ULSEP_com_facebook_analytics_logger_AnalyticsLogger_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 113:
                return GeneratedUnifiedLoggerProviderModule._UL__ULSEP_com_facebook_analytics_legacy_UnifiedLoggerProvider_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 114:
                return GeneratedLoggingModule_2b8507b0._UL__ULSEP_com_facebook_katana_settings_logging_SettingsLoggingHelper_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 115:
                return GeneratedImplModule_6afeeadb._UL__ULSEP_com_facebook_notifications_common_impl_JewelCountersImpl_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 116:
                return GeneratedAppEntryImplModuleKt._UL__ULSEP_com_facebook_analytics_dsp_appentry_AppEntryManager_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 117:
                return GeneratedLoggingModule_7738a9d9._UL__ULSEP_com_facebook_deeplinking_logging_DeepLinkingLogger_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 118:
                return GeneratedSharedprefsModule_155398ed._UL__ULSEP_com_facebook_notifications_util_sharedprefs_NotificationsSharedPrefsHelper_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 119:
                // Cases 119 to 122 are four separate multibound sets. Three use element types from
                // the announcer package and one uses DSPDataSubscriber from another package, each
                // with its own multibind id.
                return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_dsp_metadataprovider_fb_announcer_DSPAppStateDataSubscriber_ULGT__ULSEP_BINDING_ID);
            case 120:
                return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_dsp_metadataprovider_fb_announcer_DSPClickDataSubscriber_ULGT__ULSEP_BINDING_ID);
            case 121:
                return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_dsp_metadataprovider_fb_announcer_DSPGnvNavDataSubscriber_ULGT__ULSEP_BINDING_ID);
            case 122:
                return new UltralightMultiBind<>(injector, UL$multibindmap._UL__ULSEP_java_util_Set_ULLT_com_meta_analytics_dsp_data_registry_DSPDataSubscriber_ULGT__ULSEP_BINDING_ID);
            case 123:
                // The class is written fully qualified because two classes named
                // GeneratedQuickConfigModule, from different packages, are used in cases 123 to
                // 125. Importing both would clash.
                return com.facebook.analytics.dsp.metadataprovider.fb.gating.GeneratedQuickConfigModule._UL__ULSEP_com_facebook_analytics_dsp_metadataprovider_fb_gating_FbDspDataManagerGatingHelper_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 124:
                return com.facebook.analytics.dsp.metadataprovider.fb.gating.GeneratedQuickConfigModule._UL__ULSEP_com_facebook_analytics_dsp_metadataprovider_fb_gating_FbXdspGating_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 125:
                // Fully qualified for the same reason as case 123. This GeneratedQuickConfigModule
                // comes from the gnv gating package.
                return com.facebook.analytics.gnv.gating.GeneratedQuickConfigModule._UL__ULSEP_com_facebook_analytics_gnv_gating_GnvGatingHelper_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 126:
                return GeneratedFbDspDataAnnouncerModule._UL__ULSEP_com_facebook_analytics_dsp_metadataprovider_fb_announcer_FbDspDataAnnouncer_ULSEP_FACTORY_METHOD(id, injector, obj);
            case 127:
                return GeneratedFBNavChainRaceConditionResolverModuleKt._UL__ULSEP_com_facebook_analytics_dsp_metadataprovider_fb_navchain_FBNavChainRaceConditionResolver_ULSEP_FACTORY_METHOD(id, injector, obj);
            default:
                // With the 7-bit mask, every selector from 0 to 127 has a case. This throw is
                // reached only if the mask or the case list is changed so that they no longer
                // match.
                throw new IllegalArgumentException("Invalid Static DI binding id");
        }
    }
}
