package com.facebook.graphql.query.interfaces;

/** A GraphQL mutation request. */
public interface IMutationRequest<T> extends IGraphQLRequest<T> {}
