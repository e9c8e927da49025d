/*
 * Declares one method per auth event. Each returns the runnables for that event's subscribers,
 * built from the event's arguments. Most events return AuthOperationRunnable, which carries the
 * per-subscriber performance markers and failure handling. The auth-failed and after-login events
 * return plain Runnables instead. Events come in before and after pairs around fetching
 * credentials, SSO auth, alternative token fetch, clearing user data, clearing privacy-critical
 * keys, unregistering the push token and logout.
 */
package com.facebook.auth.component.listener.interfaces;

import com.facebook.auth.component.listener.AuthOperationRunnable;
import com.facebook.auth.login.model.AuthOperationMetadata;
import com.facebook.auth.usersession.FbUserSession;

import java.util.List;

/** For each auth event, the runnables of the subscribers that the event concerns, in order. */
public interface CollectiveAuthOperationListener {
  List<AuthOperationRunnable> onBeforeFetchCredentialsListeners();

  /**
   * success is a boxed Boolean, so null is a possible value besides true and false.
   */
  List<AuthOperationRunnable> onAfterFetchCredentialsListeners(Boolean success);

  List<AuthOperationRunnable> onBeforeSSOAuthListeners();

  List<AuthOperationRunnable> onAfterSSOAuthListeners();

  List<AuthOperationRunnable> onBeforeAlternativeTokenFetchListeners();

  List<AuthOperationRunnable> onAfterAlternativeTokenFetchListeners();

  List<AuthOperationRunnable> onBeforeClearUserDataListeners();

  List<AuthOperationRunnable> onAfterClearUserDataListeners();

  List<AuthOperationRunnable> onBeforeAuthListeners();

  /**
   * Subscribers get the completed login's user id and token, plus the source of the operation.
   */
  List<AuthOperationRunnable> onAuthCompleteListeners(
      AuthenticationResult result,
      AuthOperationMetadata authOperationMetadata);

  /**
   * The wider return type lets these two lists hold runnables that are not AuthOperationRunnable,
   * which run without its markers or failure logging.
   */
  List<? extends Runnable> onAuthFailedListeners(Throwable throwable);

  List<? extends Runnable> onAfterLoginListeners();

  List<AuthOperationRunnable> onBeforeLogoutListeners(
      AuthOperationMetadata authOperationMetadata,
      boolean isProfileSwitch);

  List<AuthOperationRunnable> onAfterLogoutListeners(boolean isProfileSwitch);

  List<AuthOperationRunnable> onLogoutCompleteListeners(boolean isProfileSwitch);

  /**
   * The session is passed so that subscribers can clear the data of that session's user rather
   * than the current one.
   */
  List<AuthOperationRunnable> onClearUserDataListeners(
      AuthOperationMetadata authOperationMetadata,
      FbUserSession fbUserSession,
      boolean isProfileSwitch);

  List<AuthOperationRunnable> onClearUserDataForProfileSwitchListeners(
      AuthOperationMetadata authOperationMetadata,
      boolean isProfileSwitch,
      boolean asNonBlocking);

  List<AuthOperationRunnable> onBeforeClearPrivacyCriticalKeysListeners();

  List<AuthOperationRunnable> onAfterClearPrivacyCriticalKeysListeners();

  List<AuthOperationRunnable> onClearPrivacyCriticalKeysListeners();

  List<AuthOperationRunnable> onBeforeUnregisterPushTokenListeners();

  List<AuthOperationRunnable> onAfterUnregisterPushTokenListeners();

  List<AuthOperationRunnable> onUnregisterPushTokenListeners(String name, boolean auth);

  /**
   * This event and the next split the pre-logout work of a profile switch into a blocking part and
   * a non-blocking part.
   */
  List<AuthOperationRunnable> onBeforeLogoutBlockingForProfileSwitchListeners(
      AuthOperationMetadata authOperationMetadata);

  List<AuthOperationRunnable> onBeforeLogoutNonBlockingForProfileSwitchListeners(
      AuthOperationMetadata authOperationMetadata);
}
