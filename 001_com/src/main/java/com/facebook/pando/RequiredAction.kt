package com.facebook.pando

/** What happens when a @required field comes back null. */
enum class RequiredAction {
  NONE,
  LOG,
  THROW,
}
