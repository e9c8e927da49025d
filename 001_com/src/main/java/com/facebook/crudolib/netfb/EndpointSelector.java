package com.facebook.crudolib.netfb;

/**
 * Supplies the scheme and authority used to address a named endpoint.
 */
public interface EndpointSelector {
  /**
   * @return the http scheme e.g. "https"
   */
  String scheme();

  /**
   * The endpoint name is a minimal identifier for this service e.g. "api-read"
   *
   * @param endpoint the endpoint name
   * @return the authority e.g. api-read.facebook.com
   */
  String facebookAuthority(String endpoint);
}
