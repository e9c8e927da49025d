/*
 * Declares typed reads of one response object's fields, each keyed by an int hash. There is one
 * read per scalar kind and per list kind, and nested objects come back again as ModelData. Other
 * methods reinterpret the object as another shape or compare two objects deeply. GraphQLData
 * narrows the nested-object reads to its own type.
 */
package com.facebook.graphql.modelutil;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The fields of one object of a GraphQL response, read by the hash of their names. Required
 * reads throw on a missing value, coerced reads give a zero value, optional reads give null.
 */
public interface ModelData {
  @Nullable String getTypeName();
  boolean hasFieldValue(int hashCode);
  boolean isFieldSet(int hashCode);
  boolean getRequiredBooleanField(int hashCode);
  boolean getCoercedBooleanField(int hashCode);
  @Nullable Boolean getOptionalBooleanField(int hashCode);
  int getRequiredIntField(int hashCode);
  int getCoercedIntField(int hashCode);
  @Nullable Integer getOptionalIntField(int hashCode);
  double getRequiredDoubleField(int hashCode);
  double getCoercedDoubleField(int hashCode);
  @Nullable Double getOptionalDoubleField(int hashCode);
  /**
   * Time values come back as long, boxed to Long in the optional read.
   */
  long getRequiredTimeField(int hashCode);
  long getCoercedTimeField(int hashCode);
  @Nullable Long getOptionalTimeField(int hashCode);
  String getRequiredStringField(int hashCode);
  @Nullable String getOptionalStringField(int hashCode);
  <T extends Enum<T>> T getRequiredEnumField(int hashCode, T unsetOrUnrecognized);
  <T extends Enum<T>> T getCoercedEnumField(int hashCode, T unsetOrUnrecognized);
  /**
   * In all three enum reads, unsetOrUnrecognized is the only argument of type T, so it alone fixes
   * the enum type of the result.
   */
  @Nullable <T extends Enum<T>> T getOptionalEnumField(int hashCode, T unsetOrUnrecognized);
  /**
   * Returns ModelData, not GraphQLData, so that GraphQLData can narrow this return type when it
   * overrides the method.
   */
  ModelData getRequiredTreeField(int hashCode);
  @Nullable ModelData getOptionalTreeField(int hashCode);
  ImmutableList<Boolean> getRequiredCompactedBooleanListField(int hashCode);
  @Nullable ImmutableList<Boolean> getOptionalCompactedBooleanListField(int hashCode);
  ImmutableList<Boolean> getCoercedCompactedBooleanListField(int hashCode);
  ImmutableList<Integer> getRequiredCompactedIntListField(int hashCode);
  @Nullable ImmutableList<Integer> getOptionalCompactedIntListField(int hashCode);
  ImmutableList<Integer> getCoercedCompactedIntListField(int hashCode);
  ImmutableList<Double> getRequiredCompactedDoubleListField(int hashCode);
  @Nullable ImmutableList<Double> getOptionalCompactedDoubleListField(int hashCode);
  ImmutableList<Double> getCoercedCompactedDoubleListField(int hashCode);
  ImmutableList<String> getRequiredCompactedStringListField(int hashCode);
  @Nullable ImmutableList<String> getOptionalCompactedStringListField(int hashCode);
  ImmutableList<String> getCoercedCompactedStringListField(int hashCode);
  ImmutableList<Long> getRequiredCompactedTimeListField(int hashCode);
  @Nullable ImmutableList<Long> getOptionalCompactedTimeListField(int hashCode);
  ImmutableList<Long> getCoercedCompactedTimeListField(int hashCode);
  <T extends Enum<T>> ImmutableList<T> getRequiredCompactedEnumListField(int hashCode, T unsetOrUnrecognized);
  @Nullable <T extends Enum<T>> ImmutableList<T> getOptionalCompactedEnumListField(int hashCode, T unsetOrUnrecognized);
  <T extends Enum<T>> ImmutableList<T> getCoercedCompactedEnumListField(int hashCode, T unsetOrUnrecognized);
  /**
   * The wildcard element type lets GraphQLData override the required form with
   * ImmutableList<GraphQLData>. The optional and coerced forms are not overridden there, so
   * through GraphQLData they still return ? extends ModelData.
   */
  ImmutableList<? extends ModelData> getRequiredCompactedTreeListField(int hashCode);
  @Nullable ImmutableList<? extends ModelData> getOptionalCompactedTreeListField(int hashCode);
  ImmutableList<? extends ModelData> getCoercedCompactedTreeListField(int hashCode);
  /**
   * Like the tree reads, the reinterpret methods return ModelData. Only reinterpretIfFulfills is
   * marked nullable, and each of its extra arguments may be null.
   */
  ModelData reinterpretRequired(int hashCode);
  ModelData reinterpretPlugin(int hashCode);
  @Nullable ModelData reinterpretIfFulfills(int hashCode, @Nullable List<Integer> fieldSet, @Nullable String fulfillsType, @Nullable String skipIfVar, @Nullable String includeIfVar, @Nullable String deferLabel, @Nullable String deferIfVar);
  /**
   * The only read here that returns GraphQLData directly.
   */
  GraphQLData asFragment(int fragmentNameHashCode, String buildConfigName);
  boolean isDeepEqual(@Nullable ModelData other);
}
