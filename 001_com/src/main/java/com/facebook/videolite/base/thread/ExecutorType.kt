package com.facebook.videolite.base.thread

/** Names the pools that videolite creates; the name labels the pool's threads. */
enum class ExecutorType {
  SMART_CREATION_SDK,
  TRANSCODER_PROXY_QUEUE,
  PROXY_COLLECTION_QUEUE,
}
