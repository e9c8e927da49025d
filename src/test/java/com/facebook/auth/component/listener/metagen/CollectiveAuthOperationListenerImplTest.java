/*
 * Exercises the listener built by CollectiveAuthOperationListenerImpl.Factory, which gives each
 * auth event a list of runnables, one per subscriber. Before each test, setUp stores an access
 * token and user id 7 and fetches the factory from the Ultralight registry. The first test pins
 * the subscribers and their order for each event, then runs the auth-complete and before-logout
 * runnables to watch the login status change. The second test runs the clear-user-data runnables
 * for two sessions and checks which preference files lose their keys.
 */
package com.facebook.auth.component.listener.metagen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.facebook.analytics.Analytics2SessionManager;
import com.facebook.anna.storage.SharedPrefsManager;
import com.facebook.auth.component.listener.AuthOperationRunnable;
import com.facebook.auth.component.listener.interfaces.AuthenticationResult;
import com.facebook.auth.component.listener.interfaces.CollectiveAuthOperationListener;
import com.facebook.auth.login.model.AuthOperationMetadata;
import com.facebook.auth.usersession.manager.FbUserSessionManager;
import com.facebook.common.scheduler.auth.LoginStatusProviderCommonImpl;
import com.facebook.inject.ApplicationScope;
import com.facebook.inject.Ultralight;
import com.facebook.ultralight.UL$id;
import com.meta.common.appcontext.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollectiveAuthOperationListenerImplTest {
  private Application mApp;
  private CollectiveAuthOperationListener mListener;
  private final AuthOperationMetadata mMetadata = new AuthOperationMetadata("test");

  @Before
  public void setUp() {
    mApp = RuntimeEnvironment.getApplication();
    AppContext.set(mApp);
    // The token T and user id 7 are written before the factory is fetched, so the listener it
    // builds starts from that stored user.
    ApplicationScope.getEager(SharedPrefsManager.class)
        .edit()
        .putString("AN_ACCESS_TOKEN", "T")
        .putString("USER_FBID_KEY", "7")
        .commit();
    // The factory is fetched by its generated binding id and asked for a listener bound to the
    // application.
    mListener =
        ((CollectiveAuthOperationListenerImpl.Factory)
                Ultralight.getEager(
                    UL$id
                        ._UL__ULSEP_com_facebook_auth_component_listener_metagen_CollectiveAuthOperationListenerImpl_Factory_ULSEP_BINDING_ID))
            .get(mApp);
  }

  /**
   * Keeps the list order, so the equality checks below pin the order of subscribers as well as
   * their names.
   */
  private static List<String> names(List<AuthOperationRunnable> runnables) {
    List<String> names = new ArrayList<>();
    for (AuthOperationRunnable runnable : runnables) {
      names.add(runnable.getListenerName());
    }
    return names;
  }

  @Test
  public void givesEachEventItsSubscribersInOrder() {
    // Reports user 7 and token T, matching what setUp stored.
    AuthenticationResult result =
        new AuthenticationResult() {
          @Override
          public String getUserId() {
            return "7";
          }

          @Override
          public String getAccessToken() {
            return "T";
          }
        };
    List<AuthOperationRunnable> authComplete = mListener.onAuthCompleteListeners(result, mMetadata);

    // Auth completion reaches three subscribers, before-logout two, and after-logout one.
    // Clear-user-data is checked by count only, at five. Auth failure, before-auth and
    // profile-switch clearing reach none.
    assertEquals(
        List.of("Analytics2SessionManager", "LoginStatusProviderCommonImpl", "ConditionalWorkerManager"),
        names(authComplete));
    assertEquals(
        List.of("InteractionLogger", "LoginStatusProviderCommonImpl"),
        names(mListener.onBeforeLogoutListeners(mMetadata, false)));
    assertEquals(List.of("ConditionalWorkerManager"), names(mListener.onAfterLogoutListeners(false)));
    // A null session is accepted when the clear-user-data list is only being counted.
    assertEquals(5, mListener.onClearUserDataListeners(mMetadata, null, false).size());
    assertTrue(mListener.onAuthFailedListeners(new RuntimeException()).isEmpty());
    assertTrue(mListener.onBeforeAuthListeners().isEmpty());
    assertTrue(mListener.onClearUserDataForProfileSwitchListeners(mMetadata, true, true).isEmpty());

    // Running the completion runnables in their given order sets the analytics session's user id
    // to 7 and makes the login status report logged in.
    for (AuthOperationRunnable runnable : authComplete) {
      runnable.run();
    }
    assertEquals(
        "7",
        ((Analytics2SessionManager)
                ApplicationScope.getEager(
                    UL$id._UL__ULSEP_com_facebook_analytics_Analytics2SessionManager_ULSEP_BINDING_ID))
            .getUserId());
    LoginStatusProviderCommonImpl loginStatus =
        ApplicationScope.getEager(
            UL$id._UL__ULSEP_com_facebook_common_scheduler_auth_LoginStatusProviderCommonImpl_ULSEP_BINDING_ID);
    assertTrue(loginStatus.isLoggedIn());
    // A fresh before-logout list is requested and run. The loginStatus instance read earlier then
    // reports logged out.
    for (AuthOperationRunnable runnable : mListener.onBeforeLogoutListeners(mMetadata, false)) {
      runnable.run();
    }
    assertFalse(loginStatus.isLoggedIn());
  }

  @Test
  public void clearsUserDataOfTheNamedSession() {
    // Seeds key k into two preference files: user_prefs_7, whose name carries user id 7, and
    // messages_sync.
    mApp.getSharedPreferences("user_prefs_7", Context.MODE_PRIVATE).edit().putInt("k", 1).commit();
    mApp.getSharedPreferences("messages_sync", Context.MODE_PRIVATE).edit().putInt("k", 1).commit();

    // Runs each clearing runnable for a session created from a supplier that returns null.
    for (AuthOperationRunnable runnable :
        mListener.onClearUserDataListeners(
            mMetadata, FbUserSessionManager.getOrCreateSessionForPropagation(() -> null), false)) {
      runnable.run();
    }
    // the session-aware subscriber cleared the logged-out session's keys, not user 7's
    assertTrue(
        mApp.getSharedPreferences("user_prefs_7", Context.MODE_PRIVATE).contains("k"));
    assertFalse(mApp.getSharedPreferences("messages_sync", Context.MODE_PRIVATE).contains("k"));

    // Clearing again with a session built from the application's ViewerContextManager, which sees
    // the stored user 7, now removes the key from user_prefs_7 as well.
    for (AuthOperationRunnable runnable :
        mListener.onClearUserDataListeners(
            mMetadata,
            FbUserSessionManager.getOrCreateSessionForPropagation(
                ApplicationScope.getEager(
                    UL$id._UL__ULSEP_com_facebook_auth_viewercontext_ViewerContextManager_ULSEP_BINDING_ID)),
            false)) {
      runnable.run();
    }
    assertFalse(mApp.getSharedPreferences("user_prefs_7", Context.MODE_PRIVATE).contains("k"));
  }
}
