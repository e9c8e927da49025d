package com.facebook.codecmanagement.internal

import com.facebook.codecmanagement.ManagedCodec

/** A managed codec as its pool sees it: its id within the pool and the key it is cached under. */
interface InternalManagedCodec : ManagedCodec {
  val id: Long
  val cacheKey: String
}
