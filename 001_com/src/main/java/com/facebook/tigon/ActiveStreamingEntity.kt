package com.facebook.tigon

/** An entity that writes its own body through a stream writer instead of being read. */
interface ActiveStreamingEntity {
  fun getTigonBodyStreamWriter(): TigonBodyStreamWriter
}
