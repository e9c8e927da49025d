package com.facebook.graphql.modelutil

/** Marks the types generated from a GraphQL document. */
@Retention(AnnotationRetention.BINARY)
annotation class GeneratedGraphQL
