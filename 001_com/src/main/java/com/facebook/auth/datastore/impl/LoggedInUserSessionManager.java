package com.facebook.auth.datastore.impl;

import com.facebook.anna.storage.SharedPrefsManager;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.auth.viewercontext.ViewerContextManager;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.inject.ApplicationScope;

import javax.annotation.Nullable;

/**
 * The logged-in user as the app's login stores it: the user id under USER_FBID_KEY and the access
 * token under AN_ACCESS_TOKEN. Read on each call, so a login or logout shows at once.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class LoggedInUserSessionManager implements ViewerContextManager {
  static final String USER_FBID_KEY = "USER_FBID_KEY";

  @Override
  @Nullable
  public ViewerContext getViewerContext() {
    SharedPrefsManager prefs = ApplicationScope.getEager(SharedPrefsManager.class);
    SharedPrefsManager.CachedStorageKey tokenKey = SharedPrefsManager.CachedStorageKey.AN_ACCESS_TOKEN;
    String authToken = prefs.getString(tokenKey.mStorageKey, tokenKey.mDefaultValue);
    String userId = prefs.getString(USER_FBID_KEY, null);
    if (authToken == null || authToken.isEmpty() || userId == null) {
      return null;
    }
    return new ViewerContext(userId, authToken);
  }

  /** The app logs in users only, never as a page's admin. */
  @Nullable
  public ViewerContext getPageAdminViewerContext() {
    return null;
  }
}
