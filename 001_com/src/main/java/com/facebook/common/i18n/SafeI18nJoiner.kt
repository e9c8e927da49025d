package com.facebook.common.i18n

import com.facebook.privacyframework.Access
import com.facebook.privacyframework.SafeString
import com.facebook.privacyframework.SafeStringList

class SafeI18nJoiner(private val joiner: I18nJoiner) {
  fun joinListOfNames(names: SafeStringList): SafeString {
    // Names are unwrapped only for the join, and the joined text is returned wrapped as a
    // SafeString again.
    return SafeString.wrap(joiner.joinListOfItems(SafeStringList.unwrap(Access.TODO, names)))
  }

  fun getEnumerationCommaString(): SafeString {
    return SafeString.wrap(joiner.getEnumerationCommaString())
  }
}
