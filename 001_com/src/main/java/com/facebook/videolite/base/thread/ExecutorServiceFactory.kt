package com.facebook.videolite.base.thread

import java.util.concurrent.ExecutorService

interface ExecutorServiceFactory {
  fun createExecutorService(executorType: ExecutorType, numThreads: Int = 1): ExecutorService
}
