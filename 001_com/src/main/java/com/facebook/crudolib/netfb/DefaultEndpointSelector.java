/*
 * Builds service endpoints with a fixed https scheme and a fixed domain suffix, so subdomain
 * "api-read" yields "api-read.facebook.com".
 */
package com.facebook.crudolib.netfb;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class DefaultEndpointSelector implements EndpointSelector {
  public static final String DEFAULT_SCHEME = "https";
  private static final String DEFAULT_DOMAIN_SUFFIX = "facebook.com";

  @Override
  public String scheme() {
    return DEFAULT_SCHEME;
  }

  @Override
  public String facebookAuthority(String subdomain) {
    return subdomain + '.' + DEFAULT_DOMAIN_SUFFIX;
  }
}
