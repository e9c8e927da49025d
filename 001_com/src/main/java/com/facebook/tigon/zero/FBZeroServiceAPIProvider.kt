package com.facebook.tigon.zero

import libraries.zero.service.ZeroServiceAPI

/** Hands out the zero-rating service; the app has one for every caller. */
object FBZeroServiceAPIProvider {
  private val zeroServiceAPI = object : ZeroServiceAPI {}

  fun get(key: Any): ZeroServiceAPI = zeroServiceAPI

  fun getLatest(): ZeroServiceAPI = zeroServiceAPI
}
