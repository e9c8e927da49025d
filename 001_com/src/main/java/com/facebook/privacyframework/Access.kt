package com.facebook.privacyframework

/** Why code reads a wrapped value; TODO marks reads whose reason is not settled yet. */
enum class Access {
  TODO,
}
