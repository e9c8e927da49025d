package com.facebook.analytics.navigationv2.listener;

import com.facebook.analytics.navigationv2.data.NavEventData;
import com.facebook.auth.usersession.FbUserSession;

/** Told of each navigation after it has been logged. */
public interface NavigationPostEventListener {

  void afterNavigationEvent(FbUserSession fbUserSession, NavEventData eventData);
}
