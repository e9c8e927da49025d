/*
 * Gathers shared constants for the app-activity code: event names that share the vp_app_activity_
 * prefix, a work-unit event category, and settings for a gzip store, namely its root directory
 * name, a chunk size and a flush retry limit.
 */
package com.facebook.anna.app.appactivity.model

object AnnaAppActivityConstants {
  const val EVENT_CATEGORY_WORK_UNIT_ONGOING = "work_unit_ongoing"
  const val EVENT_STORE_APPEND = "vp_app_activity_store_append"
  /**
   * Unlike the other event names, this one ends with an underscore and equals their shared prefix.
   */
  const val EVENT_APP_ACTIVITY = "vp_app_activity_"

  const val EVENT_PARSE_FILTER_CONFIG = "vp_app_activity_parse_filter_config"
  const val EVENT_SUMMARIZE_ALIASES = "vp_app_activity_summarize_aliases"

  const val EVENT_CLEAR_ACCESSIBILITY_LOG = "vp_app_activity_clear_accessibility_log"
  const val EVENT_ACCESSIBILITY_SERVICE_ERROR = "vp_app_activity_accessibility_service_error"
  const val EVENT_ACCESSIBILITY_SERVICE_CONNECTED_ERROR =
      "vp_app_activity_accessibility_service_connected_error"
  const val EVENT_ACCESSIBILITY_SERVICE_COROUTINE_ERROR =
      "vp_app_activity_accessibility_service_coroutine_error"
  const val EVENT_WRITE_ALIASES_TO_ZIP = "vp_app_activity_event_write_aliases_to_zip"
  const val EVENT_WRITE_ONE_ALIAS_TO_ZIP = "vp_app_activity_event_write_one_alias_to_zip"

  const val GZIP_STORE_ROOT_DIR = "accessibility_gz"
  /**
   * These are bare integers, and the code that reads them gives them their units.
   */
  const val GZIP_CHUNK_SIZE = 100
  const val GZIP_MAX_FLUSH_RETRIES = 3
}
