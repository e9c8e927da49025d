package com.facebook.tigon.iface

/** Why a request is made: fetched for the user now, or ahead of need. */
enum class RequestPurpose {
  UNKNOWN,
  FETCH,
  PREFETCH;

  companion object {
    @JvmStatic fun requestPurposeToString(purpose: RequestPurpose): String = purpose.name.lowercase()
  }
}
