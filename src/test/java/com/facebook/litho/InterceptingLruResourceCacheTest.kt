/*
 * Checks that setupAndUpdateLithoResourceCacheInterception installs an
 * InterceptingLruResourceCache as the latest ResourceCache for a configuration. The same cache is
 * kept when the call is repeated with an equal configuration, and stored values pass through the
 * callback. The callback records what it is handed and returns it unchanged. It turns any reported
 * error into an AssertionError, so a reported failure fails the test.
 */
package com.facebook.litho

import android.content.res.Configuration
import com.facebook.rendercore.ResourceCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class InterceptingLruResourceCacheTest {
  private val passedThrough = ArrayList<Any?>()
  private val callback =
      object : InterceptingLruResourceCache.InterceptingLruResourceCacheCallback {
        // Records each value handed to get and returns it as-is; the last assertion expects
        // exactly the stored value, once.
        override fun <T> get(poolSize: Int, pool: T): T {
          passedThrough.add(pool)
          return pool
        }

        override fun reportError(tag: String, message: String, throwable: Throwable) {
          throw AssertionError(message, throwable)
        }
      }

  @Test
  fun installsTheInterceptingCacheAsTheCurrentOneAndKeepsItForAnEqualConfiguration() {
    val configuration = Configuration().apply { densityDpi = 320 }
    InterceptingLruResourceCache.setupAndUpdateLithoResourceCacheInterception(configuration, callback)
    val installed = ResourceCache.getLatest(configuration)
    assertTrue(installed is InterceptingLruResourceCache)

    // The copy is equal to the first configuration but a different object, and the installed cache
    // must still be kept.
    InterceptingLruResourceCache.setupAndUpdateLithoResourceCacheInterception(
        Configuration(configuration), callback)
    assertSame(installed, ResourceCache.getLatest(configuration))

    installed.put(7, "seven")
    assertEquals("seven", installed.get<String>(7))
    // Exactly one call reached the callback across the put and the get.
    assertEquals(listOf<Any?>("seven"), passedThrough)
  }
}
