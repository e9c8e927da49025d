package com.facebook.tigon.analyticslog.common

object CommonUtils {
  const val TAG = "CommonUtils"

  @JvmStatic
  fun getStringFieldValue(info: Map<String, String>?, field: String): String? =
      info?.get(field)

  /**
   * Returns null only when the field is absent; a non-numeric value throws NumberFormatException.
   */
  @JvmStatic
  fun getLongFieldValue(info: Map<String, String>, field: String?): Long? =
      info.get(field)?.toLong()

  /** The field as an Int; the default when it is absent or not a number. */
  @JvmStatic
  fun getIntFieldValueOrDefault(info: Map<String, String>, field: String, defaultValue: Int): Int =
      info[field]?.toIntOrNull() ?: defaultValue

  /** The field as a Long; the default when it is absent or not a number. */
  @JvmStatic
  fun getLongFieldValueOrDefault(info: Map<String, String>, field: String, defaultValue: Long): Long =
      info[field]?.toLongOrNull() ?: defaultValue

  /** True for "1" or "true", false for other values; the default when the field is absent. */
  @JvmStatic
  fun getBooleanFieldValueOrDefault(
      info: Map<String, String>,
      field: String,
      defaultValue: Boolean
  ): Boolean = info[field]?.let { it == "1" || it.equals("true", ignoreCase = true) } ?: defaultValue

  /** 1 for true, 0 for false, as the request logs record flags. */
  @JvmStatic fun toLong(value: Boolean): Long = if (value) 1L else 0L
}
