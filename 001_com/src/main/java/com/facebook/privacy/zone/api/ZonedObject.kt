package com.facebook.privacy.zone.api

/** A value held by a zone; callers get it back through the zone. */
interface ZonedObject<T> {
  val value: T
}
