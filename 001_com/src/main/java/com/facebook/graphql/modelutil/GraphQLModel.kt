package com.facebook.graphql.modelutil

/** A generated model of a GraphQL response object. */
interface GraphQLModel
