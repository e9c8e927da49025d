// Stand-in for androidx.work's WorkInfo (WorkManager is not served): the id and state of one
// enqueued request.
package androidx.work;

import java.util.UUID;

public final class WorkInfo {
  public enum State {
    ENQUEUED,
    RUNNING,
    CANCELLED
  }

  private final UUID mId;
  private final State mState;

  WorkInfo(UUID id, State state) {
    mId = id;
    mState = state;
  }

  public UUID getId() {
    return mId;
  }

  public State getState() {
    return mState;
  }
}
