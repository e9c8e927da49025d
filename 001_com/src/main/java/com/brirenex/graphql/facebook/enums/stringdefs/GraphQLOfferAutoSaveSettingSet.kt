/*
 * Holds a fixed set of three setting string values, returned unchanged by the static getSet
 * method.
 */
package com.brirenex.graphql.facebook.enums.stringdefs

import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
object GraphQLOfferAutoSaveSettingSet {
    val strSet: Set<String> = hashSetOf(
        "ALWAYS",
        "NEVER",
        "NOT_SET"
    )

    @DoNotStrip
    @JvmStatic
    fun getSet(): Set<String> = strSet
}
