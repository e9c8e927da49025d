/*
 * Holds a fixed hash string and a count of one, which equals the number of names
 * SessionlessGKNames.getCopy() returns.
 */
package com.facebook.gk.sessionless;

public final class SessionlessGKMeta {
  public static final String hash =  "4AF081A92FCCC4566CC5CC676862D51E8A6B880D";
  public static final int count = 1;
}
