/*
 * Collects the four read-mutation trigger strings into one set, and the static getter returns that
 * same instance on each call.
 */
package com.brirenex.graphql.facebook.enums.stringdefs

import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
object GraphQLStonehengeReadMutationTriggerSet {
    val strSet: Set<String> = hashSetOf(
        "CAROUSEL_ARTICLE_READ_MORE",
        "CAROUSEL_ARTICLE_SCROLL",
        "CAROUSEL_ARTICLE_SWIPE",
        "OPEN"
    )

    @JvmStatic
    @DoNotStrip
    fun getSet(): Set<String> = strSet
}
