/*
 * Checks that asking to enable jobs on a plain Object, whose class is not eligible, fails with
 * IllegalArgumentException.
 */
package com.facebook.common.appjobs;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class RuntimeEnabledAppJobsTest {
  @Test
  public void enablingJobsOfAnInstanceWhoseClassIsNotEligibleThrows() {
    assertThrows(
        IllegalArgumentException.class,
        () -> RuntimeEnabledAppJobs.enableJobsInInstance(new Object()));
  }
}
