package com.facebook.graphql.query.interfaces;

import com.facebook.pando.Summary;

import javax.annotation.Nullable;

/** One result of a GraphQL request: its data and, where the service gives one, a summary. */
public interface IGraphQLResult<T> {
  @Nullable
  T getResult();

  @Nullable
  Summary getSummary();
}
