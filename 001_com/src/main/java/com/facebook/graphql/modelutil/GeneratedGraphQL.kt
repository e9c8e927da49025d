package com.facebook.graphql.modelutil

/** Marks code generated from a GraphQL query. */
@Retention(AnnotationRetention.BINARY) annotation class GeneratedGraphQL
