// Stand-in for androidx.work's PeriodicWorkRequest (WorkManager is not served): a worker class to
// run again and again, at most once per interval, under its constraints.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class PeriodicWorkRequest {
  private final UUID mId = UUID.randomUUID();
  private final Class<? extends ListenableWorker> mWorkerClass;
  private final long mIntervalMillis;
  private final Constraints mConstraints;

  private PeriodicWorkRequest(Builder builder) {
    mWorkerClass = builder.mWorkerClass;
    mIntervalMillis = builder.mIntervalMillis;
    mConstraints = builder.mConstraints;
  }

  public UUID getId() {
    return mId;
  }

  public Class<? extends ListenableWorker> getWorkerClass() {
    return mWorkerClass;
  }

  public long getIntervalMillis() {
    return mIntervalMillis;
  }

  public Constraints getConstraints() {
    return mConstraints;
  }

  public static final class Builder {
    private final Class<? extends ListenableWorker> mWorkerClass;
    private final long mIntervalMillis;
    private Constraints mConstraints = new Constraints.Builder().build();

    public Builder(
        Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit repeatIntervalTimeUnit) {
      mWorkerClass = workerClass;
      // This stub keeps the interval as given, while WorkManager raises any interval under fifteen
      // minutes to fifteen minutes.
      mIntervalMillis = repeatIntervalTimeUnit.toMillis(repeatInterval);
    }

    public Builder setConstraints(Constraints constraints) {
      mConstraints = constraints;
      return this;
    }

    public PeriodicWorkRequest build() {
      return new PeriodicWorkRequest(this);
    }
  }
}
