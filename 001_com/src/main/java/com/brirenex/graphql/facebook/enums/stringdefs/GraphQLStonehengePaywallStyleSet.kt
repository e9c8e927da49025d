/*
 * Keeps the three paywall style strings in one shared set, which the static getter returns
 * unchanged.
 */
package com.brirenex.graphql.facebook.enums.stringdefs

import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
object GraphQLStonehengePaywallStyleSet {
    val strSet: Set<String> = hashSetOf(
        "INLINE",
        "INTERSTITIAL",
        "WEB"
    )

    @JvmStatic
    @DoNotStrip
    fun getSet(): Set<String> = strSet
}
