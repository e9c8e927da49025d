package com.facebook.netlite.sonarprober;

import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;

/** One measurement of a probe session, or the error that stopped it. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class ProbeResult {

  /** What {@link #getValue()} measures. */
  public enum Type {
    /** Time to the first byte of the response, in milliseconds. */
    TTFB_MS,
    /** Bits per second over the transfer. */
    BANDWIDTH_BPS
  }

  public enum MeasurementDirection {
    SERVER_TO_CLIENT,
    CLIENT_TO_SERVER
  }

  private final Type mType;
  private final long mValue;
  private final String mHostName;
  private final String mHostAndPort;
  private final long mTimestamp;
  @Nullable private final MeasurementDirection mDirection;
  @Nullable private final Long mConnectionTimeMillis;
  @Nullable private final Long mTotalClientTimeMillis;
  @Nullable private final String mErrorMsg;
  @Nullable private final String mErrorPhase;

  /**
   * @param value the measurement, -1 when an error stopped it
   * @param hostAndPort the address that was probed, e.g. 127.0.0.1:443
   * @param timestamp client time the probe started, in milliseconds since the epoch
   * @param errorMsg null unless the probe failed
   * @param errorPhase where the probe failed, e.g. "connect"
   */
  public ProbeResult(
      Type type,
      long value,
      String hostName,
      String hostAndPort,
      long timestamp,
      @Nullable MeasurementDirection direction,
      @Nullable Long connectionTimeMillis,
      @Nullable Long totalClientTimeMillis,
      @Nullable String errorMsg,
      @Nullable String errorPhase) {
    mType = type;
    mValue = value;
    mHostName = hostName;
    mHostAndPort = hostAndPort;
    mTimestamp = timestamp;
    mDirection = direction;
    mConnectionTimeMillis = connectionTimeMillis;
    mTotalClientTimeMillis = totalClientTimeMillis;
    mErrorMsg = errorMsg;
    mErrorPhase = errorPhase;
  }

  public Type getType() {
    return mType;
  }

  public long getValue() {
    return mValue;
  }

  public String getHostName() {
    return mHostName;
  }

  public String getHostAndPort() {
    return mHostAndPort;
  }

  public long getTimestamp() {
    return mTimestamp;
  }

  @Nullable
  public MeasurementDirection getDirection() {
    return mDirection;
  }

  @Nullable
  public Long getConnectionTimeMillis() {
    return mConnectionTimeMillis;
  }

  @Nullable
  public Long getTotalClientTimeMillis() {
    return mTotalClientTimeMillis;
  }

  /** The client measures no server-side round trip; this stays null. */
  @Nullable
  public Long getServerSideRttMillis() {
    return null;
  }

  public boolean hasError() {
    return mErrorMsg != null;
  }

  @Nullable
  public String getErrorMsg() {
    return mErrorMsg;
  }

  @Nullable
  public String getErrorPhase() {
    return mErrorPhase;
  }
}
