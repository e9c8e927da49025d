package com.facebook.graphql.query.interfaces;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A GraphQL request whose result holds a T, as an IGraphQLQueryExecutor runs it. */
public interface IGraphQLRequest<T> {
  /** How a realtime request behaves while the app is in the background; 0 is the default. */
  @IntDef(flag = true, value = {0})
  @Retention(RetentionPolicy.SOURCE)
  @interface RealtimeBackgroundPolicy {}
}
