package com.facebook.auth.component.listener.interfaces;

import com.facebook.auth.usersession.FbUserSession;

/** A subscriber that clears the data of the named session rather than of the current user. */
public interface OnClearUserDataWithSessionHandler {
  void clearUserDataWithSession(FbUserSession fbUserSession, boolean isProfileSwitch);
}
