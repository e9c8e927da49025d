package com.facebook.graphql.modelutil

/** A generated model over the tree it reads its fields from. */
abstract class BaseGraphQLModel(protected val innerData: GraphQLData) : GraphQLModel
