/*
 * Holds the fixed set of five account-linking result code strings, returned by a static getter for
 * Java callers.
 */
package com.brirenex.graphql.facebook.enums.stringdefs

import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
object GraphQLStonehengeAccountLinkingResultCodeSet {
    val strSet: Set<String> = hashSetOf(
        "ABANDONED",
        "CANCELLED",
        "FAILED",
        "LOCKED",
        "UNLOCKED"
    )

    @JvmStatic
    @DoNotStrip
    fun getSet(): Set<String> = strSet
}
