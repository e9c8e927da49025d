package com.facebook.common.appinit.product

import kotlinx.coroutines.Deferred

/** What an app init produces, taken by waiting for it, by awaiting it, or only if it is ready. */
interface InitProduct<T> {
  val blocking: T

  val awaitable: Deferred<T>

  val optional: T?
}
