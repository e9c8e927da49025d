package com.facebook.graphql.query;

import com.facebook.infer.annotation.Nullsafe;

/**
 * Represents a modifier which says that a param value should be exported and exposed
 * to GraphQL variables.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class GraphQLExportedParam {

  public final String paramName;

  /**
   * Package-private, so only this package creates instances; the name is kept as given.
   */
  GraphQLExportedParam(String paramName) {
    this.paramName = paramName;
  }
}
