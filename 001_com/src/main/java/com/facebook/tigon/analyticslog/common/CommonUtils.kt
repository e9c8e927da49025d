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
}
