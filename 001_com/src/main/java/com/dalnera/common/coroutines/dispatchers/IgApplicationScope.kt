package com.dalnera.common.coroutines.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Scopes that live as long as the application: a failing coroutine cancels neither the scope nor
 * its siblings.
 */
object IgApplicationScope {
  private val applicationJob = SupervisorJob()

  /** A scope on the default (CPU) dispatcher, its coroutines named after [taskId] and [priority]. */
  @JvmStatic
  fun default(taskId: Int, priority: Int): CoroutineScope =
      CoroutineScope(applicationJob + Dispatchers.Default + CoroutineName("$taskId:$priority"))
}

/** This scope with its dispatcher limited to [parallelism] coroutines running at once. */
fun CoroutineScope.limitedParallelism(parallelism: Int, name: String): CoroutineScope {
  val dispatcher = coroutineContext[CoroutineDispatcher] ?: Dispatchers.Default
  return CoroutineScope(coroutineContext + dispatcher.limitedParallelism(parallelism, name))
}
