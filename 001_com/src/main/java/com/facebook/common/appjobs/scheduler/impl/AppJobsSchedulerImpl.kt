package com.facebook.common.appjobs.scheduler.impl

import com.facebook.common.appjobs.scheduler.AppJobsScheduler
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Keeps the app's jobs by trigger and runs them, in the order they came, when it fires. */
class AppJobsSchedulerImpl : AppJobsScheduler {
  private val jobs = ConcurrentHashMap<String, MutableList<Runnable>>()

  fun addJob(trigger: String, job: Runnable) {
    jobs.getOrPut(trigger) { CopyOnWriteArrayList() }.add(job)
  }

  override fun onTrigger(trigger: String) {
    jobs[trigger]?.forEach { it.run() }
  }
}
