/*
 * Implements every typed field accessor of ModelData on top of one untyped lookup,
 * getField_UNTYPED, which implementers supply. Each getter reads the value stored under a field
 * hash, then casts or converts it. Optional getters return null when the value is absent. Coerced
 * getters call their Optional counterpart and substitute a default. Required getters cast
 * directly, so they throw when the value is absent or has another type. Lists are copied into
 * Guava ImmutableList, enums pass through the convertTypeModelEnum helpers, and the reinterpret
 * methods return the receiver unchanged.
 */
package com.facebook.graphql.modelutil

import com.google.common.collect.ImmutableList

@Suppress(
    "DEPRECATION",
    "CAST_NEVER_SUCCEEDS",
)
/**
 * XDTType appears only in the return types of the reinterpret methods, and each of those returns
 * this.
 */
interface TypeModelData<@Suppress("unused") XDTType> : ModelData {
  /**
   * Coerced getters map an absent value to a fixed default: false here, 0, 0.0 or 0L for numbers,
   * and an empty ImmutableList for lists.
   */
  override fun getCoercedBooleanField(hashCode: Int): Boolean =
      getOptionalBooleanField(hashCode) ?: false

  override fun getCoercedCompactedBooleanListField(hashCode: Int): ImmutableList<Boolean> =
      getOptionalCompactedBooleanListField(hashCode) ?: ImmutableList.of()

  override fun getCoercedCompactedDoubleListField(hashCode: Int): ImmutableList<Double> =
      getOptionalCompactedDoubleListField(hashCode) ?: ImmutableList.of()

  override fun <T : Enum<T>> getCoercedCompactedEnumListField(hashCode: Int, unsetOrUnrecognized: T): ImmutableList<T> =
      getOptionalCompactedEnumListField(hashCode, unsetOrUnrecognized) ?: ImmutableList.of()

  override fun getCoercedCompactedIntListField(hashCode: Int): ImmutableList<Int> =
      getOptionalCompactedIntListField(hashCode) ?: ImmutableList.of()

  override fun getCoercedCompactedStringListField(hashCode: Int): ImmutableList<String?> =
      getOptionalCompactedStringListField(hashCode) ?: ImmutableList.of()

  override fun getCoercedCompactedTimeListField(hashCode: Int): ImmutableList<Long> =
      getOptionalCompactedTimeListField(hashCode) ?: ImmutableList.of()

  override fun getCoercedCompactedTreeListField(hashCode: Int): ImmutableList<out TypeModelData<*>> =
      getOptionalCompactedTreeListField(hashCode) ?: ImmutableList.of()

  override fun getCoercedDoubleField(hashCode: Int): Double =
      getOptionalDoubleField(hashCode) ?: 0.0

  /**
   * unsetOrUnrecognized serves twice: it is passed to the conversion, and it is the result when
   * the field is absent.
   */
  override fun <T : Enum<T>> getCoercedEnumField(hashCode: Int, unsetOrUnrecognized: T): T =
      getOptionalEnumField(hashCode, unsetOrUnrecognized) ?: unsetOrUnrecognized

  override fun getCoercedIntField(hashCode: Int): Int =
      getOptionalIntField(hashCode) ?: 0

  override fun getCoercedTimeField(hashCode: Int): Long =
      getOptionalTimeField(hashCode) ?: 0L

  /**
   * The only abstract member that every getter below reads through; a null result means the field
   * has no value, as hasFieldValue relies on.
   */
  fun getField_UNTYPED(fieldHash: Int): Any?

  override fun getOptionalBooleanField(hashCode: Int): Boolean? =
      getField_UNTYPED(hashCode) as Boolean?

  override fun getOptionalCompactedBooleanListField(hashCode: Int): ImmutableList<Boolean>? =
      (getField_UNTYPED(hashCode) as List<Boolean>?)?.let { ImmutableList.copyOf(it) }

