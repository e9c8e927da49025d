/*
 * Checks that MhrUtils.getUrlExpiryTimestamp reads the oe query parameter as hexadecimal, 1F
 * giving 31. It gives 0 for null or for a URL whose only match is a longer name such as toe.
 */
package com.facebook.tigon.analyticslog.common

import org.junit.Assert.assertEquals
import org.junit.Test

class MhrUtilsTest {
  @Test
  fun readsTheHexExpiryOfTheOeParameter() {
    assertEquals(31L, MhrUtils.getUrlExpiryTimestamp("https://cdn.example/x.jpg?oe=1F&_nc=1"))
    assertEquals(0L, MhrUtils.getUrlExpiryTimestamp("https://cdn.example/x.jpg?toe=1F"))
    assertEquals(0L, MhrUtils.getUrlExpiryTimestamp(null))
  }
}
