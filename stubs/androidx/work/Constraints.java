// Stand-in for androidx.work's Constraints (WorkManager is not served): the device state that
// must hold before a request runs.
package androidx.work;

public final class Constraints {
  private final NetworkType mRequiredNetworkType;
  private final boolean mRequiresBatteryNotLow;
  private final boolean mRequiresDeviceIdle;

  private Constraints(Builder builder) {
    mRequiredNetworkType = builder.mRequiredNetworkType;
    mRequiresBatteryNotLow = builder.mRequiresBatteryNotLow;
    mRequiresDeviceIdle = builder.mRequiresDeviceIdle;
  }

  public NetworkType getRequiredNetworkType() {
    return mRequiredNetworkType;
  }

  public boolean requiresBatteryNotLow() {
    return mRequiresBatteryNotLow;
  }

  public boolean requiresDeviceIdle() {
    return mRequiresDeviceIdle;
  }

  public static final class Builder {
    private NetworkType mRequiredNetworkType = NetworkType.NOT_REQUIRED;
    private boolean mRequiresBatteryNotLow;
    private boolean mRequiresDeviceIdle;

    public Builder setRequiredNetworkType(NetworkType networkType) {
      mRequiredNetworkType = networkType;
      return this;
    }

    public Builder setRequiresBatteryNotLow(boolean requiresBatteryNotLow) {
      mRequiresBatteryNotLow = requiresBatteryNotLow;
      return this;
    }

    public Builder setRequiresDeviceIdle(boolean requiresDeviceIdle) {
      mRequiresDeviceIdle = requiresDeviceIdle;
      return this;
    }

    public Constraints build() {
      return new Constraints(this);
    }
  }
}
