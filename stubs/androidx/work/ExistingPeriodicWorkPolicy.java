// Stand-in for androidx.work's ExistingPeriodicWorkPolicy (WorkManager is not served): what
// enqueuing unique periodic work does when work of that name is already enqueued.
package androidx.work;

public enum ExistingPeriodicWorkPolicy {
  /** The enqueued work stays and the new request is dropped. */
  KEEP,
  /** The enqueued work is cancelled and the new request takes its place. */
  REPLACE
}
