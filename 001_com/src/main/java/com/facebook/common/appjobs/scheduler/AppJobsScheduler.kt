package com.facebook.common.appjobs.scheduler

/** Runs the app jobs that wait for a trigger each time the trigger fires. */
interface AppJobsScheduler {
  fun onTrigger(trigger: String)
}
