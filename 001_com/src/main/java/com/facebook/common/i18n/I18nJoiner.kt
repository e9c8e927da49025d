package com.facebook.common.i18n

import android.content.Context
import android.content.res.Resources
import com.facebook.R
import com.google.common.base.Joiner
import java.util.Formatter
import java.util.Locale
import javax.annotation.concurrent.Immutable
import javax.inject.Provider

@Immutable
class I18nJoiner(private val localeProvider: Provider<Locale>, private val context: Context) {
  /**
   * Join given name and family name into correct order and separator.
   *
   * Method either returns "givenName familyName" or "familyName givenName" depending on locale.
   */
  fun joinName(givenName: String?, familyName: String?): String {
    // The locale is read from the provider on each call, so a change of locale takes effect on the
    // next call.
    val language = localeProvider.get().language
    val joiner =
        if (LanguageNameFormats.NO_SPACE_NAME_LANGUAGES.contains(language)) Joiner.on("")
        else Joiner.on(" ")

    // for languages with family name first, swap the names.
    return if (LanguageNameFormats.FAMILY_NAME_FIRST_LANGUAGES.contains(language)) {
      // For "hu" the result is "Family Given", while for "ja" it is "FamilyGiven". Guava's Joiner
      // throws NullPointerException on a null element, so both names must be non-null.
      joiner.join(familyName, givenName)
    } else {
      joiner.join(givenName, familyName)
    }
  }

  /**
   * In many languages, the correct character to separate items in an enumerated list is the default
   * ',' character. However, Asian languages use a different character
   */
  val enumerationComma: Char
    get() {
      val language = localeProvider.get().language
      return if (LanguageNameFormats.IDEOGRAPHIC_COMMA_LANGUAGES.contains(language)) CHINESE_COMMA
      else COMMA
    }

  /**
   * In many languages, the correct character to separate items in an enumerated list is followed by
   * a space. This returns the default comma string for that language.
   */
  fun getEnumerationCommaString(): String {
    val language: String = localeProvider.get().language
    val comma = enumerationComma
    // Gives "、" with no trailing space for zh/ja/ko, and ", " for other languages.
    return if (LanguageNameFormats.NO_SPACE_AFTER_ENUMERATIONS_COMMA_LANGUAGES.contains(language)) {
      Character.toString(comma)
    } else {
      "$comma "
    }
  }

  private val resources: Resources
    get() = context.resources

  fun joinListOfNames(names: List<String>): String {
    return joinListOfItems(names)
  }

  /**
   * When numberOfOthers is 0 this falls through to the "and" form, which rejects an empty list
   * itself. numberOfOthers both picks the plural form and fills its count argument. The named
   * items are joined without "and".
   */
  fun joinListOfItemsAndOthers(items: List<String>, numberOfOthers: Int): String {
    if (numberOfOthers == 0) return joinListOfItemsWithAnd(items)
    require(items.isNotEmpty())
    return resources.getQuantityString(
        R.plurals.i18n_list_joiner_and_n_others, numberOfOthers, joinListOfItems(items), numberOfOthers)
  }

  fun joinListOfPeopleAndOthers(names: List<String>, numberOfOthers: Int): String {
    if (numberOfOthers == 0) return joinListOfPeopleWithAnd(names)
    require(names.isNotEmpty())
    return resources.getQuantityString(
        R.plurals.i18n_list_of_people_joiner_and_n_others,
        numberOfOthers,
        joinListOfPeople(names),
        numberOfOthers)
  }

  /**
   * Throws on an empty list. For [a, b, c], [a, b] goes through the plain joiner and c is attached
   * with the "and" pattern.
   */
  fun joinListOfItemsWithAnd(items: List<String>): String {
    val count = items.size
    if (count == 0) throw IllegalArgumentException()
    return if (count == 1) items[0]
    else
        resources.getString(
            R.string.i18n_list_joiner_and,
            joinListOfItems(items.subList(0, count - 1)),
            items[count - 1])
  }

  fun joinListOfPeopleWithAnd(names: List<String>): String {
    val count = names.size
    if (count == 0) throw IllegalArgumentException()
    return if (count == 1) names[0]
    else
        resources.getString(
            R.string.i18n_list_joiner_for_people_and,
            joinListOfPeople(names.subList(0, count - 1)),
            names[count - 1])
  }

  fun joinListOfItems(items: List<String>): String {
    val count = items.size
    if (count == 0) throw IllegalArgumentException()
    return when (count) {
      1 -> {
        items[0]
      }
      2 -> {
        resources.getString(R.string.i18n_list_joiner, items[0], items[1])
      }
      else -> {
        // For the formatting below, the Formatter takes its locale from resources.configuration,
        // not from localeProvider.
        var result: Any = items[0]
        val sub = resources.getString(R.string.i18n_list_joiner)
        val builder = Accumulator(items.size * 5)
        val formatter = Formatter(builder, resources.configuration.locale)
        // This gets the first pair of the a and b merged, and then feeds those into the main
        // loop
        // below.
        for (i in 1 until count) {
          // Folds from the left, so [a, b, c] becomes sub(sub(a, b), c). flush must return only
          // this pass's output, or earlier text would be repeated in the next pass.
          formatter.format(sub, result, items[i])
          result = builder.flush()
        }
        result.toString()
      }
    }
  }

  /**
   * Same folding as joinListOfItems, but it uses the people-specific joiner string.
   */
  fun joinListOfPeople(names: List<String>): String {
    val count = names.size
    if (count == 0) throw IllegalArgumentException()
    return when (count) {
      1 -> {
        names[0]
      }
      2 -> {
        resources.getString(R.string.i18n_list_of_people_joiner, names[0], names[1])
      }
      else -> {
        var result: Any = names[0]
        val sub = resources.getString(R.string.i18n_list_of_people_joiner)
        val builder = Accumulator(names.size * 5)
        val formatter = Formatter(builder, resources.configuration.locale)
        // This gets the first pair of the a and b merged, and then feeds those into the main
        // loop
        // below.
        for (i in 1 until count) {
          formatter.format(sub, result, names[i])
          result = builder.flush()
        }
        result.toString()
      }
    }
  }

  /** Returns a [SafeI18nJoiner] wrapping this joiner. */
  fun safe(): SafeI18nJoiner {
    return SafeI18nJoiner(this)
  }

  companion object {
    private const val CHINESE_COMMA = '\u3001'
    private const val COMMA = ','
  }
}
