package com.facebook.graphql.modelutil

/** A typed view of a GraphQL response tree. */
interface GraphQLModel
