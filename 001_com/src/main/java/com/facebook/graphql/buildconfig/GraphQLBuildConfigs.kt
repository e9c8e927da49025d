package com.facebook.graphql.buildconfig

/** Marks a String that names a GraphQL build config (the set of queries built together). */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
annotation class GraphQLBuildConfigs
