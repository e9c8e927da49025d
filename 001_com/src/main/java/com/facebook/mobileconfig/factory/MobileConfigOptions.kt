package com.facebook.mobileconfig.factory

/** Read options: GET_LATEST reads the value most recently stored, fetched or pushed. */
enum class MobileConfigOptions {
  GET_LATEST
}
