/*
 * Shows that TypeSafeHashMap returns a value only through the Key instance it was stored under,
 * since a new Key with the same name reads null. Also checks that setForAlwaysOn sets four
 * settings to true and leaves other entries as they were.
 */
package com.facebook.cameracore.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TypeSafeHashMapTest {
  @Test
  fun valuesAreStoredAndReadByTypedKey() {
    val width = Key<Int>("width")
    val map = TypeSafeHashMap()

    map.put(width, 720)

    assertEquals(720, map.get(width))
    assertNull(map.get(Key<Int>("width")))
  }

  @Test
  fun alwaysOnSetsTheFourArCoreKeysAndKeepsOthers() {
    // The depth key starts false to show that it is overwritten to true. The other entry shows
    // that unrelated keys keep their values.
    val config = hashMapOf<String, Boolean?>("other" to false, ArCoreCameraConfigSettingsMapKeys.enableARCoreDepth to false)

    ArCoreCameraConfigSettingsMapKeys.setForAlwaysOn(config)

    assertEquals(
        mapOf(
            "other" to false,
            "enableARCoreLightEstimation" to true,
            "enableARCoreDepth" to true,
            "enableARCoreHorizontalPlanes" to true,
            "enableARCoreVerticalPlanes" to true),
        config)
  }
}
