/*
 * Builds typed handles for remote configuration parameters, grouped into nested objects. Each
 * group pairs two numeric identifiers for its config with one MCSpecifier per parameter. Each
 * specifier wraps a param constant from one of MobileConfigParams0 to MobileConfigParams3 under a
 * value type (Long, Boolean or String) and a unit type. Nothing here reads, parses, bounds or
 * defaults a value; the code only constructs and exposes the handles. Each nested object is its
 * own JVM class, initialized on first touch, so the groups share no state and need no call order.
 * Every member carries @JvmField, so Java code reads them as plain static fields.
 */
package com.facebook.analytics2.metaconfig.impl

import com.facebook.mobileconfig.MobileConfigLegacyLocalConfigIds
import com.facebook.mobileconfig.MobileConfigParams0
import com.facebook.mobileconfig.MobileConfigParams1
import com.facebook.mobileconfig.MobileConfigParams2
import com.facebook.mobileconfig.MobileConfigParams3
import com.facebook.mobileconfig.factory.MCSpecifier
import com.facebook.mobileconfig.factory.MCUnitType

import kotlin.jvm.JvmField

/**
 * Contains accessors to all the mobileconfig params for each config group.
 */
object MC {
  /**
   * First group; every specifier in it is typed with MCUnitType.UserId. Going by their names, its
   * entries cover buffering, streaming, uploads and retry settings. First access to any member
   * runs this object's class initializer, which builds all of its specifiers in one go. The other
   * nested objects are left uninitialized until they are touched themselves.
   */
  object analytics_core {
    @JvmField
    val __CONFIG__: Int = MobileConfigLegacyLocalConfigIds.analytics_core
    /**
     * A hard-coded literal, unlike __CONFIG__, which is read from another class when this object
     * initializes. The two are separate identifiers, and nothing here checks one against the
     * other. Being a plain val rather than const val, it cannot appear in an annotation argument
     * even though it never changes.
     */
    @JvmField
    val CONFIG_ID: Int = 1502

