/*
 * Checks that the injected FbNetworkManager, once registered, reports the active network from
 * ConnectivityManager. After the network goes away and a connectivity broadcast arrives, it
 * reports disconnected and fans the change out twice. It runs the app job added under
 * action_network_connectivity_changed and sends the app's own connectivity-changed broadcast, with
 * the job recorded first. The receiver and the job both append to one list the test waits on.
 */
package com.facebook.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import com.facebook.common.appjobs.scheduler.impl.AppJobsSchedulerImpl;
import com.facebook.inject.ApplicationScope;
import com.facebook.ultralight.UL$id;
import com.meta.common.appcontext.AppContext;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FbNetworkManagerV1Test {
  @Test
  public void reportsTheConnectionAndTellsListenersOnAConnectivityBroadcast() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AppContext.set(app);
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    shadowOf(connectivity)
        .setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI,
                0,
                true,
                NetworkInfo.State.CONNECTED));
    FbNetworkManager manager =
        ApplicationScope.getEager(UL$id._UL__ULSEP_com_facebook_common_network_FbNetworkManager_ULSEP_BINDING_ID);
    List<String> told = new ArrayList<>();
    // Not exported, so only broadcasts from inside the app reach this receiver.
    app.registerReceiver(
        new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            told.add(intent.getAction());
          }
        },
        new IntentFilter("com.facebook.orca.ACTION_NETWORK_CONNECTIVITY_CHANGED"),
        Context.RECEIVER_NOT_EXPORTED);
    ApplicationScope.<AppJobsSchedulerImpl>getEager(
            UL$id._UL__ULSEP_com_facebook_common_appjobs_scheduler_AppJobsScheduler_ULSEP_BINDING_ID)
        .addJob("action_network_connectivity_changed", () -> told.add("job"));

    manager.register();
    assertTrue(manager.isConnected());

    // With no active network, the manager should read disconnected once the broadcast below is
    // handled.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    // Work may land on the main looper and on other threads, so the loop idles the looper and
    // sleeps until both entries arrive, for at most 250 × 20 ms, about 5 seconds.
    for (int i = 0; i < 250 && told.size() < 2; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }

    assertFalse(manager.isConnected());
    // Order is checked too: the job's entry comes before the broadcast's.
    assertEquals(List.of("job", "com.facebook.orca.ACTION_NETWORK_CONNECTIVITY_CHANGED"), told);
  }
}
