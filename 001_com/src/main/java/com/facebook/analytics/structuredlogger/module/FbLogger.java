package com.facebook.analytics.structuredlogger.module;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredloggeradapter.EventConfig;
import com.facebook.auth.usersession.FbUserSession;
import com.facebook.inject.ApplicationScope;
import com.facebook.ultralight.UL$id;

/** The structured-event loggers of a user session. */
public class FbLogger {

  private FbLogger() {}

  /** The session's logger; the session-scoped binding gives the app's one logger. */
  public static Logger userEager(FbUserSession fbUserSession) {
    return ApplicationScope.getEager(
        UL$id
            ._UL__ULSEP_com_facebook_analytics_structuredlogger_base_Logger_ULSEP_com_facebook_analytics2_logger_annotations_SessionScopedLogger_ULSEP_BINDING_ID);
  }

  /** The same logger, typed by the config its events take. */
  @SuppressWarnings("unchecked")
  public static Logger<EventConfig> userEagerTyped(FbUserSession fbUserSession) {
    return (Logger<EventConfig>) userEager(fbUserSession);
  }
}
