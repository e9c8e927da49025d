package com.facebook.crudolib.netfb;

/**
 * Supplies the auth token through get(); implementations decide where it comes from.
 */
public interface AuthTokenProvider {
  /**
   * Returns the auth token.
   *
   * @return the auth token.
   */
  String get();
}
