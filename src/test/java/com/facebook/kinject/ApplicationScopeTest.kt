/*
 * Checks that the Kotlin ApplicationScope.get works as a property delegate: reading Holder.prefs
 * yields the very instance that getEager returns for the same binding id.
 */
package com.facebook.kinject

import android.app.Application
import com.facebook.anna.storage.SharedPrefsManager
import com.facebook.ultralight.`UL$id`
import com.meta.common.appcontext.AppContext
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApplicationScopeTest {
  /**
   * The delegate is created with each Holder, and the property is only read inside the assertion,
   * after AppContext is set.
   */
  private class Holder {
    val prefs: SharedPrefsManager by
        ApplicationScope.get(`UL$id`._UL__ULSEP_com_facebook_anna_storage_SharedPrefsManager_ULSEP_BINDING_ID)
  }

  @Test
  fun delegatedPropertyYieldsTheEagerInstance() {
    // Must be set before Holder().prefs is first read.
    AppContext.set(RuntimeEnvironment.getApplication())

    assertSame(
        ApplicationScope.getEager<SharedPrefsManager>(
            `UL$id`._UL__ULSEP_com_facebook_anna_storage_SharedPrefsManager_ULSEP_BINDING_ID),
        Holder().prefs)
  }
}
