/*
 * Lists the five subscription status strings in one hash set, and the static getSet returns that
 * same set to Java or Kotlin callers.
 */
package com.brirenex.graphql.facebook.enums.stringdefs

import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
object GraphQLStonhengeSubscriptionStatusSet {
    val strSet: Set<String> = hashSetOf(
        "APPROVED_SUBSCRIPTION",
        "CANCELLED_SUBSCRIPTION",
        "PENDING_PAYMENT",
        "REGISTERED",
        "UNASSIGNED"
    )

    @JvmStatic
    @DoNotStrip
    fun getSet(): Set<String> = strSet
}
