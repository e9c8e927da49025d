package com.facebook.privacy.zone.api

/** A zoned value that may be replaced. */
class ZonedMutableValue<T>(@Volatile override var value: T) : ZonedObject<T>
