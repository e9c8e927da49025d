/*
 * Checks that FbUserSessionedStashFactory.createWithExtras builds a stash whose data and extras
 * both work for a full ApplicationTypeConfig. A config with a null third argument, or a null
 * fourth argument, makes it throw. The factory needs a user session, obtained from the eagerly
 * fetched ViewerContextManager. AppContext is set to the Robolectric application before anything
 * is fetched.
 */
package com.facebook.stash.di;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.facebook.auth.usersession.manager.FbUserSessionManager;
import com.facebook.auth.viewercontext.ViewerContextManager;
import com.facebook.inject.Ultralight;
import com.facebook.stash.extras.StashWithExtras;
import com.facebook.storage.config.typed.ApplicationTypeConfig;
import com.facebook.ultralight.UL$id;
import com.meta.common.appcontext.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FbUserSessionedStashFactoryTest {
  @Test
  public void extrasNeedABasePathAndALabel() throws Exception {
    AppContext.set(RuntimeEnvironment.getApplication());
    ViewerContextManager viewerContextManager =
        Ultralight.getEager(
            UL$id._UL__ULSEP_com_facebook_auth_viewercontext_ViewerContextManager_ULSEP_BINDING_ID);
    FbUserSessionedStashFactory factory =
        new FbUserSessionedStashFactory(
            FbUserSessionManager.getOrCreateSessionForPropagation(viewerContextManager));

    StashWithExtras stash =
        factory.createWithExtras(new ApplicationTypeConfig(9101, "images", "images", "images", null, null));
    stash.write("k", new byte[] {1, 2});
    // The priority is written through the extras object after the data, and is read back below
    // with -1 as the default for a missing item.
    stash.getStashExtras().setItemPriority("k", 3);
    assertArrayEquals(new byte[] {1, 2}, stash.readResourceToMemory("k"));
    // Getting 3 rather than the default -1 shows the priority was stored for k.
    assertEquals(3, stash.getStashExtras().getItemEvictionPriority("k", -1));

    ApplicationTypeConfig inMemory = new ApplicationTypeConfig(9102, "memory", "memory", null, null, null);
    // A null fourth argument, in the config named for an in-memory store, gives
    // IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> factory.createWithExtras(inMemory));
    ApplicationTypeConfig unlabelled = new ApplicationTypeConfig(9103, "files", null, "files", null, null);
    // A null third argument gives IllegalStateException instead, so the two missing parts fail
    // with different exception types.
    assertThrows(IllegalStateException.class, () -> factory.createWithExtras(unlabelled));
  }
}
