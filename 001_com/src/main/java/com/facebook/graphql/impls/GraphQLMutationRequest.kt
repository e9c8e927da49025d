package com.facebook.graphql.impls

import com.facebook.graphql.modelutil.GraphQLData
import com.facebook.graphql.query.interfaces.IMutationRequest

/**
 * A mutation as a generated builder made it: its name, its variables, and how its response tree
 * becomes the typed result.
 */
class GraphQLMutationRequest<T>(
    val queryName: String,
    val variables: Map<String, Any?>,
    val responseConstructor: (GraphQLData) -> T,
) : IMutationRequest<T>
