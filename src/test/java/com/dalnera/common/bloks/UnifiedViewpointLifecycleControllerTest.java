/*
 * Checks that a ViewpointManager watching a UnifiedViewpointLifecycleController listens only while
 * the controller's view is attached: setting the view is not enough, making it the activity's
 * content starts listening and removing it from its parent stops it.
 */
package com.dalnera.common.bloks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.dalnera.common.viewpoint.core.ViewpointManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnifiedViewpointLifecycleControllerTest {

  @Test
  public void attachStartsScanningAndDetachStopsIt() {
    // setup() takes the activity through its start lifecycle, so setContentView attaches the view
    // to a live window.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    View view = new View(activity);
    UnifiedViewpointLifecycleController controller = new UnifiedViewpointLifecycleController();
    ViewpointManager manager = ViewpointManager.create();
    manager.watch(controller, view);
    controller.setView(view);
    assertFalse(manager.isScannerListening());

    activity.setContentView(view);
    assertTrue(manager.isScannerListening());
    ((ViewGroup) view.getParent()).removeView(view);
    assertFalse(manager.isScannerListening());
  }
}
