/*
 * Checks that FbUserSessionManager.getOrCreateSessionForPropagation gives a session carrying a
 * user id only once both the stored user id and an access token are present. From then on it
 * returns that same session object.
 */
package com.facebook.auth.usersession.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.facebook.anna.storage.SharedPrefsManager;
import com.facebook.auth.usersession.FbUserSession;
import com.facebook.auth.viewercontext.ViewerContextManager;
import com.facebook.inject.ApplicationScope;
import com.facebook.inject.Ultralight;
import com.facebook.ultralight.UL$id;
import com.meta.common.appcontext.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FbUserSessionManagerTest {
  @Test
  public void givesTheStoredUsersSessionOnceLoggedIn() {
    AppContext.set(RuntimeEnvironment.getApplication());
    ViewerContextManager viewerContextManager =
        Ultralight.getEager(
            UL$id._UL__ULSEP_com_facebook_auth_viewercontext_ViewerContextManager_ULSEP_BINDING_ID);
    SharedPrefsManager prefs = ApplicationScope.getEager(SharedPrefsManager.class);

    // With only user id 7 stored and no token, the session comes back with a null user id.
    prefs.edit().putString("USER_FBID_KEY", "7").commit();
    assertNull(FbUserSessionManager.getOrCreateSessionForPropagation(viewerContextManager).getUserId());

    prefs.edit().putString("AN_ACCESS_TOKEN", "T").commit();
    FbUserSession session = FbUserSessionManager.getOrCreateSessionForPropagation(viewerContextManager);
    assertEquals("7", session.getUserId());
    // assertSame checks identity, so the manager must reuse the session it created rather than
    // build an equal one.
    assertSame(session, FbUserSessionManager.getOrCreateSessionForPropagation(viewerContextManager));
  }
}
