package com.facebook.graphql.executor.secure;

import javax.annotation.Nullable;

/** Where a secure GraphQL request goes: a relative URI prefix, and whether the secure URI is needed. */
public interface SecureGraphQLRequestConfigSpec {
  @Nullable
  String getRelativeUriPrefix();

  boolean getRequiresSecureGraphUri();
}
