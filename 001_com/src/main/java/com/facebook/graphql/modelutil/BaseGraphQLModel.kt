package com.facebook.graphql.modelutil

/** The base of generated models: they read their fields from the response data they wrap. */
abstract class BaseGraphQLModel(protected val innerData: GraphQLData) : GraphQLModel