    /**
     * The Long type fixes only the value's width; nothing here bounds it. A zero or negative size
     * is a legal value of this specifier and must be handled by whatever reads it.
     */
    @JvmField
    val amendment_buffering_buffer_size: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.analytics_core_amendment_buffering_buffer_size)
    /**
     * A Boolean switch paired by name with amendment_buffering_timeout_seconds just below. They
     * are separate specifiers over separate params, so nothing here keeps the seconds value from
     * being set while this switch is off.
     */
    @JvmField
    val amendment_buffering_enable_timeout: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_core_amendment_buffering_enable_timeout)
    /**
     * The unit lives only in the name; the Long carries none. If the name holds, a caller needing
     * milliseconds multiplies by 1000, so 30 becomes 30000.
     */
    @JvmField
    val amendment_buffering_timeout_seconds: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_core_amendment_buffering_timeout_seconds)
    /**
     * Named a mode but stored as a Long. Nothing in this object maps its numbers to meanings, so
     * any new number has to match whatever switch reads it.
     */
    @JvmField
    val batch_max_latency_mode: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.analytics_core_batch_max_latency_mode)
    /**
     * Background streaming is switched by name here, separately from the foreground-only flags
     * further down. Each wraps its own param, and the file sets no precedence between them.
     */
    @JvmField
    val disable_streaming_on_bg: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.analytics_core_disable_streaming_on_bg)
    /**
     * The _sessionless entries in this group each wrap a param of their own. Turning one on has no
     * effect on its non-sessionless sibling through anything declared here.
     */
    @JvmField
    val enable_amendment_buffering_client_sessionless: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_core_enable_amendment_buffering_client_sessionless)
    @JvmField
    val enable_event_deduplication_sessionless: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_core_enable_event_deduplication_sessionless)
    /**
     * This flag and its _sessionless twin on the next entry both come from MobileConfigParams0.
     * That shared class is a coincidence of this pair, not a rule: other twins in this group come
     * from different classes.
     */
    @JvmField
    val enable_falco_request_stream_e2e_logging: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.analytics_core_enable_falco_request_stream_e2e_logging)
    @JvmField
    val enable_falco_request_stream_e2e_logging_sessionless: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.analytics_core_enable_falco_request_stream_e2e_logging_sessionless)
    @JvmField
    val enable_federated_analytics: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.analytics_core_enable_federated_analytics)
    /**
     * enable_foreground_only and enable_foreground_only_sessionless both come from
     * MobileConfigParams3. They still stay two independent Booleans, with two params.
     */
    @JvmField
    val enable_foreground_only: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_core_enable_foreground_only)
    @JvmField
    val enable_foreground_only_sessionless: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_core_enable_foreground_only_sessionless)
    /**
     * Three health-counter style switches sit next to each other by name. Each comes from a
     * different params class or param, so changing one leaves the others as they are.
     */
    @JvmField
    val enable_hc_batch_write: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_core_enable_hc_batch_write)
    @JvmField
    val enable_hc_for_sampling: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.analytics_core_enable_hc_for_sampling)
    @JvmField
    val enable_health_counter: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.analytics_core_enable_health_counter)
    /**
     * A Boolean switch that pairs by name with the String list event_blacklist_comma_separated
     * below. Nothing here requires the list to be empty when the switch is off.
     */
    @JvmField
    val enable_killswitch_list: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.analytics_core_enable_killswitch_list)
    /**
     * By name, the master switch for the onefabric_ entries that follow. The grouping is by name
     * prefix only, since none of the specifiers holds a reference to another.
     */
    @JvmField
    val enable_one_fabric: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.analytics_core_enable_one_fabric)
    @JvmField
    val enable_stream_connection_retries: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_core_enable_stream_connection_retries)
    /**
     * A String-typed list whose separator rule exists only in the name. Nothing here splits or
     * trims it, so a reader splitting on commas has to deal with spaces and blank items itself.
     */
    @JvmField
    val event_blacklist_comma_separated: MCSpecifier<String, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_core_event_blacklist_comma_separated)
    /**
     * Seconds by name, Long by type. If the name holds, 45 means 45000 ms once converted.
     */
    @JvmField
    val event_streaming_timeout_in_seconds: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.analytics_core_event_streaming_timeout_in_seconds)
    /**
     * A block list paired by name with events_eligible_for_streaming. This file sets no precedence
     * for an event named in both lists.
     */
    @JvmField
    val events_blocklisted_for_streaming: MCSpecifier<String, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.analytics_core_events_blocklisted_for_streaming)
    /**
     * Another raw String list. Its format is whatever the reader of the value expects, because the
     * declaration only fixes the type.
     */
    @JvmField
    val events_eligible_for_dfm: MCSpecifier<String, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.analytics_core_events_eligible_for_dfm)
    @JvmField
    val events_eligible_for_streaming: MCSpecifier<String, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.analytics_core_events_eligible_for_streaming)
    @JvmField
    val falco_experiment_tags: MCSpecifier<String, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.analytics_core_falco_experiment_tags)
    @JvmField
    val falco_federated_analytics_event_policy: MCSpecifier<String, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.analytics_core_falco_federated_analytics_event_policy)
    /**
     * Typed as a plain String despite the name. Any decoding of its contents is up to the code
     * that reads the value.
     */
    @JvmField
    val falco_stateful_events_compressed: MCSpecifier<String, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_core_falco_stateful_events_compressed)
    /**
     * A Boolean tied by name to session end. It is independent of the login-time switches such as
     * init_stream_on_login and upload_on_login, which sit in two different groups.
     */
    @JvmField
    val handle_streaming_on_session_end: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_core_handle_streaming_on_session_end)
    /**
     * Device-based auth for HTTP uploads is switched here. The rti_falco_device_based_auth_ssmc
     * group at the end holds separate auth switches over separate params, so the two groups can
     * disagree.
     */
    @JvmField
    val http_upload_use_device_based_auth: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.analytics_core_http_upload_use_device_based_auth)
    @JvmField
    val init_stream_on_login: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.analytics_core_init_stream_on_login)
    @JvmField
    val is_pigeon_health_data_loss_enabled: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.analytics_core_is_pigeon_health_data_loss_enabled)
    /**
     * Per-priority override strings, with the high-priority one here and the normal one at
     * mb_normalpri_latency_override. They come from MobileConfigParams2 and MobileConfigParams1,
     * so the params class cannot be predicted from the name.
     */
    @JvmField
    val mb_highpri_latency_override: MCSpecifier<String, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.analytics_core_mb_highpri_latency_override)
    /**
     * An exemption list kept apart from the two override strings. Nothing here orders an exemption
     * against an override for the same entry.
     */
    @JvmField
    val mb_latency_exempt_list: MCSpecifier<String, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.analytics_core_mb_latency_exempt_list)
    @JvmField
    val mb_normalpri_latency_override: MCSpecifier<String, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.analytics_core_mb_normalpri_latency_override)
    @JvmField
    val onefabric_alarm_fallback: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.analytics_core_onefabric_alarm_fallback)
    @JvmField
    val onefabric_allow_task_pause: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_core_onefabric_allow_task_pause)
    @JvmField
    val onefabric_buffered_init: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_core_onefabric_buffered_init)
    @JvmField
    val onefabric_cleanup_identities: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.analytics_core_onefabric_cleanup_identities)
    @JvmField
    val onefabric_defer_qpl_mature_stage: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.analytics_core_onefabric_defer_qpl_mature_stage)
    /**
     * This entry and the others from here to onefabric_v2_upload all share the onefabric_ prefix.
     * Each is still its own specifier, so no single value turns the whole family on or off.
     */
    @JvmField
    val onefabric_delegate_mode: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.analytics_core_onefabric_delegate_mode)
    /**
     * Backoff is switched here and tuned by the stream_retry_ entries at the end of this group.
     * These live under different prefixes and params, so their interplay is left entirely to the
     * reading code.
     */
    @JvmField
    val onefabric_disable_backoff: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.analytics_core_onefabric_disable_backoff)
    @JvmField
    val onefabric_disable_logged_out_sampling_fetch: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.analytics_core_onefabric_disable_logged_out_sampling_fetch)
    @JvmField
    val onefabric_eager_init: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.analytics_core_onefabric_eager_init)
    @JvmField
    val onefabric_eager_sampling_fetch: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.analytics_core_onefabric_eager_sampling_fetch)
    @JvmField
    val onefabric_enable_excess_and_expiry_event_purging: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.analytics_core_onefabric_enable_excess_and_expiry_event_purging)
    /**
     * Re-insertion after failure and purging of excess or expired events (the entry above) are
     * separate Booleans. They can be on together, and nothing here resolves that combination.
     */
    @JvmField
    val onefabric_enable_reinsert_events_after_failure: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.analytics_core_onefabric_enable_reinsert_events_after_failure)
    @JvmField
    val onefabric_exempt_32bit: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_core_onefabric_exempt_32bit)
    /**
     * Forcing the sampling config request, eager sampling fetch and disabling the logged-out fetch
     * are three separate Booleans. All eight on/off combinations are representable.
     */
    @JvmField
    val onefabric_force_sampling_config_request: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.analytics_core_onefabric_force_sampling_config_request)
    @JvmField
    val onefabric_hc_enabled: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.analytics_core_onefabric_hc_enabled)
    /**
     * Unlike its Boolean neighbours, this one is a String, so a reader cannot treat it as an
     * on/off switch. Reading it needs a String-typed specifier, as declared.
     */
    @JvmField
    val onefabric_immediate_delivery: MCSpecifier<String, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_core_onefabric_immediate_delivery)
    @JvmField
    val onefabric_init_experiment: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_core_onefabric_init_experiment)
    @JvmField
    val onefabric_lazy_identities_loading: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_core_onefabric_lazy_identities_loading)
    @JvmField
    val onefabric_legacy_qpl: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.analytics_core_onefabric_legacy_qpl)
    @JvmField
    val onefabric_lifo_upload: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_core_onefabric_lifo_upload)
    /**
     * A limit with no unit or range in its declaration. A maximum of zero is representable and is
     * not rejected here; the same holds for onefabric_max_payload_size.
     */
    @JvmField
    val onefabric_max_events: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_core_onefabric_max_events)
    @JvmField
    val onefabric_max_payload_size: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.analytics_core_onefabric_max_payload_size)
    @JvmField
    val onefabric_platform_sampling: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.analytics_core_onefabric_platform_sampling)
    @JvmField
    val onefabric_platform_uploads: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_core_onefabric_platform_uploads)
    /**
     * A Long code like batch_max_latency_mode. The numbers it may take and what each selects are
     * not spelled out here.
     */
    @JvmField
    val onefabric_schedule_mode: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.analytics_core_onefabric_schedule_mode)
    /**
     * Background and foreground policies are two Long codes, this one and
     * onefabric_thread_policy_fg. Which one applies at a given moment is decided by the code
     * reading them.
     */
    @JvmField
    val onefabric_thread_policy_bg: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.analytics_core_onefabric_thread_policy_bg)
    @JvmField
    val onefabric_thread_policy_fg: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.analytics_core_onefabric_thread_policy_fg)
    /**
     * Kept as a Long, while Android thread priorities fit in an Int. If a reader narrows with
     * toInt(), values beyond Int range wrap: 4294967306 becomes 10.
     */
    @JvmField
    val onefabric_thread_priority: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.analytics_core_onefabric_thread_priority)
    @JvmField
    val onefabric_upload_after_startup: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_core_onefabric_upload_after_startup)
    /**
     * Three latch switches (general, scroll, video) wrap distinct params. The scroll and video
     * ones line up by name with qe_android_delay_analytics_during_scroll, but no field here refers
     * to that group.
     */
    @JvmField
    val onefabric_use_latch: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.analytics_core_onefabric_use_latch)
    @JvmField
    val onefabric_use_platform_job_scheduler: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.analytics_core_onefabric_use_platform_job_scheduler)
    @JvmField
    val onefabric_use_upload_scroll_latch: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.analytics_core_onefabric_use_upload_scroll_latch)
    @JvmField
    val onefabric_use_upload_video_latch: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.analytics_core_onefabric_use_upload_video_latch)
    /**
     * A Boolean choosing the upload variant by name. The older path has no separate flag in this
     * group, so off here is the only way to select it.
     */
    @JvmField
    val onefabric_v2_upload: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.analytics_core_onefabric_v2_upload)
    /**
     * A String list of events. Nothing relates its contents to the other event lists in this
     * group; an event can appear in several.
     */
    @JvmField
    val rt_unbatched_events: MCSpecifier<String, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.analytics_core_rt_unbatched_events)
    @JvmField
    val should_send_beacon: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.analytics_core_should_send_beacon)
    @JvmField
    val stream_delegate_retry_to_product: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.analytics_core_stream_delegate_retry_to_product)
    /**
     * Retry settings follow. Only stream_retry_max_backoff_interval_ms names its unit, so code
     * comparing it with stream_retry_backoff_interval must assume both are in the same unit.
     */
    @JvmField
    val stream_gen_new_stream_id_per_retry: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.analytics_core_stream_gen_new_stream_id_per_retry)
    @JvmField
    val stream_retry_backoff_interval: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.analytics_core_stream_retry_backoff_interval)
    /**
     * A strategy chosen by a Long code, like the mode entries above. No mapping from code to
     * behaviour is declared here.
     */
    @JvmField
    val stream_retry_backoff_strategy: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_core_stream_retry_backoff_strategy)
    /**
     * A count of attempts. The Long type does not rule out zero or negative values, so the reader
     * decides whether 0 means no retries.
     */
    @JvmField
    val stream_retry_max_attempts: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.analytics_core_stream_retry_max_attempts)
    /**
     * A cap in milliseconds by name. If the backoff grows, for example by doubling from 1000 ms, a
     * cap of 5000 ms stops it after 1000, 2000, 4000 at 5000. That holds only if the reading code
     * applies the cap.
     */
    @JvmField
    val stream_retry_max_backoff_interval_ms: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_core_stream_retry_max_backoff_interval_ms)
  }

  /**
   * Second group, also typed with MCUnitType.UserId. It holds experiment switches plus two String
   * entries, and it has the same __CONFIG__ and CONFIG_ID pair as the first group.
   */
  object analytics_experiments_config {
    /**
     * Read from MobileConfigLegacyLocalConfigIds during this object's class initialization. If
     * that read throws, the JVM raises ExceptionInInitializerError on first use and
     * NoClassDefFoundError on every later touch of this object.
     */
    @JvmField
    val __CONFIG__: Int = MobileConfigLegacyLocalConfigIds.analytics_experiments_config
    /**
     * Each group's CONFIG_ID literal in this file differs from the others, so a lookup keyed on it
     * can tell the groups apart.
     */
    @JvmField
    val CONFIG_ID: Int = 18754

    /**
     * One of the two String entries in this group. Its list format, if any, is not parsed here.
     */
    @JvmField
    val de_identified_events: MCSpecifier<String, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.analytics_experiments_config_de_identified_events)
    @JvmField
    val delay_a2_streaming_during_startup: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_experiments_config_delay_a2_streaming_during_startup)
    @JvmField
    val event_latencies: MCSpecifier<String, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.analytics_experiments_config_event_latencies)
    /**
     * A single Boolean for the persistence choice. Switching it leaves any data kept under the
     * other choice untouched as far as this declaration goes.
     */
    @JvmField
    val is_sqlite_persistence_enabled: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.analytics_experiments_config_is_sqlite_persistence_enabled)
    /**
     * Two separate session flags, this one and new_session_id_gen. They come from different params
     * classes and can be set in any combination.
     */
    @JvmField
    val new_session_for_login_logout: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_experiments_config_new_session_for_login_logout)
    @JvmField
    val new_session_id_gen: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.analytics_experiments_config_new_session_id_gen)
    @JvmField
    val non_sticky_handling: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.analytics_experiments_config_non_sticky_handling)
    @JvmField
    val prefetch_debug_token: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.analytics_experiments_config_prefetch_debug_token)
    @JvmField
    val stamp_descriptor_long_early: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.analytics_experiments_config_stamp_descriptor_long_early)
    /**
     * Upload on login is switched here, in a different group from
     * analytics_core.init_stream_on_login. The two wrap unrelated params.
     */
    @JvmField
    val upload_on_login: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.analytics_experiments_config_upload_on_login)
  }

  /**
   * Third group and the only one whose specifiers use MCUnitType.ActingAccountId instead of
   * UserId; every entry in it does. Code generic over the unit type parameter therefore sees a
   * different type argument here than in any other group.
   */
  object fb4a_startup_h1_2026 {
    @JvmField
    val __CONFIG__: Int = MobileConfigLegacyLocalConfigIds.fb4a_startup_h1_2026
    /**
     * The same identifier pairing as the groups above. Neither number is compared with the params
     * of the specifiers in this object.
     */
    @JvmField
    val CONFIG_ID: Int = 106797

    @JvmField
    val always_preload_secondary_dexes: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_always_preload_secondary_dexes)
    @JvmField
    val batch_clear_fragment_transactions: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_batch_clear_fragment_transactions)
    @JvmField
    val bg_prefetch_tray_query_for_bg_app_start: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_bg_prefetch_tray_query_for_bg_app_start)
    /**
     * A plain Boolean. Like every switch in this group, it is typed by account unit rather than
     * user unit.
     */
    @JvmField
    val boost_on_unblocked: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_boost_on_unblocked)
    @JvmField
    val buffer_startup_marker_annotations: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_buffer_startup_marker_annotations)
    @JvmField
    val cache_frequent_mobile_config_params: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_cache_frequent_mobile_config_params)
    @JvmField
    val cancel_bg_jobs_on_foreground: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_cancel_bg_jobs_on_foreground)
    @JvmField
    val cancel_previous_fade_animation: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_cancel_previous_fade_animation)
    @JvmField
    val deeplink_fallback_to_watch: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_deeplink_fallback_to_watch)
    @JvmField
    val defer_accelerometer_sensor_init: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_defer_accelerometer_sensor_init)
    @JvmField
    val defer_ccem_listener_registration: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_defer_ccem_listener_registration)
    @JvmField
    val defer_friending_jewel_startup_prefetch: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_defer_friending_jewel_startup_prefetch)
    /**
     * The defer_ entries here are independent Booleans. Deferring one item implies nothing about
     * the others.
     */
    @JvmField
    val defer_light_shared_prefs: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_defer_light_shared_prefs)
    @JvmField
    val defer_nonce_refresh_to_post_startup: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_defer_nonce_refresh_to_post_startup)
    @JvmField
    val defer_touch_coordinate_tracker: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_defer_touch_coordinate_tracker)
    @JvmField
    val detect_overlapping_starts: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_detect_overlapping_starts)
    @JvmField
    val disable_badge_perf_logging: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_disable_badge_perf_logging)
    /**
     * This disable flag and enable_deferred_preload_inline_composer_profile_image further down
     * read as opposites but are separate Booleans. All four combinations can be served, and
     * nothing here resolves a clash.
     */
    @JvmField
    val disable_preload_inline_composer_profile_image: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_disable_preload_inline_composer_profile_image)
    @JvmField
    val disable_sequential_learning_on_main_thread: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_disable_sequential_learning_on_main_thread)
    @JvmField
    val disable_silent_app_activity: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_disable_silent_app_activity)
    @JvmField
    val discard_start_on_window_focus_lost: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_discard_start_on_window_focus_lost)
    @JvmField
    val enable_appinit_watchdog_cpu_time: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_enable_appinit_watchdog_cpu_time)
    @JvmField
    val enable_csr_failed_deserialization_cleanup: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_enable_csr_failed_deserialization_cleanup)
    @JvmField
    val enable_deferred_preload_inline_composer_profile_image: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_enable_deferred_preload_inline_composer_profile_image)
    @JvmField
    val enable_detailed_stories_failure_reason: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_enable_detailed_stories_failure_reason)
    @JvmField
    val enable_early_startup_tracker: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_enable_early_startup_tracker)
    /**
     * Scheduler selection by a single Boolean. Related ordering switches such as
     * reorder_startup_router_app_inits are separate specifiers.
     */
    @JvmField
    val enable_fb4a_app_init_scheduler: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_enable_fb4a_app_init_scheduler)
    @JvmField
    val enable_permission_dialog_detector: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_enable_permission_dialog_detector)
    @JvmField
    val enable_priority_lowering: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_enable_priority_lowering)
    @JvmField
    val enable_qpl_pool_edge_retrieval: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_enable_qpl_pool_edge_retrieval)
    /**
     * Skipping failed files, invalidating all failed files and cleaning up after failed
     * deserialization are three separate switches. They can be combined freely.
     */
    @JvmField
    val enable_skipping_failed_files_in_csr_deserializer: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_enable_skipping_failed_files_in_csr_deserializer)
    @JvmField
    val enable_startup_signal_injection: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_enable_startup_signal_injection)
    @JvmField
    val enable_stories_bg_prefetch: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_enable_stories_bg_prefetch)
    /**
     * A check switch paired by name with min_story_lness_for_prefetch and
     * user_story_consumption_l7_value, both Long. Nothing here relates the switch to either
     * threshold.
     */
    @JvmField
    val enable_story_lness_check: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_enable_story_lness_check)
    @JvmField
    val enable_tree_deserialization_error_reporting: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_enable_tree_deserialization_error_reporting)
    @JvmField
    val enable_type_tag_class_resolution: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_enable_type_tag_class_resolution)
    @JvmField
    val fail_start_on_ttrc_images_failure: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_fail_start_on_ttrc_images_failure)
    /**
     * The _radl variant is its own param, so it can differ from fail_start_on_ttrc_images_failure
     * on the line above.
     */
    @JvmField
    val fail_start_on_ttrc_images_failure_radl: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_fail_start_on_ttrc_images_failure_radl)
    @JvmField
    val fallback_to_main_tab_activity: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_fallback_to_main_tab_activity)
    @JvmField
    val ignore_logging_when_qpl_state_unknown: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_ignore_logging_when_qpl_state_unknown)
    @JvmField
    val invalidate_all_failed_files_on_any_failed_file: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_invalidate_all_failed_files_on_any_failed_file)
    /**
     * A count limit paired by name with the Boolean above it. Zero is representable and is not
     * rejected here.
     */
    @JvmField
    val invalidate_all_files_max_count: MCSpecifier<Long, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_invalidate_all_files_max_count)
    @JvmField
    val mc_use_thread_local_random: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_mc_use_thread_local_random)
    @JvmField
    val messenger_enable_trep_touch_down_prewarm: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_messenger_enable_trep_touch_down_prewarm)
    @JvmField
    val min_story_lness_for_prefetch: MCSpecifier<Long, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_min_story_lness_for_prefetch)
    @JvmField
    val move_set_app_type_earlier: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_move_set_app_type_earlier)
    @JvmField
    val opt_in_analytics_provider_in_null_surfaces: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_opt_in_analytics_provider_in_null_surfaces)
    @JvmField
    val papaya_stash_caching_enabled: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_papaya_stash_caching_enabled)
    @JvmField
    val qpl_logging_enabled: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_qpl_logging_enabled)
    @JvmField
    val qt_language_pack_cache_checksum: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_qt_language_pack_cache_checksum)
    /**
     * Hours by name, Long by type. If the name holds, 24 converts to 86,400,000 ms (24 × 3600 ×
     * 1000).
     */
    @JvmField
    val qt_language_pack_cooldown_hours: MCSpecifier<Long, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_qt_language_pack_cooldown_hours)
    /**
     * Three lock-contention switches follow by name, each over a different param. Enabling one
     * leaves the other two as they are.
     */
    @JvmField
    val remove_analytics_write_lock_contention: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_remove_analytics_write_lock_contention)
    @JvmField
    val remove_cold_start_analytics_lock_contention: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_remove_cold_start_analytics_lock_contention)
    @JvmField
    val remove_event_proxy_lock_contention: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_remove_event_proxy_lock_contention)
    @JvmField
    val remove_image_pipeline_analytics_logger_dep: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_remove_image_pipeline_analytics_logger_dep)
    @JvmField
    val remove_tigon_mc_deps: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_remove_tigon_mc_deps)
    @JvmField
    val reorder_startup_router_app_inits: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_reorder_startup_router_app_inits)
    @JvmField
    val report_missing_ttrc_failure_reasons: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_report_missing_ttrc_failure_reasons)
    @JvmField
    val sas_keep_screen_on_during_app_init: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_sas_keep_screen_on_during_app_init)
    @JvmField
    val sas_non_blocking_notifications: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_sas_non_blocking_notifications)
    @JvmField
    val sas_non_blocking_user_input_events: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_sas_non_blocking_user_input_events)
    /**
     * A batch size as a Long. Zero or negative sizes are representable, so the reader must decide
     * how to treat them.
     */
    @JvmField
    val send_deferred_tasks_batch_size: MCSpecifier<Long, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_send_deferred_tasks_batch_size)
    @JvmField
    val should_wait_for_activity_ready_state: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_should_wait_for_activity_ready_state)
    @JvmField
    val skip_additional_row_wrapper: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_skip_additional_row_wrapper)
    @JvmField
    val skip_bg_on_activity_recreate: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_skip_bg_on_activity_recreate)
    @JvmField
    val skip_blacklisted_deeplink_reentry: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_skip_blacklisted_deeplink_reentry)
    @JvmField
    val skip_blocking_on_hot_start: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_skip_blocking_on_hot_start)
    @JvmField
    val skip_component_wait_on_multidex: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_skip_component_wait_on_multidex)
    @JvmField
    val skip_deferrable_scheduling_delegate: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_skip_deferrable_scheduling_delegate)
    @JvmField
    val skip_inactive_badge_session_logger: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_skip_inactive_badge_session_logger)
    @JvmField
    val skip_manually_sending_on_activity_create: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_skip_manually_sending_on_activity_create)
    @JvmField
    val skip_on_user_entered_feed_for_hidden_fragment: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_skip_on_user_entered_feed_for_hidden_fragment)
    @JvmField
    val skip_transient_activities_in_lifecycle_done_strategy: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_skip_transient_activities_in_lifecycle_done_strategy)
    /**
     * A String list of names to skip. skipped_start_ops on the next entry is a separate list, and
     * nothing here checks them for overlap.
     */
    @JvmField
    val skipped_app_inits: MCSpecifier<String, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_skipped_app_inits)
    @JvmField
    val skipped_start_ops: MCSpecifier<String, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_skipped_start_ops)
    @JvmField
    val soloader_qpl_reduce_sampling: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_soloader_qpl_reduce_sampling)
    @JvmField
    val stash_per_op_qpl_enabled: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_stash_per_op_qpl_enabled)
    /**
     * Units differ inside the stories_bg_prefetch_ family: this window is in ms, while
     * stories_bg_prefetch_cooldown_minutes is in minutes. A 30-minute cooldown compared with this
     * window must first become 1,800,000 ms.
     */
    @JvmField
    val stories_bg_prefetch_casper_window_ms: MCSpecifier<Long, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_stories_bg_prefetch_casper_window_ms)
    @JvmField
    val stories_bg_prefetch_check_consumption_window: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_stories_bg_prefetch_check_consumption_window)
    @JvmField
    val stories_bg_prefetch_cooldown_minutes: MCSpecifier<Long, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_stories_bg_prefetch_cooldown_minutes)
    @JvmField
    val stories_bg_prefetch_enable_casper_gating: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_stories_bg_prefetch_enable_casper_gating)
    /**
     * Two skip-on-peak switches, GPU here and general on the entry after next. They are separate
     * Booleans with no declared precedence.
     */
    @JvmField
    val stories_bg_prefetch_skip_on_gpu_peak: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_stories_bg_prefetch_skip_on_gpu_peak)
    @JvmField
    val stories_bg_prefetch_skip_on_peak: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_stories_bg_prefetch_skip_on_peak)
    @JvmField
    val stories_hscroll_async_mode: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_stories_hscroll_async_mode)
    @JvmField
    val stories_hscroll_disable_pre_allocation: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_stories_hscroll_disable_pre_allocation)
    /**
     * Hundredths by name, stored as a Long because a Long cannot hold a fraction. If the name
     * holds, 75 reads as 0.75.
     */
    @JvmField
    val stories_hscroll_range_ratio_hundredths: MCSpecifier<Long, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_stories_hscroll_range_ratio_hundredths)
    @JvmField
    val stories_hscroll_retain_max_range_recycling: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_stories_hscroll_retain_max_range_recycling)
    /**
     * The use_any_activity_instantiated_for_ family has four members, each wrapping its own param.
     * Switching the base entry does not switch the _badge, _vps or stories tray variants.
     */
    @JvmField
    val use_any_activity_instantiated_for_bg_detection: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_use_any_activity_instantiated_for_bg_detection)
    @JvmField
    val use_any_activity_instantiated_for_bg_detection_badge: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_use_any_activity_instantiated_for_bg_detection_badge)
    @JvmField
    val use_any_activity_instantiated_for_bg_detection_vps: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams2.fb4a_startup_h1_2026_use_any_activity_instantiated_for_bg_detection_vps)
    @JvmField
    val use_any_activity_instantiated_for_stories_tray: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_use_any_activity_instantiated_for_stories_tray)
    @JvmField
    val use_cse_in_liger_executor: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_use_cse_in_liger_executor)
    @JvmField
    val use_init_authentication_state_for_auth_check: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_use_init_authentication_state_for_auth_check)
    @JvmField
    val use_lighter_dependencies_in_eager_tigon: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams3.fb4a_startup_h1_2026_use_lighter_dependencies_in_eager_tigon)
    @JvmField
    val use_org_json_for_rate_table_parsing: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_use_org_json_for_rate_table_parsing)
    @JvmField
    val use_stable_profile_scroll_listener: MCSpecifier<Boolean, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams1.fb4a_startup_h1_2026_use_stable_profile_scroll_listener)
    @JvmField
    val user_story_consumption_l7_value: MCSpecifier<Long, MCUnitType.ActingAccountId> = MCSpecifier(MobileConfigParams0.fb4a_startup_h1_2026_user_story_consumption_l7_value)
  }

  /**
   * Fourth group, typed with UserId. By name, it holds write-blocking settings for scrolling and
   * video playback, mostly as a Boolean switch plus a Long timeout in milliseconds.
   */
  object qe_android_delay_analytics_during_scroll {
    @JvmField
    val __CONFIG__: Int = MobileConfigLegacyLocalConfigIds.qe_android_delay_analytics_during_scroll
    @JvmField
    val CONFIG_ID: Int = 11842

    /**
     * A batching switch paired by name with batch_amount below. The amount is readable even when
     * the switch is off.
     */
    @JvmField
    val batch: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.qe_android_delay_analytics_during_scroll_batch)
    @JvmField
    val batch_amount: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.qe_android_delay_analytics_during_scroll_batch_amount)
    /**
     * Each block_*_write_on_* switch has a *_timeout_*_ms partner, and partners often come from
     * different params classes. This switch is in MobileConfigParams2 and its scroll timeout in
     * MobileConfigParams1, so find each partner by name, not by position.
     */
    @JvmField
    val block_high_pri_write_on_scroll: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.qe_android_delay_analytics_during_scroll_block_high_pri_write_on_scroll)
    @JvmField
    val block_high_pri_write_on_video_playing: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.qe_android_delay_analytics_during_scroll_block_high_pri_write_on_video_playing)
    /**
     * Milliseconds by name. If the name holds, 500 is half a second.
     */
    @JvmField
    val block_high_pri_write_timeout_on_scroll_ms: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.qe_android_delay_analytics_during_scroll_block_high_pri_write_timeout_on_scroll_ms)
    @JvmField
    val block_high_pri_write_timeout_on_video_playing_ms: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.qe_android_delay_analytics_during_scroll_block_high_pri_write_timeout_on_video_playing_ms)
    /**
     * Low-priority blocking mirrors the high-priority entries above with its own four specifiers.
     * The two priorities can be blocked independently.
     */
    @JvmField
    val block_low_pri_write_on_scroll: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.qe_android_delay_analytics_during_scroll_block_low_pri_write_on_scroll)
    @JvmField
    val block_low_pri_write_on_video_playing: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.qe_android_delay_analytics_during_scroll_block_low_pri_write_on_video_playing)
    @JvmField
    val block_low_pri_write_timeout_on_scroll_ms: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.qe_android_delay_analytics_during_scroll_block_low_pri_write_timeout_on_scroll_ms)
    @JvmField
    val block_low_pri_write_timeout_on_video_playing_ms: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(MobileConfigParams0.qe_android_delay_analytics_during_scroll_block_low_pri_write_timeout_on_video_playing_ms)
    /**
     * A general scroll switch next to the per-priority ones. It has no timeout partner in this
     * group, and the file defines no precedence between it and the priority-specific switches.
     */
    @JvmField
    val block_write_on_scroll: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.qe_android_delay_analytics_during_scroll_block_write_on_scroll)
    /**
     * A pool size as a Long with no bound in its declaration. Zero is representable.
     */
    @JvmField
    val buffer_pool_size: MCSpecifier<Long, MCUnitType.UserId> = MCSpecifier(MobileConfigParams1.qe_android_delay_analytics_during_scroll_buffer_pool_size)
  }

  /**
   * Last and smallest group: four UserId-typed Booleans that concern device-based auth by name.
   * They are separate from analytics_core.http_upload_use_device_based_auth, which is a different
   * param in a different group.
   */
  object rti_falco_device_based_auth_ssmc {
    @JvmField
    val __CONFIG__: Int = MobileConfigLegacyLocalConfigIds.rti_falco_device_based_auth_ssmc
    @JvmField
    val CONFIG_ID: Int = 88734

    /**
     * This switch and the variant on the next entry both come from MobileConfigParams2 but wrap
     * different params. They can hold different values.
     */
    @JvmField
    val enable_device_based_auth: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.rti_falco_device_based_auth_ssmc_enable_device_based_auth)
    @JvmField
    val enable_device_based_auth_fb4a: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.rti_falco_device_based_auth_ssmc_enable_device_based_auth_fb4a)
    /**
     * A client-only switch for the sessionless path. Nothing here ties it to the _sessionless
     * entries in analytics_core.
     */
    @JvmField
    val enable_sessionless_dgw_client_only: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams2.rti_falco_device_based_auth_ssmc_enable_sessionless_dgw_client_only)
    /**
     * The only entry in this group from MobileConfigParams3. It scopes device-based auth to user
     * sessions by name and is set independently of the three above.
     */
    @JvmField
    val enable_user_session_device_based_auth_fb4a: MCSpecifier<Boolean, MCUnitType.UserId> = MCSpecifier(MobileConfigParams3.rti_falco_device_based_auth_ssmc_enable_user_session_device_based_auth_fb4a)
  }
}
