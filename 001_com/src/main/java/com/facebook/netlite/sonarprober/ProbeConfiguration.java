package com.facebook.netlite.sonarprober;

import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;

/** Where and how a latency probe is sent; the bandwidth configurations add to it. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class ProbeConfiguration {
  protected final String mEndpoint;
  @Nullable protected final String mInfoParams;
  protected final boolean mIsConnectivityTestEnabled;
  protected final String mConnectivityTestHostV4;
  protected final String mConnectivityTestHostV6;

  /**
   * @param endpoint base URL the probes are sent to
   * @param infoParams query parameters sent with each probe
   * @param isConnectivityTestEnabled also probe the two connectivity test hosts
   * @param connectivityTestHostV4 test host for IPv4 connectivity
   * @param connectivityTestHostV6 test host for IPv6 connectivity
   */
  public ProbeConfiguration(
      String endpoint,
      @Nullable String infoParams,
      boolean isConnectivityTestEnabled,
      String connectivityTestHostV4,
      String connectivityTestHostV6) {
    mEndpoint = endpoint;
    mInfoParams = infoParams;
    mIsConnectivityTestEnabled = isConnectivityTestEnabled;
    mConnectivityTestHostV4 = connectivityTestHostV4;
    mConnectivityTestHostV6 = connectivityTestHostV6;
  }

  public String getEndpoint() {
    return mEndpoint;
  }

  @Nullable
  public String getInfoParams() {
    return mInfoParams;
  }

  public boolean isConnectivityTestEnabled() {
    return mIsConnectivityTestEnabled;
  }

  public String getConnectivityTestHostV4() {
    return mConnectivityTestHostV4;
  }

  public String getConnectivityTestHostV6() {
    return mConnectivityTestHostV6;
  }
}
