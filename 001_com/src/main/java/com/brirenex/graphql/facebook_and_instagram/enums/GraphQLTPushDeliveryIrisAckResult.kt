package com.brirenex.graphql.facebook_and_instagram.enums

/** The result of an iris cursor ack; a value this client does not know reads as unset. */
enum class GraphQLTPushDeliveryIrisAckResult {
  UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
}
