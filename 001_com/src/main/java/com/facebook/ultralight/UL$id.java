/*
 * Gives each dependency binding of the program a fixed int id, kept in public static final int
 * fields named after the bound type and any qualifying annotation. Some fields hold their id as an
 * inline constant; the rest are blank finals that the one static block fills with literals when
 * the class is initialized. Callers read the fields directly or pass one through id, which returns
 * it unchanged, while dynamicId answers 0 for any Guice Key without reading it. Nothing changes
 * after initialization, and the JVM runs the static block before any blank-final field can be
 * read.
 */
package com.facebook.ultralight;

import com.google.inject.Key;

/**
 * Holds only static members: the class is final, so it cannot be extended, and because it declares
 * no constructor Java supplies a public no-argument one whose objects carry no state. Every value
 * is a public static final int, so after initialization no code anywhere can reassign an id;
 * changing one means editing its inline initializer or its single assignment in the static block,
 * never writing to the field at run time.
 */
public final class UL$id {
  /**
   * In a multi-name declaration an initializer binds only to the name it follows, so "= 84", "=
   * 2269", "= 959", "= 2337" and the other values here belong to those single fields. Every name
   * ending in a bare comma is a blank final the static block must assign, as with the
   * ExclusiveBackgroundSerialExecutor scheduled-executor field, which receives 213 there. The
   * initialized ones are compile-time constants: javac copies 84 into each class that reads it, so
   * changing it requires recompiling those readers, while blank finals are fetched from this class
   * at run time.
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
   * Declared without a value, so the static block must assign it exactly once; it sets 68. Java
   * refuses to compile the class if a blank static final is left unassigned or assigned twice, so
   * adding a field like this one always means adding one matching assignment. The Optional of the
   * same qualified Class is a separate field with its own number, 586, so wrapping a type in
   * Optional does not reuse the plain type's id.
   */
  public static final int _UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedUJIC_ULSEP_BINDING_ID;
  /**
   * ACSProviderClass and, on the next declaration, HandlerThreadFactoryClass receive the adjacent
   * values 590 and 591 in the static block. Neither has an Optional counterpart among the fields,
   * unlike SessionScopedUJIC, SamplingPolicyConfigClass and UploadJobInstrumentationClass, whose
   * Optional forms take 586, 587 and 588.
   */
  public static final int _UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_loggermodule_ACSProviderClass_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_loggermodule_HandlerThreadFactoryClass_ULSEP_BINDING_ID;
  /**
   * The plain Class qualified by SamplingPolicyConfigClass becomes 69, while the Optional of it is
   * 587; a consumer asking for the bare Class and one asking for the Optional therefore pass
   * different numbers to id, and neither lookup yields the other's entry.
   */
  public static final int _UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_loggermodule_SamplingPolicyConfigClass_ULSEP_BINDING_ID;
  /**
   * UploadJobInstrumentationClass becomes 67, one below SessionScopedUJIC's 68 and two below
   * SamplingPolicyConfigClass's 69, even though the three fields are declared in a different
   * order. Declaration order has no bearing on the numbers; only the literals written in the
   * static block decide them.
   */
  public static final int _UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_loggermodule_UploadJobInstrumentationClass_ULSEP_BINDING_ID;
  /**
   * The only Class-typed field with an inline initializer. Because 2085 is a constant expression
   * it may serve as a case label in a switch and is compiled into every class that reads it,
   * whereas the five Class fields above are blank finals, which cannot be case labels and are read
   * from this class when used.
   */
  public static final int _UL__ULSEP_java_lang_Class_ULSEP_com_facebook_anna_utils_MainActivityClass_ULSEP_BINDING_ID =
      2085;
  /**
   * As in the first declaration, "= 2366" and "= 2304" attach only to the MaxRedirects Integer and
   * the WifiP2pManagerSystemService Object. The other seven names, AndroidSdkVersion, MyProcessId,
   * EventBaseThreadPriority, DefaultWriteDelay, SSLSessionTimeoutSeconds,
   * DeviceStatusReporterInterval and Runtime, are blank and receive 493, 5, 757, 849, 494, 254 and
   * 601 in the static block. Mixing both forms in one statement is legal, so check each name's
   * ending before assuming which are constants.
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
  /**
   * A String binding fixed at 2121 at compile time. The String bindings split between inline
   * constants and static-block values, so whoever adds one chooses a form: an inline value is
   * copied into callers when they compile, a blank final is read from this class each time it is
   * used.
   */
  public static final int _UL__ULSEP_java_lang_String_ULSEP_com_facebook_analytics_tagging_ForAnalyticsAppInterface_ULSEP_BINDING_ID =
      2121;
  /**
   * Two names in one statement: only LoggedInUserId takes the trailing "= 1"; the ANUserAgent
   * String is blank and receives 806 in the static block. At 1, LoggedInUserId holds the smallest
   * inline value among the fields, while the static block uses 0 for the User qualified by
   * OptionalLoggedInUser.
   */
  public static final int
      _UL__ULSEP_java_lang_String_ULSEP_com_facebook_anna_network_client_ANUserAgent_ULSEP_BINDING_ID,
      _UL__ULSEP_java_lang_String_ULSEP_com_facebook_auth_annotations_LoggedInUserId_ULSEP_BINDING_ID =
          1;
  /**
   * UnderlyingAccountUserId, LoggedInUserId and ViewerContextUserId are all Strings but carry
   * different qualifiers, so each has its own number: 944 here, 1 above, 945 next. The Optional of
   * the UnderlyingAccountUserId String is separate again and receives 668 in the static block.
   */
  public static final int _UL__ULSEP_java_lang_String_ULSEP_com_facebook_auth_annotations_UnderlyingAccountUserId_ULSEP_BINDING_ID =
      944;
  /**
   * A String binding at 945; the ViewerContextUserIdProvider class is a different binding that the
   * static block sets to 812, so obtaining the provider and obtaining the id string go through
   * different numbers.
   */
  public static final int _UL__ULSEP_java_lang_String_ULSEP_com_facebook_auth_annotations_ViewerContextUserId_ULSEP_BINDING_ID =
      945;
  /**
   * Both names are blank: the PackageName String becomes 170 and the PhoneIsoCountryCode String
   * 518 in the static block. The StrictPhoneIsoCountryCode variant declared next is an inline
   * constant instead, so the two country-code strings differ not only in id but in whether callers
   * compile the value in.
   */
  public static final int
      _UL__ULSEP_java_lang_String_ULSEP_com_facebook_common_android_PackageName_ULSEP_BINDING_ID,
      _UL__ULSEP_java_lang_String_ULSEP_com_facebook_common_hardware_annotation_PhoneIsoCountryCode_ULSEP_BINDING_ID;
  /**
   * Fixed at 2320 at compile time. Reading it does not by itself make the JVM initialize this
   * class, unlike reading the PhoneIsoCountryCode field just above, which is not a constant
   * variable and so forces the static block to run first.
   */
  public static final int _UL__ULSEP_java_lang_String_ULSEP_com_facebook_common_hardware_annotation_StrictPhoneIsoCountryCode_ULSEP_BINDING_ID =
      2320;
  /**
   * Blank and set to 473 in the static block, between the UserAgentFactory class at 465 and the
   * set of UserAgentComponent bindings at 474; the full and short user-agent strings below are
   * further bindings with ids of their own.
   */
  public static final int
      _UL__ULSEP_java_lang_String_ULSEP_com_facebook_config_server_AppNameInUserAgent_ULSEP_BINDING_ID;
  /**
   * An inline constant, 2230. The dialtone Boolean fields in the first declaration mix both forms:
   * IsDialtoneEnabled is blank and becomes 481, while IsDialtonePhotoFeatureEnabled (2317) and
   * IsUserEligibleForDialtone (2342) are constants.
   */
  public static final int _UL__ULSEP_java_lang_String_ULSEP_com_facebook_dialtone_common_DialtoneCarrierId_ULSEP_BINDING_ID =
      2230;
  /**
   * The short user-agent String is the constant 2199, whereas the plain UserAgentString declared
   * next is blank and becomes 505; although both qualifiers come from the same http annotations
   * package, the two strings share neither a number nor a form.
   */
  public static final int _UL__ULSEP_java_lang_String_ULSEP_com_facebook_http_annotations_ShortUserAgentString_ULSEP_BINDING_ID =
      2199;
  /**
   * Blank, assigned 505 in the static block; a read of this field by another class triggers
   * initialization of this class first, after which the value stays fixed for the life of the
   * class.
   */
  public static final int _UL__ULSEP_java_lang_String_ULSEP_com_facebook_http_annotations_UserAgentString_ULSEP_BINDING_ID;
  /**
   * Four String bindings carry OTAAddedParamsMapV4 qualifiers, for AdAccountID, AdminID, PageID
   * and the bare OTAAddedParamsMapV4, as inline constants 2194, 2051, 2202 and 2292. The
   * RawParamsMapV4 and ParamsMapList types are separate blank-final bindings that the static block
   * sets to 890 and 889.
   */
  public static final int _UL__ULSEP_java_lang_String_ULSEP_com_facebook_mobileconfig_metadata_OTAAddedParamsMapV4ForAdAccountID_ULSEP_BINDING_ID =
      2194;
  public static final int _UL__ULSEP_java_lang_String_ULSEP_com_facebook_mobileconfig_metadata_OTAAddedParamsMapV4ForAdminID_ULSEP_BINDING_ID =
      2051;
  public static final int _UL__ULSEP_java_lang_String_ULSEP_com_facebook_mobileconfig_metadata_OTAAddedParamsMapV4ForPageID_ULSEP_BINDING_ID =
      2202;
  /**
   * Ids are not derived from names: although these annotation names differ only by a suffix, 2292
   * here and 2202 for the page variant come from the literals alone, so renaming a field leaves
   * its number unchanged and two similar names can carry unrelated values.
   */
  public static final int _UL__ULSEP_java_lang_String_ULSEP_com_facebook_mobileconfig_metadata_OTAAddedParamsMapV4_ULSEP_BINDING_ID =
      2292;
  /**
   * The unqualified SecureRandom is the constant 2086, while the SecureRandom qualified by
   * FixedSecureRandom is blank and becomes 155. The LazySecureRandom class (156) and the Random
   * qualified by InsecureRandom (161) are further distinct bindings, so each random source is
   * requested by its own id.
   */
  public static final int _UL__ULSEP_java_security_SecureRandom_ULSEP_BINDING_ID = 2086;
  /**
   * Blank; the static block sets 155. Since it is not a constant variable it cannot be a case
   * label in a switch, unlike the unqualified SecureRandom field above, whose 2086 is known at
   * compile time.
   */
  public static final int _UL__ULSEP_java_security_SecureRandom_ULSEP_com_facebook_common_random_FixedSecureRandom_ULSEP_BINDING_ID;
  /**
   * One of three Collator bindings, all inline constants: 2160 unqualified, 2087 for
   * ForPhonebookBucketSorting and 2346 for ForPrimaryCanonicalDecomposition; the type is the same,
   * so the qualifier alone separates them.
   */
  public static final int _UL__ULSEP_java_text_Collator_ULSEP_BINDING_ID = 2160;
  public static final int _UL__ULSEP_java_text_Collator_ULSEP_com_facebook_common_locale_ForPhonebookBucketSorting_ULSEP_BINDING_ID =
      2087;
  public static final int _UL__ULSEP_java_text_Collator_ULSEP_com_facebook_common_locale_ForPrimaryCanonicalDecomposition_ULSEP_BINDING_ID =
      2346;
  /**
   * Blank and set to 171. The Locales and SupportedLanguages classes in the common locale package
   * are different bindings at 236 and 174, so a plain Locale request resolves to neither helper's
   * id.
   */
  public static final int _UL__ULSEP_java_util_Locale_ULSEP_BINDING_ID;
  /**
   * Blank and set to 161; it is a separate binding from both SecureRandom fields above, so code
   * asking for the InsecureRandom Random gets neither 2086 nor 155.
   */
  public static final int _UL__ULSEP_java_util_Random_ULSEP_com_facebook_common_random_InsecureRandom_ULSEP_BINDING_ID;
  /**
   * All fifteen names in this statement are blank finals filled by the static block. The two
   * analytics2 EventListener sets become 66 for HighPriEventListener and 64 for
   * NormalPriEventListener, while the single EventListener bindings with those qualifiers are 71
   * and 70 and their Optional forms 581 and 582: a set, a single value and an Optional of the same
   * type are three bindings with three ids.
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
   * The PeriodicFeatureStatus set qualified by ForAppScope is the inline constant 108, while the
   * unqualified set of the same element type in the statement above is blank and becomes 673; the
   * qualifier makes them separate bindings, and they even differ in form.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_feature_PeriodicFeatureStatus_ULGT__ULSEP_com_facebook_inject_ForAppScope_ULSEP_BINDING_ID =
      108;
  /**
   * Of the eleven names here only the last, the IHaveUserData set, has an initializer, 2227; the
   * ten before it, such as the NavigationPostEventListener set (78) and its NotScoped variant
   * (393), are assigned in the static block.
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
   * Three IHaveUserData set bindings exist: unqualified 2227, UserDataInAppScope 2159 and
   * UserDataInUserScope 2097 on the next declaration. All three are inline constants, told apart
   * only by their qualifier.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_auth_privacy_IHaveUserData_ULGT__ULSEP_com_facebook_auth_privacy_UserDataInAppScope_ULSEP_BINDING_ID =
      2159;
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_auth_privacy_IHaveUserData_ULGT__ULSEP_com_facebook_auth_privacy_UserDataInUserScope_ULSEP_BINDING_ID =
      2097;
  /**
   * A set binding fixed at 2251. Like the bug-report provider sets that follow, its value is known
   * at compile time, so it can appear as a case label; the blank finals further down cannot.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_RageShakeActionItem_ULGT__ULSEP_BINDING_ID =
      2251;
  /**
   * The BugReportExtraDataMapProvider set comes unqualified (2234) and qualified by NotScoped
   * (2240); they are looked up by different numbers, so asking for one never returns the other's
   * entry.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraDataMapProvider_ULGT__ULSEP_BINDING_ID =
      2234;
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraDataMapProvider_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID =
      2240;
  /**
   * BugReportExtraFileMapProvider has three set bindings: unqualified 2157, ForUserSession 2152
   * and NotScoped 2318. The BugReportExtraFileProvider sets below follow the same three-way split
   * with 102, 2144 and 2178.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraFileMapProvider_ULGT__ULSEP_BINDING_ID =
      2157;
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraFileMapProvider_ULGT__ULSEP_com_facebook_inject_ForUserSession_ULSEP_BINDING_ID =
      2152;
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraFileMapProvider_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID =
      2318;
  /**
   * The unqualified BugReportExtraFileProvider set is 102, while its ForUserSession and NotScoped
   * siblings are 2144 and 2178; numeric closeness says nothing about which bindings belong
   * together.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraFileProvider_ULGT__ULSEP_BINDING_ID =
      102;
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraFileProvider_ULGT__ULSEP_com_facebook_inject_ForUserSession_ULSEP_BINDING_ID =
      2144;
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportExtraFileProvider_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID =
      2178;
  /**
   * BugReportMiscDataMapProvider has only this unqualified set binding, the constant 2092, with no
   * NotScoped or ForUserSession counterpart among the fields.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_bugreporter_core_iface_BugReportMiscDataMapProvider_ULGT__ULSEP_BINDING_ID =
      2092;
  /**
   * The field name mentions the Set type while the trailing comment gives only the element type,
   * so this id, 2308, is for the set binding, not for a single FbActivityListener, which has no
   * field of its own here.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_activitylistener_FbActivityListener_ULGT__ULSEP_BINDING_ID = 2308;  // com.facebook.common.activitylistener.FbActivityListener
  /**
   * Blank, set to 38; the BusyStateListener set declared next becomes 36, and the static block
   * assigns the two in the opposite order. Order does not matter, because each assignment stores a
   * literal and none reads another field.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_appchoreographer_AutoRegisteredFirstSignalEndedListener_ULGT__ULSEP_BINDING_ID;  // com.facebook.common.appchoreographer.AutoRegisteredFirstSignalEndedListener
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_appchoreographer_AutoRegisteredBusyStateListener_ULGT__ULSEP_BINDING_ID;  // com.facebook.common.appchoreographer.AutoRegisteredBusyStateListener
  /**
   * The FbCustomReportDataSupplier set has a NotScoped form, 2233, and an unqualified one, 58,
   * both inline constants; the FbHttpNetworkCustomDataSupplier set after them is blank and becomes
   * 53.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_errorreporting_FbCustomReportDataSupplier_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = 2233;  // com.facebook.common.errorreporting.FbCustomReportDataSupplier<com.facebook.inject.NotScoped>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_errorreporting_FbCustomReportDataSupplier_ULGT__ULSEP_BINDING_ID = 58;  // com.facebook.common.errorreporting.FbCustomReportDataSupplier
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_flightrecorder_FbHttpNetworkCustomDataSupplier_ULGT__ULSEP_BINDING_ID;  // com.facebook.common.flightrecorder.FbHttpNetworkCustomDataSupplier
  /**
   * Blank, set to 360, one above the FbListFragmentListenerDispatcher class at 359; the set of
   * listeners and the dispatcher are separate bindings with different ids.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_fragmentlistener_FbListFragmentListener_ULGT__ULSEP_BINDING_ID;  // com.facebook.common.fragmentlistener.FbListFragmentListener
  /**
   * Blank, set to 31, while the FragmentVisibilityListenerDispatcher binding is 351 and the
   * FragmentVisibilityDetectorProvider 355.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_fragmentvisibility_intf_FragmentVisibilityListener_ULGT__ULSEP_BINDING_ID;  // com.facebook.common.fragmentvisibility.intf.FragmentVisibilityListener
  /**
   * An inline constant, 2072, distinct from the plain INeedInit set (127) and the IPostNeedInit
   * set (870) declared just after it, both of which are blank.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_init_INeedInitForEventBusSubscription_ULGT__ULSEP_BINDING_ID = 2072;  // com.facebook.common.init.INeedInitForEventBusSubscription
  /**
   * Blank, set to 127; the two MobileConfigInitModule INeedInit bindings in the last group of the
   * static block take 128 and 129, the numbers immediately after it.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_initlight_INeedInit_ULGT__ULSEP_BINDING_ID;  // com.facebook.common.initlight.INeedInit
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_initlight_IPostNeedInit_ULGT__ULSEP_BINDING_ID;  // com.facebook.common.initlight.IPostNeedInit
  /**
   * The FbTouchEventActivityListener set is 2356 when qualified by NotScoped and 29 without a
   * qualifier; both are inline constants.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_touchlistener_FbTouchEventActivityListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = 2356;  // com.facebook.common.touchlistener.FbTouchEventActivityListener<com.facebook.inject.NotScoped>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_touchlistener_FbTouchEventActivityListener_ULGT__ULSEP_BINDING_ID = 29;  // com.facebook.common.touchlistener.FbTouchEventActivityListener
  /**
   * ConditionalWorkerInfo sets: ForAppScope 717 and unqualified 18 on the next declaration, both
   * from the static block. Several conditionalworker classes sit between 713 and 722, with
   * ConditionalWorkerManager at 896 and BackgroundTaskExceptionReporter at 16.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_conditionalworker_ConditionalWorkerInfo_ULGT__ULSEP_com_facebook_inject_ForAppScope_ULSEP_BINDING_ID;  // com.facebook.conditionalworker.ConditionalWorkerInfo<com.facebook.inject.ForAppScope>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_conditionalworker_ConditionalWorkerInfo_ULGT__ULSEP_BINDING_ID;  // com.facebook.conditionalworker.ConditionalWorkerInfo
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_config_server_UserAgentComponent_ULGT__ULSEP_BINDING_ID;  // com.facebook.config.server.UserAgentComponent
  /**
   * The ExternalIntentHandler set qualified by ForContextScope is 283 and the unqualified set 282;
   * the DefaultExternalIntentHandler and DefaultFailOpenExternalIntentHandler classes are separate
   * bindings at 278 and 279.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_content_ExternalIntentHandler_ULGT__ULSEP_com_facebook_inject_ForContextScope_ULSEP_BINDING_ID;  // com.facebook.content.ExternalIntentHandler<com.facebook.inject.ForContextScope>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_content_ExternalIntentHandler_ULGT__ULSEP_BINDING_ID;  // com.facebook.content.ExternalIntentHandler
  /**
   * Two IntentRewriter sets, qualified by InternalIntentRewriter (285) and ExternalIntentRewriter
   * (284), are blank, while the unqualified IntentRewriter set is the constant 2058; the three
   * differ by qualifier and by form.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_content_IntentRewriter_ULGT__ULSEP_com_facebook_content_InternalIntentRewriter_ULSEP_BINDING_ID;  // com.facebook.content.IntentRewriter<com.facebook.content.InternalIntentRewriter>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_content_IntentRewriter_ULGT__ULSEP_com_facebook_content_ExternalIntentRewriter_ULSEP_BINDING_ID;  // com.facebook.content.IntentRewriter<com.facebook.content.ExternalIntentRewriter>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_content_IntentRewriter_ULGT__ULSEP_BINDING_ID = 2058;  // com.facebook.content.IntentRewriter
  /**
   * Blank, set to 286; DefaultInternalIntentHandler, a separate binding, is 280.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_content_InternalIntentHandler_ULGT__ULSEP_BINDING_ID;  // com.facebook.content.InternalIntentHandler
  /**
   * DeviceIdChangedCallback sets: NotScoped 234 and unqualified 233, placed by the static block
   * just after UniqueIdForDeviceHolder at 232; other device_id bindings are elsewhere, such as
   * DeviceIdRegenerationHandler at 665.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_device_ULUNDERSCORE_id_bootstrap_DeviceIdChangedCallback_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID;  // com.facebook.device_id.bootstrap.DeviceIdChangedCallback<com.facebook.inject.NotScoped>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_device_ULUNDERSCORE_id_bootstrap_DeviceIdChangedCallback_ULGT__ULSEP_BINDING_ID;  // com.facebook.device_id.bootstrap.DeviceIdChangedCallback
  /**
   * DialtoneStateChangedListener sets are the constants 2102 (NotScoped) and 2344 (unqualified);
   * the dialtone Boolean bindings in the first declaration are separate keys.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_dialtone_common_DialtoneStateChangedListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = 2102;  // com.facebook.dialtone.common.DialtoneStateChangedListener<com.facebook.inject.NotScoped>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_dialtone_common_DialtoneStateChangedListener_ULGT__ULSEP_BINDING_ID = 2344;  // com.facebook.dialtone.common.DialtoneStateChangedListener
  /**
   * The nested OnAttributionIdV2ChangeListener type is bound as a set with constant 2186, apart
   * from AttributionIdV2Manager itself, which the static block sets to 257.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_hierarchicalsessions_attribution_api_AttributionIdV2Manager_OnAttributionIdV2ChangeListener_ULGT__ULSEP_BINDING_ID = 2186;  // com.facebook.hierarchicalsessions.attribution.api.AttributionIdV2Manager.OnAttributionIdV2ChangeListener
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_hierarchicalsessions_observer_api_NavigationObserverListener_ULGT__ULSEP_BINDING_ID;  // com.facebook.hierarchicalsessions.observer.api.NavigationObserverListener
  /**
   * HttpRequestFilter sets, NotScoped 516 and unqualified 515, both blank; the HttpFilterProcessor
   * class in the same http common package is 510.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_http_common_HttpRequestFilter_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID;  // com.facebook.http.common.HttpRequestFilter<com.facebook.inject.NotScoped>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_http_common_HttpRequestFilter_ULGT__ULSEP_BINDING_ID;  // com.facebook.http.common.HttpRequestFilter
  /**
   * The ProxyConfigListener set is the constant 486; ProxyDetector in the same proxies package is
   * blank and becomes 906.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_http_config_proxies_ProxyConfigListener_ULGT__ULSEP_BINDING_ID = 486;  // com.facebook.http.config.proxies.ProxyConfigListener
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_http_observer_FbHttpFlowObserver_ULGT__ULSEP_BINDING_ID;  // com.facebook.http.observer.FbHttpFlowObserver
  /**
   * GatekeeperFetchListener sets: 2231 when qualified by SessionlessGkListener, 2365 otherwise,
   * both constants. The gatekeeper store bindings further down are blank finals, mostly between
   * 310 and 320.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_mobileconfig_listener_GatekeeperFetchListener_ULGT__ULSEP_com_facebook_mobileconfig_listener_SessionlessGkListener_ULSEP_BINDING_ID = 2231;  // com.facebook.mobileconfig.listener.GatekeeperFetchListener<com.facebook.mobileconfig.listener.SessionlessGkListener>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_mobileconfig_listener_GatekeeperFetchListener_ULGT__ULSEP_BINDING_ID = 2365;  // com.facebook.mobileconfig.listener.GatekeeperFetchListener
  /**
   * MobileConfigChangeListener sets, NotScoped 76 and unqualified 12, both blank; a separately
   * named MobileConfigChangeListener binding in the com.meta gating package is the inline 84 in
   * the first declaration.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_mobileconfig_MobileConfigChangeListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID;  // com.facebook.mobileconfig.MobileConfigChangeListener<com.facebook.inject.NotScoped>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_mobileconfig_MobileConfigChangeListener_ULGT__ULSEP_BINDING_ID;  // com.facebook.mobileconfig.MobileConfigChangeListener
  /**
   * INeedInitForSharedPrefsListenerRegistration sets: ForAppScope 2223 and unqualified 2295, both
   * inline constants.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_prefs_shared_init_INeedInitForSharedPrefsListenerRegistration_ULGT__ULSEP_com_facebook_inject_ForAppScope_ULSEP_BINDING_ID = 2223;  // com.facebook.prefs.shared.init.INeedInitForSharedPrefsListenerRegistration<com.facebook.inject.ForAppScope>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_prefs_shared_init_INeedInitForSharedPrefsListenerRegistration_ULGT__ULSEP_BINDING_ID = 2295;  // com.facebook.prefs.shared.init.INeedInitForSharedPrefsListenerRegistration
  /**
   * quicklog EventDecorator sets: NotScoped 2067 and unqualified 2080 on the next declaration,
   * both constants.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_EventDecorator_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = 2067;  // com.facebook.quicklog.EventDecorator<com.facebook.inject.NotScoped>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_EventDecorator_ULGT__ULSEP_BINDING_ID = 2080;  // com.facebook.quicklog.EventDecorator
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_QPLOnBackgroundListener_ULGT__ULSEP_BINDING_ID = 2296;  // com.facebook.quicklog.QPLOnBackgroundListener
  /**
   * QuickEventListenerProvider sets: the one qualified by EarlyStartupListenerProvider is 2307 and
   * the unqualified one 110; both are inline constants despite their very different magnitudes.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_QuickEventListenerProvider_ULGT__ULSEP_com_facebook_quicklog_EarlyStartupListenerProvider_ULSEP_BINDING_ID = 2307;  // com.facebook.quicklog.QuickEventListenerProvider<com.facebook.quicklog.EarlyStartupListenerProvider>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_QuickEventListenerProvider_ULGT__ULSEP_BINDING_ID = 110;  // com.facebook.quicklog.QuickEventListenerProvider
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_QuickEventVisitor_ULGT__ULSEP_BINDING_ID = 2284;  // com.facebook.quicklog.QuickEventVisitor
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_ReliabilityMarkersObserver_ULGT__ULSEP_BINDING_ID = 2349;  // com.facebook.quicklog.ReliabilityMarkersObserver
  /**
   * Blank, set to 116; the quicklog aggregation classes AggregationsSendJob, AggregatorFactory,
   * AggregationDiskAccess and UserAwareAggregatorComposite take 790 to 793, with
   * AggregationListener at 794.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_aggregation_QplAggregationScenarioFactory_ULGT__ULSEP_BINDING_ID;  // com.facebook.quicklog.aggregation.QplAggregationScenarioFactory
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_ssl_openssl_check_OpenSSLEnvironmentCheck_ULGT__ULSEP_BINDING_ID;  // com.facebook.ssl.openssl.check.OpenSSLEnvironmentCheck
  /**
   * Blank, set to 118; the TigonMhrFbcLogger and TigonCertificateVerificationLogger bindings in
   * the last group of the static block take 119 and 120, right after it.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_analyticslog_ITigonLogger_ULGT__ULSEP_BINDING_ID;  // com.facebook.tigon.analyticslog.ITigonLogger
  /**
   * Request and response interceptor sets become 852 and 853, both blank;
   * MultibindTigonXplatInterceptorsHolder is 860.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_interceptors_RequestInterceptor_ULGT__ULSEP_BINDING_ID;  // com.facebook.tigon.interceptors.RequestInterceptor
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_interceptors_ResponseInterceptor_ULGT__ULSEP_BINDING_ID;  // com.facebook.tigon.interceptors.ResponseInterceptor
  /**
   * Two TigonObserver interfaces in different packages are distinct bindings: the tigon observers
   * set is 854 and the tigonobserver interfaces set 833, next to the TigonDebugObserver set at
   * 832; only the package tells the two TigonObserver entries apart.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_observers_TigonObserver_ULGT__ULSEP_BINDING_ID;  // com.facebook.tigon.observers.TigonObserver
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_tigonobserver_interfaces_TigonDebugObserver_ULGT__ULSEP_BINDING_ID;  // com.facebook.tigon.tigonobserver.interfaces.TigonDebugObserver
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_tigonobserver_interfaces_TigonObserver_ULGT__ULSEP_BINDING_ID;  // com.facebook.tigon.tigonobserver.interfaces.TigonObserver
  /**
   * A set binding fixed at 27, one of the smallest inline constants; blank finals in the static
   * block never use it.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_ui_dialogs_DialogFragmentEventListener_ULGT__ULSEP_BINDING_ID = 27;  // com.facebook.ui.dialogs.DialogFragmentEventListener
  /**
   * The video player GlobalListener set is the constant 62; VideoStateLatch in the same
   * globallistener package is blank and becomes 544.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_facebook_video_player_globallistener_GlobalListener_ULGT__ULSEP_BINDING_ID = 62;  // com.facebook.video.player.globallistener.GlobalListener
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_meta_analytics_dsp_data_registry_DSPDataSubscriber_ULGT__ULSEP_BINDING_ID;  // com.meta.analytics.dsp.data.registry.DSPDataSubscriber
  /**
   * The DumpappPluginProvider set is 2209 and the DumperPlugin sets 2263 (NotScoped) and 99;
   * DumpappConfig and DumperContextExtrasProvider in the first declaration are the constants 2269
   * and 959.
   */
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_meta_dumpapp_DumpappPluginProvider_ULGT__ULSEP_BINDING_ID = 2209;  // com.meta.dumpapp.DumpappPluginProvider
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_meta_dumpapp_internal_cli_DumperPlugin_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = 2263;  // com.meta.dumpapp.internal.cli.DumperPlugin<com.facebook.inject.NotScoped>
  public static final int _UL__ULSEP_java_util_Set_ULLT_com_meta_dumpapp_internal_cli_DumperPlugin_ULGT__ULSEP_BINDING_ID = 99;  // com.meta.dumpapp.internal.cli.DumperPlugin
  /**
   * The only UUID binding among the fields, qualified by BootId and fixed at 75.
   */
  public static final int _UL__ULSEP_java_util_UUID_ULSEP_com_facebook_device_annotations_BootId_ULSEP_BINDING_ID = 75;  // java.util.UUID<com.facebook.device.annotations.BootId>
  /**
   * The unqualified ExecutorService, blank, becomes 888; each qualified executor field below,
   * whatever its type, has an id different from this one.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<>
  /**
   * ExecutorService qualified by ErrorReportingSingleThreadExecutor, constant 2338.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_errorreporting_ErrorReportingSingleThreadExecutor_ULSEP_BINDING_ID = 2338;  // java.util.concurrent.ExecutorService<com.facebook.common.errorreporting.ErrorReportingSingleThreadExecutor>
  /**
   * DefaultIdleExecutor appears under three types: ExecutorService 2306 and Executor 2079 as
   * constants, and IdleExecutor 241 as a blank final; the same qualifier on a different type
   * yields a different id.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_idleexecutor_DefaultIdleExecutor_ULSEP_BINDING_ID = 2306;  // java.util.concurrent.ExecutorService<com.facebook.common.idleexecutor.DefaultIdleExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_Executor_ULSEP_com_facebook_common_idleexecutor_DefaultIdleExecutor_ULSEP_BINDING_ID = 2079;  // java.util.concurrent.Executor<com.facebook.common.idleexecutor.DefaultIdleExecutor>
  /**
   * BackgroundBroadcastThread spans ExecutorService 2353, Executor 2277 and
   * ScheduledExecutorService 2196 as constants, plus the blank Handler 298, Looper 299 and
   * ListeningScheduledExecutorService 304.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_base_broadcast_BackgroundBroadcastThread_ULSEP_BINDING_ID = 2353;  // java.util.concurrent.ExecutorService<com.facebook.base.broadcast.BackgroundBroadcastThread>
  public static final int _UL__ULSEP_java_util_concurrent_Executor_ULSEP_com_facebook_base_broadcast_BackgroundBroadcastThread_ULSEP_BINDING_ID = 2277;  // java.util.concurrent.Executor<com.facebook.base.broadcast.BackgroundBroadcastThread>
  public static final int _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_base_broadcast_BackgroundBroadcastThread_ULSEP_BINDING_ID = 2196;  // java.util.concurrent.ScheduledExecutorService<com.facebook.base.broadcast.BackgroundBroadcastThread>
  /**
   * Blank, set to 629; the AnalyticsThreadExecutorOnIdle ExecutorService after it is the constant
   * 2358, and the IdleExecutor with that qualifier is 627.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_AnalyticsThreadExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.AnalyticsThreadExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_analytics_AnalyticsThreadExecutorOnIdle_ULSEP_BINDING_ID = 2358;  // java.util.concurrent.ExecutorService<com.facebook.analytics.AnalyticsThreadExecutorOnIdle>
  /**
   * ExclusiveBackgroundSerialExecutor: ExecutorService 242, ScheduledExecutorService 219,
   * ListeningScheduledExecutorService 213 and CombinedExecutorService 182, all set in the static
   * block.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveBackgroundSerialExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.ExclusiveBackgroundSerialExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveBackgroundSerialExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ScheduledExecutorService<com.facebook.common.executors.annotations.ExclusiveBackgroundSerialExecutor>
  /**
   * The ExclusiveBlockingUISerialExecutor ExecutorService is the constant 2061; its
   * ListeningExecutorService form is 207 and its CombinedExecutorService form 183.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveBlockingUISerialExecutor_ULSEP_BINDING_ID = 2061;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.ExclusiveBlockingUISerialExecutor>
  /**
   * ExclusiveForegroundSerialExecutor: ExecutorService 454 and ScheduledExecutorService 220, both
   * blank, with the CombinedExecutorService form at 184.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveForegroundSerialExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.ExclusiveForegroundSerialExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveForegroundSerialExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ScheduledExecutorService<com.facebook.common.executors.annotations.ExclusiveForegroundSerialExecutor>
  /**
   * ExclusiveNormalSerialExecutor: ExecutorService 243, ScheduledExecutorService 221,
   * ListeningScheduledExecutorService 214 and CombinedExecutorService 185.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveNormalSerialExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.ExclusiveNormalSerialExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveNormalSerialExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ScheduledExecutorService<com.facebook.common.executors.annotations.ExclusiveNormalSerialExecutor>
  /**
   * The ExclusiveSerialViewImportantExecutor ExecutorService is the constant 2326; its
   * SerialListeningExecutorService and CombinedExecutorService forms are 203 and 186.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveSerialViewImportantExecutor_ULSEP_BINDING_ID = 2326;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.ExclusiveSerialViewImportantExecutor>
  /**
   * ExclusiveUrgentSerialExecutor: ExecutorService 411, ListeningExecutorService 208 and
   * CombinedExecutorService 187, all blank.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveUrgentSerialExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.ExclusiveUrgentSerialExecutor>
  /**
   * ForNonUiThread spreads over seven types with seven ids: ExecutorService 2241,
   * ScheduledExecutorService 449, Executor 2163, ListeningExecutorService 689,
   * ListeningScheduledExecutorService 215, Handler 224 and Looper 7, plus the Optional Looper at
   * 206 and BackgroundHandler at 350.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_BINDING_ID = 2241;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.ForNonUiThread>
  public static final int _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_BINDING_ID;  // java.util.concurrent.ScheduledExecutorService<com.facebook.common.executors.annotations.ForNonUiThread>
  public static final int _UL__ULSEP_java_util_concurrent_Executor_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_BINDING_ID = 2163;  // java.util.concurrent.Executor<com.facebook.common.executors.annotations.ForNonUiThread>
  /**
   * ForUiThreadImmediate: ExecutorService 2228, ScheduledExecutorService 2262 and Executor 2294 as
   * constants, and ListeningScheduledExecutorService 216 from the static block.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ForUiThreadImmediate_ULSEP_BINDING_ID = 2228;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.ForUiThreadImmediate>
  public static final int _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ForUiThreadImmediate_ULSEP_BINDING_ID = 2262;  // java.util.concurrent.ScheduledExecutorService<com.facebook.common.executors.annotations.ForUiThreadImmediate>
  public static final int _UL__ULSEP_java_util_concurrent_Executor_ULSEP_com_facebook_common_executors_annotations_ForUiThreadImmediate_ULSEP_BINDING_ID = 2294;  // java.util.concurrent.Executor<com.facebook.common.executors.annotations.ForUiThreadImmediate>
  /**
   * ForUiThread: ExecutorService 244, ScheduledExecutorService 326, Executor 192,
   * ListeningExecutorService 690, ListeningScheduledExecutorService 193, Handler 188, Looper 195
   * and IdleExecutor 688; none of these is an inline constant, so none can be a case label.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.ForUiThread>
  public static final int _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_BINDING_ID;  // java.util.concurrent.ScheduledExecutorService<com.facebook.common.executors.annotations.ForUiThread>
  public static final int _UL__ULSEP_java_util_concurrent_Executor_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_BINDING_ID;  // java.util.concurrent.Executor<com.facebook.common.executors.annotations.ForUiThread>
  /**
   * Blank, set to 394; it is the only executor binding with the LightSharedPrefExecutorService
   * qualifier.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_LightSharedPrefExecutorService_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.LightSharedPrefExecutorService>
  /**
   * SharedBackgroundExecutor: ExecutorService 245 and ScheduledExecutorService 294 are blank,
   * Executor 2076 is a constant, and ListeningExecutorService is 210.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedBackgroundExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.SharedBackgroundExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedBackgroundExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ScheduledExecutorService<com.facebook.common.executors.annotations.SharedBackgroundExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_Executor_ULSEP_com_facebook_common_executors_annotations_SharedBackgroundExecutor_ULSEP_BINDING_ID = 2076;  // java.util.concurrent.Executor<com.facebook.common.executors.annotations.SharedBackgroundExecutor>
  /**
   * The SharedBlockingUIExecutor ExecutorService is the constant 2146; its CombinedExecutorService
   * form is 196.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedBlockingUIExecutor_ULSEP_BINDING_ID = 2146;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.SharedBlockingUIExecutor>
  /**
   * SharedForegroundExecutor: ExecutorService 431 blank, ScheduledExecutorService 2219 constant,
   * ListeningExecutorService 211.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedForegroundExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.SharedForegroundExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedForegroundExecutor_ULSEP_BINDING_ID = 2219;  // java.util.concurrent.ScheduledExecutorService<com.facebook.common.executors.annotations.SharedForegroundExecutor>
  /**
   * SharedImportantExecutor: ExecutorService 217 blank, ScheduledExecutorService 2176 and Executor
   * 2303 constants, ListeningExecutorService 212.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedImportantExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.SharedImportantExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedImportantExecutor_ULSEP_BINDING_ID = 2176;  // java.util.concurrent.ScheduledExecutorService<com.facebook.common.executors.annotations.SharedImportantExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_Executor_ULSEP_com_facebook_common_executors_annotations_SharedImportantExecutor_ULSEP_BINDING_ID = 2303;  // java.util.concurrent.Executor<com.facebook.common.executors.annotations.SharedImportantExecutor>
  /**
   * SharedNormalExecutor: ExecutorService 218 and ScheduledExecutorService 292, both blank; its
   * ListeningExecutorService form is 191.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedNormalExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<com.facebook.common.executors.annotations.SharedNormalExecutor>
  public static final int _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedNormalExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ScheduledExecutorService<com.facebook.common.executors.annotations.SharedNormalExecutor>
  /**
   * SameThreadExecutor as an Executor is the constant 2368; its ListeningExecutorService form is
   * the blank 209.
   */
  public static final int _UL__ULSEP_java_util_concurrent_Executor_ULSEP_com_facebook_common_executors_annotations_SameThreadExecutor_ULSEP_BINDING_ID = 2368;  // java.util.concurrent.Executor<com.facebook.common.executors.annotations.SameThreadExecutor>
  /**
   * Blank, set to 834; it is the only binding qualified by TigonCallbacksHandlerExecutor.
   */
  public static final int _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_http_internal_tigonengine_TigonCallbacksHandlerExecutor_ULSEP_BINDING_ID;  // java.util.concurrent.ExecutorService<com.facebook.http.internal.tigonengine.TigonCallbacksHandlerExecutor>
  /**
   * Blank, set to 462, next to BasicDateTimeFormat at 461 and I18nJoiner at 460 among the static
   * block's values.
   */
  public static final int _UL__ULSEP_java_util_TimeZone_ULSEP_BINDING_ID;  // java.util.TimeZone<>
  /**
   * The javax HostnameVerifier is 496 and the apache X509HostnameVerifier 495; two verifier types,
   * two ids.
   */
  public static final int _UL__ULSEP_javax_net_ssl_HostnameVerifier_ULSEP_BINDING_ID;  // javax.net.ssl.HostnameVerifier<>
  /**
   * Blank, set to 807; OkTigonServiceHolder is a separate binding at 886.
   */
  public static final int _UL__ULSEP_okhttp3_OkHttpClient_ULSEP_BINDING_ID;  // okhttp3.OkHttpClient<>
  /**
   * Apache HttpRequestRetryHandler qualified by DefaultRetryHandler, constant 2352; the
   * RedirectHandler qualified by DefaultRedirect is 2245 and the MaxRedirects Integer 2366.
   */
  public static final int _UL__ULSEP_org_apache_http_client_HttpRequestRetryHandler_ULSEP_com_facebook_http_annotations_DefaultRetryHandler_ULSEP_BINDING_ID = 2352;  // org.apache.http.client.HttpRequestRetryHandler<com.facebook.http.annotations.DefaultRetryHandler>
  public static final int _UL__ULSEP_org_apache_http_client_RedirectHandler_ULSEP_com_facebook_http_annotations_DefaultRedirect_ULSEP_BINDING_ID = 2245;  // org.apache.http.client.RedirectHandler<com.facebook.http.annotations.DefaultRedirect>
  /**
   * At 2369 this is the largest value any field holds. The apache SocketFactory qualified by
   * SslSocketFactory is blank at 61, and its Optional form is 504.
   */
  public static final int _UL__ULSEP_org_apache_http_conn_scheme_SchemeRegistry_ULSEP_BINDING_ID = 2369;  // org.apache.http.conn.scheme.SchemeRegistry<>
  public static final int _UL__ULSEP_org_apache_http_conn_scheme_SocketFactory_ULSEP_com_facebook_http_annotations_SslSocketFactory_ULSEP_BINDING_ID;  // org.apache.http.conn.scheme.SocketFactory<com.facebook.http.annotations.SslSocketFactory>
  public static final int _UL__ULSEP_org_apache_http_conn_ssl_X509HostnameVerifier_ULSEP_BINDING_ID;  // org.apache.http.conn.ssl.X509HostnameVerifier<>
  /**
   * Constant 2214; HttpParams, SchemeRegistry and the handler bindings above are apache http
   * client types, while OkHttpClient is a separate binding.
   */
  public static final int _UL__ULSEP_org_apache_http_params_HttpParams_ULSEP_BINDING_ID = 2214;  // org.apache.http.params.HttpParams<>
  /**
   * From here on the fields have no trailing comment and no initializer; every one is assigned in
   * the static block. ActivityManager becomes 178 and AlarmManager 226, so neighbouring
   * declarations need not have neighbouring ids.
   */
  public static final int _UL__ULSEP_android_app_ActivityManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_android_app_AlarmManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_android_app_KeyguardManager_ULSEP_BINDING_ID;
  /**
   * ContentResolver becomes 596; the package-related Android bindings that follow are
   * ApplicationInfo 272, PackageInfo 879 and PackageManager 166.
   */
  public static final int _UL__ULSEP_android_content_ContentResolver_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_android_content_pm_ApplicationInfo_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_android_content_pm_PackageInfo_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_android_content_pm_PackageManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_android_hardware_SensorManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_android_location_LocationManager_ULSEP_BINDING_ID;
  /**
   * ConnectivityManager 3 and NetworkInfo 4 are among the smallest ids; their Optional forms are
   * 167 and 632, and ConnectivityManagerCompat is 723.
   */
  public static final int _UL__ULSEP_android_net_ConnectivityManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_android_net_NetworkInfo_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_android_net_wifi_WifiManager_ULSEP_BINDING_ID;
  /**
   * HandlerThread becomes 194, between the ForUiThread ListeningScheduledExecutorService (193) and
   * the ForUiThread Looper (195).
   */
  public static final int _UL__ULSEP_android_os_HandlerThread_ULSEP_BINDING_ID;
  /**
   * The Handler bindings differ only by qualifier: BackgroundBroadcastThread 298, ForNonUiThread
   * 224, ForUiThread 188.
   */
  public static final int _UL__ULSEP_android_os_Handler_ULSEP_com_facebook_base_broadcast_BackgroundBroadcastThread_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_android_os_Handler_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_android_os_Handler_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_BINDING_ID;
  /**
   * The Looper bindings: BackgroundBroadcastThread 299, ForNonUiThread 7, ForUiThread 195; only
   * the ForNonUiThread Looper also has an Optional form, at 206.
   */
  public static final int _UL__ULSEP_android_os_Looper_ULSEP_com_facebook_base_broadcast_BackgroundBroadcastThread_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_android_os_Looper_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_android_os_Looper_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_android_os_PowerManager_ULSEP_BINDING_ID;
  /**
   * TelephonyManager becomes 404; SafeTelephonyManager is a distinct binding at 439.
   */
  public static final int _UL__ULSEP_android_telephony_TelephonyManager_ULSEP_BINDING_ID;
  /**
   * LoginEventClientLogger becomes 426 and LoginSessionEventLogger 522.
   */
  public static final int _UL__ULSEP_com_facebook_account_login_logging_eventlogger_LoginEventClientLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_account_login_logging_eventlogger_LoginSessionEventLogger_ULSEP_BINDING_ID;
  /**
   * FederatedAnalyticsLogger: unqualified 550, SessionScopedFA 551. Several analytics2 types come
   * in an unqualified and a session-scoped form on consecutive numbers.
   */
  public static final int _UL__ULSEP_com_facebook_analytics2_federatedanalytics_FederatedAnalyticsLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics2_federatedanalytics_FederatedAnalyticsLogger_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedFA_ULSEP_BINDING_ID;
  /**
   * HealthCounterLoggerProvider becomes 552 and FalcoUserConsentProvider 553.
   */
  public static final int _UL__ULSEP_com_facebook_analytics2_healthcounter_HealthCounterLoggerProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics2_identity_FalcoUserConsentProvider_ULSEP_BINDING_ID;
  /**
   * Analytics2LoggerFactory is 625 and its SessionScopedA2Logger form 626; the Analytics2Logger
   * type with the same two qualifiers is 150 and 151.
   */
  public static final int _UL__ULSEP_com_facebook_analytics2_logger_Analytics2LoggerFactory_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics2_logger_Analytics2LoggerFactory_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedA2Logger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics2_logger_Analytics2Logger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics2_logger_Analytics2Logger_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedA2Logger_ULSEP_BINDING_ID;
  /**
   * EventThrottlingProvider becomes 554; SessionManager follows as 555 and its SessionScopedSM
   * form as 556.
   */
  public static final int _UL__ULSEP_com_facebook_analytics2_logger_EventThrottlingProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics2_logger_SessionManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics2_logger_SessionManager_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedSM_ULSEP_BINDING_ID;
  /**
   * AppStartedBlock becomes 557, while BeginWritingBlock is 558 and ProcessPolicy 93.
   */
  public static final int _UL__ULSEP_com_facebook_analytics2_logger_interfaces_AppStartedBlock_ULSEP_BINDING_ID;
  /**
   * The four single EventListener bindings run downward in the static block: HighPriSessionScoped
   * 73, NormalPriSessionScoped 72, HighPri 71, NormalPri 70.
   */
  public static final int _UL__ULSEP_com_facebook_analytics2_logger_event_EventListener_ULSEP_com_facebook_analytics2_logger_annotations_HighPriSessionScopedEventListener_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics2_logger_event_EventListener_ULSEP_com_facebook_analytics2_logger_annotations_NormalPriSessionScopedEventListener_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics2_logger_event_EventListener_ULSEP_com_facebook_analytics2_logger_event_HighPriEventListener_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics2_logger_event_EventListener_ULSEP_com_facebook_analytics2_logger_event_NormalPriEventListener_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics2_logger_interfaces_BeginWritingBlock_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics2_logger_interfaces_ProcessPolicy_ULSEP_BINDING_ID;
  /**
   * MicroBatchConfigProvider becomes 559 and its SessionScopedMBC form 560.
   */
  public static final int _UL__ULSEP_com_facebook_analytics2_logger_legacy_eventprocessor_MicroBatchConfigProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics2_logger_legacy_eventprocessor_MicroBatchConfigProvider_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedMBC_ULSEP_BINDING_ID;
  /**
   * EndToEndAnalyticsConfig 561, ExperimentSnapshotAnalyticsConfig 562,
   * FbBlockForColdStartAnalyticsLock 563, FbShouldntWriteAnalyticsLock 564 and
   * FbandroidAppInfoProvider 565: five consecutive values for five consecutive declarations.
   */
  public static final int _UL__ULSEP_com_facebook_analytics2_loggermodule_EndToEndAnalyticsConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics2_loggermodule_ExperimentSnapshotAnalyticsConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics2_loggermodule_FbBlockForColdStartAnalyticsLock_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics2_loggermodule_FbShouldntWriteAnalyticsLock_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics2_loggermodule_FbandroidAppInfoProvider_ULSEP_BINDING_ID;
  /**
   * The metaconfig AnalyticsConfig is 566 and its SessionScopedAC form 567; the analytics logger
   * AnalyticsConfig is a different type and becomes 624.
   */
  public static final int _UL__ULSEP_com_facebook_analytics2_metaconfig_AnalyticsConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics2_metaconfig_AnalyticsConfig_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedAC_ULSEP_BINDING_ID;
  /**
   * AnalyticsExperimentsConfig is 568 and 569 for its two forms; MobileConfigAnalyticsConfig is
   * 396 and 397.
   */
  public static final int _UL__ULSEP_com_facebook_analytics2_metaconfig_AnalyticsExperimentsConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics2_metaconfig_AnalyticsExperimentsConfig_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedAEC_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics2_metaconfig_impl_MobileConfigAnalyticsConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics2_metaconfig_impl_MobileConfigAnalyticsConfig_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedMCA_ULSEP_BINDING_ID;
  /**
   * StreamingLogger becomes 570 and its form qualified by the realtime Sessionless annotation 571;
   * UploadExtraParams is 572.
   */
  public static final int _UL__ULSEP_com_facebook_analytics2_streaming_StreamingLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics2_streaming_StreamingLogger_ULSEP_com_facebook_realtime_requeststream_sessionless_Sessionless_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics2_uploader_UploadExtraParams_ULSEP_BINDING_ID;
  /**
   * Analytics2SessionManager becomes 618, a different binding from the analytics2 SessionManager
   * at 555.
   */
  public static final int _UL__ULSEP_com_facebook_analytics_Analytics2SessionManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_AnalyticsActivityListener_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_AutomatedLoggingStateLogger_ULSEP_BINDING_ID;
  /**
   * ClientEventGenerator becomes 662; ClientPeriodicEventReporterHandler and
   * ClientPeriodicEventReporterManager are 112 and 638, and EmptyPeriodicEventReporterHandler 620.
   */
  public static final int _UL__ULSEP_com_facebook_analytics_ClientEventGenerator_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_ClientPeriodicEventReporterHandler_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_ClientPeriodicEventReporterManager_ULSEP_BINDING_ID;
  /**
   * The nested ConnectionStatusLoggerReceiverRegistration becomes 912 while its outer
   * ConnectionStatusLogger is 641; a nested type is its own binding.
   */
  public static final int _UL__ULSEP_com_facebook_analytics_ConnectionStatusLogger_ConnectionStatusLoggerReceiverRegistration_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_ConnectionStatusLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_CounterLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_DataUsageCounters_ULSEP_BINDING_ID;
  /**
   * DeprecatedAnalyticsLogger becomes 619; the analytics logger AnalyticsLogger is 368, with
   * UnifiedInternalLoggerDoNotUse 367 and UnifiedLoggerProvider 369 on either side.
   */
  public static final int _UL__ULSEP_com_facebook_analytics_DeprecatedAnalyticsLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_EmptyPeriodicEventReporterHandler_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_EndOfNavigationActionExecutor_ULSEP_BINDING_ID;
  /**
   * FbStructuredLoggerFactory is 621 and its SessionScopedLogger form 622; the structuredlogger
   * base Logger with the same two qualifiers is 148 and 149.
   */
  public static final int _UL__ULSEP_com_facebook_analytics_FbStructuredLoggerFactory_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_FbStructuredLoggerFactory_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_FeatureDataUsageCounters_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_InteractionLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_MemoryAnalyticsCounters_ULSEP_BINDING_ID;
  /**
   * The navigation logger cores take ActivityCore 648, ChatHeadCore 649, CurrentModuleCore 650,
   * LoginCore 651 and TapCore 652, while ChatHeadCoreController is 903 and NavigationLogger itself
   * 91.
   */
  public static final int _UL__ULSEP_com_facebook_analytics_NavigationLoggerActivityCore_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_NavigationLoggerChatHeadCoreController_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_NavigationLoggerChatHeadCore_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_NavigationLoggerCurrentModuleCore_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_NavigationLoggerLoginCore_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_NavigationLoggerTapCore_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_NavigationLogger_ULSEP_BINDING_ID;
  /**
   * NetworkDataCategorizer becomes 661 and NetworkDataLogger 630.
   */
  public static final int _UL__ULSEP_com_facebook_analytics_NetworkDataCategorizer_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_NetworkDataLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_NewAnalyticsEventInjector_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_PigeonIdentityHelper_ULSEP_BINDING_ID;
  /**
   * AdImpressionFormatDecorator becomes 252 and ImpressionSessionBoundCounter 610.
   */
  public static final int _UL__ULSEP_com_facebook_analytics_adimpression_decoration_AdImpressionFormatDecorator_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_adimpression_decoration_ImpressionSessionBoundCounter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_cache_CacheCounters_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_core_metrics_PigeonHealthMetricsFactory_ULSEP_BINDING_ID;
  /**
   * Counter preferences: CountersPrefKeyUtil 255, CountersPrefReader 15, CountersPrefWriter 14;
   * the Optional reader and writer are 679 and 256.
   */
  public static final int _UL__ULSEP_com_facebook_analytics_counter_CountersPrefKeyUtil_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_counter_CountersPrefReader_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_counter_CountersPrefWriter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_counter_GenericAnalyticsCounters_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_counterlogger_CommunicationScheduler_ULSEP_BINDING_ID;
  /**
   * AppEntryManager becomes 372 and AppEntryManagerImpl 258, so these two are separate ids, unlike
   * JobOrchestrator and JobOrchestratorImpl, which share 96.
   */
  public static final int _UL__ULSEP_com_facebook_analytics_dsp_appentry_AppEntryManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_dsp_appentry_impl_AppEntryManagerImpl_ULSEP_BINDING_ID;
  /**
   * The DSP bindings: FbDspDataManager 400, FbDspDataAnnouncer 382, the gating helpers 379 and
   * 380, and FBNavChainRaceConditionResolver 383.
   */
  public static final int _UL__ULSEP_com_facebook_analytics_dsp_metadataprovider_fb_FbDspDataManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_dsp_metadataprovider_fb_announcer_FbDspDataAnnouncer_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_dsp_metadataprovider_fb_gating_FbDspDataManagerGatingHelper_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_dsp_metadataprovider_fb_gating_FbXdspGating_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_dsp_metadataprovider_fb_navchain_FBNavChainRaceConditionResolver_ULSEP_BINDING_ID;
  /**
   * AnalyticsNavigationListenerDispatcher becomes 384 and InteractionEventListenerDispatcher 30.
   */
  public static final int _UL__ULSEP_com_facebook_analytics_eventlisteners_AnalyticsNavigationListenerDispatcher_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_eventlisteners_InteractionEventListenerDispatcher_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_gnv_gating_GnvGatingHelper_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_impression_ImpressionManager_ULSEP_BINDING_ID;
  /**
   * AnalyticsInitQueue becomes 437.
   */
  public static final int _UL__ULSEP_com_facebook_analytics_initqueue_AnalyticsInitQueue_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_legacy_UnifiedInternalLoggerDoNotUse_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_legacy_UnifiedLoggerProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_logger_AnalyticsConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_logger_AnalyticsLogger_ULSEP_BINDING_ID;
  /**
   * navigationv2: NavigationActivityListener 900, NavigationEventHandler 387, NavigationLoggerV2
   * 388, NavigationLoggerV2Api 658, the gating classes 238 and 390, and NavigationUslEventLogger
   * 391.
   */
  public static final int _UL__ULSEP_com_facebook_analytics_navigationv2_NavigationActivityListener_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_navigationv2_NavigationEventHandler_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_navigationv2_NavigationLoggerV2_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_navigationv2_api_NavigationLoggerV2Api_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_navigationv2_gating_NavigationLoggerV2Gating_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_navigationv2_gating_NavigationLoggingGating_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_navigationv2_usl_NavigationUslEventLogger_ULSEP_BINDING_ID;
  /**
   * FeatureStatusReporter becomes 654; the four periodic reporters that follow take 795 to 798 in
   * declaration order.
   */
  public static final int _UL__ULSEP_com_facebook_analytics_reporters_FeatureStatusReporter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_reporters_periodic_AppInstallationPeriodicReporter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_reporters_periodic_PeriodicFeatureStatusReporter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_reporters_periodic_PistolFirePeriodicReporter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_reporters_periodic_ProcessStatusPeriodicReporter_ULSEP_BINDING_ID;
  /**
   * AnalyticsLoggingPolicy is 663 and its SessionScopedALP form 664; SamplingConfigCopier is 395.
   */
  public static final int _UL__ULSEP_com_facebook_analytics_samplingpolicy_AnalyticsLoggingPolicy_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_samplingpolicy_AnalyticsLoggingPolicy_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedALP_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_samplingpolicy_SamplingConfigCopier_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_session_LoggerBackgroundStateProvider_ULSEP_BINDING_ID;
  /**
   * The ads dwell-time bindings: AdsFineGrainedDwellTimeLogger 402,
   * AdsFineGrainedDwellTimeSessionManager 401, FbAdsDwellTimeSignalsLogger 612.
   */
  public static final int _UL__ULSEP_com_facebook_analytics_signals_adsfinegraineddwellsignal_AdsFineGrainedDwellTimeLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_signals_adsfinegraineddwellsignal_AdsFineGrainedDwellTimeSessionManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_signals_fbadsdwelltimesignalslogger_FbAdsDwellTimeSignalsLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_structuredlogger_base_Logger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_structuredlogger_base_Logger_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedLogger_ULSEP_BINDING_ID;
  /**
   * CurrentModuleHolder becomes 392 and TimeWindowThrottlingPolicy 631.
   */
  public static final int _UL__ULSEP_com_facebook_analytics_tagging_CurrentModuleHolder_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_throttling_TimeWindowThrottlingPolicy_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_timeline_TimelineDiskCacheEvictionCounters_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_util_AnalyticsConnectionUtils_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_util_AnalyticsDeviceUtils_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_util_LoggerMapUtils_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_analytics_webrequest_WebRequestCounters_ULSEP_BINDING_ID;
  /**
   * The anna bindings: AnnaAnalyticsLogger 809, AnnaAppActivityUploadService 893,
   * AnnaSecureGzipStore 892, AnnaPhoneIdStore 800, AccessTokenFetcher 815, AnnaMediaUploader 867,
   * AnnaGraphApi 814, SharedPrefsManager 808 and PackageUtils 801; AnnaUploadService (894) and
   * AnnaSecureFileStore (976) sit in the last two groups.
   */
  public static final int _UL__ULSEP_com_facebook_anna_analytics_AnnaAnalyticsLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_anna_app_appactivity_AnnaAppActivityUploadService_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_anna_app_appactivity_storage_AnnaSecureGzipStore_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_anna_familyid_AnnaPhoneIdStore_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_anna_loginauth_AccessTokenFetcher_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_anna_mediaupload_AnnaMediaUploader_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_anna_network_graphapi_AnnaGraphApi_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_anna_storage_SharedPrefsManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_anna_utils_PackageUtils_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_component_listener_EmptyCollectiveAuthOperationListener_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_credentials_HttpOnlyCookies_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_customdata_AccountCustomDataSupplier_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_customdata_impl_DefaultAccountCustomDataSupplier_ULSEP_BINDING_ID;
  /**
   * AuthDataStore becomes 816 and LoggedInUserAuthDataStore 113; AuthDataStorage (423) and
   * IAuthDataStorage (427) are also kept apart.
   */
  public static final int _UL__ULSEP_com_facebook_auth_datastore_AuthDataStore_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_datastore_LoggedInUserAuthDataStore_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_datastore_impl_AuthDataStorage_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_datastore_impl_IAuthDataStorage_ULSEP_BINDING_ID;
  /**
   * LoggedInUserSessionManagerV2 becomes 424 and LoggedInUserSessionManager 498, so the two
   * versions are requested by different ids.
   */
  public static final int _UL__ULSEP_com_facebook_auth_datastore_impl_LoggedInUserSessionManagerV2_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_datastore_impl_LoggedInUserSessionManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_datastore_impl_NotEncryptedCredentialsStoreProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_datastore_impl_SsoHelper_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_datastore_impl_UserDataStorage_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_datastore_impl_storage_CredentialsStoreProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_ssoexperiment_MessengerToFb4aSsoExperiment_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_ssoexperiment_SsoViaAccountManagerExperiment_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_status_MessengerAccountStatusVerificationUtil_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_userscope_fb_ViewerContextManagerForUserScope_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_userscope_intf_UserScopeAwareInjectorFactory_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_userscope_intf_UserScopeHelper_ULSEP_BINDING_ID;
  /**
   * The user session bindings: FbUserSession qualified by FbUserSessionForTest 163,
   * FbSessionManagerLogger 164, FbUserSessionManager 162.
   */
  public static final int _UL__ULSEP_com_facebook_auth_usersession_FbUserSession_ULSEP_com_facebook_auth_usersession_manager_FbUserSessionForTest_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_usersession_analytics_FbSessionManagerLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_usersession_manager_FbUserSessionManager_ULSEP_BINDING_ID;
  /**
   * ViewerContext bindings: ViewerContextCache 139, ViewerContextManager 230 with ForApp 810 and
   * ForContext 811, ViewerContext 527, the PageAdminViewerContext form 52 and its Optional 667.
   */
  public static final int _UL__ULSEP_com_facebook_auth_viewercontext_ViewerContextCache_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_viewercontext_ViewerContextManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_viewercontext_ViewerContextManager_ULSEP_com_facebook_auth_viewercontext_ViewerContextManagerForApp_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_viewercontext_ViewerContextManager_ULSEP_com_facebook_auth_viewercontext_ViewerContextManagerForContext_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_viewercontext_ViewerContext_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_viewercontext_ViewerContext_ULSEP_com_facebook_xapp_messaging_auth_page_annotations_PageAdminViewerContext_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_viewercontextmanager_ViewerContextManagerProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_auth_viewercontextmanager_ViewerContextUserIdProvider_ULSEP_BINDING_ID;
  /**
   * Broadcast managers: CrossFbAppBroadcastManager 300, CrossProcessFbBroadcastManager 301,
   * FbBroadcastManager under CrossFbAppBroadcast 659, GlobalFbBroadcast 451 and LocalBroadcast
   * 323, GlobalFbBroadcastManager 302, LocalFbBroadcastManager 303, BackgroundReceiverDispatcher
   * 305.
   */
  public static final int _UL__ULSEP_com_facebook_base_broadcast_CrossFbAppBroadcastManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_base_broadcast_CrossProcessFbBroadcastManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_base_broadcast_FbBroadcastManager_ULSEP_com_facebook_base_broadcast_CrossFbAppBroadcast_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_base_broadcast_FbBroadcastManager_ULSEP_com_facebook_base_broadcast_GlobalFbBroadcast_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_base_broadcast_FbBroadcastManager_ULSEP_com_facebook_base_broadcast_LocalBroadcast_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_base_broadcast_GlobalFbBroadcastManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_base_broadcast_LocalFbBroadcastManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_base_broadcast_backgroundbroadcast_BackgroundReceiverDispatcher_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_base_bundle_SavedInstanceStateBundleSizeChecker_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_base_fragment_FbListFragmentListenerDispatcher_ULSEP_BINDING_ID;
  /**
   * The nested ContextServiceBinder Factory becomes 475 and DefaultContextServiceBinderProvider
   * 477.
   */
  public static final int _UL__ULSEP_com_facebook_base_service_ContextServiceBinder_Factory_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_base_service_DefaultContextServiceBinderProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_base_startup_injectionreporter_EarlyInjectionReporter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_battery_metrics_composite_CompositeMetricsCollector_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_battery_metrics_location_LocationMetricsCollector_ULSEP_BINDING_ID;
  /**
   * blescan: BleDensityCache 680, BleScanCache 681, BleScannerFailsafe 94, BleScanner 682,
   * BleScannerFailsafeImpl 683; the Optional BleScannerFailsafe is 684.
   */
  public static final int _UL__ULSEP_com_facebook_blescan_BleDensityCache_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_blescan_BleScanCache_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_blescan_BleScannerFailsafe_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_blescan_BleScanner_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_blescan_providers_BleScannerFailsafeImpl_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_catalyst_modules_analytics_AnalyticsImplProvider_ULSEP_BINDING_ID;
  /**
   * CdnHttpRequestHandler becomes 507 and DefaultCdnHttpRequestHandler 436.
   */
  public static final int _UL__ULSEP_com_facebook_cdn_handler_CdnHttpRequestHandler_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_cdn_handler_DefaultCdnHttpRequestHandler_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_cellinfo_SafeTelephonyManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_checkpoint_logger_CheckpointLogger_ULSEP_BINDING_ID;
  /**
   * ActivityListenerCounter becomes 901 and NoOpActivityListenerCounter 269, with
   * EmptyCollectiveActivityListener at 268.
   */
  public static final int _UL__ULSEP_com_facebook_common_activitylistener_ActivityListenerCounter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_activitylistener_EmptyCollectiveActivityListener_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_activitylistener_NoOpActivityListenerCounter_ULSEP_BINDING_ID;
  /**
   * FbAlarmManagerImpl becomes 478 and FbAlarmManager 479.
   */
  public static final int _UL__ULSEP_com_facebook_common_alarm_FbAlarmManagerImpl_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_alarm_FbAlarmManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_android_FbLocalBroadcastManager_ULSEP_BINDING_ID;
  /**
   * appchoreographer: ActivityChoreographerImpl 407 while the iface ActivityChoreographer is 277;
   * LightweightAppChoreographer 409 while LightweightAppChoreographerImpl is 416; AppChoreographer
   * 37, DefaultAppChoreographer 408.
   */
  public static final int _UL__ULSEP_com_facebook_common_appchoreographer_ActivityChoreographerImpl_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appchoreographer_AppChoreographer_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appchoreographer_BusySignalHandlerMigrationHelper_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appchoreographer_BusySignalHandler_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appchoreographer_BusyState_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appchoreographer_ChoreographedActivityListener_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appchoreographer_DefaultAppChoreographer_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appchoreographer_Fb4aIntegrationAppChoreographerExperimentHelper_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appchoreographer_LightweightAppChoreoMessageHandler_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appchoreographer_LightweightAppChoreographerImpl_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appchoreographer_LightweightAppChoreographer_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appchoreographer_USLTaskInstrumentation_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appchoreographer_iface_ActivityChoreographer_ULSEP_BINDING_ID;
  /**
   * appjobs: AppJobsDispatcher 132, AppJobsCounter 904, NoOpAppJobsCounter 270,
   * AppJobColdStartCompletedState 703, with the scheduler impl helpers between 704 and 709.
   */
  public static final int _UL__ULSEP_com_facebook_common_appjobs_dispatcher_AppJobsDispatcher_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appjobs_dispatcher_counter_AppJobsCounter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appjobs_dispatcher_counter_NoOpAppJobsCounter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appjobs_scheduler_AppJobColdStartCompletedState_ULSEP_BINDING_ID;
  /**
   * AppJobsScheduler becomes 98, and AppJobsSchedulerImpl is also given 98, so id returns the same
   * number for either field.
   */
  public static final int _UL__ULSEP_com_facebook_common_appjobs_scheduler_AppJobsScheduler_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_AppJobInclusionStrategy_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_AppJobLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_AppJobRunnerProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_AppJobsAppModuleManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_AppJobsSchedulerImpl_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_JobsFactory_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appjobs_utils_AppJobGatingUtil_ULSEP_BINDING_ID;
  /**
   * HasStarted becomes 176, next to EarlyInjectionReporter at 175.
   */
  public static final int _UL__ULSEP_com_facebook_common_appstartup_bootstrap_HasStarted_ULSEP_BINDING_ID;
  /**
   * AppStateManager becomes 327 and IAppStateManager 415, so the two are distinct ids.
   */
  public static final int _UL__ULSEP_com_facebook_common_appstate_AppStateManager_ULSEP_BINDING_ID;
  /**
   * Critical path: CriticalPathAllowlistLookup 687, CriticalPathTaskBuilder 857,
   * DefaultCriticalPathController 692, DefaultCriticalPathTasksQueue 858,
   * DisabledCriticalPathConfigProvider 685, CriticalPathConfigProvider 686.
   */
  public static final int _UL__ULSEP_com_facebook_common_appstate_criticalpath_common_CriticalPathAllowlistLookup_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appstate_criticalpath_common_CriticalPathTask_CriticalPathTaskBuilder_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appstate_criticalpath_common_DefaultCriticalPathController_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appstate_criticalpath_common_DefaultCriticalPathTasksQueue_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appstate_criticalpath_common_configdefaults_DisabledCriticalPathConfigProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appstate_criticalpath_common_interfaces_CriticalPathConfigProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_appstate_intf_IAppStateManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_build_SignatureType_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_carrier_CarrierMonitor_ULSEP_BINDING_ID;
  /**
   * The CombinedExecutorService forms run 182 to 187 for the six Exclusive qualifiers in
   * declaration order, then 196 for SharedBlockingUIExecutor; CombinedThreadPool is 189.
   */
  public static final int _UL__ULSEP_com_facebook_common_combinedthreadpool_api_CombinedExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveBackgroundSerialExecutor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_combinedthreadpool_api_CombinedExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveBlockingUISerialExecutor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_combinedthreadpool_api_CombinedExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveForegroundSerialExecutor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_combinedthreadpool_api_CombinedExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveNormalSerialExecutor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_combinedthreadpool_api_CombinedExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveSerialViewImportantExecutor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_combinedthreadpool_api_CombinedExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveUrgentSerialExecutor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_combinedthreadpool_api_CombinedExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedBlockingUIExecutor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_combinedthreadpool_api_CombinedThreadPool_ULSEP_BINDING_ID;
  /**
   * CombinedStatsCollector is 177 unqualified and 223 when qualified by LooperStatCollector.
   */
  public static final int _UL__ULSEP_com_facebook_common_combinedthreadpool_statcollection_CombinedStatsCollector_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_combinedthreadpool_statcollection_CombinedStatsCollector_ULSEP_com_facebook_common_combinedthreadpool_module_LooperStatCollector_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_connectionstatus_FbDataConnectionManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_cpu_ProcessorInfoUtil_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_diagnostics_VMMemoryInfo_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_dispose_DisposableContextHelper_ULSEP_BINDING_ID;
  /**
   * FbErrorReporter becomes 165, SoftErrorHelper 710 and StubFbErrorReporter 169.
   */
  public static final int _UL__ULSEP_com_facebook_common_errorreporting_FbErrorReporter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_errorreporting_SoftErrorHelper_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_errorreporting_StubFbErrorReporter_ULSEP_BINDING_ID;
  /**
   * AndroidThreadUtil becomes 261 and DefaultAndroidThreadUtil 198; they are separate ids.
   */
  public static final int _UL__ULSEP_com_facebook_common_executors_AndroidThreadUtil_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_executors_BackgroundHandler_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_executors_CombinedPoolBackgroundHandler_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_executors_ConstrainedListeningExecutorService_ULSEP_com_facebook_http_internal_tigonengine_ResponseHandlerThreadPool_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_executors_DefaultAndroidThreadUtil_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_executors_DefaultHandlerExecutorServiceFactory_ULSEP_BINDING_ID;
  /**
   * The executors support classes: ExecutorFactory 200, ExecutorsUserScopeExecutorNotify 190,
   * FbFastHandlerThreadFactory 546, FbHandlerThreadCache 222, FbHandlerThreadFactory 201,
   * HandlerBackgroundHandler 202.
   */
  public static final int _UL__ULSEP_com_facebook_common_executors_ExecutorFactory_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_executors_ExecutorsUserScopeExecutorNotify_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_executors_FbFastHandlerThreadFactory_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_executors_FbHandlerThreadCache_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_executors_FbHandlerThreadFactory_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_executors_HandlerBackgroundHandler_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_executors_SerialListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveSerialViewImportantExecutor_ULSEP_BINDING_ID;
  /**
   * ThreadPoolSize becomes 204 and ExecutorsStatesProvider 126.
   */
  public static final int _UL__ULSEP_com_facebook_common_executors_ThreadPoolSize_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_executors_executorstates_ExecutorsStatesProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_fragmentvisibility_di_FragmentVisibilityDetectorProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_fragmentvisibility_di_FragmentVisibilityListenerDispatcher_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_fragmentvisibility_di_TransitionTimestampGating_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_hardware_CellDiagnosticsProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_hardware_ScreenPowerState_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_hardware_SystemBatteryStateManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_hardware_WifiDiagnosticsProvider_ULSEP_BINDING_ID;
  /**
   * i18n: BasicDateTimeFormat 461, I18nJoiner 460, ZawgyiExperimentConfig 172, ZawgyiFontDetector
   * 173.
   */
  public static final int _UL__ULSEP_com_facebook_common_i18n_BasicDateTimeFormat_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_i18n_I18nJoiner_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_i18n_zawgyi_experimentconfig_ZawgyiExperimentConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_i18n_zawgyi_fontdetector_ZawgyiFontDetector_ULSEP_BINDING_ID;
  /**
   * IdleExecutorFactory becomes 115; the three IdleExecutor bindings after it are 627, 688 and 241
   * by qualifier.
   */
  public static final int _UL__ULSEP_com_facebook_common_idleexecutor_IdleExecutorFactory_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_idleexecutor_IdleExecutor_ULSEP_com_facebook_analytics_AnalyticsThreadExecutorOnIdle_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_idleexecutor_IdleExecutor_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_idleexecutor_IdleExecutor_ULSEP_com_facebook_common_idleexecutor_DefaultIdleExecutor_ULSEP_BINDING_ID;
  /**
   * AppInitLock becomes 308, GatekeeperInitLock 309 and the PostUpgradeInitOnBackgroundThread
   * INeedInitIterator 324.
   */
  public static final int _UL__ULSEP_com_facebook_common_init_AppInitLock_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_init_GatekeeperInitLock_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_init_INeedInitIterator_ULSEP_com_facebook_common_init_PostUpgradeInitOnBackgroundThread_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_iopridi_IoPriorityController_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_jniexecutors_AndroidAsyncExecutorFactory_ULSEP_com_facebook_common_jniexecutorsmodule_NormalJniExecutorFactory_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_jobscheduler_compat_JobSchedulerCompat_ULSEP_BINDING_ID;
  /**
   * JSON bindings: FbObjectMapper 152, JsonLoggerStub 153, ObjectMapperWithUncheckedException 421;
   * the jackson ObjectMapper is 154 and JsonFactory 540, and the gson JsonParser 813.
   */
  public static final int _UL__ULSEP_com_facebook_common_json_FbObjectMapper_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_json_JsonLoggerStub_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_json_ObjectMapperWithUncheckedException_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_locale_Locales_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_locale_SupportedLanguages_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_manifest_AppBuildInfoReader_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_manifest_ManifestReader_ULSEP_BINDING_ID;
  /**
   * Memory bindings: LargeHeapOverrideConfig 77, MemoryTrimmableRegistry 646,
   * MemoryLeakObjectTracker 818, MemoryManager 694.
   */
  public static final int _UL__ULSEP_com_facebook_common_memory_LargeHeapOverrideConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_memory_MemoryTrimmableRegistry_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_memory_leaklistener_memoryleakobjecttracker_MemoryLeakObjectTracker_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_memory_manager_MemoryManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_network_ConnectivityManagerDataRestrictionHelper_ULSEP_BINDING_ID;
  /**
   * network: FbNetworkManager 54, ConnectivityManagerDataRestrictionHelper 452,
   * HistoricalConnectionQuality 456, NetworkManagerInit 905, NetworkMonitor 450,
   * ServerConnectionQualityManager 457.
   */
  public static final int _UL__ULSEP_com_facebook_common_network_FbNetworkManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_network_HistoricalConnectionQuality_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_network_NetworkManagerInit_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_network_NetworkMonitor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_network_ServerConnectionQualityManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_perftest_PerfTestConfig_ULSEP_BINDING_ID;
  /**
   * process: DefaultProcessUtil 180, ProcessName 616, ProcessUtil 181; the MyProcessId Integer is
   * 5 and its Optional 179.
   */
  public static final int _UL__ULSEP_com_facebook_common_process_DefaultProcessUtil_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_process_ProcessName_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_process_ProcessUtil_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_random_LazySecureRandom_ULSEP_BINDING_ID;
  /**
   * scheduler: DefaultUserVisitationStateLogic 695, then the job classes between 696 and 702, and
   * JobOrchestratorAppStateNotifier 325.
   */
  public static final int _UL__ULSEP_com_facebook_common_scheduler_DefaultUserVisitationStateLogic_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_scheduler_JobDependencyConstraint_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_scheduler_JobDependencyManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_scheduler_JobGroupManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_scheduler_JobInstrumentation_ULSEP_BINDING_ID;
  /**
   * JobOrchestratorImpl becomes 96, the same value the static block gives the api JobOrchestrator,
   * so either field yields 96.
   */
  public static final int _UL__ULSEP_com_facebook_common_scheduler_JobOrchestratorImpl_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_scheduler_JobRunnerExecutor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_scheduler_JobsQueueProvider_ULSEP_BINDING_ID;
  /**
   * LoginStatusProvider becomes 97, as does LoginStatusProviderCommonImpl;
   * LoginStatusJobConstraint is a separate 702.
   */
  public static final int _UL__ULSEP_com_facebook_common_scheduler_LoginStatusJobConstraint_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_scheduler_LoginStatusProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_scheduler_api_JobOrchestrator_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_scheduler_appstate_JobOrchestratorAppStateNotifier_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_scheduler_auth_LoginStatusProviderCommonImpl_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_statfs_StatFsHelper_ULSEP_BINDING_ID;
  /**
   * Clock bindings: Clock 231, MonotonicClock 205, the ElapsedAwakeTimeSinceBoot MonotonicClock
   * 628, the ElapsedRealtimeSinceBoot one 227, SystemClock 240.
   */
  public static final int _UL__ULSEP_com_facebook_common_time_Clock_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_time_MonotonicClock_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_time_MonotonicClock_ULSEP_com_facebook_common_time_ElapsedAwakeTimeSinceBoot_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_time_MonotonicClock_ULSEP_com_facebook_common_time_ElapsedRealtimeSinceBoot_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_time_SystemClock_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_timeformat_DefaultTimeFormatUtil_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_timeformat_TimeFormatUtil_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_userinteraction_DefaultUserInteractionController_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_userinteraction_UserInteractionController_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_userinteraction_UserInteractionHistory_ULSEP_BINDING_ID;
  /**
   * TriState bindings by qualifier: IsMeUserAnEmployee 168, IsDbUserCheckEnabledGk 265,
   * IsDbUserCheckEnabled 263.
   */
  public static final int _UL__ULSEP_com_facebook_common_util_TriState_ULSEP_com_facebook_auth_annotations_IsMeUserAnEmployee_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_util_TriState_ULSEP_com_facebook_database_userchecker_IsDbUserCheckEnabledGk_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_util_TriState_ULSEP_com_facebook_database_userchecker_IsDbUserCheckEnabled_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_util_injectable_DisplayUtil_ULSEP_BINDING_ID;
  /**
   * BackgroundTaskExceptionReporterImpl becomes 719 while BackgroundTaskExceptionReporter is 16
   * and its Optional 711.
   */
  public static final int _UL__ULSEP_com_facebook_conditionalworker_BackgroundTaskExceptionReporterImpl_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_conditionalworker_BackgroundTaskExceptionReporter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_conditionalworker_ConditionalWorkerExecutionRecordManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_conditionalworker_ConditionalWorkerExecutor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_conditionalworker_ConditionalWorkerJobScheduler_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_conditionalworker_ConditionalWorkerManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_conditionalworker_ConditionalWorkerRunJobLogic_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_conditionalworker_ConditionalWorkerUtil_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_conditionalworker_NetworkStateManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_conditionalworker_ServerPeakStateManager_ULSEP_BINDING_ID;
  /**
   * config: FbAppType 157, PlatformAppConfig 533, Product 159, DefaultServerConfig 469,
   * ServerConfig 470, UserAgentFactory 465, AppVersionInfo 472.
   */
  public static final int _UL__ULSEP_com_facebook_config_application_FbAppType_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_config_application_PlatformAppConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_config_application_Product_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_config_server_DefaultServerConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_config_server_ServerConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_config_server_UserAgentFactory_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_config_versioninfo_AppVersionInfo_ULSEP_BINDING_ID;
  /**
   * content: the default handlers take 278 to 280, DefaultSecureContextHelper 273,
   * SecureContextHelper 274, IntentSanitizer 275, SecureContextHelperUtil 281,
   * FacebookOnlyIntentActionFactory 288.
   */
  public static final int _UL__ULSEP_com_facebook_content_DefaultExternalIntentHandler_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_content_DefaultFailOpenExternalIntentHandler_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_content_DefaultInternalIntentHandler_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_content_DefaultSecureContextHelper_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_content_FacebookOnlyIntentActionFactory_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_content_IntentSanitizer_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_content_SecureContextHelperUtil_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_content_SecureContextHelper_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_coremetrics_outboundclicks_navigationenrichment_NavigationDedupModule_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_coremetrics_outboundclicks_navigationenrichment_OpenExternalLinkStateLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_crudolib_params_ParamsCollectionPool_ULSEP_com_facebook_http_annotations_ParamsCollectionPoolForFbHttpModule_ULSEP_BINDING_ID;
  /**
   * LightSharedPreferencesFactory becomes 398, a different binding from
   * LightSharedPreferencesProvider at 747.
   */
  public static final int _UL__ULSEP_com_facebook_crudolib_prefs_LightSharedPreferencesFactory_ULSEP_BINDING_ID;
  /**
   * DbThreadCheckerDisallowUiThread becomes 262 and DbThreadChecker 332; the user checkers are 266
   * and 267.
   */
  public static final int _UL__ULSEP_com_facebook_database_threadchecker_DbThreadCheckerDisallowUiThread_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_database_threadchecker_DbThreadChecker_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_database_userchecker_DbUserCheckerAllowAnyUser_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_database_userchecker_DbUserCheckerDefault_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_deeplinking_logging_DeepLinkingLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_delayedworker_DelayedWorkerExecutionTimeManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_device_DeviceConditionHelper_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_device_FbTrafficStats_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_device_SystemSettings_ULSEP_BINDING_ID;
  /**
   * device_id: UniqueIdForDeviceHolder 232, DeviceIdRegenerationHandler 665,
   * UniqueIdForDeviceHolderImpl 229, FamilyDeviceIdUtil 573.
   */
  public static final int _UL__ULSEP_com_facebook_device_ULUNDERSCORE_id_UniqueIdForDeviceHolder_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_device_ULUNDERSCORE_id_bootstrap_DeviceIdRegenerationHandler_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_device_ULUNDERSCORE_id_bootstrap_UniqueIdForDeviceHolderImpl_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_device_ULUNDERSCORE_id_util_FamilyDeviceIdUtil_ULSEP_BINDING_ID;
  /**
   * DeviceMemoryInfoReader becomes 595; the resourcemonitor classes are DefaultActivityStatistics
   * 594, ResourceManagerConfig 599, ResourceManager 693, ResourceMonitor 600.
   */
  public static final int _UL__ULSEP_com_facebook_device_memoryinforeader_DeviceMemoryInfoReader_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_device_resourcemonitor_DefaultActivityStatistics_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_device_resourcemonitor_ResourceManagerConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_device_resourcemonitor_ResourceManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_device_resourcemonitor_ResourceMonitor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_device_screen_ScreenUtil_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_dialtone_handler_DialtoneHttpRequestHandler_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_diskfootprint_abtest_DiskFootprintMobileConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_fbuploader_EventLogger_ULSEP_BINDING_ID;
  /**
   * AdImpressionCache becomes 607.
   */
  public static final int _UL__ULSEP_com_facebook_feed_logging_impression_adimpressioncache_AdImpressionCache_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_ffdb_provider_FFDBProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_flexiblesampling_SamplingPolicy_ULSEP_BINDING_ID;
  /**
   * Gatekeeper store: GatekeeperStoreConfig 310 and its Sessionless form 313, GatekeeperStoreImpl
   * 311 and 314, GatekeeperStoreLogger 312 and 315; GatekeeperStore and GatekeeperWriter appear
   * only in Sessionless form, 320 and 316.
   */
  public static final int _UL__ULSEP_com_facebook_gk_store_GatekeeperStoreConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_gk_store_GatekeeperStoreConfig_ULSEP_com_facebook_gk_sessionless_Sessionless_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_gk_store_GatekeeperStoreImpl_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_gk_store_GatekeeperStoreImpl_ULSEP_com_facebook_gk_sessionless_Sessionless_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_gk_store_GatekeeperStoreLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_gk_store_GatekeeperStoreLogger_ULSEP_com_facebook_gk_sessionless_Sessionless_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_gk_store_GatekeeperStore_ULSEP_com_facebook_gk_sessionless_Sessionless_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_gk_store_GatekeeperUsageReporter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_gk_store_GatekeeperWriter_ULSEP_com_facebook_gk_sessionless_Sessionless_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_hierarchicalsessions_HierarchicalSessionManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_hierarchicalsessions_attribution_api_AttributionIdV2Manager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_hierarchicalsessions_observer_NavigationObserver_ULSEP_BINDING_ID;
  /**
   * http common: FbHttpRequestPreProcessor 826, FbHttpRequestProcessor 506, HttpFilterProcessor
   * 510, HttpFlightRecorderRequestSupplier 55, NetworkDataLogUtils 517.
   */
  public static final int _UL__ULSEP_com_facebook_http_common_FbHttpRequestPreProcessor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_common_FbHttpRequestProcessor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_common_HttpFilterProcessor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_common_HttpFlightRecorderRequestSupplier_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_common_NetworkDataLogUtils_ULSEP_BINDING_ID;
  /**
   * NetworkConfig becomes 60; PlatformAppHttpConfig is 528 unqualified, 534 Bootstrap and 535
   * Production; SocketConfig 499.
   */
  public static final int _UL__ULSEP_com_facebook_http_config_NetworkConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_config_PlatformAppHttpConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_config_PlatformAppHttpConfig_ULSEP_com_facebook_http_annotations_BootstrapPlatformAppHttpConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_config_PlatformAppHttpConfig_ULSEP_com_facebook_http_annotations_ProductionPlatformAppHttpConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_config_SocketConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_config_proxies_ProxyDetector_ULSEP_BINDING_ID;
  /**
   * liger: EventBaseRunInThread 750, LigerRequestExecutorConfig 751, LigerCacheLog 104,
   * NetworkEventLog 103; LigerLibraryLoader and the iface LibraryLoader are both 105.
   */
  public static final int _UL__ULSEP_com_facebook_http_executors_liger_EventBaseRunInThread_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_executors_liger_LigerLibraryLoader_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_executors_liger_LigerRequestExecutor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_executors_liger_iface_LibraryLoader_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_executors_liger_nodi_LigerRequestExecutorConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_executors_liger_utils_LigerCacheLog_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_executors_liger_utils_NetworkEventLog_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_executors_qebased_LigerH2PubSubSettings_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_executors_qebased_LigerPreconnectExperiment_ULSEP_BINDING_ID;
  /**
   * tigonengine: TigonExperiment 512, TigonFbRequestBuilder 828, TigonFlowStateController 829,
   * TigonHttpClientAdapter 121 and its Optional 514.
   */
  public static final int _UL__ULSEP_com_facebook_http_internal_tigonengine_TigonExperiment_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_internal_tigonengine_TigonFbRequestBuilder_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_internal_tigonengine_TigonFlowStateController_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_internal_tigonengine_TigonHttpClientAdapter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_ligerlogger_LigerLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_networkstatelogger_NetworkStateLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_networkstatelogger_providers_CellularMetricsProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_observer_CachedNetworkInfoCollector_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_observer_DeviceTimeSettingsProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_observer_DownloadBandwidthManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_observer_NetworkInfoCollector_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_observer_UploadBandwidthTracker_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_prefs_HttpPreferencesHelper_ULSEP_BINDING_ID;
  /**
   * protocol: ApiMethodRunnerImpl 500; MethodBatcherImpl 501 and MethodBatcher 519;
   * SingleMethodRunnerImpl 502 and SingleMethodRunner 520 are separate pairs of ids.
   */
  public static final int _UL__ULSEP_com_facebook_http_protocol_ApiMethodRunnerImpl_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_protocol_ApiRequestUtils_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_protocol_ApiResponseChecker_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_protocol_BatchControllerRegistry_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_protocol_BootstrapTierUtil_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_protocol_MethodBatcherImpl_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_protocol_MethodBatcher_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_protocol_SingleMethodRunnerImpl_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_http_protocol_SingleMethodRunner_ULSEP_BINDING_ID;
  /**
   * zero: ZeroEventBus 765, ZeroAnalyticsLogger 107 and its Optional 766, IorgDialogDisplayMap
   * 764, IorgFb4aAnalyticsLogger 768.
   */
  public static final int _UL__ULSEP_com_facebook_iorg_common_zero_eventbus_ZeroEventBus_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_iorg_common_zero_interfaces_ZeroAnalyticsLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_iorg_common_zero_ui_IorgDialogDisplayMap_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_iorg_fb4acommon_IorgFb4aAnalyticsLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_katana_settings_logging_SettingsLoggingHelper_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_katana_startup_counter_Fb4aStartupCounters_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_liger_LigerHttpClientProvider_ULSEP_BINDING_ID;
  /**
   * location listeners: AndroidPlatformFbLocationContinuousListener 769, passive 778,
   * MockStaticMpkFbLocationContinuousListener 771.
   */
  public static final int _UL__ULSEP_com_facebook_location_AndroidPlatformFbLocationContinuousListener_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_location_AndroidPlatformFbLocationPassiveListener_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_location_FbLocationCache_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_location_FbLocationManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_location_FbLocationStatusUtil_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_location_FbNmeaParsedMessageListener_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_location_FbNmeaParserPipeline_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_location_GeoApiExperiments_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_location_LocationAgeUtil_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_location_MockStaticMpkFbLocationContinuousListener_ULSEP_BINDING_ID;
  /**
   * GeoApiAnalyticsLogger becomes 440, while the permission checker and app-state listener are 40
   * and 41 with Optional forms 787 and 438.
   */
  public static final int _UL__ULSEP_com_facebook_location_appstate_GeoApiAnalyticsLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_location_appstate_GeoApiAppPermissionChecker_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_location_appstate_GeoApiLocationAppStateListener_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_location_battery_LocationBatteryExperiments_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_location_battery_LocationBatteryMetricsCollector_ULSEP_BINDING_ID;
  /**
   * gms: GoogleApiAvailabilityUtil 772, GooglePlayFbLocationManager 775,
   * GooglePlayGoogleApiClientFactory 773; the platform and mock location managers are 776 and 777.
   */
  public static final int _UL__ULSEP_com_facebook_location_gms_GoogleApiAvailabilityUtil_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_location_gms_GooglePlayFbLocationManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_location_gms_GooglePlayGoogleApiClientFactory_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_location_manager_AndroidPlatformFbLocationManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_location_manager_MockStaticMpkFbLocationManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_location_providers_FbLocationStatusMonitor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_location_providers_LocationStatePeriodicEventReporter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_messaging_accountswitch_logger_AccountSwitchSubprocessLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_messaging_singleowneradditionalprofile_config_SOAPAccountsConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_messaging_sync_prefs_MessagesSyncPrefKeys_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_mobileconfig_errorreporter_intf_MobileConfigErrorReporter_ULSEP_BINDING_ID;
  /**
   * MobileConfig factory bindings take 140 to 147 except the MobileConfigPageSessionListProvider
   * qualified by PageIdMC, which is 878.
   */
  public static final int _UL__ULSEP_com_facebook_mobileconfig_factory_MobileConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_ActingAccountMetaConfigInternalDoNotUseOutsideMC_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_mobileconfig_factory_MobileConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_MetaConfigInternalDoNotUseOutsideMC_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_mobileconfig_factory_MobileConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_SessionlessMetaConfigInternalDoNotUseOutsideMC_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_mobileconfig_factory_module_ActingAccountIdMetaConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_MetaConfigInternalDoNotUseOutsideMC_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_mobileconfig_factory_module_AdAccountIdMcProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_mobileconfig_factory_module_MobileConfigPageSessionListProvider_ULSEP_com_facebook_mobileconfig_factory_module_PageIdMC_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_mobileconfig_factory_module_PageIdMcProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_mobileconfig_factory_module_SessionlessMetaConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_MetaConfigInternalDoNotUseOutsideMC_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_mobileconfig_factory_module_UserIdMetaConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_MetaConfigInternalDoNotUseOutsideMC_ULSEP_BINDING_ID;
  /**
   * MobileConfigInternalApi is 875 unqualified, 876 for AdminIdMC and 877 for SessionlessMC.
   */
  public static final int _UL__ULSEP_com_facebook_mobileconfig_impl_MobileConfigInternalApi_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_mobileconfig_impl_MobileConfigInternalApi_ULSEP_com_facebook_mobileconfig_factory_module_AdminIdMC_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_mobileconfig_impl_MobileConfigInternalApi_ULSEP_com_facebook_mobileconfig_factory_module_SessionlessMC_ULSEP_BINDING_ID;
  /**
   * initlight: DeviceIdProvider 880, MobileConfigCredentials 881, MobileConfigExceptionManager
   * 882, MobileConfigInit 883, MobileConfigSessionlessInit 884; MobileConfigManager, in the later
   * group, is 891.
   */
  public static final int _UL__ULSEP_com_facebook_mobileconfig_initlight_DeviceIdProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_mobileconfig_initlight_MobileConfigCredentials_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_mobileconfig_initlight_MobileConfigExceptionManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_mobileconfig_initlight_MobileConfigInit_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_mobileconfig_initlight_MobileConfigSessionlessInit_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_mobileconfig_metadata_ParamsMapList_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_mobileconfig_metadata_RawParamsMapV4_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_mobileconfig_specifier_UniverseType_ULSEP_BINDING_ID;
  /**
   * JewelCounters becomes 366 and JewelCountersImpl 371.
   */
  public static final int _UL__ULSEP_com_facebook_notifications_common_JewelCounters_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_notifications_common_impl_JewelCountersImpl_ULSEP_BINDING_ID;
  /**
   * INotificationsTimeSpentAttributionController becomes 655 and the stub 605.
   */
  public static final int _UL__ULSEP_com_facebook_notifications_logging_api_INotificationsTimeSpentAttributionController_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_notifications_logging_api_StubNotificationsTimeSpentAttributionController_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_notifications_permalinkdialog_util_PermalinkDialogActivityResultListener_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_notifications_util_sharedprefs_NotificationsSharedPrefsHelper_ULSEP_BINDING_ID;
  /**
   * OfflineExperimentLogger becomes 915 and OfflineExperimentProvider 916.
   */
  public static final int _UL__ULSEP_com_facebook_offlineexperiment_OfflineExperimentLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_offlineexperiment_OfflineExperimentProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_partneranalytics_locationhelper_LocationHelper_ULSEP_BINDING_ID;
  /**
   * AppStartupNotifier becomes 639 and AppStartupWaitWrapper 606.
   */
  public static final int _UL__ULSEP_com_facebook_perf_startupdetector_AppStartupNotifier_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_perf_startupdetector_AppStartupWaitWrapper_ULSEP_BINDING_ID;
  /**
   * prefs: FbSharedPreferences 235, FbSharedPreferencesConfig 840, FbSharedPreferencesImpl 841,
   * SharedPrefsDatabaseSupplier 842, StartupCache 843, TreeCache 844, PrefsExternalValueStorage
   * 845, DbStorage 847, storage 848, PrefsDbSchemaPart 851.
   */
  public static final int _UL__ULSEP_com_facebook_prefs_shared_FbSharedPreferences_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_prefs_shared_config_FbSharedPreferencesConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_prefs_shared_impl_AdjustExternalValueStorageAppJob_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_prefs_shared_impl_FbSharedPreferencesDbStorage_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_prefs_shared_impl_FbSharedPreferencesImpl_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_prefs_shared_impl_FbSharedPreferencesStartupCache_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_prefs_shared_impl_FbSharedPreferencesTreeCache_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_prefs_shared_impl_FbSharedPreferencesWriteLatch_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_prefs_shared_impl_PreferenceStorageWriter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_prefs_shared_impl_PrefsDbSchemaPart_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_prefs_shared_impl_PrefsExternalValueStorage_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_prefs_shared_impl_SharedPrefsDatabaseSupplier_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_prefs_shared_storage_FbSharedPreferencesStorage_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_prefs_shared_tweaker_FbSharedPreferencesTweaker_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_proxygen_HTTPClient_Builder_ULSEP_BINDING_ID;
  /**
   * quicklog: BackgroundExecution 788, QuickPerformanceLoggerGKs 789, DebugAndTestConfig 802,
   * JestE2EQPLVisitor 803, QuicklogNameProvider 804, UtilsFactory 805;
   * LightweightQuickPerformanceLogger 160 and QuickPerformanceLogger 691.
   */
  public static final int _UL__ULSEP_com_facebook_quicklog_BackgroundExecution_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_quicklog_DebugAndTestConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_quicklog_JestE2EQPLVisitor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_quicklog_LightweightQuickPerformanceLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_quicklog_QuickPerformanceLoggerGKs_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_quicklog_QuickPerformanceLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_quicklog_QuicklogNameProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_quicklog_aggregation_AggregationListener_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_quicklog_aggregation_AggregationsSendJob_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_quicklog_aggregation_AggregatorFactory_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_quicklog_aggregation_UserAwareAggregatorComposite_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_quicklog_aggregation_cache_AggregationDiskAccess_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_quicklog_utils_UtilsFactory_ULSEP_BINDING_ID;
  /**
   * RuntimePermissionsUtil becomes 743.
   */
  public static final int _UL__ULSEP_com_facebook_runtimepermissions_RuntimePermissionsUtil_ULSEP_BINDING_ID;
  /**
   * AnalyticsLatch becomes 592 and InteractionStateLatch 545.
   */
  public static final int _UL__ULSEP_com_facebook_scroll_analytics_analyticslatch_AnalyticsLatch_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_scroll_latch_InteractionStateLatch_ULSEP_BINDING_ID;
  /**
   * The intent launcher bindings run 724 to 739 in declaration order; LaunchEnforcement is 740,
   * the secure logger Reporter 741 and the di SecureContextHelper 742.
   */
  public static final int _UL__ULSEP_com_facebook_secure_context_AccessibleByAnyAppIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_AccessibleByAnyAppCodemodIntentLauncher_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_secure_context_AccessibleByAnyAppIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_AccessibleByAnyAppIntentLauncher_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_secure_context_ExternalIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_ExternalIntentLauncher_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_secure_context_FamilyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_FamilyIntentLauncher_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_secure_context_FamilyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_FamilySameAppFirstIntentLauncher_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_secure_context_FamilyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_FamilyWithoutCallerIdentityIntentLauncher_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_secure_context_InAppBrowserIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_InAppBrowserMigrationIntentLauncher_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_secure_context_IntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_AnyIntentLauncher_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_secure_context_IntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_FacebookActivityLauncher_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_secure_context_IntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_LegacyNonFacebookMigrationIntentLauncher_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_secure_context_IntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_NonFacebookActivityLauncher_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_secure_context_InternalScopedIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_InternalIntentLauncher_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_secure_context_SameKeyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_SameKeyOtherAppFirstIntentLauncher_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_secure_context_SameKeyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_SameKeySameAppFirstIntentLauncher_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_secure_context_ThirdPartyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_ThirdPartyIntentLauncher_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_secure_context_ThirdPartyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_ThirdPartyMigrationIntentLauncher_ULSEP_BINDING_ID;
  /**
   * The di SecureContextHelper (742) and the content SecureContextHelper (274) are different types
   * in different packages and get different ids.
   */
  public static final int _UL__ULSEP_com_facebook_secure_context_di_SecureContextHelper_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_secure_intent_LaunchEnforcement_ULSEP_com_facebook_secure_context_di_BindingAnnotations_SecureContextEnforcement_ULSEP_BINDING_ID;
  /**
   * FbReceiverSwitchOffDI becomes 642 and IntentSwitchOffMobileConfigDI 83.
   */
  public static final int _UL__ULSEP_com_facebook_secure_intentswitchoff_FbReceiverSwitchOffDI_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_secure_intentswitchoff_IntentSwitchOffMobileConfigDI_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_secure_logger_Reporter_ULSEP_com_facebook_secure_context_di_BindingAnnotations_SecureContextReporter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_secure_outgoingintentlogger_OutgoingIntentLogger_ULSEP_BINDING_ID;
  /**
   * DomainResolver becomes 466 and Fb4aDomainResolver 464.
   */
  public static final int _UL__ULSEP_com_facebook_security_uri_DomainResolver_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_security_uri_Fb4aDomainResolver_ULSEP_BINDING_ID;
  /**
   * ssl: SSLSocketFactoryHelper 503, then the openssl helpers 487 to 491 and SSLVerifier 492;
   * FbTrustManagerFactory is 762 and BadVerifyInvocationNotifier 51.
   */
  public static final int _UL__ULSEP_com_facebook_ssl_SSLSocketFactoryHelper_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_ssl_openssl_TicketEnabledOpenSSLSocketFactoryHelper_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_ssl_openssl_heartbleed_HeartbleedMitigation_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_ssl_openssl_reflect_SSLParametersGetter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_ssl_openssl_reflect_SSLSessionTimeoutSetter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_ssl_openssl_reflect_SocketImplSetter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_ssl_socket_SSLVerifier_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_ssl_trustmanager_FbTrustManagerFactory_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_ssl_verification_BadVerifyInvocationNotifier_ULSEP_BINDING_ID;
  /**
   * stash: FBStashFactory 850, StashUtilizationGating 839, FBSQLiteStashManager 347,
   * SQLiteStashSchemaPart 336, SQLiteStashTable 337.
   */
  public static final int _UL__ULSEP_com_facebook_stash_di_FBStashFactory_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_stash_plugins_keystats_StashUtilizationGating_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_stash_sqlite_ULUNDERSCORE_di_FBSQLiteStashManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_stash_sqlite_ULUNDERSCORE_di_SQLiteStashSchemaPart_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_stash_sqlite_ULUNDERSCORE_di_SQLiteStashTable_ULSEP_BINDING_ID;
  /**
   * ICask becomes 20, and FBCask is also 20, so either field yields the same number from id.
   */
  public static final int _UL__ULSEP_com_facebook_storage_cask_core_ICask_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_cask_fbapps_FBCask_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_cask_fbapps_adhoc_FBAppAdHocCaskRegisters_ULSEP_BINDING_ID;
  /**
   * The cask plugin controllers take 338 to 344 in declaration order; FBAppAdHocCaskRegisters is
   * 910.
   */
  public static final int _UL__ULSEP_com_facebook_storage_cask_fbapps_controllers_FBEvictionPluginController_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_cask_fbapps_controllers_FBMaxSizePluginController_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_cask_fbapps_controllers_FBRemoteWipeController_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_cask_fbapps_controllers_FBStaleRemovalPluginController_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_cask_fbapps_controllers_FBTempFilePluginController_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_cask_fbapps_controllers_FBUserScopePluginController_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_cask_fbapps_controllers_FBVersionPluginController_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_cask_fbapps_experimentation_FBCaskExperimentationConfig_ULSEP_BINDING_ID;
  /**
   * Metadata stores: FBCaskJSONMetadataStoreProvider 296, FBCaskMetadataStoreProvider 328,
   * FBCaskSharedPrefMetadataStoreProvider 297, IMetadataStoreFactory 295.
   */
  public static final int _UL__ULSEP_com_facebook_storage_cask_fbapps_store_FBCaskJSONMetadataStoreProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_cask_fbapps_store_FBCaskMetadataStoreProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_cask_fbapps_store_FBCaskSharedPrefMetadataStoreProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_cask_fbapps_workers_FBAppsCaskConditionalWorker_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_config_metadata_IMetadataStoreFactory_ULSEP_BINDING_ID;
  /**
   * FBDatabaseProvider becomes 335 and FBDatabaseUserScopeController 333.
   */
  public static final int _UL__ULSEP_com_facebook_storage_databases_fbapps_FBDatabaseProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_databases_fbapps_FBDatabaseUserScopeController_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_experimentation_ISuperstoreConstraintsProvider_ULSEP_BINDING_ID;
  /**
   * IonicFBAppConnection becomes 911 and IonicGating 838.
   */
  public static final int _UL__ULSEP_com_facebook_storage_ionic_fbapps_IonicFBAppConnection_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_ionic_fbapps_IonicGating_ULSEP_BINDING_ID;
  /**
   * keystats: ICacheUtilizationReporter 123, FBAppsCacheUtilizationFactory 836,
   * FbSharedPreferencesCompatProvider 835, KeyStatsConditionalWorker 837.
   */
  public static final int _UL__ULSEP_com_facebook_storage_keystats_core_ICacheUtilizationReporter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_keystats_fbapps_FBAppsCacheUtilizationFactory_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_keystats_fbapps_FbSharedPreferencesCompatProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_keystats_fbapps_KeyStatsConditionalWorker_ULSEP_BINDING_ID;
  /**
   * GlobalLowSpaceAwareRegistry becomes 137, while GlobalLowSpaceAwareRegistryStubImpl is 293;
   * FBAppsStorageResourceMonitor is 291.
   */
  public static final int _UL__ULSEP_com_facebook_storage_monitor_annotation_GlobalLowSpaceAwareRegistry_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_monitor_fbapps_FBAppsStorageResourceMonitor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_monitor_fbapps_GlobalLowSpaceAwareRegistryStubImpl_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_FbScopedPrefKeyFactoryConfig_ULSEP_BINDING_ID;
  /**
   * FbScopedPrefKeyFactory becomes 23, the same value as IFbScopedPrefKeyFactory, so both fields
   * yield 23 from id.
   */
  public static final int _UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_FbScopedPrefKeyFactory_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_FbUserPrefKeyAuthOperationListener_ULSEP_BINDING_ID;
  /**
   * The pref-key bindings: FbUserSessionedPrefKey 362, LoggedInUserPrefKey 363,
   * UnderlyingAccountPrefKey 364, FbScopedPrefKeyFactoryConfig 361,
   * MigratedUserDataPrefKeysSetHolder 365.
   */
  public static final int _UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_FbUserSessionedPrefKey_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_LoggedInUserPrefKey_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_UnderlyingAccountPrefKey_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_interfaces_IFbScopedPrefKeyFactory_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_preferences_lightprefs_core_LightSharedPreferencesProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_preferences_lightprefs_fbapps_FbLightSharedPreferencesUserScopeController_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_preferences_migration_MigratedUserDataPrefKeysSetHolder_ULSEP_BINDING_ID;
  /**
   * storage supplier: FBAppsStorageDependencySupplier 331, ISupplierForFBCask 346, FbStorageScope
   * 329, FbTrashManager 330.
   */
  public static final int _UL__ULSEP_com_facebook_storage_supplier_fbapps_FBAppsStorageDependencySupplier_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_supplier_fbapps_ISupplierForFBCask_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_supplier_fbapps_OldStorageScopeForLogging_ULUNDERSCORE_DO_ULUNDERSCORE_NOT_ULUNDERSCORE_USE_ULUNDERSCORE_IT_ULUNDERSCORE_WILL_ULUNDERSCORE_BREAK_ULUNDERSCORE_EVERYTHING_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_supplier_fbscope_FbStorageScope_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_storage_trash_fbapps_FbTrashManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_support_v4_net_ConnectivityManagerCompat_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_telemetry_ueinterface_UnexpectedEventReporter_ULSEP_BINDING_ID;
  /**
   * tigon: ITigonXplatService 830, LogUtils 823, SessionIdGenerator 822, EndpointProvider 125,
   * FBTigonConfig 859, FBTigonService 856, TigonSamplingPolicy 831.
   */
  public static final int _UL__ULSEP_com_facebook_tigon_ITigonXplatService_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_tigon_analyticslog_LogUtils_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_tigon_appnetsessionid_SessionIdGenerator_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_tigon_endpoint_EndpointProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_tigon_fbtigon_FBTigonConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_tigon_fbtigon_FBTigonService_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_tigon_iface_TigonSamplingPolicy_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_tigon_interceptors_MultibindTigonXplatInterceptorsHolder_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_tigon_internal_TigonCrashReporter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_tigon_internal_TigonStartupLogger_ULSEP_BINDING_ID;
  /**
   * NoOpTigonRequestCounter becomes 271 and TigonRequestCounter 863.
   */
  public static final int _UL__ULSEP_com_facebook_tigon_metadata_NoOpTigonRequestCounter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_tigon_metadata_TigonRequestCounter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_tigon_nativeservice_authed_checkpoint_ULUNDERSCORE_error_ULUNDERSCORE_gating_CheckpointErrorServiceGating_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_tigon_observers_MultibindTigonXplatObserversHolder_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_tigon_oktigon_OkTigonServiceHolder_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_traffic_ctm_api_IClientTransportMonitor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_ui_choreographer_ChoreographerWrapper_ULSEP_BINDING_ID;
  /**
   * The User qualified by OptionalLoggedInUser becomes 0, the smallest id; its Optional form is
   * 264.
   */
  public static final int _UL__ULSEP_com_facebook_user_model_User_ULSEP_com_facebook_auth_annotations_OptionalLoggedInUser_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_user_module_UserSerialization_ULSEP_BINDING_ID;
  /**
   * user journey: TouchCoordinateTracker 608, UserJourneyLogger 609, the sequential-learning
   * classes between 611 and 635, TrackingCodeCache 403.
   */
  public static final int _UL__ULSEP_com_facebook_userjourneylogger_TouchCoordinateTracker_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_userjourneylogger_UserJourneyLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_userjourneylogger_sequentiallearninglogger_SequentialLearningLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_userjourneylogger_sequentiallearninglogger_SequentialLearningUnitCounter_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_userjourneylogger_sequentiallearninglogger_publisher_SLEventPublisher_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_userjourneylogger_sequentiallearninglogger_sluserinteractiondatamanager_SLUserInteractionDataManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_userjourneylogger_sequentiallearninglogger_ujlclickinteraction_UJLClickInteraction_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_userjourneylogger_trackingcodecache_TrackingCodeCache_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_video_player_globallistener_latch_VideoStateLatch_ULSEP_BINDING_ID;
  /**
   * voice activation: the nested AudioRecordSession 871, AudioRecordSource 874,
   * DefaultAudioRecordSession 872, MicrophoneAudioRecordSource 873.
   */
  public static final int _UL__ULSEP_com_facebook_voiceactivation_audio_AudioRecordSource_AudioRecordSession_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_voiceactivation_audio_AudioRecordSource_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_voiceactivation_audio_DefaultAudioRecordSession_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_voiceactivation_audio_MicrophoneAudioRecordSource_ULSEP_BINDING_ID;
  /**
   * wifiscan: WifiScanConfig 445 and its GeoApiAllowBackground form 446, WifiScanEligibilityUtil
   * 447, WifiScan 444 and 448, WifiScanner 453.
   */
  public static final int _UL__ULSEP_com_facebook_wifiscan_WifiScanConfig_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_wifiscan_WifiScanConfig_ULSEP_com_facebook_location_annotations_GeoApiAllowBackground_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_wifiscan_WifiScanEligibilityUtil_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_wifiscan_WifiScan_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_wifiscan_WifiScan_ULSEP_com_facebook_location_annotations_GeoApiAllowBackground_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_wifiscan_WifiScanner_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_workaccounts_reauth_reauthbroadcaster_WorkUserReauthBroadcaster_ULSEP_BINDING_ID;
  /**
   * XAnalyticsProvider becomes 887 and Analytics2XAnalyticsProvider 865.
   */
  public static final int _UL__ULSEP_com_facebook_xanalytics_XAnalyticsProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_xanalytics_a2provider_Analytics2XAnalyticsProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_zero_common_constants_ZeroPrefKeys_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_zero_token_request_ZeroTokenHttpRequestHandler_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_fasterxml_jackson_core_JsonFactory_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_fasterxml_jackson_databind_ObjectMapper_ULSEP_BINDING_ID;
  /**
   * Each Optional binding has its own number independent of the wrapped type: Optional
   * ConnectivityManager 167 against ConnectivityManager 3, Optional NetworkInfo 632 against
   * NetworkInfo 4.
   */
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_android_net_ConnectivityManager_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_android_net_NetworkInfo_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_android_os_Looper_ULGT__ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_analytics2_fabric_handler_FalcoFabricEventHandler_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_analytics2_logger_EventSanitizerProvider_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_analytics2_logger_EventSanitizerProvider_ULGT__ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedEventSanitizerProvider_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_analytics2_logger_event_EventListener_ULGT__ULSEP_com_facebook_analytics2_logger_annotations_HighPriSessionScopedEventListener_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_analytics2_logger_event_EventListener_ULGT__ULSEP_com_facebook_analytics2_logger_annotations_NormalPriSessionScopedEventListener_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_analytics2_logger_event_EventListener_ULGT__ULSEP_com_facebook_analytics2_logger_event_HighPriEventListener_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_analytics2_logger_event_EventListener_ULGT__ULSEP_com_facebook_analytics2_logger_event_NormalPriEventListener_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_analytics2_logger_interfaces_NavigationChainProvider_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_analytics2_logger_interfaces_NavigationChainProvider_ULGT__ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedNC_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_analytics2_logger_interfaces_PrivacyContextProvider_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_analytics_counter_CountersPrefReader_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_analytics_counter_CountersPrefWriter_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_auth_viewercontext_ViewerContext_ULGT__ULSEP_com_facebook_xapp_messaging_auth_page_annotations_PageAdminViewerContext_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_blescan_BleScannerFailsafe_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_conditionalworker_BackgroundTaskExceptionReporter_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_fds_internal_perflogger_FDSPerfLoggerApi_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_graphql_modelutil_IPaginableQueryExecutor_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_graphservice_asset_GraphServiceAssetSocket_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_http_executors_liger_iface_LibraryLoader_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_http_internal_tigonengine_TigonHttpClientAdapter_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_http_reauth_SsoReauthRequiredHandler_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_iorg_common_zero_interfaces_ZeroAnalyticsLogger_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_iorg_common_zero_interfaces_ZeroFeatureVisibilityHelper_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_location_appstate_GeoApiAppPermissionChecker_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_location_appstate_GeoApiLocationAppStateListener_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_mobileconfig_ota_MobileConfigOTAUtil_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_proxygen_ProxygenRadioMeter_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_tigon_nativeservice_authed_checkpoint_ULUNDERSCORE_error_ULUNDERSCORE_gating_CheckpointErrorServiceGatingProvider_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_tigon_requestprioritization_calculatorprovider_HttpPriorityCalculatorProvider_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_tigon_zero_FBZeroServiceDelegate_ULGT__ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_user_model_User_ULGT__ULSEP_com_facebook_auth_annotations_OptionalLoggedInUser_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_java_lang_Boolean_ULGT__ULSEP_com_facebook_xapp_messaging_auth_page_annotations_IsLoggedInUserPage_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_java_lang_Class_ULGT__ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedUJIC_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_java_lang_Class_ULGT__ULSEP_com_facebook_analytics2_loggermodule_SamplingPolicyConfigClass_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_java_lang_Class_ULGT__ULSEP_com_facebook_analytics2_loggermodule_UploadJobInstrumentationClass_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_java_lang_Integer_ULGT__ULSEP_com_facebook_common_process_MyProcessId_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_java_lang_String_ULGT__ULSEP_com_facebook_auth_annotations_UnderlyingAccountUserId_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_base_Optional_ULLT_org_apache_http_conn_scheme_SocketFactory_ULGT__ULSEP_com_facebook_http_annotations_SslSocketFactory_ULSEP_BINDING_ID;
  /**
   * ListeningExecutorService by qualifier: ExclusiveBlockingUISerial 207, ExclusiveUrgentSerial
   * 208, ForNonUiThread 689, ForUiThread 690, SameThread 209, SharedBackground 210,
   * SharedForeground 211, SharedImportant 212, SharedNormal 191.
   */
  public static final int _UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveBlockingUISerialExecutor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveUrgentSerialExecutor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_SameThreadExecutor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedBackgroundExecutor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedForegroundExecutor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedImportantExecutor_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedNormalExecutor_ULSEP_BINDING_ID;
  /**
   * The BackgroundBroadcastThread ListeningScheduledExecutorService becomes 304; the other five
   * ListeningScheduledExecutorService fields sit in the first declaration at 213 to 216 and 193.
   */
  public static final int _UL__ULSEP_com_google_common_util_concurrent_ListeningScheduledExecutorService_ULSEP_com_facebook_base_broadcast_BackgroundBroadcastThread_ULSEP_BINDING_ID;
  /**
   * Bindings of this program that only the generated factory table numbered: it builds id 891
   * with the MobileConfigManager factory, and so on. They keep the table's ids.
   */
  public static final int _UL__ULSEP_com_facebook_mobileconfig_initlight_module_MobileConfigInitModule_MobileConfigInitINeedInit_ULSEP_BINDING_ID;
  /**
   * The sessionless INeedInit counterpart becomes 129, one above the MobileConfigInitINeedInit
   * binding's 128.
   */
  public static final int _UL__ULSEP_com_facebook_mobileconfig_initlight_module_MobileConfigInitModule_MobileConfigSessionlessInitINeedInit_ULSEP_BINDING_ID;
  /**
   * SonarProberObserver becomes 101 and the two tigon analyticslog loggers after it 119 and 120.
   */
  public static final int _UL__ULSEP_com_facebook_sonarprober_SonarProberObserver_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_tigon_analyticslog_TigonMhrFbcLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_tigon_analyticslog_TigonCertificateVerificationLogger_ULSEP_BINDING_ID;
  /**
   * The nested Factory of CollectiveAuthOperationListenerImpl becomes 130; the common init
   * registry and iterator are 133 and 134.
   */
  public static final int _UL__ULSEP_com_facebook_auth_component_listener_metagen_CollectiveAuthOperationListenerImpl_Factory_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_init_BroadcastReceiverRegistryImpl_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_common_init_NeedsLowPriorityInitOnBackgroundThreadIterator_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_mobileconfig_init_coldstartexperiments_fb_FBMobileConfigInitExperimentsImpl_ULSEP_BINDING_ID;
  /**
   * MobileConfigManager becomes 891 and AnnaUploadService, declared next, 894.
   */
  public static final int _UL__ULSEP_com_facebook_mobileconfig_initlight_MobileConfigManager_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_anna_app_upload_AnnaUploadService_ULSEP_BINDING_ID;
  /**
   * Read by the program but numbered nowhere; they take the ids after the highest one, 968.
   */
  public static final int _UL__ULSEP_com_facebook_contextual_android_RawConfigSourceImpl_ULSEP_BINDING_ID;
  /**
   * The contextual core bindings take 970 to 975 in declaration order, after RawConfigSourceImpl
   * at 969; AnnaSecureFileStore ends the run at 976.
   */
  public static final int _UL__ULSEP_com_facebook_contextual_core_ContextsProviderRegistry_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_contextual_core_ContextualConfigCache_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_contextual_core_ContextualConfigFactory_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_contextual_core_ContextualConfigLogger_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_contextual_core_ContextualResolverImpl_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_contextual_core_RawConfigSource_ULSEP_BINDING_ID;
  public static final int _UL__ULSEP_com_facebook_anna_app_appactivity_storage_AnnaSecureFileStore_ULSEP_BINDING_ID;

