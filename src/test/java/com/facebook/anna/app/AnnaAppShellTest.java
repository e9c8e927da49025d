package com.facebook.anna.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Application;

import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class AnnaAppShellTest {
  private static final String WORK = "DeviceDetailsWorker";

  @Test
  public void inThePreTosProcessNoneOfTheSetupRuns() throws Exception {
    ShadowApplication.setProcessName("com.facebook.viewpoints:pretosproc");
    Application application = RuntimeEnvironment.getApplication();
    new AnnaApplicationImpl(application).onCreate();
    assertNotSame(application, com.meta.common.appcontext.AppContext.get());
    assertEquals(0, WorkManager.getInstance(application).getWorkInfosForUniqueWork(WORK).get().size());
  }
}
