/*
 * Checks the application shell in two process settings. In the main process, Robolectric builds
 * the shell named in the manifest as the test application. It must hold an AnnaApplicationImpl
 * delegate whose set-up selects the app type, sets both app context holders, enqueues one unique
 * device details work and tags error reports with the app name. In the pre-ToS process, running
 * the delegate's onCreate directly must leave the context unset and enqueue no work.
 */
package com.facebook.anna.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.WorkManager;

import com.facebook.R;
import com.facebook.acra.ErrorReporter;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class AnnaAppShellTest {
  /**
   * Name of the unique work that the set-up enqueues; both tests count work infos under it,
   * expecting 1 in the main process and 0 in the pre-ToS one.
   */
  private static final String WORK = "DeviceDetailsWorker";

  /** The one test that builds the manifest's application: the shell refuses a second one. */
  @Test
  @Config(application = AnnaAppShell.class)
  public void theManifestsShellLoadsTheAppWhoseSetupRuns() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    assertEquals(AnnaAppShell.class.getName(), application.getApplicationInfo().className);
    assertTrue(((AnnaAppShell) application).getDelegateIfPresent() instanceof AnnaApplicationImpl);
    // The expected type is whichever of the three candidates the selector picks for this build, so
    // the test compares against the selector rather than a fixed type.
    assertSame(
        FbAppTypeSelector.selectAppType(AppTypes.DEV, AppTypes.INHOUSE, AppTypes.PROD),
        FbAppType.getAppType());
    assertSame(application, com.facebook.anna.utils.AppContext.getContext());
    assertSame(application, com.meta.common.appcontext.AppContext.get());
    assertEquals(
        1, WorkManager.getInstance(application).getWorkInfosForUniqueWork(WORK).get().size());
    assertEquals(application.getString(R.string.anna_app_name), ErrorReporter.getCustomData("app"));
  }

  @Test
  public void inThePreTosProcessNoneOfTheSetupRuns() throws Exception {
    // The process name is set before the impl is built, so its onCreate sees the pre-ToS process.
    ShadowApplication.setProcessName("com.facebook.viewpoints:pretosproc");
    Application application = RuntimeEnvironment.getApplication();
    new AnnaApplicationImpl(application).onCreate();
    assertNotSame(application, com.meta.common.appcontext.AppContext.get());
    assertEquals(0, WorkManager.getInstance(application).getWorkInfosForUniqueWork(WORK).get().size());
  }
}
