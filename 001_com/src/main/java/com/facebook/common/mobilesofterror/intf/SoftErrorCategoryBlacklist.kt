/*
 * Answers whether the soft-error category named by a key is blacklisted.
 */
package com.facebook.common.mobilesofterror.intf

interface SoftErrorCategoryBlacklist {
    fun isCategoryBlacklisted(key: String): Boolean
}
