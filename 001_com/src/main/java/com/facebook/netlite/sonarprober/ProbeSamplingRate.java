package com.facebook.netlite.sonarprober;

import com.facebook.infer.annotation.Nullsafe;

import java.util.Random;

/**
 * One-in-N sample rates: a rate of N samples one call in N on average, and 0 (or less) never
 * samples.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class ProbeSamplingRate {
  private final int mLatencySampleRate;
  private final int mBwSampleRate;

  public ProbeSamplingRate(int latencySampleRate, int bwSampleRate) {
    mLatencySampleRate = latencySampleRate;
    mBwSampleRate = bwSampleRate;
  }

  public int getLatencySampleRate() {
    return mLatencySampleRate;
  }

  public int getBwSampleRate() {
    return mBwSampleRate;
  }

  public static boolean isSampled(int rate, Random random) {
    return rate > 0 && random.nextInt(rate) == 0;
  }
}
