/*
 * Adds an Authorization header of the form "OAuth <token>" to each request it mutates, fetching
 * the token from the provider on every call; when the provider returns null the request is left
 * without that header.
 */
package com.facebook.crudolib.netfb;

import com.facebook.crudolib.net.RequestMutator;
import com.facebook.crudolib.netengine.HttpEngineRequest;
import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.LOCAL)
/* package */ class OAuthRequestMutator implements RequestMutator {
  private static final String AUTHORIZATION_HEADER = "Authorization";

  private final AuthTokenProvider mAuthTokenProvider;

  public OAuthRequestMutator(AuthTokenProvider authTokenProvider) {
    mAuthTokenProvider = authTokenProvider;
  }

  @Override
  public void mutateRequest(HttpEngineRequest.Builder request) {
    // Set an "OAuth" header with the user's token
    final String authToken = mAuthTokenProvider.get();
    if (authToken != null) {
      request.addHeader(AUTHORIZATION_HEADER, "OAuth " + authToken);
    }
  }
}
