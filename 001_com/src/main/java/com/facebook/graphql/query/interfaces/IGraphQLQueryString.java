/*
 * Describes a generated GraphQL operation to the code that runs it: its names, type tag, tree
 * model type and shape hash, and flags for what the request needs. Both setters return an
 * IGraphQLQueryString<T>, so calls can chain.
 */
package com.facebook.graphql.query.interfaces;

import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;

/** A GraphQL query or mutation as its generated builder describes it. */
public interface IGraphQLQueryString<T> {
  boolean isVarArgsCall();

  boolean isRootedOnOperation();

  String getQueryName();

  IGraphQLQueryString<T> setEnableFullConsistency(boolean enableFullConsistency);

  @Nullable
  ImmutableSet<Integer> getRuntimeDefaultParams();

  @Deprecated
  IGraphQLQueryString<T> setParam_DO_NOT_USE(String paramName, @Nullable Object value);

  @Nullable
  Class<?> getTreeModelType();

  long getTreeShapeHash();

  String getCallName();

  int getTypeTag();

  boolean hasVirtualRootType();

  boolean requireAcsToken();

  boolean requireOhaiConfig();

  boolean isMutation();
}
