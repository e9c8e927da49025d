package com.facebook.testenv;

/**
 * Tells whether the code runs under the tests: the test build sets the system property anna.test
 * to true; the running app leaves it unset.
 */
public class TestEnvironment {
  private TestEnvironment() {}

  public static boolean isTest() {
    return Boolean.getBoolean("anna.test");
  }
}
