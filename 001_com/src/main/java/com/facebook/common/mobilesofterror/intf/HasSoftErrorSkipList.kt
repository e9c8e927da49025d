/*
 * Lets an implementer receive a filter of soft-error categories to skip.
 */
package com.facebook.common.mobilesofterror.intf

interface HasSoftErrorSkipList {
    fun setSoftErrorCategorySkipList(categoriesToSkip: SoftErrorCategoryBlacklist)
}