  /**
   * Uses a safe cast, so a stored value that is not a List yields null instead of throwing;
   * element types are not checked by the generic cast.
   */
  override fun getOptionalCompactedDoubleListField(hashCode: Int): ImmutableList<Double>? =
      (getField_UNTYPED(hashCode) as? List<Double>)?.let { ImmutableList.copyOf(it) }

  override fun <T : Enum<T>> getOptionalCompactedEnumListField(hashCode: Int, unsetOrUnrecognized: T): ImmutableList<T>? =
      (getField_UNTYPED(hashCode) as List<Enum<*>>?)?.convertTypeModelEnumListToGraphQL(unsetOrUnrecognized)

  /**
   * Enum elements are parsed from their toString, and mapNotNull drops those that are not numeric:
   * an enum printing "42" becomes 42, one printing "FOO" is omitted. Any other element must be an
   * Int or the cast throws.
   */
  override fun getOptionalCompactedIntListField(hashCode: Int): ImmutableList<Int>? =
      (getField_UNTYPED(hashCode) as List<*>?)
          ?.mapNotNull { elem ->
            when (elem) {
              is Enum<*> -> elem.toString().toIntOrNull()
              else -> elem as Int
            }
          }
          ?.let { ImmutableList.copyOf(it) }

  override fun getOptionalCompactedStringListField(hashCode: Int): ImmutableList<String?>? =
      (getField_UNTYPED(hashCode) as List<String>?)?.let { ImmutableList.copyOf(it) }

  override fun getOptionalCompactedTimeListField(hashCode: Int): ImmutableList<Long>? =
      (getField_UNTYPED(hashCode) as List<Long>?)?.let { ImmutableList.copyOf(it) }

  /**
   * Null entries are filtered out before copying because ImmutableList.copyOf rejects null
   * elements; a stored value that is not a List gives null.
   */
  override fun getOptionalCompactedTreeListField(hashCode: Int): ImmutableList<TypeModelData<*>>? =
      (getField_UNTYPED(hashCode) as? List<TypeModelData<*>?>)?.runCatching { filterNotNull() }?.getOrNull()?.let {
        ImmutableList.copyOf(it)
      }

  /**
   * The safe cast means a stored Int 3 returns null here rather than 3.0.
   */
  override fun getOptionalDoubleField(hashCode: Int): Double? =
      getField_UNTYPED(hashCode) as? Double

  override fun <T : Enum<T>> getOptionalEnumField(hashCode: Int, unsetOrUnrecognized: T): T? =
      (getField_UNTYPED(hashCode) as Enum<*>?)?.convertTypeModelEnumToGraphQL(unsetOrUnrecognized)

  /**
   * An enum value becomes an Int through its toString, or null if that text is not a number.
   */
  override fun getOptionalIntField(hashCode: Int): Int? =
      when (val value = getField_UNTYPED(hashCode)) {
        is Enum<*> -> value.toString().toIntOrNull()
        else -> value as Int?
      }

  /**
   * Enum values are returned as their toString, so a string field can be backed by an enum.
   */
  override fun getOptionalStringField(hashCode: Int): String? =
      when (val value = getField_UNTYPED(hashCode)) {
        is Enum<*> -> value.toString()
        else -> value as String?
      }

  override fun getOptionalTimeField(hashCode: Int): Long? =
      getField_UNTYPED(hashCode) as Long?

  override fun getOptionalTreeField(hashCode: Int): TypeModelData<*>? =
      getField_UNTYPED(hashCode) as TypeModelData<*>?

  override fun getRequiredBooleanField(hashCode: Int): Boolean =
      getField_UNTYPED(hashCode) as Boolean

  override fun getRequiredCompactedBooleanListField(hashCode: Int): ImmutableList<Boolean> =
      ImmutableList.copyOf(getField_UNTYPED(hashCode) as List<Boolean>)

  override fun getRequiredCompactedDoubleListField(hashCode: Int): ImmutableList<Double> =
      ImmutableList.copyOf(getField_UNTYPED(hashCode) as List<Double>)

