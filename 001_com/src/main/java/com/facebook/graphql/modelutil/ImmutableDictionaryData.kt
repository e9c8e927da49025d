/*
 * Serves a GraphQL model's field values from a map keyed by integer field hash, answering each
 * ModelData accessor by casting the stored value. Most value kinds come in three forms: required
 * casts directly and throws if the value is absent or of another type, optional uses a safe cast
 * and yields null, and coerced falls back to false, zero, an empty list or the caller's default.
 * Nested objects and object lists are stored as maps and are wrapped on every read in new
 * instances that carry the same typeModel, so a whole tree shares one type model. No method here
 * writes to the map.
 */
package com.facebook.graphql.modelutil

import com.google.common.collect.ImmutableList

/**
 * The map is only read, never changed here; typeModel is not used for lookups and is only passed
 * on to child instances and returned by getTypeModel.
 */
class ImmutableDictionaryData(
        private val fieldValueMap: Map<Int, Any?>,
        private val typeModel: Any
) : ModelData {

    /**
     * A missing key gives null, but a stored non-String value makes this cast throw
     * ClassCastException.
     */
    override fun getTypeName(): String? {
        // key under which the type name is stored
        return fieldValueMap[-2073950043] as String?
    }

    override fun hasFieldValue(hashCode: Int): Boolean {
        return fieldValueMap.containsKey(hashCode)
    }

    /**
     * Unlike hasFieldValue, a key that is present but mapped to null counts as not set here.
     */
    override fun isFieldSet(hashCode: Int): Boolean {
        return fieldValueMap.containsKey(hashCode) && (fieldValueMap[hashCode] != null)
    }

    override fun getRequiredBooleanField(hashCode: Int): Boolean {
        // A missing key reads as null, and casting null to the non-null Boolean throws, so callers
        // must know the field is present.
        return fieldValueMap[hashCode] as Boolean
    }

    override fun getCoercedBooleanField(hashCode: Int): Boolean {
        return getOptionalBooleanField(hashCode) ?: false
    }

    override fun getOptionalBooleanField(hashCode: Int): Boolean? {
        return fieldValueMap[hashCode] as? Boolean
    }

    override fun getRequiredIntField(hashCode: Int): Int {
        val `val` = fieldValueMap[hashCode]

        // An enum value is read through its toString, so a constant whose toString is "3" yields
        // 3, while a non-numeric name throws NumberFormatException.
        return if (`val` is Enum<*>) {
            `val`.toString().toInt()
        } else {
            `val` as Int
        }
    }

    override fun getCoercedIntField(hashCode: Int): Int {
        return getOptionalIntField(hashCode) ?: 0
    }

    override fun getOptionalIntField(hashCode: Int): Int? {
        val `val` = fieldValueMap[hashCode]

        // Same enum path as the required form, but toIntOrNull turns a non-numeric enum name into
        // null instead of throwing.
        return if (`val` is Enum<*>) {
            `val`.toString().toIntOrNull()
        } else {
            `val` as? Int
        }
    }

    override fun getRequiredDoubleField(hashCode: Int): Double {
        return fieldValueMap[hashCode] as Double
    }

    override fun getCoercedDoubleField(hashCode: Int): Double {
        return getOptionalDoubleField(hashCode) ?: 0.0
    }

    override fun getOptionalDoubleField(hashCode: Int): Double? {
        return fieldValueMap[hashCode] as? Double
    }

    override fun getRequiredTimeField(hashCode: Int): Long {
        return fieldValueMap[hashCode] as Long
    }

    override fun getCoercedTimeField(hashCode: Int): Long {
        return getOptionalTimeField(hashCode) ?: 0L
    }

    override fun getOptionalTimeField(hashCode: Int): Long? {
        return fieldValueMap[hashCode] as? Long
    }

    override fun getRequiredStringField(hashCode: Int): String {
        return fieldValueMap[hashCode] as String
    }

    override fun getOptionalStringField(hashCode: Int): String? {
        return fieldValueMap[hashCode] as? String
    }

    override fun <T : Enum<T>> getRequiredEnumField(hashCode: Int, unsetOrUnrecognized: T): T {
        // The cast only checks that the value is some enum; turning it into T, with
        // unsetOrUnrecognized as the fallback, is left to convertTypeModelEnumToGraphQL.
        return convertTypeModelEnumToGraphQL(fieldValueMap[hashCode] as Enum<*>, unsetOrUnrecognized)
    }

    override fun <T : Enum<T>> getCoercedEnumField(hashCode: Int, unsetOrUnrecognized: T): T {
        return getOptionalEnumField(hashCode, unsetOrUnrecognized) ?: unsetOrUnrecognized
    }

    override fun <T : Enum<T>> getOptionalEnumField(hashCode: Int, unsetOrUnrecognized: T): T? {
        val `val` = fieldValueMap[hashCode]
        // A missing key, a null value or a non-enum value all give null, which the coerced form
        // then replaces with unsetOrUnrecognized.
        return if (`val` is Enum<*>) {
            convertTypeModelEnumToGraphQL(`val`, unsetOrUnrecognized)
        } else {
            null
        }
    }

    override fun getRequiredTreeField(hashCode: Int): ImmutableDictionaryData {
        // The nested map is not copied but wrapped, and the child gets this instance's typeModel;
        // the generic cast only checks that the value is a Map, not its key or value types.
        return ImmutableDictionaryData(
                fieldValueMap[hashCode] as Map<Int, Any?>,
                typeModel
        )
    }

    override fun getOptionalTreeField(hashCode: Int): ImmutableDictionaryData? {
        return (fieldValueMap[hashCode] as? Map<Int, Any?>)?.let { ImmutableDictionaryData(it, typeModel) }
    }

    override fun getRequiredCompactedBooleanListField(hashCode: Int): ImmutableList<Boolean> {
        // The element type is unchecked at the cast, and ImmutableList.copyOf rejects null
        // elements with a NullPointerException, so a list containing null fails here.
        return ImmutableList.copyOf(fieldValueMap[hashCode] as List<Boolean>)
    }

    override fun getOptionalCompactedBooleanListField(hashCode: Int): ImmutableList<Boolean>? {
        // A missing key, a null value or a value that is not a List gives null; elements of the
        // wrong type still pass this cast.
        val `val` = fieldValueMap[hashCode] as? List<Boolean>
        return if (`val` == null) {
            null
        } else {
            ImmutableList.copyOf(`val`)
        }
    }

    override fun getCoercedCompactedBooleanListField(hashCode: Int): ImmutableList<Boolean> {
        return getOptionalCompactedBooleanListField(hashCode) ?: ImmutableList.of()
    }

    override fun getRequiredCompactedIntListField(hashCode: Int): ImmutableList<Int> {
        return ImmutableList.copyOf(fieldValueMap[hashCode] as List<Int>)
    }

    override fun getOptionalCompactedIntListField(hashCode: Int): ImmutableList<Int>? {
        val `val` = fieldValueMap[hashCode] as? List<Int>
        return if (`val` == null) {
            null
        } else {
            ImmutableList.copyOf(`val`)
        }
    }

    override fun getCoercedCompactedIntListField(hashCode: Int): ImmutableList<Int> {
        return getOptionalCompactedIntListField(hashCode) ?: ImmutableList.of()
    }

    override fun getRequiredCompactedDoubleListField(hashCode: Int): ImmutableList<Double> {
        return ImmutableList.copyOf(fieldValueMap[hashCode] as List<Double>)
    }

    override fun getOptionalCompactedDoubleListField(hashCode: Int): ImmutableList<Double>? {
        val `val` = fieldValueMap[hashCode] as? List<Double>
        return if (`val` == null) {
            null
        } else {
            ImmutableList.copyOf(`val`)
        }
    }

    override fun getCoercedCompactedDoubleListField(hashCode: Int): ImmutableList<Double> {
        return getOptionalCompactedDoubleListField(hashCode) ?: ImmutableList.of()
    }

    override fun getRequiredCompactedStringListField(hashCode: Int): ImmutableList<String> {
        return ImmutableList.copyOf(fieldValueMap[hashCode] as List<String>)
    }

    override fun getOptionalCompactedStringListField(hashCode: Int): ImmutableList<String>? {
        val `val` = fieldValueMap[hashCode] as? List<String>
        return if (`val` == null) {
            null
        } else {
            ImmutableList.copyOf(`val`)
        }
    }

    override fun getCoercedCompactedStringListField(hashCode: Int): ImmutableList<String> {
        return getOptionalCompactedStringListField(hashCode) ?: ImmutableList.of()
    }

    override fun getRequiredCompactedTimeListField(hashCode: Int): ImmutableList<Long> {
        return ImmutableList.copyOf(fieldValueMap[hashCode] as List<Long>)
    }

    override fun getOptionalCompactedTimeListField(hashCode: Int): ImmutableList<Long>? {
        val `val` = fieldValueMap[hashCode] as? List<Long>
        return if (`val` == null) {
            null
        } else {
            ImmutableList.copyOf(`val`)
        }
    }

    override fun getCoercedCompactedTimeListField(hashCode: Int): ImmutableList<Long> {
        return getOptionalCompactedTimeListField(hashCode) ?: ImmutableList.of()
    }

    override fun <T : Enum<T>> getRequiredCompactedEnumListField(hashCode: Int, unsetOrUnrecognized: T): ImmutableList<T> {
        return convertTypeModelEnumListToGraphQL(fieldValueMap[hashCode] as List<Enum<*>>, unsetOrUnrecognized)
    }

    override fun <T : Enum<T>> getOptionalCompactedEnumListField(hashCode: Int, unsetOrUnrecognized: T): ImmutableList<T>? {
        val `val` = fieldValueMap[hashCode]
        // Only the List itself is checked; a non-enum element is not caught here and surfaces
        // during conversion.
        return if (`val` is List<*>) {
            convertTypeModelEnumListToGraphQL(`val` as List<Enum<*>>, unsetOrUnrecognized)
        } else {
            null
        }
    }

    override fun <T : Enum<T>> getCoercedCompactedEnumListField(hashCode: Int, unsetOrUnrecognized: T): ImmutableList<T> {
        return getOptionalCompactedEnumListField(hashCode, unsetOrUnrecognized) ?: ImmutableList.of()
    }

    override fun getRequiredCompactedTreeListField(hashCode: Int): ImmutableList<ModelData> {
        val data = fieldValueMap[hashCode] as List<Map<Int, Any?>>
        // Each element map becomes its own wrapper over the same typeModel, so a list of 3 maps
        // yields 3 new instances on every call.
        return ImmutableList.copyOf(data.map { ImmutableDictionaryData(it, typeModel) as ModelData })
    }

    override fun getOptionalCompactedTreeListField(hashCode: Int): ImmutableList<ModelData>? {
        val data = fieldValueMap[hashCode] as? List<Map<Int, Any?>>
        return data?.let { list -> ImmutableList.copyOf(list.map { ImmutableDictionaryData(it, typeModel) as ModelData }) }
    }

    override fun getCoercedCompactedTreeListField(hashCode: Int): ImmutableList<out ModelData> {
        return getOptionalCompactedTreeListField(hashCode) ?: ImmutableList.of()
    }

    override fun reinterpretRequired(hashCode: Int): ModelData {
        // Both reinterpret methods ignore hashCode and return this same instance, so every view
        // reads the same map.
        return this
    }

    override fun reinterpretPlugin(hashCode: Int): ModelData {
        return this
    }

    public override fun reinterpretIfFulfills(hashCode: Int, fieldSet: List<Int>?, fulfillsType: String?, skipIfVar: String?, includeIfVar: String?, deferLabel: String?, deferIfVar: String?): ModelData? {
        // Only the keys in fieldSet are checked, and a key mapped to null still counts as present;
        // for example, fieldSet [a, b] against a map holding only a returns null. The type, skip,
        // include and defer arguments play no part in the result.
        if (fieldSet == null) {
            return null
        }
        fieldSet.forEach {
            if (!fieldValueMap.containsKey(it)) {
                return null
            }
        }
        return this
    }

    override fun asFragment(fragmentNameHashCode: Int, buildConfigName: String): GraphQLData {
        throw UnsupportedOperationException("not yet implemented")
    }

    override fun isDeepEqual(other: ModelData?): Boolean {
        // ImmutableDictionaryData does not override equals, so this is reference identity and is
        // true only when other is this very instance.
        return this.equals(other)
    }

    /**
     * The cast to T is unchecked, so a wrong T fails only later, where the caller uses the result
     * as that type.
     */
    fun <T> getTypeModel(): T = (this.typeModel as T)
}
