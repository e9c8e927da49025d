package com.facebook.quicklog.constants;

/** The client library that a logger's events are sent under. */
public class QPLClientLibrary {
  public static final String ANNA_QPL = "anna_qpl";
}
