/*
 * Holds a fixed set of three string values, exposed to Java callers through the static getSet
 * method.
 */
package com.brirenex.graphql.facebook.enums.stringdefs

import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
object GraphQLGroupsJoinableVideoChatCreationPermissionsSet {
    val strSet: Set<String> = hashSetOf(
        "ADMINS_ONLY",
        "MEMBERS",
        "NO_ONE"
    )

    @DoNotStrip
    @JvmStatic
    fun getSet(): Set<String> = strSet
}
