/*
 * Checks that callers of blockUntilAppStarted stay blocked until the lock's background task has
 * run; the lock is taken eagerly from the application scope. A caller thread is still waiting
 * after 200 ms. The test then idles the main looper again and again until the thread exits. After
 * that the lock no longer reports that the app is starting, and another call returns at once.
 */
package com.facebook.analytics2.loggermodule;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.inject.ApplicationScope;
import com.facebook.ultralight.UL$id;
import com.meta.common.appcontext.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FbBlockForColdStartAnalyticsLockTest {

  @Test
  public void blocksUntilTheChoreographersBackgroundTaskHasRun() throws Exception {
    AppContext.set(RuntimeEnvironment.getApplication());
    FbBlockForColdStartAnalyticsLock lock =
        ApplicationScope.getEager(
            UL$id._UL__ULSEP_com_facebook_analytics2_loggermodule_FbBlockForColdStartAnalyticsLock_ULSEP_BINDING_ID);
    assertTrue(lock.isAppStarting());

    Thread caller = new Thread(lock::blockUntilAppStarted);
    caller.start();
    // The main looper has not been idled yet, so the thread is expected to still be waiting after
    // 200 ms.
    caller.join(200);
    assertTrue(caller.isAlive());
    assertTrue(lock.isAppStarting());

    // The task waits for the main thread to handle what was queued before it, then runs in the
    // background.
    for (int i = 0; i < 100 && caller.isAlive(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      caller.join(50);
    }
    assertFalse(caller.isAlive());
    assertFalse(lock.isAppStarting());
    // Once the app has started, the call returns at once on the test thread.
    lock.blockUntilAppStarted();
  }
}
