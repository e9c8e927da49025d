package com.facebook.http.common;

import com.facebook.infer.annotation.Nullsafe;

import org.apache.http.HttpRequest;

/** Values kept in a request's HttpParams for the stages after it is sent. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class FbHttpParamsUtility {
  public static final String TAILING_WAIT_TIME = "fb_tailing_wait_time";

  /** How long, in ms, a tailing upload waited for its growing file. */
  public static void setRequestTailingWaitTime(HttpRequest request, int waitTimeMs) {
    request.getParams().setIntParameter(TAILING_WAIT_TIME, waitTimeMs);
  }
}