  static {
    // Runs once, when the JVM initializes this class, before any blank-final field can be read;
    // each statement stores a literal and none reads another field, so the order of assignments
    // does not matter and no statement can throw. The block compiles into a single initializer
    // method, which the JVM caps at 64 KB of bytecode, so it grows with every blank final added.
    _UL__ULSEP_android_app_ActivityManager_ULSEP_BINDING_ID = 178;
    _UL__ULSEP_android_app_AlarmManager_ULSEP_BINDING_ID = 226;
    _UL__ULSEP_android_app_KeyguardManager_ULSEP_BINDING_ID = 321;
    _UL__ULSEP_android_content_ContentResolver_ULSEP_BINDING_ID = 596;
    _UL__ULSEP_android_content_pm_ApplicationInfo_ULSEP_BINDING_ID = 272;
    _UL__ULSEP_android_content_pm_PackageInfo_ULSEP_BINDING_ID = 879;
    _UL__ULSEP_android_content_pm_PackageManager_ULSEP_BINDING_ID = 166;
    _UL__ULSEP_android_hardware_SensorManager_ULSEP_BINDING_ID = 767;
    _UL__ULSEP_android_location_LocationManager_ULSEP_BINDING_ID = 441;
    // ConnectivityManager and NetworkInfo take 3 and 4, close to the 0 and 1 used by the User and
    // LoggedInUserId bindings.
    _UL__ULSEP_android_net_ConnectivityManager_ULSEP_BINDING_ID = 3;
    _UL__ULSEP_android_net_NetworkInfo_ULSEP_BINDING_ID = 4;
    _UL__ULSEP_android_net_wifi_WifiManager_ULSEP_BINDING_ID = 593;
    _UL__ULSEP_android_os_HandlerThread_ULSEP_BINDING_ID = 194;
    _UL__ULSEP_android_os_Handler_ULSEP_com_facebook_base_broadcast_BackgroundBroadcastThread_ULSEP_BINDING_ID = 298;
    _UL__ULSEP_android_os_Handler_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_BINDING_ID = 224;
    _UL__ULSEP_android_os_Handler_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_BINDING_ID = 188;
    _UL__ULSEP_android_os_Looper_ULSEP_com_facebook_base_broadcast_BackgroundBroadcastThread_ULSEP_BINDING_ID = 299;
    // The ForNonUiThread Looper is the only Looper binding with an Optional form, which the static
    // block sets to 206.
    _UL__ULSEP_android_os_Looper_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_BINDING_ID = 7;
    _UL__ULSEP_android_os_Looper_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_BINDING_ID = 195;
    _UL__ULSEP_android_os_PowerManager_ULSEP_BINDING_ID = 322;
    _UL__ULSEP_android_telephony_TelephonyManager_ULSEP_BINDING_ID = 404;
    _UL__ULSEP_com_facebook_account_login_logging_eventlogger_LoginEventClientLogger_ULSEP_BINDING_ID = 426;
    _UL__ULSEP_com_facebook_account_login_logging_eventlogger_LoginSessionEventLogger_ULSEP_BINDING_ID = 522;
    _UL__ULSEP_com_facebook_analytics2_federatedanalytics_FederatedAnalyticsLogger_ULSEP_BINDING_ID = 550;
    _UL__ULSEP_com_facebook_analytics2_federatedanalytics_FederatedAnalyticsLogger_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedFA_ULSEP_BINDING_ID = 551;
    _UL__ULSEP_com_facebook_analytics2_healthcounter_HealthCounterLoggerProvider_ULSEP_BINDING_ID = 552;
    _UL__ULSEP_com_facebook_analytics2_identity_FalcoUserConsentProvider_ULSEP_BINDING_ID = 553;
    _UL__ULSEP_com_facebook_analytics2_logger_Analytics2LoggerFactory_ULSEP_BINDING_ID = 625;
    _UL__ULSEP_com_facebook_analytics2_logger_Analytics2LoggerFactory_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedA2Logger_ULSEP_BINDING_ID = 626;
    // The plain and SessionScopedA2Logger Analytics2Logger bindings are set as a pair, 150 then
    // 151; Analytics2LoggerFactory's pair is 625 and 626.
    _UL__ULSEP_com_facebook_analytics2_logger_Analytics2Logger_ULSEP_BINDING_ID = 150;
    _UL__ULSEP_com_facebook_analytics2_logger_Analytics2Logger_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedA2Logger_ULSEP_BINDING_ID = 151;
    _UL__ULSEP_com_facebook_analytics2_logger_EventThrottlingProvider_ULSEP_BINDING_ID = 554;
    _UL__ULSEP_com_facebook_analytics2_logger_SessionManager_ULSEP_BINDING_ID = 555;
    _UL__ULSEP_com_facebook_analytics2_logger_SessionManager_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedSM_ULSEP_BINDING_ID = 556;
    // The four assignments below run from 73 down to 70; because each is a literal store, writing
    // them in descending order has no effect on the values.
    _UL__ULSEP_com_facebook_analytics2_logger_event_EventListener_ULSEP_com_facebook_analytics2_logger_annotations_HighPriSessionScopedEventListener_ULSEP_BINDING_ID = 73;
    _UL__ULSEP_com_facebook_analytics2_logger_event_EventListener_ULSEP_com_facebook_analytics2_logger_annotations_NormalPriSessionScopedEventListener_ULSEP_BINDING_ID = 72;
    _UL__ULSEP_com_facebook_analytics2_logger_event_EventListener_ULSEP_com_facebook_analytics2_logger_event_HighPriEventListener_ULSEP_BINDING_ID = 71;
    _UL__ULSEP_com_facebook_analytics2_logger_event_EventListener_ULSEP_com_facebook_analytics2_logger_event_NormalPriEventListener_ULSEP_BINDING_ID = 70;
    _UL__ULSEP_com_facebook_analytics2_logger_interfaces_AppStartedBlock_ULSEP_BINDING_ID = 557;
    _UL__ULSEP_com_facebook_analytics2_logger_interfaces_BeginWritingBlock_ULSEP_BINDING_ID = 558;
    _UL__ULSEP_com_facebook_analytics2_logger_interfaces_ProcessPolicy_ULSEP_BINDING_ID = 93;
    _UL__ULSEP_com_facebook_analytics2_logger_legacy_eventprocessor_MicroBatchConfigProvider_ULSEP_BINDING_ID = 559;
    _UL__ULSEP_com_facebook_analytics2_logger_legacy_eventprocessor_MicroBatchConfigProvider_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedMBC_ULSEP_BINDING_ID = 560;
    _UL__ULSEP_com_facebook_analytics2_loggermodule_EndToEndAnalyticsConfig_ULSEP_BINDING_ID = 561;
    _UL__ULSEP_com_facebook_analytics2_loggermodule_ExperimentSnapshotAnalyticsConfig_ULSEP_BINDING_ID = 562;
    _UL__ULSEP_com_facebook_analytics2_loggermodule_FbBlockForColdStartAnalyticsLock_ULSEP_BINDING_ID = 563;
    _UL__ULSEP_com_facebook_analytics2_loggermodule_FbShouldntWriteAnalyticsLock_ULSEP_BINDING_ID = 564;
    _UL__ULSEP_com_facebook_analytics2_loggermodule_FbandroidAppInfoProvider_ULSEP_BINDING_ID = 565;
    _UL__ULSEP_com_facebook_analytics2_metaconfig_AnalyticsConfig_ULSEP_BINDING_ID = 566;
    _UL__ULSEP_com_facebook_analytics2_metaconfig_AnalyticsConfig_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedAC_ULSEP_BINDING_ID = 567;
    _UL__ULSEP_com_facebook_analytics2_metaconfig_AnalyticsExperimentsConfig_ULSEP_BINDING_ID = 568;
    _UL__ULSEP_com_facebook_analytics2_metaconfig_AnalyticsExperimentsConfig_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedAEC_ULSEP_BINDING_ID = 569;
    _UL__ULSEP_com_facebook_analytics2_metaconfig_impl_MobileConfigAnalyticsConfig_ULSEP_BINDING_ID = 396;
    _UL__ULSEP_com_facebook_analytics2_metaconfig_impl_MobileConfigAnalyticsConfig_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedMCA_ULSEP_BINDING_ID = 397;
    _UL__ULSEP_com_facebook_analytics2_streaming_StreamingLogger_ULSEP_BINDING_ID = 570;
    _UL__ULSEP_com_facebook_analytics2_streaming_StreamingLogger_ULSEP_com_facebook_realtime_requeststream_sessionless_Sessionless_ULSEP_BINDING_ID = 571;
    _UL__ULSEP_com_facebook_analytics2_uploader_UploadExtraParams_ULSEP_BINDING_ID = 572;
    _UL__ULSEP_com_facebook_analytics_Analytics2SessionManager_ULSEP_BINDING_ID = 618;
    _UL__ULSEP_com_facebook_analytics_AnalyticsActivityListener_ULSEP_BINDING_ID = 899;
    _UL__ULSEP_com_facebook_analytics_AutomatedLoggingStateLogger_ULSEP_BINDING_ID = 633;
    _UL__ULSEP_com_facebook_analytics_ClientEventGenerator_ULSEP_BINDING_ID = 662;
    _UL__ULSEP_com_facebook_analytics_ClientPeriodicEventReporterHandler_ULSEP_BINDING_ID = 112;
    _UL__ULSEP_com_facebook_analytics_ClientPeriodicEventReporterManager_ULSEP_BINDING_ID = 638;
    _UL__ULSEP_com_facebook_analytics_ConnectionStatusLogger_ConnectionStatusLoggerReceiverRegistration_ULSEP_BINDING_ID = 912;
    _UL__ULSEP_com_facebook_analytics_ConnectionStatusLogger_ULSEP_BINDING_ID = 641;
    _UL__ULSEP_com_facebook_analytics_CounterLogger_ULSEP_BINDING_ID = 669;
    _UL__ULSEP_com_facebook_analytics_DataUsageCounters_ULSEP_BINDING_ID = 645;
    _UL__ULSEP_com_facebook_analytics_DeprecatedAnalyticsLogger_ULSEP_BINDING_ID = 619;
    _UL__ULSEP_com_facebook_analytics_EmptyPeriodicEventReporterHandler_ULSEP_BINDING_ID = 620;
    _UL__ULSEP_com_facebook_analytics_EndOfNavigationActionExecutor_ULSEP_BINDING_ID = 647;
    _UL__ULSEP_com_facebook_analytics_FbStructuredLoggerFactory_ULSEP_BINDING_ID = 621;
    _UL__ULSEP_com_facebook_analytics_FbStructuredLoggerFactory_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedLogger_ULSEP_BINDING_ID = 622;
    _UL__ULSEP_com_facebook_analytics_FeatureDataUsageCounters_ULSEP_BINDING_ID = 660;
    _UL__ULSEP_com_facebook_analytics_InteractionLogger_ULSEP_BINDING_ID = 895;
    _UL__ULSEP_com_facebook_analytics_MemoryAnalyticsCounters_ULSEP_BINDING_ID = 675;
    _UL__ULSEP_com_facebook_analytics_NavigationLoggerActivityCore_ULSEP_BINDING_ID = 648;
    _UL__ULSEP_com_facebook_analytics_NavigationLoggerChatHeadCoreController_ULSEP_BINDING_ID = 903;
    _UL__ULSEP_com_facebook_analytics_NavigationLoggerChatHeadCore_ULSEP_BINDING_ID = 649;
    _UL__ULSEP_com_facebook_analytics_NavigationLoggerCurrentModuleCore_ULSEP_BINDING_ID = 650;
    _UL__ULSEP_com_facebook_analytics_NavigationLoggerLoginCore_ULSEP_BINDING_ID = 651;
    _UL__ULSEP_com_facebook_analytics_NavigationLoggerTapCore_ULSEP_BINDING_ID = 652;
    _UL__ULSEP_com_facebook_analytics_NavigationLogger_ULSEP_BINDING_ID = 91;
    _UL__ULSEP_com_facebook_analytics_NetworkDataCategorizer_ULSEP_BINDING_ID = 661;
    _UL__ULSEP_com_facebook_analytics_NetworkDataLogger_ULSEP_BINDING_ID = 630;
    _UL__ULSEP_com_facebook_analytics_NewAnalyticsEventInjector_ULSEP_BINDING_ID = 623;
    _UL__ULSEP_com_facebook_analytics_PigeonIdentityHelper_ULSEP_BINDING_ID = 617;
    _UL__ULSEP_com_facebook_analytics_adimpression_decoration_AdImpressionFormatDecorator_ULSEP_BINDING_ID = 252;
    _UL__ULSEP_com_facebook_analytics_adimpression_decoration_ImpressionSessionBoundCounter_ULSEP_BINDING_ID = 610;
    _UL__ULSEP_com_facebook_analytics_cache_CacheCounters_ULSEP_BINDING_ID = 671;
    _UL__ULSEP_com_facebook_analytics_core_metrics_PigeonHealthMetricsFactory_ULSEP_BINDING_ID = 548;
    _UL__ULSEP_com_facebook_analytics_counter_CountersPrefKeyUtil_ULSEP_BINDING_ID = 255;
    // CountersPrefReader is 15 and CountersPrefWriter 14; their Optional forms are 679 and 256.
    _UL__ULSEP_com_facebook_analytics_counter_CountersPrefReader_ULSEP_BINDING_ID = 15;
    _UL__ULSEP_com_facebook_analytics_counter_CountersPrefWriter_ULSEP_BINDING_ID = 14;
    _UL__ULSEP_com_facebook_analytics_counter_GenericAnalyticsCounters_ULSEP_BINDING_ID = 676;
    _UL__ULSEP_com_facebook_analytics_counterlogger_CommunicationScheduler_ULSEP_BINDING_ID = 644;
    _UL__ULSEP_com_facebook_analytics_dsp_appentry_AppEntryManager_ULSEP_BINDING_ID = 372;
    _UL__ULSEP_com_facebook_analytics_dsp_appentry_impl_AppEntryManagerImpl_ULSEP_BINDING_ID = 258;
    _UL__ULSEP_com_facebook_analytics_dsp_metadataprovider_fb_FbDspDataManager_ULSEP_BINDING_ID = 400;
    _UL__ULSEP_com_facebook_analytics_dsp_metadataprovider_fb_announcer_FbDspDataAnnouncer_ULSEP_BINDING_ID = 382;
    _UL__ULSEP_com_facebook_analytics_dsp_metadataprovider_fb_gating_FbDspDataManagerGatingHelper_ULSEP_BINDING_ID = 379;
    _UL__ULSEP_com_facebook_analytics_dsp_metadataprovider_fb_gating_FbXdspGating_ULSEP_BINDING_ID = 380;
    _UL__ULSEP_com_facebook_analytics_dsp_metadataprovider_fb_navchain_FBNavChainRaceConditionResolver_ULSEP_BINDING_ID = 383;
    _UL__ULSEP_com_facebook_analytics_eventlisteners_AnalyticsNavigationListenerDispatcher_ULSEP_BINDING_ID = 384;
    _UL__ULSEP_com_facebook_analytics_eventlisteners_InteractionEventListenerDispatcher_ULSEP_BINDING_ID = 30;
    _UL__ULSEP_com_facebook_analytics_gnv_gating_GnvGatingHelper_ULSEP_BINDING_ID = 381;
    _UL__ULSEP_com_facebook_analytics_impression_ImpressionManager_ULSEP_BINDING_ID = 653;
    _UL__ULSEP_com_facebook_analytics_initqueue_AnalyticsInitQueue_ULSEP_BINDING_ID = 437;
    _UL__ULSEP_com_facebook_analytics_legacy_UnifiedInternalLoggerDoNotUse_ULSEP_BINDING_ID = 367;
    _UL__ULSEP_com_facebook_analytics_legacy_UnifiedLoggerProvider_ULSEP_BINDING_ID = 369;
    _UL__ULSEP_com_facebook_analytics_logger_AnalyticsConfig_ULSEP_BINDING_ID = 624;
    _UL__ULSEP_com_facebook_analytics_logger_AnalyticsLogger_ULSEP_BINDING_ID = 368;
    _UL__ULSEP_com_facebook_analytics_navigationv2_NavigationActivityListener_ULSEP_BINDING_ID = 900;
    _UL__ULSEP_com_facebook_analytics_navigationv2_NavigationEventHandler_ULSEP_BINDING_ID = 387;
    _UL__ULSEP_com_facebook_analytics_navigationv2_NavigationLoggerV2_ULSEP_BINDING_ID = 388;
    _UL__ULSEP_com_facebook_analytics_navigationv2_api_NavigationLoggerV2Api_ULSEP_BINDING_ID = 658;
    _UL__ULSEP_com_facebook_analytics_navigationv2_gating_NavigationLoggerV2Gating_ULSEP_BINDING_ID = 238;
    _UL__ULSEP_com_facebook_analytics_navigationv2_gating_NavigationLoggingGating_ULSEP_BINDING_ID = 390;
    _UL__ULSEP_com_facebook_analytics_navigationv2_usl_NavigationUslEventLogger_ULSEP_BINDING_ID = 391;
    _UL__ULSEP_com_facebook_analytics_reporters_FeatureStatusReporter_ULSEP_BINDING_ID = 654;
    _UL__ULSEP_com_facebook_analytics_reporters_periodic_AppInstallationPeriodicReporter_ULSEP_BINDING_ID = 795;
    _UL__ULSEP_com_facebook_analytics_reporters_periodic_PeriodicFeatureStatusReporter_ULSEP_BINDING_ID = 796;
    _UL__ULSEP_com_facebook_analytics_reporters_periodic_PistolFirePeriodicReporter_ULSEP_BINDING_ID = 797;
    _UL__ULSEP_com_facebook_analytics_reporters_periodic_ProcessStatusPeriodicReporter_ULSEP_BINDING_ID = 798;
    _UL__ULSEP_com_facebook_analytics_samplingpolicy_AnalyticsLoggingPolicy_ULSEP_BINDING_ID = 663;
    _UL__ULSEP_com_facebook_analytics_samplingpolicy_AnalyticsLoggingPolicy_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedALP_ULSEP_BINDING_ID = 664;
    _UL__ULSEP_com_facebook_analytics_samplingpolicy_SamplingConfigCopier_ULSEP_BINDING_ID = 395;
    _UL__ULSEP_com_facebook_analytics_session_LoggerBackgroundStateProvider_ULSEP_BINDING_ID = 549;
    _UL__ULSEP_com_facebook_analytics_signals_adsfinegraineddwellsignal_AdsFineGrainedDwellTimeLogger_ULSEP_BINDING_ID = 402;
    _UL__ULSEP_com_facebook_analytics_signals_adsfinegraineddwellsignal_AdsFineGrainedDwellTimeSessionManager_ULSEP_BINDING_ID = 401;
    _UL__ULSEP_com_facebook_analytics_signals_fbadsdwelltimesignalslogger_FbAdsDwellTimeSignalsLogger_ULSEP_BINDING_ID = 612;
    _UL__ULSEP_com_facebook_analytics_structuredlogger_base_Logger_ULSEP_BINDING_ID = 148;
    _UL__ULSEP_com_facebook_analytics_structuredlogger_base_Logger_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedLogger_ULSEP_BINDING_ID = 149;
    _UL__ULSEP_com_facebook_analytics_tagging_CurrentModuleHolder_ULSEP_BINDING_ID = 392;
    _UL__ULSEP_com_facebook_analytics_throttling_TimeWindowThrottlingPolicy_ULSEP_BINDING_ID = 631;
    _UL__ULSEP_com_facebook_analytics_timeline_TimelineDiskCacheEvictionCounters_ULSEP_BINDING_ID = 677;
    _UL__ULSEP_com_facebook_analytics_util_AnalyticsConnectionUtils_ULSEP_BINDING_ID = 640;
    _UL__ULSEP_com_facebook_analytics_util_AnalyticsDeviceUtils_ULSEP_BINDING_ID = 674;
    _UL__ULSEP_com_facebook_analytics_util_LoggerMapUtils_ULSEP_BINDING_ID = 670;
    _UL__ULSEP_com_facebook_analytics_webrequest_WebRequestCounters_ULSEP_BINDING_ID = 678;
    _UL__ULSEP_com_facebook_anna_analytics_AnnaAnalyticsLogger_ULSEP_BINDING_ID = 809;
    _UL__ULSEP_com_facebook_anna_app_appactivity_AnnaAppActivityUploadService_ULSEP_BINDING_ID = 893;
    _UL__ULSEP_com_facebook_anna_app_appactivity_storage_AnnaSecureGzipStore_ULSEP_BINDING_ID = 892;
    _UL__ULSEP_com_facebook_anna_familyid_AnnaPhoneIdStore_ULSEP_BINDING_ID = 800;
    _UL__ULSEP_com_facebook_anna_loginauth_AccessTokenFetcher_ULSEP_BINDING_ID = 815;
    _UL__ULSEP_com_facebook_anna_mediaupload_AnnaMediaUploader_ULSEP_BINDING_ID = 867;
    _UL__ULSEP_com_facebook_anna_network_graphapi_AnnaGraphApi_ULSEP_BINDING_ID = 814;
    _UL__ULSEP_com_facebook_anna_storage_SharedPrefsManager_ULSEP_BINDING_ID = 808;
    _UL__ULSEP_com_facebook_anna_utils_PackageUtils_ULSEP_BINDING_ID = 801;
    _UL__ULSEP_com_facebook_auth_component_listener_EmptyCollectiveAuthOperationListener_ULSEP_BINDING_ID = 259;
    _UL__ULSEP_com_facebook_auth_credentials_HttpOnlyCookies_ULSEP_BINDING_ID = 418;
    _UL__ULSEP_com_facebook_auth_customdata_AccountCustomDataSupplier_ULSEP_BINDING_ID = 432;
    _UL__ULSEP_com_facebook_auth_customdata_impl_DefaultAccountCustomDataSupplier_ULSEP_BINDING_ID = 420;
    _UL__ULSEP_com_facebook_auth_datastore_AuthDataStore_ULSEP_BINDING_ID = 816;
    _UL__ULSEP_com_facebook_auth_datastore_LoggedInUserAuthDataStore_ULSEP_BINDING_ID = 113;
    _UL__ULSEP_com_facebook_auth_datastore_impl_AuthDataStorage_ULSEP_BINDING_ID = 423;
    _UL__ULSEP_com_facebook_auth_datastore_impl_IAuthDataStorage_ULSEP_BINDING_ID = 427;
    _UL__ULSEP_com_facebook_auth_datastore_impl_LoggedInUserSessionManagerV2_ULSEP_BINDING_ID = 424;
    _UL__ULSEP_com_facebook_auth_datastore_impl_LoggedInUserSessionManager_ULSEP_BINDING_ID = 498;
    _UL__ULSEP_com_facebook_auth_datastore_impl_NotEncryptedCredentialsStoreProvider_ULSEP_BINDING_ID = 425;
    _UL__ULSEP_com_facebook_auth_datastore_impl_SsoHelper_ULSEP_BINDING_ID = 428;
    _UL__ULSEP_com_facebook_auth_datastore_impl_UserDataStorage_ULSEP_BINDING_ID = 429;
    _UL__ULSEP_com_facebook_auth_datastore_impl_storage_CredentialsStoreProvider_ULSEP_BINDING_ID = 422;
    _UL__ULSEP_com_facebook_auth_ssoexperiment_MessengerToFb4aSsoExperiment_ULSEP_BINDING_ID = 433;
    _UL__ULSEP_com_facebook_auth_ssoexperiment_SsoViaAccountManagerExperiment_ULSEP_BINDING_ID = 434;
    _UL__ULSEP_com_facebook_auth_status_MessengerAccountStatusVerificationUtil_ULSEP_BINDING_ID = 430;
    _UL__ULSEP_com_facebook_auth_userscope_fb_ViewerContextManagerForUserScope_ULSEP_BINDING_ID = 817;
    _UL__ULSEP_com_facebook_auth_userscope_intf_UserScopeAwareInjectorFactory_ULSEP_BINDING_ID = 138;
    _UL__ULSEP_com_facebook_auth_userscope_intf_UserScopeHelper_ULSEP_BINDING_ID = 114;
    // FbUserSessionForTest (163) sits between FbUserSessionManager (162) and
    // FbSessionManagerLogger (164).
    _UL__ULSEP_com_facebook_auth_usersession_FbUserSession_ULSEP_com_facebook_auth_usersession_manager_FbUserSessionForTest_ULSEP_BINDING_ID = 163;
    _UL__ULSEP_com_facebook_auth_usersession_analytics_FbSessionManagerLogger_ULSEP_BINDING_ID = 164;
    _UL__ULSEP_com_facebook_auth_usersession_manager_FbUserSessionManager_ULSEP_BINDING_ID = 162;
    _UL__ULSEP_com_facebook_auth_viewercontext_ViewerContextCache_ULSEP_BINDING_ID = 139;
    _UL__ULSEP_com_facebook_auth_viewercontext_ViewerContextManager_ULSEP_BINDING_ID = 230;
    _UL__ULSEP_com_facebook_auth_viewercontext_ViewerContextManager_ULSEP_com_facebook_auth_viewercontext_ViewerContextManagerForApp_ULSEP_BINDING_ID = 810;
    _UL__ULSEP_com_facebook_auth_viewercontext_ViewerContextManager_ULSEP_com_facebook_auth_viewercontext_ViewerContextManagerForContext_ULSEP_BINDING_ID = 811;
    _UL__ULSEP_com_facebook_auth_viewercontext_ViewerContext_ULSEP_BINDING_ID = 527;
    _UL__ULSEP_com_facebook_auth_viewercontext_ViewerContext_ULSEP_com_facebook_xapp_messaging_auth_page_annotations_PageAdminViewerContext_ULSEP_BINDING_ID = 52;
    _UL__ULSEP_com_facebook_auth_viewercontextmanager_ViewerContextManagerProvider_ULSEP_BINDING_ID = 228;
    _UL__ULSEP_com_facebook_auth_viewercontextmanager_ViewerContextUserIdProvider_ULSEP_BINDING_ID = 812;
    _UL__ULSEP_com_facebook_base_broadcast_CrossFbAppBroadcastManager_ULSEP_BINDING_ID = 300;
    _UL__ULSEP_com_facebook_base_broadcast_CrossProcessFbBroadcastManager_ULSEP_BINDING_ID = 301;
    _UL__ULSEP_com_facebook_base_broadcast_FbBroadcastManager_ULSEP_com_facebook_base_broadcast_CrossFbAppBroadcast_ULSEP_BINDING_ID = 659;
    _UL__ULSEP_com_facebook_base_broadcast_FbBroadcastManager_ULSEP_com_facebook_base_broadcast_GlobalFbBroadcast_ULSEP_BINDING_ID = 451;
    _UL__ULSEP_com_facebook_base_broadcast_FbBroadcastManager_ULSEP_com_facebook_base_broadcast_LocalBroadcast_ULSEP_BINDING_ID = 323;
    _UL__ULSEP_com_facebook_base_broadcast_GlobalFbBroadcastManager_ULSEP_BINDING_ID = 302;
    _UL__ULSEP_com_facebook_base_broadcast_LocalFbBroadcastManager_ULSEP_BINDING_ID = 303;
    _UL__ULSEP_com_facebook_base_broadcast_backgroundbroadcast_BackgroundReceiverDispatcher_ULSEP_BINDING_ID = 305;
    _UL__ULSEP_com_facebook_base_bundle_SavedInstanceStateBundleSizeChecker_ULSEP_BINDING_ID = 354;
    _UL__ULSEP_com_facebook_base_fragment_FbListFragmentListenerDispatcher_ULSEP_BINDING_ID = 359;
    _UL__ULSEP_com_facebook_base_service_ContextServiceBinder_Factory_ULSEP_BINDING_ID = 475;
    _UL__ULSEP_com_facebook_base_service_DefaultContextServiceBinderProvider_ULSEP_BINDING_ID = 477;
    _UL__ULSEP_com_facebook_base_startup_injectionreporter_EarlyInjectionReporter_ULSEP_BINDING_ID = 175;
    _UL__ULSEP_com_facebook_battery_metrics_composite_CompositeMetricsCollector_ULSEP_BINDING_ID = 443;
    _UL__ULSEP_com_facebook_battery_metrics_location_LocationMetricsCollector_ULSEP_BINDING_ID = 442;
    _UL__ULSEP_com_facebook_blescan_BleDensityCache_ULSEP_BINDING_ID = 680;
    _UL__ULSEP_com_facebook_blescan_BleScanCache_ULSEP_BINDING_ID = 681;
    _UL__ULSEP_com_facebook_blescan_BleScannerFailsafe_ULSEP_BINDING_ID = 94;
    _UL__ULSEP_com_facebook_blescan_BleScanner_ULSEP_BINDING_ID = 682;
    _UL__ULSEP_com_facebook_blescan_providers_BleScannerFailsafeImpl_ULSEP_BINDING_ID = 683;
    _UL__ULSEP_com_facebook_catalyst_modules_analytics_AnalyticsImplProvider_ULSEP_BINDING_ID = 869;
    _UL__ULSEP_com_facebook_cdn_handler_CdnHttpRequestHandler_ULSEP_BINDING_ID = 507;
    _UL__ULSEP_com_facebook_cdn_handler_DefaultCdnHttpRequestHandler_ULSEP_BINDING_ID = 436;
    _UL__ULSEP_com_facebook_cellinfo_SafeTelephonyManager_ULSEP_BINDING_ID = 439;
    _UL__ULSEP_com_facebook_checkpoint_logger_CheckpointLogger_ULSEP_BINDING_ID = 523;
    _UL__ULSEP_com_facebook_common_activitylistener_ActivityListenerCounter_ULSEP_BINDING_ID = 901;
    _UL__ULSEP_com_facebook_common_activitylistener_EmptyCollectiveActivityListener_ULSEP_BINDING_ID = 268;
    _UL__ULSEP_com_facebook_common_activitylistener_NoOpActivityListenerCounter_ULSEP_BINDING_ID = 269;
    _UL__ULSEP_com_facebook_common_alarm_FbAlarmManagerImpl_ULSEP_BINDING_ID = 478;
    _UL__ULSEP_com_facebook_common_alarm_FbAlarmManager_ULSEP_BINDING_ID = 479;
    _UL__ULSEP_com_facebook_common_android_FbLocalBroadcastManager_ULSEP_BINDING_ID = 306;
    _UL__ULSEP_com_facebook_common_appchoreographer_ActivityChoreographerImpl_ULSEP_BINDING_ID = 407;
    _UL__ULSEP_com_facebook_common_appchoreographer_AppChoreographer_ULSEP_BINDING_ID = 37;
    _UL__ULSEP_com_facebook_common_appchoreographer_BusySignalHandlerMigrationHelper_ULSEP_BINDING_ID = 413;
    _UL__ULSEP_com_facebook_common_appchoreographer_BusySignalHandler_ULSEP_BINDING_ID = 39;
    _UL__ULSEP_com_facebook_common_appchoreographer_BusyState_ULSEP_BINDING_ID = 39;
    _UL__ULSEP_com_facebook_common_appchoreographer_ChoreographedActivityListener_ULSEP_BINDING_ID = 902;
    _UL__ULSEP_com_facebook_common_appchoreographer_DefaultAppChoreographer_ULSEP_BINDING_ID = 408;
    _UL__ULSEP_com_facebook_common_appchoreographer_Fb4aIntegrationAppChoreographerExperimentHelper_ULSEP_BINDING_ID = 410;
    _UL__ULSEP_com_facebook_common_appchoreographer_LightweightAppChoreoMessageHandler_ULSEP_BINDING_ID = 417;
    _UL__ULSEP_com_facebook_common_appchoreographer_LightweightAppChoreographerImpl_ULSEP_BINDING_ID = 416;
    _UL__ULSEP_com_facebook_common_appchoreographer_LightweightAppChoreographer_ULSEP_BINDING_ID = 409;
    _UL__ULSEP_com_facebook_common_appchoreographer_USLTaskInstrumentation_ULSEP_BINDING_ID = 414;
    _UL__ULSEP_com_facebook_common_appchoreographer_iface_ActivityChoreographer_ULSEP_BINDING_ID = 277;
    _UL__ULSEP_com_facebook_common_appjobs_dispatcher_AppJobsDispatcher_ULSEP_BINDING_ID = 132;
    _UL__ULSEP_com_facebook_common_appjobs_dispatcher_counter_AppJobsCounter_ULSEP_BINDING_ID = 904;
    _UL__ULSEP_com_facebook_common_appjobs_dispatcher_counter_NoOpAppJobsCounter_ULSEP_BINDING_ID = 270;
    _UL__ULSEP_com_facebook_common_appjobs_scheduler_AppJobColdStartCompletedState_ULSEP_BINDING_ID = 703;
    // AppJobsScheduler and AppJobsSchedulerImpl both get 98 in the static block.
    _UL__ULSEP_com_facebook_common_appjobs_scheduler_AppJobsScheduler_ULSEP_BINDING_ID = 98;
    _UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_AppJobInclusionStrategy_ULSEP_BINDING_ID = 706;
    _UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_AppJobLogger_ULSEP_BINDING_ID = 704;
    _UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_AppJobRunnerProvider_ULSEP_BINDING_ID = 709;
    _UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_AppJobsAppModuleManager_ULSEP_BINDING_ID = 707;
    _UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_AppJobsSchedulerImpl_ULSEP_BINDING_ID = 98;
    _UL__ULSEP_com_facebook_common_appjobs_scheduler_impl_JobsFactory_ULSEP_BINDING_ID = 708;
    _UL__ULSEP_com_facebook_common_appjobs_utils_AppJobGatingUtil_ULSEP_BINDING_ID = 705;
    _UL__ULSEP_com_facebook_common_appstartup_bootstrap_HasStarted_ULSEP_BINDING_ID = 176;
    _UL__ULSEP_com_facebook_common_appstate_AppStateManager_ULSEP_BINDING_ID = 327;
    _UL__ULSEP_com_facebook_common_appstate_criticalpath_common_CriticalPathAllowlistLookup_ULSEP_BINDING_ID = 687;
    _UL__ULSEP_com_facebook_common_appstate_criticalpath_common_CriticalPathTask_CriticalPathTaskBuilder_ULSEP_BINDING_ID = 857;
    _UL__ULSEP_com_facebook_common_appstate_criticalpath_common_DefaultCriticalPathController_ULSEP_BINDING_ID = 692;
    _UL__ULSEP_com_facebook_common_appstate_criticalpath_common_DefaultCriticalPathTasksQueue_ULSEP_BINDING_ID = 858;
    _UL__ULSEP_com_facebook_common_appstate_criticalpath_common_configdefaults_DisabledCriticalPathConfigProvider_ULSEP_BINDING_ID = 685;
    _UL__ULSEP_com_facebook_common_appstate_criticalpath_common_interfaces_CriticalPathConfigProvider_ULSEP_BINDING_ID = 686;
    _UL__ULSEP_com_facebook_common_appstate_intf_IAppStateManager_ULSEP_BINDING_ID = 415;
    _UL__ULSEP_com_facebook_common_build_SignatureType_ULSEP_BINDING_ID = 287;
    _UL__ULSEP_com_facebook_common_carrier_CarrierMonitor_ULSEP_BINDING_ID = 508;
    // The six Exclusive CombinedExecutorService bindings take 182 to 187 in the same order as
    // their declarations.
    _UL__ULSEP_com_facebook_common_combinedthreadpool_api_CombinedExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveBackgroundSerialExecutor_ULSEP_BINDING_ID = 182;
    _UL__ULSEP_com_facebook_common_combinedthreadpool_api_CombinedExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveBlockingUISerialExecutor_ULSEP_BINDING_ID = 183;
    _UL__ULSEP_com_facebook_common_combinedthreadpool_api_CombinedExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveForegroundSerialExecutor_ULSEP_BINDING_ID = 184;
    _UL__ULSEP_com_facebook_common_combinedthreadpool_api_CombinedExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveNormalSerialExecutor_ULSEP_BINDING_ID = 185;
    _UL__ULSEP_com_facebook_common_combinedthreadpool_api_CombinedExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveSerialViewImportantExecutor_ULSEP_BINDING_ID = 186;
    _UL__ULSEP_com_facebook_common_combinedthreadpool_api_CombinedExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveUrgentSerialExecutor_ULSEP_BINDING_ID = 187;
    _UL__ULSEP_com_facebook_common_combinedthreadpool_api_CombinedExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedBlockingUIExecutor_ULSEP_BINDING_ID = 196;
    _UL__ULSEP_com_facebook_common_combinedthreadpool_api_CombinedThreadPool_ULSEP_BINDING_ID = 189;
    _UL__ULSEP_com_facebook_common_combinedthreadpool_statcollection_CombinedStatsCollector_ULSEP_BINDING_ID = 177;
    _UL__ULSEP_com_facebook_common_combinedthreadpool_statcollection_CombinedStatsCollector_ULSEP_com_facebook_common_combinedthreadpool_module_LooperStatCollector_ULSEP_BINDING_ID = 223;
    _UL__ULSEP_com_facebook_common_connectionstatus_FbDataConnectionManager_ULSEP_BINDING_ID = 541;
    _UL__ULSEP_com_facebook_common_cpu_ProcessorInfoUtil_ULSEP_BINDING_ID = 225;
    _UL__ULSEP_com_facebook_common_diagnostics_VMMemoryInfo_ULSEP_BINDING_ID = 602;
    _UL__ULSEP_com_facebook_common_dispose_DisposableContextHelper_ULSEP_BINDING_ID = 476;
    _UL__ULSEP_com_facebook_common_errorreporting_FbErrorReporter_ULSEP_BINDING_ID = 165;
    _UL__ULSEP_com_facebook_common_errorreporting_SoftErrorHelper_ULSEP_BINDING_ID = 710;
    _UL__ULSEP_com_facebook_common_errorreporting_StubFbErrorReporter_ULSEP_BINDING_ID = 169;
    _UL__ULSEP_com_facebook_common_executors_AndroidThreadUtil_ULSEP_BINDING_ID = 261;
    _UL__ULSEP_com_facebook_common_executors_BackgroundHandler_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_BINDING_ID = 350;
    _UL__ULSEP_com_facebook_common_executors_CombinedPoolBackgroundHandler_ULSEP_BINDING_ID = 197;
    _UL__ULSEP_com_facebook_common_executors_ConstrainedListeningExecutorService_ULSEP_com_facebook_http_internal_tigonengine_ResponseHandlerThreadPool_ULSEP_BINDING_ID = 824;
    _UL__ULSEP_com_facebook_common_executors_DefaultAndroidThreadUtil_ULSEP_BINDING_ID = 198;
    _UL__ULSEP_com_facebook_common_executors_DefaultHandlerExecutorServiceFactory_ULSEP_BINDING_ID = 199;
    _UL__ULSEP_com_facebook_common_executors_ExecutorFactory_ULSEP_BINDING_ID = 200;
    _UL__ULSEP_com_facebook_common_executors_ExecutorsUserScopeExecutorNotify_ULSEP_BINDING_ID = 190;
    _UL__ULSEP_com_facebook_common_executors_FbFastHandlerThreadFactory_ULSEP_BINDING_ID = 546;
    _UL__ULSEP_com_facebook_common_executors_FbHandlerThreadCache_ULSEP_BINDING_ID = 222;
    _UL__ULSEP_com_facebook_common_executors_FbHandlerThreadFactory_ULSEP_BINDING_ID = 201;
    _UL__ULSEP_com_facebook_common_executors_HandlerBackgroundHandler_ULSEP_BINDING_ID = 202;
    _UL__ULSEP_com_facebook_common_executors_SerialListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveSerialViewImportantExecutor_ULSEP_BINDING_ID = 203;
    _UL__ULSEP_com_facebook_common_executors_ThreadPoolSize_ULSEP_BINDING_ID = 204;
    _UL__ULSEP_com_facebook_common_executors_executorstates_ExecutorsStatesProvider_ULSEP_BINDING_ID = 126;
    _UL__ULSEP_com_facebook_common_fragmentvisibility_di_FragmentVisibilityDetectorProvider_ULSEP_BINDING_ID = 355;
    _UL__ULSEP_com_facebook_common_fragmentvisibility_di_FragmentVisibilityListenerDispatcher_ULSEP_BINDING_ID = 351;
    _UL__ULSEP_com_facebook_common_fragmentvisibility_di_TransitionTimestampGating_ULSEP_BINDING_ID = 356;
    _UL__ULSEP_com_facebook_common_hardware_CellDiagnosticsProvider_ULSEP_BINDING_ID = 749;
    _UL__ULSEP_com_facebook_common_hardware_ScreenPowerState_ULSEP_BINDING_ID = 405;
    _UL__ULSEP_com_facebook_common_hardware_SystemBatteryStateManager_ULSEP_BINDING_ID = 35;
    _UL__ULSEP_com_facebook_common_hardware_WifiDiagnosticsProvider_ULSEP_BINDING_ID = 819;
    _UL__ULSEP_com_facebook_common_i18n_BasicDateTimeFormat_ULSEP_BINDING_ID = 461;
    _UL__ULSEP_com_facebook_common_i18n_I18nJoiner_ULSEP_BINDING_ID = 460;
    _UL__ULSEP_com_facebook_common_i18n_zawgyi_experimentconfig_ZawgyiExperimentConfig_ULSEP_BINDING_ID = 172;
    _UL__ULSEP_com_facebook_common_i18n_zawgyi_fontdetector_ZawgyiFontDetector_ULSEP_BINDING_ID = 173;
    _UL__ULSEP_com_facebook_common_idleexecutor_IdleExecutorFactory_ULSEP_BINDING_ID = 115;
    _UL__ULSEP_com_facebook_common_idleexecutor_IdleExecutor_ULSEP_com_facebook_analytics_AnalyticsThreadExecutorOnIdle_ULSEP_BINDING_ID = 627;
    _UL__ULSEP_com_facebook_common_idleexecutor_IdleExecutor_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_BINDING_ID = 688;
    _UL__ULSEP_com_facebook_common_idleexecutor_IdleExecutor_ULSEP_com_facebook_common_idleexecutor_DefaultIdleExecutor_ULSEP_BINDING_ID = 241;
    _UL__ULSEP_com_facebook_common_init_AppInitLock_ULSEP_BINDING_ID = 308;
    _UL__ULSEP_com_facebook_common_init_GatekeeperInitLock_ULSEP_BINDING_ID = 309;
    _UL__ULSEP_com_facebook_common_init_INeedInitIterator_ULSEP_com_facebook_common_init_PostUpgradeInitOnBackgroundThread_ULSEP_BINDING_ID = 324;
    _UL__ULSEP_com_facebook_common_iopridi_IoPriorityController_ULSEP_BINDING_ID = 547;
    _UL__ULSEP_com_facebook_common_jniexecutors_AndroidAsyncExecutorFactory_ULSEP_com_facebook_common_jniexecutorsmodule_NormalJniExecutorFactory_ULSEP_BINDING_ID = 825;
    _UL__ULSEP_com_facebook_common_jobscheduler_compat_JobSchedulerCompat_ULSEP_BINDING_ID = 718;
    _UL__ULSEP_com_facebook_common_json_FbObjectMapper_ULSEP_BINDING_ID = 152;
    _UL__ULSEP_com_facebook_common_json_JsonLoggerStub_ULSEP_BINDING_ID = 153;
    _UL__ULSEP_com_facebook_common_json_ObjectMapperWithUncheckedException_ULSEP_BINDING_ID = 421;
    _UL__ULSEP_com_facebook_common_locale_Locales_ULSEP_BINDING_ID = 236;
    _UL__ULSEP_com_facebook_common_locale_SupportedLanguages_ULSEP_BINDING_ID = 174;
    _UL__ULSEP_com_facebook_common_manifest_AppBuildInfoReader_ULSEP_BINDING_ID = 744;
    _UL__ULSEP_com_facebook_common_manifest_ManifestReader_ULSEP_BINDING_ID = 745;
    _UL__ULSEP_com_facebook_common_memory_LargeHeapOverrideConfig_ULSEP_BINDING_ID = 77;
    _UL__ULSEP_com_facebook_common_memory_MemoryTrimmableRegistry_ULSEP_BINDING_ID = 646;
    _UL__ULSEP_com_facebook_common_memory_leaklistener_memoryleakobjecttracker_MemoryLeakObjectTracker_ULSEP_BINDING_ID = 818;
    _UL__ULSEP_com_facebook_common_memory_manager_MemoryManager_ULSEP_BINDING_ID = 694;
    _UL__ULSEP_com_facebook_common_network_ConnectivityManagerDataRestrictionHelper_ULSEP_BINDING_ID = 452;
    _UL__ULSEP_com_facebook_common_network_FbNetworkManager_ULSEP_BINDING_ID = 54;
    _UL__ULSEP_com_facebook_common_network_HistoricalConnectionQuality_ULSEP_BINDING_ID = 456;
    _UL__ULSEP_com_facebook_common_network_NetworkManagerInit_ULSEP_BINDING_ID = 905;
    _UL__ULSEP_com_facebook_common_network_NetworkMonitor_ULSEP_BINDING_ID = 450;
    _UL__ULSEP_com_facebook_common_network_ServerConnectionQualityManager_ULSEP_BINDING_ID = 457;
    _UL__ULSEP_com_facebook_common_perftest_PerfTestConfig_ULSEP_BINDING_ID = 459;
    _UL__ULSEP_com_facebook_common_process_DefaultProcessUtil_ULSEP_BINDING_ID = 180;
    _UL__ULSEP_com_facebook_common_process_ProcessName_ULSEP_BINDING_ID = 616;
    _UL__ULSEP_com_facebook_common_process_ProcessUtil_ULSEP_BINDING_ID = 181;
    _UL__ULSEP_com_facebook_common_random_LazySecureRandom_ULSEP_BINDING_ID = 156;
    _UL__ULSEP_com_facebook_common_scheduler_DefaultUserVisitationStateLogic_ULSEP_BINDING_ID = 695;
    _UL__ULSEP_com_facebook_common_scheduler_JobDependencyConstraint_ULSEP_BINDING_ID = 699;
    _UL__ULSEP_com_facebook_common_scheduler_JobDependencyManager_ULSEP_BINDING_ID = 696;
    _UL__ULSEP_com_facebook_common_scheduler_JobGroupManager_ULSEP_BINDING_ID = 697;
    _UL__ULSEP_com_facebook_common_scheduler_JobInstrumentation_ULSEP_BINDING_ID = 700;
    // JobOrchestratorImpl and the api JobOrchestrator both get 96.
    _UL__ULSEP_com_facebook_common_scheduler_JobOrchestratorImpl_ULSEP_BINDING_ID = 96;
    _UL__ULSEP_com_facebook_common_scheduler_JobRunnerExecutor_ULSEP_BINDING_ID = 701;
    _UL__ULSEP_com_facebook_common_scheduler_JobsQueueProvider_ULSEP_BINDING_ID = 698;
    _UL__ULSEP_com_facebook_common_scheduler_LoginStatusJobConstraint_ULSEP_BINDING_ID = 702;
    // LoginStatusProvider and LoginStatusProviderCommonImpl both get 97.
    _UL__ULSEP_com_facebook_common_scheduler_LoginStatusProvider_ULSEP_BINDING_ID = 97;
    _UL__ULSEP_com_facebook_common_scheduler_api_JobOrchestrator_ULSEP_BINDING_ID = 96;
    _UL__ULSEP_com_facebook_common_scheduler_appstate_JobOrchestratorAppStateNotifier_ULSEP_BINDING_ID = 325;
    _UL__ULSEP_com_facebook_common_scheduler_auth_LoginStatusProviderCommonImpl_ULSEP_BINDING_ID = 97;
    _UL__ULSEP_com_facebook_common_statfs_StatFsHelper_ULSEP_BINDING_ID = 289;
    _UL__ULSEP_com_facebook_common_time_Clock_ULSEP_BINDING_ID = 231;
    _UL__ULSEP_com_facebook_common_time_MonotonicClock_ULSEP_BINDING_ID = 205;
    _UL__ULSEP_com_facebook_common_time_MonotonicClock_ULSEP_com_facebook_common_time_ElapsedAwakeTimeSinceBoot_ULSEP_BINDING_ID = 628;
    _UL__ULSEP_com_facebook_common_time_MonotonicClock_ULSEP_com_facebook_common_time_ElapsedRealtimeSinceBoot_ULSEP_BINDING_ID = 227;
    _UL__ULSEP_com_facebook_common_time_SystemClock_ULSEP_BINDING_ID = 240;
    _UL__ULSEP_com_facebook_common_timeformat_DefaultTimeFormatUtil_ULSEP_BINDING_ID = 463;
    _UL__ULSEP_com_facebook_common_timeformat_TimeFormatUtil_ULSEP_BINDING_ID = 532;
    _UL__ULSEP_com_facebook_common_userinteraction_DefaultUserInteractionController_ULSEP_BINDING_ID = 406;
    _UL__ULSEP_com_facebook_common_userinteraction_UserInteractionController_ULSEP_BINDING_ID = 412;
    _UL__ULSEP_com_facebook_common_userinteraction_UserInteractionHistory_ULSEP_BINDING_ID = 712;
    _UL__ULSEP_com_facebook_common_util_TriState_ULSEP_com_facebook_auth_annotations_IsMeUserAnEmployee_ULSEP_BINDING_ID = 168;
    _UL__ULSEP_com_facebook_common_util_TriState_ULSEP_com_facebook_database_userchecker_IsDbUserCheckEnabledGk_ULSEP_BINDING_ID = 265;
    _UL__ULSEP_com_facebook_common_util_TriState_ULSEP_com_facebook_database_userchecker_IsDbUserCheckEnabled_ULSEP_BINDING_ID = 263;
    _UL__ULSEP_com_facebook_common_util_injectable_DisplayUtil_ULSEP_BINDING_ID = 253;
    _UL__ULSEP_com_facebook_conditionalworker_BackgroundTaskExceptionReporterImpl_ULSEP_BINDING_ID = 719;
    _UL__ULSEP_com_facebook_conditionalworker_BackgroundTaskExceptionReporter_ULSEP_BINDING_ID = 16;
    _UL__ULSEP_com_facebook_conditionalworker_ConditionalWorkerExecutionRecordManager_ULSEP_BINDING_ID = 713;
    _UL__ULSEP_com_facebook_conditionalworker_ConditionalWorkerExecutor_ULSEP_BINDING_ID = 720;
    _UL__ULSEP_com_facebook_conditionalworker_ConditionalWorkerJobScheduler_ULSEP_BINDING_ID = 721;
    _UL__ULSEP_com_facebook_conditionalworker_ConditionalWorkerManager_ULSEP_BINDING_ID = 896;
    _UL__ULSEP_com_facebook_conditionalworker_ConditionalWorkerRunJobLogic_ULSEP_BINDING_ID = 722;
    _UL__ULSEP_com_facebook_conditionalworker_ConditionalWorkerUtil_ULSEP_BINDING_ID = 714;
    _UL__ULSEP_com_facebook_conditionalworker_NetworkStateManager_ULSEP_BINDING_ID = 715;
    _UL__ULSEP_com_facebook_conditionalworker_ServerPeakStateManager_ULSEP_BINDING_ID = 716;
    _UL__ULSEP_com_facebook_config_application_FbAppType_ULSEP_BINDING_ID = 157;
    _UL__ULSEP_com_facebook_config_application_PlatformAppConfig_ULSEP_BINDING_ID = 533;
    _UL__ULSEP_com_facebook_config_application_Product_ULSEP_BINDING_ID = 159;
    _UL__ULSEP_com_facebook_config_server_DefaultServerConfig_ULSEP_BINDING_ID = 469;
    _UL__ULSEP_com_facebook_config_server_ServerConfig_ULSEP_BINDING_ID = 470;
    _UL__ULSEP_com_facebook_config_server_UserAgentFactory_ULSEP_BINDING_ID = 465;
    _UL__ULSEP_com_facebook_config_versioninfo_AppVersionInfo_ULSEP_BINDING_ID = 472;
    _UL__ULSEP_com_facebook_content_DefaultExternalIntentHandler_ULSEP_BINDING_ID = 278;
    _UL__ULSEP_com_facebook_content_DefaultFailOpenExternalIntentHandler_ULSEP_BINDING_ID = 279;
    _UL__ULSEP_com_facebook_content_DefaultInternalIntentHandler_ULSEP_BINDING_ID = 280;
    _UL__ULSEP_com_facebook_content_DefaultSecureContextHelper_ULSEP_BINDING_ID = 273;
    _UL__ULSEP_com_facebook_content_FacebookOnlyIntentActionFactory_ULSEP_BINDING_ID = 288;
    _UL__ULSEP_com_facebook_content_IntentSanitizer_ULSEP_BINDING_ID = 275;
    _UL__ULSEP_com_facebook_content_SecureContextHelperUtil_ULSEP_BINDING_ID = 281;
    _UL__ULSEP_com_facebook_content_SecureContextHelper_ULSEP_BINDING_ID = 274;
    _UL__ULSEP_com_facebook_coremetrics_outboundclicks_navigationenrichment_NavigationDedupModule_ULSEP_BINDING_ID = 603;
    _UL__ULSEP_com_facebook_coremetrics_outboundclicks_navigationenrichment_OpenExternalLinkStateLogger_ULSEP_BINDING_ID = 604;
    _UL__ULSEP_com_facebook_crudolib_params_ParamsCollectionPool_ULSEP_com_facebook_http_annotations_ParamsCollectionPoolForFbHttpModule_ULSEP_BINDING_ID = 521;
    _UL__ULSEP_com_facebook_crudolib_prefs_LightSharedPreferencesFactory_ULSEP_BINDING_ID = 398;
    _UL__ULSEP_com_facebook_database_threadchecker_DbThreadCheckerDisallowUiThread_ULSEP_BINDING_ID = 262;
    _UL__ULSEP_com_facebook_database_threadchecker_DbThreadChecker_ULSEP_BINDING_ID = 332;
    _UL__ULSEP_com_facebook_database_userchecker_DbUserCheckerAllowAnyUser_ULSEP_BINDING_ID = 266;
    _UL__ULSEP_com_facebook_database_userchecker_DbUserCheckerDefault_ULSEP_BINDING_ID = 267;
    _UL__ULSEP_com_facebook_deeplinking_logging_DeepLinkingLogger_ULSEP_BINDING_ID = 373;
    _UL__ULSEP_com_facebook_delayedworker_DelayedWorkerExecutionTimeManager_ULSEP_BINDING_ID = 480;
    _UL__ULSEP_com_facebook_device_DeviceConditionHelper_ULSEP_BINDING_ID = 597;
    _UL__ULSEP_com_facebook_device_FbTrafficStats_ULSEP_BINDING_ID = 598;
    _UL__ULSEP_com_facebook_device_SystemSettings_ULSEP_BINDING_ID = 780;
    _UL__ULSEP_com_facebook_device_ULUNDERSCORE_id_UniqueIdForDeviceHolder_ULSEP_BINDING_ID = 232;
    _UL__ULSEP_com_facebook_device_ULUNDERSCORE_id_bootstrap_DeviceIdRegenerationHandler_ULSEP_BINDING_ID = 665;
    _UL__ULSEP_com_facebook_device_ULUNDERSCORE_id_bootstrap_UniqueIdForDeviceHolderImpl_ULSEP_BINDING_ID = 229;
    _UL__ULSEP_com_facebook_device_ULUNDERSCORE_id_util_FamilyDeviceIdUtil_ULSEP_BINDING_ID = 573;
    _UL__ULSEP_com_facebook_device_memoryinforeader_DeviceMemoryInfoReader_ULSEP_BINDING_ID = 595;
    _UL__ULSEP_com_facebook_device_resourcemonitor_DefaultActivityStatistics_ULSEP_BINDING_ID = 594;
    _UL__ULSEP_com_facebook_device_resourcemonitor_ResourceManagerConfig_ULSEP_BINDING_ID = 599;
    _UL__ULSEP_com_facebook_device_resourcemonitor_ResourceManager_ULSEP_BINDING_ID = 693;
    _UL__ULSEP_com_facebook_device_resourcemonitor_ResourceMonitor_ULSEP_BINDING_ID = 600;
    _UL__ULSEP_com_facebook_device_screen_ScreenUtil_ULSEP_BINDING_ID = 251;
    _UL__ULSEP_com_facebook_dialtone_handler_DialtoneHttpRequestHandler_ULSEP_BINDING_ID = 509;
    _UL__ULSEP_com_facebook_diskfootprint_abtest_DiskFootprintMobileConfig_ULSEP_BINDING_ID = 290;
    _UL__ULSEP_com_facebook_fbuploader_EventLogger_ULSEP_BINDING_ID = 868;
    _UL__ULSEP_com_facebook_feed_logging_impression_adimpressioncache_AdImpressionCache_ULSEP_BINDING_ID = 607;
    _UL__ULSEP_com_facebook_ffdb_provider_FFDBProvider_ULSEP_BINDING_ID = 574;
    _UL__ULSEP_com_facebook_flexiblesampling_SamplingPolicy_ULSEP_BINDING_ID = 575;
    // The three gatekeeper store types take 310, 311 and 312 unqualified and 313, 314 and 315 in
    // Sessionless form.
    _UL__ULSEP_com_facebook_gk_store_GatekeeperStoreConfig_ULSEP_BINDING_ID = 310;
    _UL__ULSEP_com_facebook_gk_store_GatekeeperStoreConfig_ULSEP_com_facebook_gk_sessionless_Sessionless_ULSEP_BINDING_ID = 313;
    _UL__ULSEP_com_facebook_gk_store_GatekeeperStoreImpl_ULSEP_BINDING_ID = 311;
    _UL__ULSEP_com_facebook_gk_store_GatekeeperStoreImpl_ULSEP_com_facebook_gk_sessionless_Sessionless_ULSEP_BINDING_ID = 314;
    _UL__ULSEP_com_facebook_gk_store_GatekeeperStoreLogger_ULSEP_BINDING_ID = 312;
    _UL__ULSEP_com_facebook_gk_store_GatekeeperStoreLogger_ULSEP_com_facebook_gk_sessionless_Sessionless_ULSEP_BINDING_ID = 315;
    _UL__ULSEP_com_facebook_gk_store_GatekeeperStore_ULSEP_com_facebook_gk_sessionless_Sessionless_ULSEP_BINDING_ID = 320;
    _UL__ULSEP_com_facebook_gk_store_GatekeeperUsageReporter_ULSEP_BINDING_ID = 17;
    _UL__ULSEP_com_facebook_gk_store_GatekeeperWriter_ULSEP_com_facebook_gk_sessionless_Sessionless_ULSEP_BINDING_ID = 316;
    _UL__ULSEP_com_facebook_hierarchicalsessions_HierarchicalSessionManager_ULSEP_BINDING_ID = 353;
    _UL__ULSEP_com_facebook_hierarchicalsessions_attribution_api_AttributionIdV2Manager_ULSEP_BINDING_ID = 257;
    _UL__ULSEP_com_facebook_hierarchicalsessions_observer_NavigationObserver_ULSEP_BINDING_ID = 357;
    _UL__ULSEP_com_facebook_http_common_FbHttpRequestPreProcessor_ULSEP_BINDING_ID = 826;
    _UL__ULSEP_com_facebook_http_common_FbHttpRequestProcessor_ULSEP_BINDING_ID = 506;
    _UL__ULSEP_com_facebook_http_common_HttpFilterProcessor_ULSEP_BINDING_ID = 510;
    _UL__ULSEP_com_facebook_http_common_HttpFlightRecorderRequestSupplier_ULSEP_BINDING_ID = 55;
    _UL__ULSEP_com_facebook_http_common_NetworkDataLogUtils_ULSEP_BINDING_ID = 517;
    _UL__ULSEP_com_facebook_http_config_NetworkConfig_ULSEP_BINDING_ID = 60;
    _UL__ULSEP_com_facebook_http_config_PlatformAppHttpConfig_ULSEP_BINDING_ID = 528;
    _UL__ULSEP_com_facebook_http_config_PlatformAppHttpConfig_ULSEP_com_facebook_http_annotations_BootstrapPlatformAppHttpConfig_ULSEP_BINDING_ID = 534;
    _UL__ULSEP_com_facebook_http_config_PlatformAppHttpConfig_ULSEP_com_facebook_http_annotations_ProductionPlatformAppHttpConfig_ULSEP_BINDING_ID = 535;
    _UL__ULSEP_com_facebook_http_config_SocketConfig_ULSEP_BINDING_ID = 499;
    _UL__ULSEP_com_facebook_http_config_proxies_ProxyDetector_ULSEP_BINDING_ID = 906;
    _UL__ULSEP_com_facebook_http_executors_liger_EventBaseRunInThread_ULSEP_BINDING_ID = 750;
    // LigerLibraryLoader and the iface LibraryLoader both get 105; LigerCacheLog is 104 and
    // NetworkEventLog 103.
    _UL__ULSEP_com_facebook_http_executors_liger_LigerLibraryLoader_ULSEP_BINDING_ID = 105;
    _UL__ULSEP_com_facebook_http_executors_liger_LigerRequestExecutor_ULSEP_BINDING_ID = 106;
    _UL__ULSEP_com_facebook_http_executors_liger_iface_LibraryLoader_ULSEP_BINDING_ID = 105;
    _UL__ULSEP_com_facebook_http_executors_liger_nodi_LigerRequestExecutorConfig_ULSEP_BINDING_ID = 751;
    _UL__ULSEP_com_facebook_http_executors_liger_utils_LigerCacheLog_ULSEP_BINDING_ID = 104;
    _UL__ULSEP_com_facebook_http_executors_liger_utils_NetworkEventLog_ULSEP_BINDING_ID = 103;
    _UL__ULSEP_com_facebook_http_executors_qebased_LigerH2PubSubSettings_ULSEP_BINDING_ID = 758;
    _UL__ULSEP_com_facebook_http_executors_qebased_LigerPreconnectExperiment_ULSEP_BINDING_ID = 759;
    _UL__ULSEP_com_facebook_http_internal_tigonengine_TigonExperiment_ULSEP_BINDING_ID = 512;
    _UL__ULSEP_com_facebook_http_internal_tigonengine_TigonFbRequestBuilder_ULSEP_BINDING_ID = 828;
    _UL__ULSEP_com_facebook_http_internal_tigonengine_TigonFlowStateController_ULSEP_BINDING_ID = 829;
    _UL__ULSEP_com_facebook_http_internal_tigonengine_TigonHttpClientAdapter_ULSEP_BINDING_ID = 121;
    _UL__ULSEP_com_facebook_http_ligerlogger_LigerLogger_ULSEP_BINDING_ID = 752;
    _UL__ULSEP_com_facebook_http_networkstatelogger_NetworkStateLogger_ULSEP_BINDING_ID = 827;
    _UL__ULSEP_com_facebook_http_networkstatelogger_providers_CellularMetricsProvider_ULSEP_BINDING_ID = 820;
    _UL__ULSEP_com_facebook_http_observer_CachedNetworkInfoCollector_ULSEP_BINDING_ID = 455;
    _UL__ULSEP_com_facebook_http_observer_DeviceTimeSettingsProvider_ULSEP_BINDING_ID = 760;
    _UL__ULSEP_com_facebook_http_observer_DownloadBandwidthManager_ULSEP_BINDING_ID = 458;
    _UL__ULSEP_com_facebook_http_observer_NetworkInfoCollector_ULSEP_BINDING_ID = 753;
    _UL__ULSEP_com_facebook_http_observer_UploadBandwidthTracker_ULSEP_BINDING_ID = 748;
    _UL__ULSEP_com_facebook_http_prefs_HttpPreferencesHelper_ULSEP_BINDING_ID = 761;
    _UL__ULSEP_com_facebook_http_protocol_ApiMethodRunnerImpl_ULSEP_BINDING_ID = 500;
    _UL__ULSEP_com_facebook_http_protocol_ApiRequestUtils_ULSEP_BINDING_ID = 536;
    _UL__ULSEP_com_facebook_http_protocol_ApiResponseChecker_ULSEP_BINDING_ID = 537;
    _UL__ULSEP_com_facebook_http_protocol_BatchControllerRegistry_ULSEP_BINDING_ID = 538;
    _UL__ULSEP_com_facebook_http_protocol_BootstrapTierUtil_ULSEP_BINDING_ID = 539;
    _UL__ULSEP_com_facebook_http_protocol_MethodBatcherImpl_ULSEP_BINDING_ID = 501;
    _UL__ULSEP_com_facebook_http_protocol_MethodBatcher_ULSEP_BINDING_ID = 519;
    _UL__ULSEP_com_facebook_http_protocol_SingleMethodRunnerImpl_ULSEP_BINDING_ID = 502;
    _UL__ULSEP_com_facebook_http_protocol_SingleMethodRunner_ULSEP_BINDING_ID = 520;
    _UL__ULSEP_com_facebook_iorg_common_zero_eventbus_ZeroEventBus_ULSEP_BINDING_ID = 765;
    _UL__ULSEP_com_facebook_iorg_common_zero_interfaces_ZeroAnalyticsLogger_ULSEP_BINDING_ID = 107;
    _UL__ULSEP_com_facebook_iorg_common_zero_ui_IorgDialogDisplayMap_ULSEP_BINDING_ID = 764;
    _UL__ULSEP_com_facebook_iorg_fb4acommon_IorgFb4aAnalyticsLogger_ULSEP_BINDING_ID = 768;
    _UL__ULSEP_com_facebook_katana_settings_logging_SettingsLoggingHelper_ULSEP_BINDING_ID = 370;
    _UL__ULSEP_com_facebook_katana_startup_counter_Fb4aStartupCounters_ULSEP_BINDING_ID = 317;
    _UL__ULSEP_com_facebook_liger_LigerHttpClientProvider_ULSEP_BINDING_ID = 106;
    _UL__ULSEP_com_facebook_location_AndroidPlatformFbLocationContinuousListener_ULSEP_BINDING_ID = 769;
    _UL__ULSEP_com_facebook_location_AndroidPlatformFbLocationPassiveListener_ULSEP_BINDING_ID = 778;
    _UL__ULSEP_com_facebook_location_FbLocationCache_ULSEP_BINDING_ID = 781;
    _UL__ULSEP_com_facebook_location_FbLocationManager_ULSEP_BINDING_ID = 782;
    _UL__ULSEP_com_facebook_location_FbLocationStatusUtil_ULSEP_BINDING_ID = 770;
    _UL__ULSEP_com_facebook_location_FbNmeaParsedMessageListener_ULSEP_BINDING_ID = 783;
    _UL__ULSEP_com_facebook_location_FbNmeaParserPipeline_ULSEP_BINDING_ID = 784;
    _UL__ULSEP_com_facebook_location_GeoApiExperiments_ULSEP_BINDING_ID = 785;
    _UL__ULSEP_com_facebook_location_LocationAgeUtil_ULSEP_BINDING_ID = 786;
    _UL__ULSEP_com_facebook_location_MockStaticMpkFbLocationContinuousListener_ULSEP_BINDING_ID = 771;
    _UL__ULSEP_com_facebook_location_appstate_GeoApiAnalyticsLogger_ULSEP_BINDING_ID = 440;
    _UL__ULSEP_com_facebook_location_appstate_GeoApiAppPermissionChecker_ULSEP_BINDING_ID = 40;
    _UL__ULSEP_com_facebook_location_appstate_GeoApiLocationAppStateListener_ULSEP_BINDING_ID = 41;
    _UL__ULSEP_com_facebook_location_battery_LocationBatteryExperiments_ULSEP_BINDING_ID = 42;
    _UL__ULSEP_com_facebook_location_battery_LocationBatteryMetricsCollector_ULSEP_BINDING_ID = 43;
    _UL__ULSEP_com_facebook_location_gms_GoogleApiAvailabilityUtil_ULSEP_BINDING_ID = 772;
    _UL__ULSEP_com_facebook_location_gms_GooglePlayFbLocationManager_ULSEP_BINDING_ID = 775;
    _UL__ULSEP_com_facebook_location_gms_GooglePlayGoogleApiClientFactory_ULSEP_BINDING_ID = 773;
    _UL__ULSEP_com_facebook_location_manager_AndroidPlatformFbLocationManager_ULSEP_BINDING_ID = 776;
    _UL__ULSEP_com_facebook_location_manager_MockStaticMpkFbLocationManager_ULSEP_BINDING_ID = 777;
    _UL__ULSEP_com_facebook_location_providers_FbLocationStatusMonitor_ULSEP_BINDING_ID = 907;
    _UL__ULSEP_com_facebook_location_providers_LocationStatePeriodicEventReporter_ULSEP_BINDING_ID = 799;
    _UL__ULSEP_com_facebook_messaging_accountswitch_logger_AccountSwitchSubprocessLogger_ULSEP_BINDING_ID = 260;
    _UL__ULSEP_com_facebook_messaging_singleowneradditionalprofile_config_SOAPAccountsConfig_ULSEP_BINDING_ID = 542;
    _UL__ULSEP_com_facebook_messaging_sync_prefs_MessagesSyncPrefKeys_ULSEP_BINDING_ID = 897;
    _UL__ULSEP_com_facebook_mobileconfig_errorreporter_intf_MobileConfigErrorReporter_ULSEP_BINDING_ID = 135;
    // The MobileConfig factory bindings take 140 to 147 here, except PageIdMcProvider, which takes
    // 147 while SessionlessMetaConfig takes 145 and UserIdMetaConfig 146.
    _UL__ULSEP_com_facebook_mobileconfig_factory_MobileConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_ActingAccountMetaConfigInternalDoNotUseOutsideMC_ULSEP_BINDING_ID = 140;
    _UL__ULSEP_com_facebook_mobileconfig_factory_MobileConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_MetaConfigInternalDoNotUseOutsideMC_ULSEP_BINDING_ID = 141;
    _UL__ULSEP_com_facebook_mobileconfig_factory_MobileConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_SessionlessMetaConfigInternalDoNotUseOutsideMC_ULSEP_BINDING_ID = 142;
    _UL__ULSEP_com_facebook_mobileconfig_factory_module_ActingAccountIdMetaConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_MetaConfigInternalDoNotUseOutsideMC_ULSEP_BINDING_ID = 143;
    _UL__ULSEP_com_facebook_mobileconfig_factory_module_AdAccountIdMcProvider_ULSEP_BINDING_ID = 144;
    _UL__ULSEP_com_facebook_mobileconfig_factory_module_MobileConfigPageSessionListProvider_ULSEP_com_facebook_mobileconfig_factory_module_PageIdMC_ULSEP_BINDING_ID = 878;
    _UL__ULSEP_com_facebook_mobileconfig_factory_module_PageIdMcProvider_ULSEP_BINDING_ID = 147;
    _UL__ULSEP_com_facebook_mobileconfig_factory_module_SessionlessMetaConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_MetaConfigInternalDoNotUseOutsideMC_ULSEP_BINDING_ID = 145;
    _UL__ULSEP_com_facebook_mobileconfig_factory_module_UserIdMetaConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_MetaConfigInternalDoNotUseOutsideMC_ULSEP_BINDING_ID = 146;
    _UL__ULSEP_com_facebook_mobileconfig_impl_MobileConfigInternalApi_ULSEP_BINDING_ID = 875;
    _UL__ULSEP_com_facebook_mobileconfig_impl_MobileConfigInternalApi_ULSEP_com_facebook_mobileconfig_factory_module_AdminIdMC_ULSEP_BINDING_ID = 876;
    _UL__ULSEP_com_facebook_mobileconfig_impl_MobileConfigInternalApi_ULSEP_com_facebook_mobileconfig_factory_module_SessionlessMC_ULSEP_BINDING_ID = 877;
    _UL__ULSEP_com_facebook_mobileconfig_initlight_DeviceIdProvider_ULSEP_BINDING_ID = 880;
    _UL__ULSEP_com_facebook_mobileconfig_initlight_MobileConfigCredentials_ULSEP_BINDING_ID = 881;
    _UL__ULSEP_com_facebook_mobileconfig_initlight_MobileConfigExceptionManager_ULSEP_BINDING_ID = 882;
    _UL__ULSEP_com_facebook_mobileconfig_initlight_MobileConfigInit_ULSEP_BINDING_ID = 883;
    _UL__ULSEP_com_facebook_mobileconfig_initlight_MobileConfigSessionlessInit_ULSEP_BINDING_ID = 884;
    _UL__ULSEP_com_facebook_mobileconfig_metadata_ParamsMapList_ULSEP_BINDING_ID = 889;
    _UL__ULSEP_com_facebook_mobileconfig_metadata_RawParamsMapV4_ULSEP_BINDING_ID = 890;
    _UL__ULSEP_com_facebook_mobileconfig_specifier_UniverseType_ULSEP_BINDING_ID = 885;
    _UL__ULSEP_com_facebook_notifications_common_JewelCounters_ULSEP_BINDING_ID = 366;
    _UL__ULSEP_com_facebook_notifications_common_impl_JewelCountersImpl_ULSEP_BINDING_ID = 371;
    _UL__ULSEP_com_facebook_notifications_logging_api_INotificationsTimeSpentAttributionController_ULSEP_BINDING_ID = 655;
    _UL__ULSEP_com_facebook_notifications_logging_api_StubNotificationsTimeSpentAttributionController_ULSEP_BINDING_ID = 605;
    _UL__ULSEP_com_facebook_notifications_permalinkdialog_util_PermalinkDialogActivityResultListener_ULSEP_BINDING_ID = 358;
    _UL__ULSEP_com_facebook_notifications_util_sharedprefs_NotificationsSharedPrefsHelper_ULSEP_BINDING_ID = 374;
    _UL__ULSEP_com_facebook_offlineexperiment_OfflineExperimentLogger_ULSEP_BINDING_ID = 915;
    _UL__ULSEP_com_facebook_offlineexperiment_OfflineExperimentProvider_ULSEP_BINDING_ID = 916;
    _UL__ULSEP_com_facebook_partneranalytics_locationhelper_LocationHelper_ULSEP_BINDING_ID = 821;
    _UL__ULSEP_com_facebook_perf_startupdetector_AppStartupNotifier_ULSEP_BINDING_ID = 639;
    _UL__ULSEP_com_facebook_perf_startupdetector_AppStartupWaitWrapper_ULSEP_BINDING_ID = 606;
    _UL__ULSEP_com_facebook_prefs_shared_FbSharedPreferences_ULSEP_BINDING_ID = 235;
    _UL__ULSEP_com_facebook_prefs_shared_config_FbSharedPreferencesConfig_ULSEP_BINDING_ID = 840;
    _UL__ULSEP_com_facebook_prefs_shared_impl_AdjustExternalValueStorageAppJob_ULSEP_BINDING_ID = 908;
    _UL__ULSEP_com_facebook_prefs_shared_impl_FbSharedPreferencesDbStorage_ULSEP_BINDING_ID = 847;
    _UL__ULSEP_com_facebook_prefs_shared_impl_FbSharedPreferencesImpl_ULSEP_BINDING_ID = 841;
    _UL__ULSEP_com_facebook_prefs_shared_impl_FbSharedPreferencesStartupCache_ULSEP_BINDING_ID = 843;
    _UL__ULSEP_com_facebook_prefs_shared_impl_FbSharedPreferencesTreeCache_ULSEP_BINDING_ID = 844;
    _UL__ULSEP_com_facebook_prefs_shared_impl_FbSharedPreferencesWriteLatch_ULSEP_BINDING_ID = 909;
    _UL__ULSEP_com_facebook_prefs_shared_impl_PreferenceStorageWriter_ULSEP_BINDING_ID = 124;
    _UL__ULSEP_com_facebook_prefs_shared_impl_PrefsDbSchemaPart_ULSEP_BINDING_ID = 851;
    _UL__ULSEP_com_facebook_prefs_shared_impl_PrefsExternalValueStorage_ULSEP_BINDING_ID = 845;
    _UL__ULSEP_com_facebook_prefs_shared_impl_SharedPrefsDatabaseSupplier_ULSEP_BINDING_ID = 842;
    _UL__ULSEP_com_facebook_prefs_shared_storage_FbSharedPreferencesStorage_ULSEP_BINDING_ID = 848;
    _UL__ULSEP_com_facebook_prefs_shared_tweaker_FbSharedPreferencesTweaker_ULSEP_BINDING_ID = 124;
    _UL__ULSEP_com_facebook_proxygen_HTTPClient_Builder_ULSEP_BINDING_ID = 754;
    _UL__ULSEP_com_facebook_quicklog_BackgroundExecution_ULSEP_BINDING_ID = 788;
    _UL__ULSEP_com_facebook_quicklog_DebugAndTestConfig_ULSEP_BINDING_ID = 802;
    _UL__ULSEP_com_facebook_quicklog_JestE2EQPLVisitor_ULSEP_BINDING_ID = 803;
    _UL__ULSEP_com_facebook_quicklog_LightweightQuickPerformanceLogger_ULSEP_BINDING_ID = 160;
    _UL__ULSEP_com_facebook_quicklog_QuickPerformanceLoggerGKs_ULSEP_BINDING_ID = 789;
    _UL__ULSEP_com_facebook_quicklog_QuickPerformanceLogger_ULSEP_BINDING_ID = 691;
    _UL__ULSEP_com_facebook_quicklog_QuicklogNameProvider_ULSEP_BINDING_ID = 804;
    _UL__ULSEP_com_facebook_quicklog_aggregation_AggregationListener_ULSEP_BINDING_ID = 794;
    _UL__ULSEP_com_facebook_quicklog_aggregation_AggregationsSendJob_ULSEP_BINDING_ID = 790;
    _UL__ULSEP_com_facebook_quicklog_aggregation_AggregatorFactory_ULSEP_BINDING_ID = 791;
    _UL__ULSEP_com_facebook_quicklog_aggregation_UserAwareAggregatorComposite_ULSEP_BINDING_ID = 793;
    _UL__ULSEP_com_facebook_quicklog_aggregation_cache_AggregationDiskAccess_ULSEP_BINDING_ID = 792;
    _UL__ULSEP_com_facebook_quicklog_utils_UtilsFactory_ULSEP_BINDING_ID = 805;
    _UL__ULSEP_com_facebook_runtimepermissions_RuntimePermissionsUtil_ULSEP_BINDING_ID = 743;
    _UL__ULSEP_com_facebook_scroll_analytics_analyticslatch_AnalyticsLatch_ULSEP_BINDING_ID = 592;
    _UL__ULSEP_com_facebook_scroll_latch_InteractionStateLatch_ULSEP_BINDING_ID = 545;
    // The intent launchers take 724 through 739 in order, so inserting one would mean renumbering
    // the rest.
    _UL__ULSEP_com_facebook_secure_context_AccessibleByAnyAppIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_AccessibleByAnyAppCodemodIntentLauncher_ULSEP_BINDING_ID = 724;
    _UL__ULSEP_com_facebook_secure_context_AccessibleByAnyAppIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_AccessibleByAnyAppIntentLauncher_ULSEP_BINDING_ID = 725;
    _UL__ULSEP_com_facebook_secure_context_ExternalIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_ExternalIntentLauncher_ULSEP_BINDING_ID = 726;
    _UL__ULSEP_com_facebook_secure_context_FamilyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_FamilyIntentLauncher_ULSEP_BINDING_ID = 727;
    _UL__ULSEP_com_facebook_secure_context_FamilyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_FamilySameAppFirstIntentLauncher_ULSEP_BINDING_ID = 728;
    _UL__ULSEP_com_facebook_secure_context_FamilyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_FamilyWithoutCallerIdentityIntentLauncher_ULSEP_BINDING_ID = 729;
    _UL__ULSEP_com_facebook_secure_context_InAppBrowserIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_InAppBrowserMigrationIntentLauncher_ULSEP_BINDING_ID = 730;
    _UL__ULSEP_com_facebook_secure_context_IntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_AnyIntentLauncher_ULSEP_BINDING_ID = 731;
    _UL__ULSEP_com_facebook_secure_context_IntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_FacebookActivityLauncher_ULSEP_BINDING_ID = 732;
    _UL__ULSEP_com_facebook_secure_context_IntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_LegacyNonFacebookMigrationIntentLauncher_ULSEP_BINDING_ID = 733;
    _UL__ULSEP_com_facebook_secure_context_IntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_NonFacebookActivityLauncher_ULSEP_BINDING_ID = 734;
    _UL__ULSEP_com_facebook_secure_context_InternalScopedIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_InternalIntentLauncher_ULSEP_BINDING_ID = 735;
    _UL__ULSEP_com_facebook_secure_context_SameKeyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_SameKeyOtherAppFirstIntentLauncher_ULSEP_BINDING_ID = 736;
    _UL__ULSEP_com_facebook_secure_context_SameKeyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_SameKeySameAppFirstIntentLauncher_ULSEP_BINDING_ID = 737;
    _UL__ULSEP_com_facebook_secure_context_ThirdPartyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_ThirdPartyIntentLauncher_ULSEP_BINDING_ID = 738;
    _UL__ULSEP_com_facebook_secure_context_ThirdPartyIntentLauncher_ULSEP_com_facebook_secure_context_di_BindingAnnotations_ThirdPartyMigrationIntentLauncher_ULSEP_BINDING_ID = 739;
    _UL__ULSEP_com_facebook_secure_context_di_SecureContextHelper_ULSEP_BINDING_ID = 742;
    _UL__ULSEP_com_facebook_secure_intent_LaunchEnforcement_ULSEP_com_facebook_secure_context_di_BindingAnnotations_SecureContextEnforcement_ULSEP_BINDING_ID = 740;
    _UL__ULSEP_com_facebook_secure_intentswitchoff_FbReceiverSwitchOffDI_ULSEP_BINDING_ID = 642;
    _UL__ULSEP_com_facebook_secure_intentswitchoff_IntentSwitchOffMobileConfigDI_ULSEP_BINDING_ID = 83;
    _UL__ULSEP_com_facebook_secure_logger_Reporter_ULSEP_com_facebook_secure_context_di_BindingAnnotations_SecureContextReporter_ULSEP_BINDING_ID = 741;
    _UL__ULSEP_com_facebook_secure_outgoingintentlogger_OutgoingIntentLogger_ULSEP_BINDING_ID = 276;
    _UL__ULSEP_com_facebook_security_uri_DomainResolver_ULSEP_BINDING_ID = 466;
    _UL__ULSEP_com_facebook_security_uri_Fb4aDomainResolver_ULSEP_BINDING_ID = 464;
    _UL__ULSEP_com_facebook_ssl_SSLSocketFactoryHelper_ULSEP_BINDING_ID = 503;
    _UL__ULSEP_com_facebook_ssl_openssl_TicketEnabledOpenSSLSocketFactoryHelper_ULSEP_BINDING_ID = 487;
    _UL__ULSEP_com_facebook_ssl_openssl_heartbleed_HeartbleedMitigation_ULSEP_BINDING_ID = 488;
    _UL__ULSEP_com_facebook_ssl_openssl_reflect_SSLParametersGetter_ULSEP_BINDING_ID = 489;
    _UL__ULSEP_com_facebook_ssl_openssl_reflect_SSLSessionTimeoutSetter_ULSEP_BINDING_ID = 490;
    _UL__ULSEP_com_facebook_ssl_openssl_reflect_SocketImplSetter_ULSEP_BINDING_ID = 491;
    _UL__ULSEP_com_facebook_ssl_socket_SSLVerifier_ULSEP_BINDING_ID = 492;
    _UL__ULSEP_com_facebook_ssl_trustmanager_FbTrustManagerFactory_ULSEP_BINDING_ID = 762;
    _UL__ULSEP_com_facebook_ssl_verification_BadVerifyInvocationNotifier_ULSEP_BINDING_ID = 51;
    _UL__ULSEP_com_facebook_stash_di_FBStashFactory_ULSEP_BINDING_ID = 850;
    _UL__ULSEP_com_facebook_stash_plugins_keystats_StashUtilizationGating_ULSEP_BINDING_ID = 839;
    _UL__ULSEP_com_facebook_stash_sqlite_ULUNDERSCORE_di_FBSQLiteStashManager_ULSEP_BINDING_ID = 347;
    _UL__ULSEP_com_facebook_stash_sqlite_ULUNDERSCORE_di_SQLiteStashSchemaPart_ULSEP_BINDING_ID = 336;
    _UL__ULSEP_com_facebook_stash_sqlite_ULUNDERSCORE_di_SQLiteStashTable_ULSEP_BINDING_ID = 337;
    // ICask and FBCask both get 20.
    _UL__ULSEP_com_facebook_storage_cask_core_ICask_ULSEP_BINDING_ID = 20;
    _UL__ULSEP_com_facebook_storage_cask_fbapps_FBCask_ULSEP_BINDING_ID = 20;
    _UL__ULSEP_com_facebook_storage_cask_fbapps_adhoc_FBAppAdHocCaskRegisters_ULSEP_BINDING_ID = 910;
    _UL__ULSEP_com_facebook_storage_cask_fbapps_controllers_FBEvictionPluginController_ULSEP_BINDING_ID = 338;
    _UL__ULSEP_com_facebook_storage_cask_fbapps_controllers_FBMaxSizePluginController_ULSEP_BINDING_ID = 339;
    _UL__ULSEP_com_facebook_storage_cask_fbapps_controllers_FBRemoteWipeController_ULSEP_BINDING_ID = 340;
    _UL__ULSEP_com_facebook_storage_cask_fbapps_controllers_FBStaleRemovalPluginController_ULSEP_BINDING_ID = 341;
    _UL__ULSEP_com_facebook_storage_cask_fbapps_controllers_FBTempFilePluginController_ULSEP_BINDING_ID = 342;
    _UL__ULSEP_com_facebook_storage_cask_fbapps_controllers_FBUserScopePluginController_ULSEP_BINDING_ID = 343;
    _UL__ULSEP_com_facebook_storage_cask_fbapps_controllers_FBVersionPluginController_ULSEP_BINDING_ID = 344;
    _UL__ULSEP_com_facebook_storage_cask_fbapps_experimentation_FBCaskExperimentationConfig_ULSEP_BINDING_ID = 348;
    _UL__ULSEP_com_facebook_storage_cask_fbapps_store_FBCaskJSONMetadataStoreProvider_ULSEP_BINDING_ID = 296;
    _UL__ULSEP_com_facebook_storage_cask_fbapps_store_FBCaskMetadataStoreProvider_ULSEP_BINDING_ID = 328;
    _UL__ULSEP_com_facebook_storage_cask_fbapps_store_FBCaskSharedPrefMetadataStoreProvider_ULSEP_BINDING_ID = 297;
    _UL__ULSEP_com_facebook_storage_cask_fbapps_workers_FBAppsCaskConditionalWorker_ULSEP_BINDING_ID = 349;
    _UL__ULSEP_com_facebook_storage_config_metadata_IMetadataStoreFactory_ULSEP_BINDING_ID = 295;
    _UL__ULSEP_com_facebook_storage_databases_fbapps_FBDatabaseProvider_ULSEP_BINDING_ID = 335;
    _UL__ULSEP_com_facebook_storage_databases_fbapps_FBDatabaseUserScopeController_ULSEP_BINDING_ID = 333;
    _UL__ULSEP_com_facebook_storage_experimentation_ISuperstoreConstraintsProvider_ULSEP_BINDING_ID = 345;
    _UL__ULSEP_com_facebook_storage_ionic_fbapps_IonicFBAppConnection_ULSEP_BINDING_ID = 911;
    _UL__ULSEP_com_facebook_storage_ionic_fbapps_IonicGating_ULSEP_BINDING_ID = 838;
    _UL__ULSEP_com_facebook_storage_keystats_core_ICacheUtilizationReporter_ULSEP_BINDING_ID = 123;
    _UL__ULSEP_com_facebook_storage_keystats_fbapps_FBAppsCacheUtilizationFactory_ULSEP_BINDING_ID = 836;
    _UL__ULSEP_com_facebook_storage_keystats_fbapps_FbSharedPreferencesCompatProvider_ULSEP_BINDING_ID = 835;
    _UL__ULSEP_com_facebook_storage_keystats_fbapps_KeyStatsConditionalWorker_ULSEP_BINDING_ID = 837;
    _UL__ULSEP_com_facebook_storage_monitor_annotation_GlobalLowSpaceAwareRegistry_ULSEP_BINDING_ID = 137;
    _UL__ULSEP_com_facebook_storage_monitor_fbapps_FBAppsStorageResourceMonitor_ULSEP_BINDING_ID = 291;
    _UL__ULSEP_com_facebook_storage_monitor_fbapps_GlobalLowSpaceAwareRegistryStubImpl_ULSEP_BINDING_ID = 293;
    _UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_FbScopedPrefKeyFactoryConfig_ULSEP_BINDING_ID = 361;
    // FbScopedPrefKeyFactory and IFbScopedPrefKeyFactory both get 23.
    _UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_FbScopedPrefKeyFactory_ULSEP_BINDING_ID = 23;
    _UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_FbUserPrefKeyAuthOperationListener_ULSEP_BINDING_ID = 898;
    _UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_FbUserSessionedPrefKey_ULSEP_BINDING_ID = 362;
    _UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_LoggedInUserPrefKey_ULSEP_BINDING_ID = 363;
    _UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_UnderlyingAccountPrefKey_ULSEP_BINDING_ID = 364;
    _UL__ULSEP_com_facebook_storage_preferences_fbsharedprefs_interfaces_IFbScopedPrefKeyFactory_ULSEP_BINDING_ID = 23;
    _UL__ULSEP_com_facebook_storage_preferences_lightprefs_core_LightSharedPreferencesProvider_ULSEP_BINDING_ID = 747;
    _UL__ULSEP_com_facebook_storage_preferences_lightprefs_fbapps_FbLightSharedPreferencesUserScopeController_ULSEP_BINDING_ID = 746;
    _UL__ULSEP_com_facebook_storage_preferences_migration_MigratedUserDataPrefKeysSetHolder_ULSEP_BINDING_ID = 365;
    _UL__ULSEP_com_facebook_storage_supplier_fbapps_FBAppsStorageDependencySupplier_ULSEP_BINDING_ID = 331;
    _UL__ULSEP_com_facebook_storage_supplier_fbapps_ISupplierForFBCask_ULSEP_BINDING_ID = 346;
    _UL__ULSEP_com_facebook_storage_supplier_fbapps_OldStorageScopeForLogging_ULUNDERSCORE_DO_ULUNDERSCORE_NOT_ULUNDERSCORE_USE_ULUNDERSCORE_IT_ULUNDERSCORE_WILL_ULUNDERSCORE_BREAK_ULUNDERSCORE_EVERYTHING_ULSEP_BINDING_ID = 334;
    _UL__ULSEP_com_facebook_storage_supplier_fbscope_FbStorageScope_ULSEP_BINDING_ID = 329;
    _UL__ULSEP_com_facebook_storage_trash_fbapps_FbTrashManager_ULSEP_BINDING_ID = 330;
    _UL__ULSEP_com_facebook_support_v4_net_ConnectivityManagerCompat_ULSEP_BINDING_ID = 723;
    _UL__ULSEP_com_facebook_telemetry_ueinterface_UnexpectedEventReporter_ULSEP_BINDING_ID = 158;
    _UL__ULSEP_com_facebook_tigon_ITigonXplatService_ULSEP_BINDING_ID = 830;
    _UL__ULSEP_com_facebook_tigon_analyticslog_LogUtils_ULSEP_BINDING_ID = 823;
    _UL__ULSEP_com_facebook_tigon_appnetsessionid_SessionIdGenerator_ULSEP_BINDING_ID = 822;
    _UL__ULSEP_com_facebook_tigon_endpoint_EndpointProvider_ULSEP_BINDING_ID = 125;
    _UL__ULSEP_com_facebook_tigon_fbtigon_FBTigonConfig_ULSEP_BINDING_ID = 859;
    _UL__ULSEP_com_facebook_tigon_fbtigon_FBTigonService_ULSEP_BINDING_ID = 856;
    _UL__ULSEP_com_facebook_tigon_iface_TigonSamplingPolicy_ULSEP_BINDING_ID = 831;
    _UL__ULSEP_com_facebook_tigon_interceptors_MultibindTigonXplatInterceptorsHolder_ULSEP_BINDING_ID = 860;
    _UL__ULSEP_com_facebook_tigon_internal_TigonCrashReporter_ULSEP_BINDING_ID = 861;
    _UL__ULSEP_com_facebook_tigon_internal_TigonStartupLogger_ULSEP_BINDING_ID = 862;
    _UL__ULSEP_com_facebook_tigon_metadata_NoOpTigonRequestCounter_ULSEP_BINDING_ID = 271;
    _UL__ULSEP_com_facebook_tigon_metadata_TigonRequestCounter_ULSEP_BINDING_ID = 863;
    _UL__ULSEP_com_facebook_tigon_nativeservice_authed_checkpoint_ULUNDERSCORE_error_ULUNDERSCORE_gating_CheckpointErrorServiceGating_ULSEP_BINDING_ID = 524;
    _UL__ULSEP_com_facebook_tigon_observers_MultibindTigonXplatObserversHolder_ULSEP_BINDING_ID = 864;
    _UL__ULSEP_com_facebook_tigon_oktigon_OkTigonServiceHolder_ULSEP_BINDING_ID = 886;
    _UL__ULSEP_com_facebook_traffic_ctm_api_IClientTransportMonitor_ULSEP_BINDING_ID = 755;
    _UL__ULSEP_com_facebook_ui_choreographer_ChoreographerWrapper_ULSEP_BINDING_ID = 44;
    // The User qualified by OptionalLoggedInUser gets 0, the same number dynamicId returns for
    // every Key.
    _UL__ULSEP_com_facebook_user_model_User_ULSEP_com_facebook_auth_annotations_OptionalLoggedInUser_ULSEP_BINDING_ID = 0;
    _UL__ULSEP_com_facebook_user_module_UserSerialization_ULSEP_BINDING_ID = 435;
    _UL__ULSEP_com_facebook_userjourneylogger_TouchCoordinateTracker_ULSEP_BINDING_ID = 608;
    _UL__ULSEP_com_facebook_userjourneylogger_UserJourneyLogger_ULSEP_BINDING_ID = 609;
    _UL__ULSEP_com_facebook_userjourneylogger_sequentiallearninglogger_SequentialLearningLogger_ULSEP_BINDING_ID = 634;
    _UL__ULSEP_com_facebook_userjourneylogger_sequentiallearninglogger_SequentialLearningUnitCounter_ULSEP_BINDING_ID = 613;
    _UL__ULSEP_com_facebook_userjourneylogger_sequentiallearninglogger_publisher_SLEventPublisher_ULSEP_BINDING_ID = 614;
    _UL__ULSEP_com_facebook_userjourneylogger_sequentiallearninglogger_sluserinteractiondatamanager_SLUserInteractionDataManager_ULSEP_BINDING_ID = 611;
    _UL__ULSEP_com_facebook_userjourneylogger_sequentiallearninglogger_ujlclickinteraction_UJLClickInteraction_ULSEP_BINDING_ID = 635;
    _UL__ULSEP_com_facebook_userjourneylogger_trackingcodecache_TrackingCodeCache_ULSEP_BINDING_ID = 403;
    _UL__ULSEP_com_facebook_video_player_globallistener_latch_VideoStateLatch_ULSEP_BINDING_ID = 544;
    _UL__ULSEP_com_facebook_voiceactivation_audio_AudioRecordSource_AudioRecordSession_ULSEP_BINDING_ID = 871;
    _UL__ULSEP_com_facebook_voiceactivation_audio_AudioRecordSource_ULSEP_BINDING_ID = 874;
    _UL__ULSEP_com_facebook_voiceactivation_audio_DefaultAudioRecordSession_ULSEP_BINDING_ID = 872;
    _UL__ULSEP_com_facebook_voiceactivation_audio_MicrophoneAudioRecordSource_ULSEP_BINDING_ID = 873;
    _UL__ULSEP_com_facebook_wifiscan_WifiScanConfig_ULSEP_BINDING_ID = 445;
    _UL__ULSEP_com_facebook_wifiscan_WifiScanConfig_ULSEP_com_facebook_location_annotations_GeoApiAllowBackground_ULSEP_BINDING_ID = 446;
    _UL__ULSEP_com_facebook_wifiscan_WifiScanEligibilityUtil_ULSEP_BINDING_ID = 447;
    _UL__ULSEP_com_facebook_wifiscan_WifiScan_ULSEP_BINDING_ID = 444;
    _UL__ULSEP_com_facebook_wifiscan_WifiScan_ULSEP_com_facebook_location_annotations_GeoApiAllowBackground_ULSEP_BINDING_ID = 448;
    _UL__ULSEP_com_facebook_wifiscan_WifiScanner_ULSEP_BINDING_ID = 453;
    _UL__ULSEP_com_facebook_workaccounts_reauth_reauthbroadcaster_WorkUserReauthBroadcaster_ULSEP_BINDING_ID = 525;
    _UL__ULSEP_com_facebook_xanalytics_XAnalyticsProvider_ULSEP_BINDING_ID = 887;
    _UL__ULSEP_com_facebook_xanalytics_a2provider_Analytics2XAnalyticsProvider_ULSEP_BINDING_ID = 865;
    _UL__ULSEP_com_facebook_zero_common_constants_ZeroPrefKeys_ULSEP_BINDING_ID = 779;
    _UL__ULSEP_com_facebook_zero_token_request_ZeroTokenHttpRequestHandler_ULSEP_BINDING_ID = 511;
    _UL__ULSEP_com_fasterxml_jackson_core_JsonFactory_ULSEP_BINDING_ID = 540;
    _UL__ULSEP_com_fasterxml_jackson_databind_ObjectMapper_ULSEP_BINDING_ID = 154;
    // The Optional ConnectivityManager is 167 while ConnectivityManager is 3.
    _UL__ULSEP_com_google_common_base_Optional_ULLT_android_net_ConnectivityManager_ULGT__ULSEP_BINDING_ID = 167;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_android_net_NetworkInfo_ULGT__ULSEP_BINDING_ID = 632;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_android_os_Looper_ULGT__ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_BINDING_ID = 206;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_analytics2_fabric_handler_FalcoFabricEventHandler_ULGT__ULSEP_BINDING_ID = 576;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_analytics2_logger_EventSanitizerProvider_ULGT__ULSEP_BINDING_ID = 577;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_analytics2_logger_EventSanitizerProvider_ULGT__ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedEventSanitizerProvider_ULSEP_BINDING_ID = 578;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_analytics2_logger_event_EventListener_ULGT__ULSEP_com_facebook_analytics2_logger_annotations_HighPriSessionScopedEventListener_ULSEP_BINDING_ID = 579;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_analytics2_logger_event_EventListener_ULGT__ULSEP_com_facebook_analytics2_logger_annotations_NormalPriSessionScopedEventListener_ULSEP_BINDING_ID = 580;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_analytics2_logger_event_EventListener_ULGT__ULSEP_com_facebook_analytics2_logger_event_HighPriEventListener_ULSEP_BINDING_ID = 581;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_analytics2_logger_event_EventListener_ULGT__ULSEP_com_facebook_analytics2_logger_event_NormalPriEventListener_ULSEP_BINDING_ID = 582;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_analytics2_logger_interfaces_NavigationChainProvider_ULGT__ULSEP_BINDING_ID = 583;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_analytics2_logger_interfaces_NavigationChainProvider_ULGT__ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedNC_ULSEP_BINDING_ID = 584;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_analytics2_logger_interfaces_PrivacyContextProvider_ULGT__ULSEP_BINDING_ID = 585;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_analytics_counter_CountersPrefReader_ULGT__ULSEP_BINDING_ID = 679;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_analytics_counter_CountersPrefWriter_ULGT__ULSEP_BINDING_ID = 256;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_auth_viewercontext_ViewerContext_ULGT__ULSEP_com_facebook_xapp_messaging_auth_page_annotations_PageAdminViewerContext_ULSEP_BINDING_ID = 667;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_blescan_BleScannerFailsafe_ULGT__ULSEP_BINDING_ID = 684;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_conditionalworker_BackgroundTaskExceptionReporter_ULGT__ULSEP_BINDING_ID = 711;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_fds_internal_perflogger_FDSPerfLoggerApi_ULGT__ULSEP_BINDING_ID = 913;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_graphql_modelutil_IPaginableQueryExecutor_ULGT__ULSEP_BINDING_ID = 763;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_graphservice_asset_GraphServiceAssetSocket_ULGT__ULSEP_BINDING_ID = 914;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_http_executors_liger_iface_LibraryLoader_ULGT__ULSEP_BINDING_ID = 513;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_http_internal_tigonengine_TigonHttpClientAdapter_ULGT__ULSEP_BINDING_ID = 514;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_http_reauth_SsoReauthRequiredHandler_ULGT__ULSEP_BINDING_ID = 526;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_iorg_common_zero_interfaces_ZeroAnalyticsLogger_ULGT__ULSEP_BINDING_ID = 766;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_iorg_common_zero_interfaces_ZeroFeatureVisibilityHelper_ULGT__ULSEP_BINDING_ID = 774;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_location_appstate_GeoApiAppPermissionChecker_ULGT__ULSEP_BINDING_ID = 787;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_location_appstate_GeoApiLocationAppStateListener_ULGT__ULSEP_BINDING_ID = 438;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_mobileconfig_ota_MobileConfigOTAUtil_ULGT__ULSEP_BINDING_ID = 246;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_proxygen_ProxygenRadioMeter_ULGT__ULSEP_BINDING_ID = 756;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_tigon_nativeservice_authed_checkpoint_ULUNDERSCORE_error_ULUNDERSCORE_gating_CheckpointErrorServiceGatingProvider_ULGT__ULSEP_BINDING_ID = 497;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_tigon_requestprioritization_calculatorprovider_HttpPriorityCalculatorProvider_ULGT__ULSEP_BINDING_ID = 866;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_tigon_zero_FBZeroServiceDelegate_ULGT__ULSEP_BINDING_ID = 855;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_com_facebook_user_model_User_ULGT__ULSEP_com_facebook_auth_annotations_OptionalLoggedInUser_ULSEP_BINDING_ID = 264;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_java_lang_Boolean_ULGT__ULSEP_com_facebook_xapp_messaging_auth_page_annotations_IsLoggedInUserPage_ULSEP_BINDING_ID = 543;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_java_lang_Class_ULGT__ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedUJIC_ULSEP_BINDING_ID = 586;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_java_lang_Class_ULGT__ULSEP_com_facebook_analytics2_loggermodule_SamplingPolicyConfigClass_ULSEP_BINDING_ID = 587;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_java_lang_Class_ULGT__ULSEP_com_facebook_analytics2_loggermodule_UploadJobInstrumentationClass_ULSEP_BINDING_ID = 588;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_java_lang_Integer_ULGT__ULSEP_com_facebook_common_process_MyProcessId_ULSEP_BINDING_ID = 179;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_java_lang_String_ULGT__ULSEP_com_facebook_auth_annotations_UnderlyingAccountUserId_ULSEP_BINDING_ID = 668;
    _UL__ULSEP_com_google_common_base_Optional_ULLT_org_apache_http_conn_scheme_SocketFactory_ULGT__ULSEP_com_facebook_http_annotations_SslSocketFactory_ULSEP_BINDING_ID = 504;
    _UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveBlockingUISerialExecutor_ULSEP_BINDING_ID = 207;
    _UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveUrgentSerialExecutor_ULSEP_BINDING_ID = 208;
    _UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_BINDING_ID = 689;
    _UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_BINDING_ID = 690;
    _UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_SameThreadExecutor_ULSEP_BINDING_ID = 209;
    _UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedBackgroundExecutor_ULSEP_BINDING_ID = 210;
    _UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedForegroundExecutor_ULSEP_BINDING_ID = 211;
    _UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedImportantExecutor_ULSEP_BINDING_ID = 212;
    _UL__ULSEP_com_google_common_util_concurrent_ListeningExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedNormalExecutor_ULSEP_BINDING_ID = 191;
    _UL__ULSEP_com_google_common_util_concurrent_ListeningScheduledExecutorService_ULSEP_com_facebook_base_broadcast_BackgroundBroadcastThread_ULSEP_BINDING_ID = 304;
    _UL__ULSEP_com_google_common_util_concurrent_ListeningScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveBackgroundSerialExecutor_ULSEP_BINDING_ID = 213;
    _UL__ULSEP_com_google_common_util_concurrent_ListeningScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveNormalSerialExecutor_ULSEP_BINDING_ID = 214;
    _UL__ULSEP_com_google_common_util_concurrent_ListeningScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_BINDING_ID = 215;
    _UL__ULSEP_com_google_common_util_concurrent_ListeningScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ForUiThreadImmediate_ULSEP_BINDING_ID = 216;
    _UL__ULSEP_com_google_common_util_concurrent_ListeningScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_BINDING_ID = 193;
    _UL__ULSEP_com_google_gson_JsonParser_ULSEP_BINDING_ID = 813;
    _UL__ULSEP_com_meta_analytics_dsp_correlation_fb_gating_FbDspCorrelationGatingHelper_ULSEP_BINDING_ID = 615;
    // FbDspCorrelationManagerImpl and FbDspCorrelationManager both get 86, so either field yields
    // 86.
    _UL__ULSEP_com_meta_analytics_dsp_correlation_fb_impl_FbDspCorrelationManagerImpl_ULSEP_BINDING_ID = 86;
    _UL__ULSEP_com_meta_analytics_dsp_correlation_fb_intf_FbDspCorrelationManager_ULSEP_BINDING_ID = 86;
    _UL__ULSEP_com_meta_common_startup_instrumentation_marker_StartupMarker_ULSEP_BINDING_ID = 846;
    _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_analytics_config_IsQualityChangeLoggingEnabled_ULSEP_BINDING_ID = 643;
    _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_analytics_session_AnalyticsBackgroundState_ULSEP_BINDING_ID = 589;
    _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_common_appstate_handler_IsAppInBackground_ULSEP_BINDING_ID = 307;
    _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_common_build_IsWorkBuild_ULSEP_BINDING_ID = 419;
    _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_config_server_IsBootstrapEnabled_ULSEP_BINDING_ID = 467;
    _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_config_server_IsInternalPrefsEnabled_ULSEP_BINDING_ID = 471;
    _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_config_server_IsRedirectToSandboxEnabled_ULSEP_BINDING_ID = 529;
    _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_config_server_ShouldUsePreferredConfig_ULSEP_BINDING_ID = 468;
    _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_dialtone_common_IsDialtoneEnabled_ULSEP_BINDING_ID = 481;
    _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_http_annotations_IsArtilleryTracingEnabled_ULSEP_BINDING_ID = 530;
    _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_http_annotations_ShouldBootstrapLoggedOutRequests_ULSEP_BINDING_ID = 531;
    _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_mobileconfig_listener_ScheduleChangeListenerInIdleThread_ULSEP_BINDING_ID = 247;
    _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_tablet_IsTabletExperimental_ULSEP_BINDING_ID = 249;
    _UL__ULSEP_java_lang_Boolean_ULSEP_com_facebook_tablet_IsTablet_ULSEP_BINDING_ID = 250;
    _UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedUJIC_ULSEP_BINDING_ID = 68;
    _UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_loggermodule_ACSProviderClass_ULSEP_BINDING_ID = 590;
    _UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_loggermodule_HandlerThreadFactoryClass_ULSEP_BINDING_ID = 591;
    _UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_loggermodule_SamplingPolicyConfigClass_ULSEP_BINDING_ID = 69;
    _UL__ULSEP_java_lang_Class_ULSEP_com_facebook_analytics2_loggermodule_UploadJobInstrumentationClass_ULSEP_BINDING_ID = 67;
    _UL__ULSEP_java_lang_Integer_ULSEP_com_facebook_common_android_AndroidSdkVersion_ULSEP_BINDING_ID = 493;
    // MyProcessId is 5, while its Optional form is 179.
    _UL__ULSEP_java_lang_Integer_ULSEP_com_facebook_common_process_MyProcessId_ULSEP_BINDING_ID = 5;
    _UL__ULSEP_java_lang_Integer_ULSEP_com_facebook_http_executors_liger_annotations_EventBaseThreadPriority_ULSEP_BINDING_ID = 757;
    _UL__ULSEP_java_lang_Integer_ULSEP_com_facebook_prefs_shared_internal_config_DefaultWriteDelay_ULSEP_BINDING_ID = 849;
    _UL__ULSEP_java_lang_Integer_ULSEP_com_facebook_ssl_SSLSessionTimeoutSeconds_ULSEP_BINDING_ID = 494;
    _UL__ULSEP_java_lang_Long_ULSEP_com_facebook_analytics_annotations_DeviceStatusReporterInterval_ULSEP_BINDING_ID = 254;
    _UL__ULSEP_java_lang_Runtime_ULSEP_BINDING_ID = 601;
    _UL__ULSEP_java_lang_String_ULSEP_com_facebook_anna_network_client_ANUserAgent_ULSEP_BINDING_ID = 806;
    _UL__ULSEP_java_lang_String_ULSEP_com_facebook_common_android_PackageName_ULSEP_BINDING_ID = 170;
    _UL__ULSEP_java_lang_String_ULSEP_com_facebook_common_hardware_annotation_PhoneIsoCountryCode_ULSEP_BINDING_ID = 518;
    _UL__ULSEP_java_lang_String_ULSEP_com_facebook_config_server_AppNameInUserAgent_ULSEP_BINDING_ID = 473;
    _UL__ULSEP_java_lang_String_ULSEP_com_facebook_http_annotations_UserAgentString_ULSEP_BINDING_ID = 505;
    _UL__ULSEP_java_security_SecureRandom_ULSEP_com_facebook_common_random_FixedSecureRandom_ULSEP_BINDING_ID = 155;
    _UL__ULSEP_java_util_Locale_ULSEP_BINDING_ID = 171;
    _UL__ULSEP_java_util_Random_ULSEP_com_facebook_common_random_InsecureRandom_ULSEP_BINDING_ID = 161;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics2_logger_event_EventListener_ULGT__ULSEP_com_facebook_analytics2_logger_event_HighPriEventListener_ULSEP_BINDING_ID = 66;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics2_logger_event_EventListener_ULGT__ULSEP_com_facebook_analytics2_logger_event_NormalPriEventListener_ULSEP_BINDING_ID = 64;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_NavigationLoggerListener_ULGT__ULSEP_BINDING_ID = 656;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_NavigationLoggerListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = 657;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_cambatchlogger_AutomatedLoggingEventListener_ULGT__ULSEP_BINDING_ID = 636;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_cambatchlogger_NavigationEventListener_ULGT__ULSEP_BINDING_ID = 637;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_dsp_metadataprovider_fb_announcer_DSPAppStateDataSubscriber_ULGT__ULSEP_BINDING_ID = 375;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_dsp_metadataprovider_fb_announcer_DSPClickDataSubscriber_ULGT__ULSEP_BINDING_ID = 376;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_dsp_metadataprovider_fb_announcer_DSPGnvNavDataSubscriber_ULGT__ULSEP_BINDING_ID = 377;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_dsp_metadataprovider_fb_announcer_DSPNavigationDataSubscriber_ULGT__ULSEP_BINDING_ID = 33;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_eventlisteners_AnalyticsEventListener_ULGT__ULSEP_BINDING_ID = 385;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_eventlisteners_AnalyticsNavigationListener_ULGT__ULSEP_BINDING_ID = 90;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_eventlisteners_AnalyticsTypingPerfListener_ULGT__ULSEP_BINDING_ID = 386;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_feature_FeatureStatus_ULGT__ULSEP_BINDING_ID = 672;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_feature_PeriodicFeatureStatus_ULGT__ULSEP_BINDING_ID = 673;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_debug_api_NavigationV2DebugTool_ULGT__ULSEP_BINDING_ID = 352;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_listener_NavigationEventListenerForUiThread_ULGT__ULSEP_BINDING_ID = 389;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_listener_NavigationPostEventListener_ULGT__ULSEP_BINDING_ID = 78;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_listener_NavigationPostEventListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = 393;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_navigationv2_listener_NavigationPreEventListener_ULGT__ULSEP_BINDING_ID = 81;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_samplingpolicy_CustomConfigVersionProvider_ULGT__ULSEP_BINDING_ID = 666;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_samplingpolicy_CustomSamplingConfigHandler_ULGT__ULSEP_BINDING_ID = 399;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_tagging_NavigationEventListener_ULGT__ULSEP_BINDING_ID = 85;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_tagging_NavigationEventListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = 239;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_analytics_webrequest_NetworkDataLoggerConfigProvider_ULGT__ULSEP_BINDING_ID = 237;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_appchoreographer_AutoRegisteredBusyStateListener_ULGT__ULSEP_BINDING_ID = 36;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_appchoreographer_AutoRegisteredFirstSignalEndedListener_ULGT__ULSEP_BINDING_ID = 38;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_flightrecorder_FbHttpNetworkCustomDataSupplier_ULGT__ULSEP_BINDING_ID = 53;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_fragmentlistener_FbListFragmentListener_ULGT__ULSEP_BINDING_ID = 360;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_fragmentvisibility_intf_FragmentVisibilityListener_ULGT__ULSEP_BINDING_ID = 31;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_initlight_INeedInit_ULGT__ULSEP_BINDING_ID = 127;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_common_initlight_IPostNeedInit_ULGT__ULSEP_BINDING_ID = 870;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_conditionalworker_ConditionalWorkerInfo_ULGT__ULSEP_BINDING_ID = 18;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_conditionalworker_ConditionalWorkerInfo_ULGT__ULSEP_com_facebook_inject_ForAppScope_ULSEP_BINDING_ID = 717;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_config_server_UserAgentComponent_ULGT__ULSEP_BINDING_ID = 474;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_content_ExternalIntentHandler_ULGT__ULSEP_BINDING_ID = 282;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_content_ExternalIntentHandler_ULGT__ULSEP_com_facebook_inject_ForContextScope_ULSEP_BINDING_ID = 283;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_content_IntentRewriter_ULGT__ULSEP_com_facebook_content_ExternalIntentRewriter_ULSEP_BINDING_ID = 284;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_content_IntentRewriter_ULGT__ULSEP_com_facebook_content_InternalIntentRewriter_ULSEP_BINDING_ID = 285;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_content_InternalIntentHandler_ULGT__ULSEP_BINDING_ID = 286;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_device_ULUNDERSCORE_id_bootstrap_DeviceIdChangedCallback_ULGT__ULSEP_BINDING_ID = 233;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_device_ULUNDERSCORE_id_bootstrap_DeviceIdChangedCallback_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = 234;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_hierarchicalsessions_observer_api_NavigationObserverListener_ULGT__ULSEP_BINDING_ID = 21;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_http_common_HttpRequestFilter_ULGT__ULSEP_BINDING_ID = 515;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_http_common_HttpRequestFilter_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = 516;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_http_observer_FbHttpFlowObserver_ULGT__ULSEP_BINDING_ID = 56;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_mobileconfig_MobileConfigChangeListener_ULGT__ULSEP_BINDING_ID = 12;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_mobileconfig_MobileConfigChangeListener_ULGT__ULSEP_com_facebook_inject_NotScoped_ULSEP_BINDING_ID = 76;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_quicklog_aggregation_QplAggregationScenarioFactory_ULGT__ULSEP_BINDING_ID = 116;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_ssl_openssl_check_OpenSSLEnvironmentCheck_ULGT__ULSEP_BINDING_ID = 45;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_analyticslog_ITigonLogger_ULGT__ULSEP_BINDING_ID = 118;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_interceptors_RequestInterceptor_ULGT__ULSEP_BINDING_ID = 852;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_interceptors_ResponseInterceptor_ULGT__ULSEP_BINDING_ID = 853;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_observers_TigonObserver_ULGT__ULSEP_BINDING_ID = 854;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_tigonobserver_interfaces_TigonDebugObserver_ULGT__ULSEP_BINDING_ID = 832;
    _UL__ULSEP_java_util_Set_ULLT_com_facebook_tigon_tigonobserver_interfaces_TigonObserver_ULGT__ULSEP_BINDING_ID = 833;
    _UL__ULSEP_java_util_Set_ULLT_com_meta_analytics_dsp_data_registry_DSPDataSubscriber_ULGT__ULSEP_BINDING_ID = 378;
    _UL__ULSEP_java_util_TimeZone_ULSEP_BINDING_ID = 462;
    _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_BINDING_ID = 888;
    _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_AnalyticsThreadExecutor_ULSEP_BINDING_ID = 629;
    _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveBackgroundSerialExecutor_ULSEP_BINDING_ID = 242;
    _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveForegroundSerialExecutor_ULSEP_BINDING_ID = 454;
    _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveNormalSerialExecutor_ULSEP_BINDING_ID = 243;
    _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveUrgentSerialExecutor_ULSEP_BINDING_ID = 411;
    _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_BINDING_ID = 244;
    _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_LightSharedPrefExecutorService_ULSEP_BINDING_ID = 394;
    _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedBackgroundExecutor_ULSEP_BINDING_ID = 245;
    _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedForegroundExecutor_ULSEP_BINDING_ID = 431;
    _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedImportantExecutor_ULSEP_BINDING_ID = 217;
    _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedNormalExecutor_ULSEP_BINDING_ID = 218;
    _UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_http_internal_tigonengine_TigonCallbacksHandlerExecutor_ULSEP_BINDING_ID = 834;
    _UL__ULSEP_java_util_concurrent_Executor_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_BINDING_ID = 192;
    _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveBackgroundSerialExecutor_ULSEP_BINDING_ID = 219;
    _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveForegroundSerialExecutor_ULSEP_BINDING_ID = 220;
    _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ExclusiveNormalSerialExecutor_ULSEP_BINDING_ID = 221;
    _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ForNonUiThread_ULSEP_BINDING_ID = 449;
    _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_ForUiThread_ULSEP_BINDING_ID = 326;
    _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedBackgroundExecutor_ULSEP_BINDING_ID = 294;
    _UL__ULSEP_java_util_concurrent_ScheduledExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedNormalExecutor_ULSEP_BINDING_ID = 292;
    _UL__ULSEP_javax_net_ssl_HostnameVerifier_ULSEP_BINDING_ID = 496;
    _UL__ULSEP_okhttp3_OkHttpClient_ULSEP_BINDING_ID = 807;
    _UL__ULSEP_org_apache_http_conn_scheme_SocketFactory_ULSEP_com_facebook_http_annotations_SslSocketFactory_ULSEP_BINDING_ID = 61;
    _UL__ULSEP_org_apache_http_conn_ssl_X509HostnameVerifier_ULSEP_BINDING_ID = 495;
    // The two lists declared last, in the same order.
    _UL__ULSEP_com_facebook_mobileconfig_initlight_module_MobileConfigInitModule_MobileConfigInitINeedInit_ULSEP_BINDING_ID = 128;
    _UL__ULSEP_com_facebook_mobileconfig_initlight_module_MobileConfigInitModule_MobileConfigSessionlessInitINeedInit_ULSEP_BINDING_ID = 129;
    _UL__ULSEP_com_facebook_sonarprober_SonarProberObserver_ULSEP_BINDING_ID = 101;
    _UL__ULSEP_com_facebook_tigon_analyticslog_TigonMhrFbcLogger_ULSEP_BINDING_ID = 119;
    _UL__ULSEP_com_facebook_tigon_analyticslog_TigonCertificateVerificationLogger_ULSEP_BINDING_ID = 120;
    _UL__ULSEP_com_facebook_auth_component_listener_metagen_CollectiveAuthOperationListenerImpl_Factory_ULSEP_BINDING_ID = 130;
    _UL__ULSEP_com_facebook_common_init_BroadcastReceiverRegistryImpl_ULSEP_BINDING_ID = 133;
    _UL__ULSEP_com_facebook_common_init_NeedsLowPriorityInitOnBackgroundThreadIterator_ULSEP_BINDING_ID = 134;
    _UL__ULSEP_com_facebook_mobileconfig_init_coldstartexperiments_fb_FBMobileConfigInitExperimentsImpl_ULSEP_BINDING_ID = 136;
    // MobileConfigManager is 891 and AnnaUploadService 894.
    _UL__ULSEP_com_facebook_mobileconfig_initlight_MobileConfigManager_ULSEP_BINDING_ID = 891;
    _UL__ULSEP_com_facebook_anna_app_upload_AnnaUploadService_ULSEP_BINDING_ID = 894;
    // The contextual bindings take 969 to 975 in declaration order, and AnnaSecureFileStore 976
    // after them.
    _UL__ULSEP_com_facebook_contextual_android_RawConfigSourceImpl_ULSEP_BINDING_ID = 969;
    _UL__ULSEP_com_facebook_contextual_core_ContextsProviderRegistry_ULSEP_BINDING_ID = 970;
    _UL__ULSEP_com_facebook_contextual_core_ContextualConfigCache_ULSEP_BINDING_ID = 971;
    _UL__ULSEP_com_facebook_contextual_core_ContextualConfigFactory_ULSEP_BINDING_ID = 972;
    _UL__ULSEP_com_facebook_contextual_core_ContextualConfigLogger_ULSEP_BINDING_ID = 973;
    _UL__ULSEP_com_facebook_contextual_core_ContextualResolverImpl_ULSEP_BINDING_ID = 974;
    _UL__ULSEP_com_facebook_contextual_core_RawConfigSource_ULSEP_BINDING_ID = 975;
    _UL__ULSEP_com_facebook_anna_app_appactivity_storage_AnnaSecureFileStore_ULSEP_BINDING_ID = 976;
  }


  /**
   * Returns its argument unchanged, so a caller may write id(field) instead of field and get the
   * same int; for example id on the ActivityManager field returns 178. It does not check that the
   * number belongs to any field, so negative or unknown values pass through as they are.
   */
  public static final int id(int bindingId) {
    return bindingId;
  }

  /**
   * Ignores the Guice Key it is given and returns 0 for any key, including null, since the
   * parameter is never read; no lookup happens here.
   */
  public static final int dynamicId(Key key) {
    return 0;
  }
}
