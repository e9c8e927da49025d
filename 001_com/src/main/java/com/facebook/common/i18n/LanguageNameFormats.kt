package com.facebook.common.i18n

import com.google.common.collect.ImmutableSet
import kotlin.jvm.JvmField

/**
 * Provide helper methods for different kinds of name formats for different languages. They are used
 * to figure out how to format the name properly. Default locale is suitable for most European
 * languages.
 */
object LanguageNameFormats {
  /**
   * Certain asian languages displays family name first, then given name, instead of given name
   * first, then family name, for full names.
   */
  @JvmField
  val FAMILY_NAME_FIRST_LANGUAGES: ImmutableSet<String> =
    ImmutableSet.of("zh", "ja", "ko", "vi", "hu", "ro")

  /**
   * Certain asian languages displays family name instead of given name as short name That happens
   * at least for conversations, when you can't use multiple names to distinguish.
   */
  @JvmField
  val FAMILY_NAME_AS_SHORT_NAME_LANGUAGES: ImmutableSet<String> = ImmutableSet.of("zh", "ja")

  /**
   * Ideographic languages do not use whitespace between their names. (i.e. the space in "Mao Ze
   * dong" is not present in Asian languages.)
   */
  @JvmField val NO_SPACE_NAME_LANGUAGES: ImmutableSet<String> = ImmutableSet.of("zh", "ja", "ko")

  /**
   * In Chinese, Japanese, and Korean the enumeration comma is different from a regular comma. In
   * addition, none of them use a space after an enumeration comma...It's a minor detail, but
   * needed. For usages, see I18nJoiner.
   */
  @JvmField
  val IDEOGRAPHIC_COMMA_LANGUAGES: ImmutableSet<String> =
    ImmutableSet.Builder<String>().add("zh", "ja", "ko").build()

  /**
   * Holds the same languages as IDEOGRAPHIC_COMMA_LANGUAGES, and getEnumerationCommaString checks
   * both sets. Removing a language from only one set gives "、 " or a bare ",". Values are compared
   * with Locale.getLanguage(), so only lowercase bare codes match; "zh-TW" would not.
   */
  @JvmField
  val NO_SPACE_AFTER_ENUMERATIONS_COMMA_LANGUAGES: ImmutableSet<String> =
    ImmutableSet.of("zh", "ja", "ko")
}
