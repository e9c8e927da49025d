/*
 * Checks that ReferrerDetailsService, once started, reads the install referrer from the store
 * app's referrer service, saves it in shared preferences and stops itself. It also checks that a
 * store below the supported version leaves nothing saved. Each test installs a store package of a
 * chosen version code into Robolectric's package manager and makes the referrer intent resolve to
 * its service. It binds that component to FakeReferrerService, then starts the service and drains
 * the main looper before reading SharedPrefsManager. The two version codes differ by one: the
 * higher must be served, the lower treated as outdated.
 */
package com.facebook.anna.app.referrerInstall

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import com.facebook.anna.storage.SharedPrefsManager
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.meta.common.appcontext.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferrerDetailsServiceTest {
  private val app: Application = RuntimeEnvironment.getApplication()

  /** The Play Store's referrer service, answering as the store does. */
  private class FakeReferrerService : IGetInstallReferrerService.Stub() {
    // Ignores the request bundle and answers the same way every time: referrer "utm_source=x",
    // install begin 10 s and click 20 s, the values the first test reads back.
    override fun c(request: Bundle): Bundle =
        Bundle().apply {
          putString("install_referrer", "utm_source=x")
          putLong("install_begin_timestamp_seconds", 10)
          putLong("referrer_click_timestamp_seconds", 20)
        }
  }

  @Before
  fun setUp() {
    // Registers the test application with AppContext before each test, so code that reaches the
    // application through AppContext sees this one.
    AppContext.set(app)
  }

  /** The Play Store at the given version, offering the referrer service. */
  private fun installPlayStore(versionCode: Int) {
    val component =
        ComponentName(
            "com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
    val packageManager = shadowOf(app.packageManager)
    packageManager.installPackage(
        PackageInfo().apply {
          packageName = component.packageName
          @Suppress("DEPRECATION")
          this.versionCode = versionCode
        })
    // Registers a ResolveInfo for this action and explicit component, so a query for the referrer
    // intent finds the store's service by package and class name.
    packageManager.addResolveInfoForIntent(
        Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(component),
        ResolveInfo().apply {
          serviceInfo =
              ServiceInfo().apply {
                packageName = component.packageName
                name = component.className
              }
        })
    // Routes a bindService to this component to FakeReferrerService's binder, so the connection
    // talks to it through IGetInstallReferrerService.
    shadowOf(app).setComponentNameAndServiceForBindService(component, FakeReferrerService())
  }

  private fun startService(): ReferrerDetailsService {
    // create() then startCommand(flags 0, startId 1) runs onCreate and onStartCommand; the bind
    // result and anything posted from it still wait on the main looper.
    val service = Robolectric.buildService(ReferrerDetailsService::class.java).create().startCommand(0, 1).get()
    // Drains the main looper so the service connection and the work it posts run before the test
    // asserts.
    shadowOf(Looper.getMainLooper()).idle()
    return service
  }

  @Test
  fun storesTheReferrerAndStops() {
    installPlayStore(80837300)

    val service = startService()

    val prefs = SharedPrefsManager()
    assertEquals("utm_source=x", prefs.getString(ReferrerDetailsService.KEY_INSTALL_REFERRER, null))
    assertEquals(10L, prefs.getLong(ReferrerDetailsService.KEY_INSTALL_BEGIN_TIMESTAMP, -1))
    assertEquals(20L, prefs.getLong(ReferrerDetailsService.KEY_REFERRER_CLICK_TIMESTAMP, -1))
    // The service must stop itself after storing; the outdated case below expects the same stop
    // with nothing stored.
    assertTrue(shadowOf(service).isStoppedBySelf)
  }

  @Test
  fun anOutdatedStoreIsNotSupportedAndStoresNothing() {
    installPlayStore(80837299)

    val service = startService()

    assertNull(SharedPrefsManager().getString(ReferrerDetailsService.KEY_INSTALL_REFERRER, null))
    assertTrue(shadowOf(service).isStoppedBySelf)
  }
}
