// Stand-in for androidx.work's WorkerParameters (WorkManager is not served): what a worker is
// created with, here the id of the request it runs.
package androidx.work;

import java.util.UUID;

public final class WorkerParameters {
  private final UUID mId;

  public WorkerParameters(UUID id) {
    mId = id;
  }

  public UUID getId() {
    return mId;
  }
}
