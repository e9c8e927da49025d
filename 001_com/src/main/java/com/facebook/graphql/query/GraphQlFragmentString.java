/*
 * Immutable pair of a GraphQL fragment's name and body text; getLength counts only the body's
 * characters, never the name's.
 */
package com.facebook.graphql.query;

import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.concurrent.Immutable;

@Nullsafe(Nullsafe.Mode.LOCAL)
@Immutable
public class GraphQlFragmentString {

  private final String mName;
  private final String mBody;

  public GraphQlFragmentString(final String name, final String body) {
    mName = name;
    mBody = body;
  }

  public int getLength() {
    return mBody.length();
  }

  public String getName() {
    return mName;
  }

  public String getBody() {
    return mBody;
  }
}
