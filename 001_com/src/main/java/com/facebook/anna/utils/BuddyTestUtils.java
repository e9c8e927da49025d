package com.facebook.anna.utils;

import com.facebook.testenv.TestEnvironment;

/** Whether the app runs under its tests, where nothing goes to the servers that the app names. */
public class BuddyTestUtils {
  private BuddyTestUtils() {}

  public static boolean isInBuddyTest() {
    return TestEnvironment.isTest();
  }
}
