package com.facebook.privacyframework

/** A string that is only read through [unwrap], with a stated [Access]. */
class SafeString private constructor(private val value: String) {
  companion object {
    @JvmStatic fun wrap(value: String): SafeString = SafeString(value)

    @JvmStatic fun unwrap(access: Access, safeString: SafeString): String = safeString.value
  }
}
