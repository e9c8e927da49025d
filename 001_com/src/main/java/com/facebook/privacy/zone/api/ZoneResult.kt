package com.facebook.privacy.zone.api

/** What a zone hands back from a run or an unwrap. */
class ZoneResult<T>(val value: T)
