package com.facebook.graphql.modelutil;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/** ModelData whose nested objects are GraphQLData too, as the generated models read them. */
public interface GraphQLData extends ModelData {
  @Override
  GraphQLData getRequiredTreeField(int hashCode);

  @Override
  @Nullable
  GraphQLData getOptionalTreeField(int hashCode);

  @Override
  ImmutableList<GraphQLData> getRequiredCompactedTreeListField(int hashCode);
}