  override fun <T : Enum<T>> getRequiredCompactedEnumListField(hashCode: Int, unsetOrUnrecognized: T): ImmutableList<T> =
      (getField_UNTYPED(hashCode) as List<Enum<*>>).convertTypeModelEnumListToGraphQL(unsetOrUnrecognized)

  /**
   * Same element rule as the optional int list: non-numeric enum names are dropped, and other
   * elements must be Int.
   */
  override fun getRequiredCompactedIntListField(hashCode: Int): ImmutableList<Int> =
      ImmutableList.copyOf(
          (getField_UNTYPED(hashCode) as List<*>)
              .mapNotNull { elem ->
                return@mapNotNull when (elem) {
                  is Enum<*> -> elem.toString().toIntOrNull()
                  else -> elem as Int
                }
              },
      )

  override fun getRequiredCompactedStringListField(hashCode: Int): ImmutableList<String> =
      ImmutableList.copyOf(getField_UNTYPED(hashCode) as List<String>)

  override fun getRequiredCompactedTimeListField(hashCode: Int): ImmutableList<Long> =
      ImmutableList.copyOf(getField_UNTYPED(hashCode) as List<Long>)

  /**
   * Nulls are removed from a mutable copy before building the ImmutableList, which would otherwise
   * throw on a null element.
   */
  override fun getRequiredCompactedTreeListField(hashCode: Int): ImmutableList<TypeModelData<*>> =
      (getField_UNTYPED(hashCode) as List<TypeModelData<*>?>)
          .toMutableList()
          .apply {
            removeAll { it == null }
          }
          .let { ImmutableList.copyOf(it as List<TypeModelData<*>>) }

  override fun getRequiredDoubleField(hashCode: Int): Double =
      getField_UNTYPED(hashCode) as Double

  override fun <T : Enum<T>> getRequiredEnumField(hashCode: Int, unsetOrUnrecognized: T): T =
      (getField_UNTYPED(hashCode) as Enum<*>).convertTypeModelEnumToGraphQL(unsetOrUnrecognized)

  /**
   * Unlike getOptionalIntField, a non-numeric enum name makes parseInt throw NumberFormatException
   * instead of yielding null.
   */
  override fun getRequiredIntField(hashCode: Int): Int =
      when (val value = getField_UNTYPED(hashCode)) {
        is Enum<*> -> Integer.parseInt(value.toString())
        else -> value as Int
      }

  override fun getRequiredStringField(hashCode: Int): String =
      when (val value = getField_UNTYPED(hashCode)) {
        is Enum<*> -> value.toString()
        else -> value as String
      }

  override fun getRequiredTimeField(hashCode: Int): Long =
      getField_UNTYPED(hashCode) as Long

  override fun getRequiredTreeField(hashCode: Int): TypeModelData<*> =
      getField_UNTYPED(hashCode) as TypeModelData<*>

  /**
   * Presence means only a non-null lookup result, so a field explicitly stored as null counts as
   * unset.
   */
  override fun hasFieldValue(hashCode: Int): Boolean =
      getField_UNTYPED(hashCode) != null

  /**
   * Equality is delegated to the implementer's equals; no field-by-field comparison happens here.
   */
  override fun isDeepEqual(other: ModelData?): Boolean =
      this == other

  /**
   * Returns true for every hash, so it can differ from hasFieldValue for a field that has no
   * value.
   */
  override fun isFieldSet(hashCode: Int): Boolean =
      true

  /**
   * All arguments are ignored; the same object is returned whatever fragment, type condition or
   * directive variables are given.
   */
  override fun reinterpretIfFulfills(hashCode: Int, fieldSet: List<Int>?, fulfillsType: String?, skipIfVar: String?, includeIfVar: String?, deferLabel: String?, deferIfVar: String?): TypeModelData<XDTType>? =
      this

  override fun reinterpretPlugin(hashCode: Int): TypeModelData<XDTType> =
      this

  /**
   * Like reinterpretPlugin, returns the receiver without checking that the field exists.
   */
  override fun reinterpretRequired(hashCode: Int): TypeModelData<XDTType> =
      this
}
