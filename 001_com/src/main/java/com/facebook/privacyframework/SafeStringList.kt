package com.facebook.privacyframework

/** A list of strings that is only read through [unwrap], with a stated [Access]. */
class SafeStringList private constructor(private val values: List<String>) {
  companion object {
    @JvmStatic fun wrap(values: List<String>): SafeStringList = SafeStringList(ArrayList(values))

    @JvmStatic fun unwrap(access: Access, list: SafeStringList): List<String> = list.values
  }
}
