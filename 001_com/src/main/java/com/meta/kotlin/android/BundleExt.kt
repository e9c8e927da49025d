package com.meta.kotlin.android

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

// --- Bundle  ---

/**
 * Retrieves a [BooleanArray] value associated with the given [key].
 * If the [key] is not found, or the value associated with it is not a [BooleanArray], an [IllegalStateException] is thrown.
 *
 * This extension simplifies retrieving boolean arrays from Bundles and assumes the presence of the key,
 * eliminating the need for explicit null checks.
 *
 * Example usage:
 * ```kotlin
 * val bundle = Bundle().apply { putBooleanArray("booleans", booleanArrayOf(true, false, true)) }
 * val booleanArray = bundle.requireBooleanArray("booleans") // Success
 * val missingKeyArray = bundle.requireBooleanArray("missing") // Throws IllegalStateException
 * ```
 *
 * @param key The key used to store the boolean array in the Bundle.
 * @return The non-null [BooleanArray] value associated with the key.
 * @throws IllegalStateException if the key is not found or the associated value is not a [BooleanArray].
 */
fun Bundle.requireBooleanArray(key: String): BooleanArray {
    // Bundle's typed getters return null instead of throwing when the stored value has another
    // type. A type mismatch therefore reaches checkKeyNotNull as null, just like an absent key.
    return checkKeyNotNull(this, key, getBooleanArray(key))
}

/**
 * Retrieves a [CharArray] value associated with the given [key].
 * If the [key] is not found, or the value associated with it is not a [CharArray], an [IllegalStateException] is thrown.
 *
 * This extension simplifies retrieving char arrays from Bundles and assumes the presence of the key,
 * eliminating the need for explicit null checks.
 *
 * Example usage:
 * ```kotlin
 * val bundle = Bundle().apply { putCharArray("chars", charArrayOf('a', 'b', 'c')) }
 * val charArray = bundle.requireCharArray("chars") // Success
 * val missingKeyArray = bundle.requireCharArray("missing") // Throws IllegalStateException
 * ```
 *
 * @param key The key used to store the char array in the Bundle.
 * @return The non-null [CharArray] value associated with the key.
 * @throws IllegalStateException if the key is not found or the associated value is not a [CharArray].
 */
fun Bundle.requireCharArray(key: String): CharArray {
    // A String stored under the key is not a CharArray, so it comes back null and throws.
    return checkKeyNotNull(this, key, getCharArray(key))
}

/**
 * Retrieves a [CharSequence] value associated with the given [key].
 * If the [key] is not found, or the value associated with it is not a [CharSequence], an [IllegalStateException] is thrown.
 *
 * This extension simplifies retrieving CharSequences from Bundles and assumes the presence of the key,
 * eliminating the need for explicit null checks.
 *
 * Example usage:
 * ```kotlin
 * val bundle = Bundle().apply { putCharSequence("text", "Hello") }
 * val text = bundle.requireCharSequence("text") // Success
 * val missingKeyText = bundle.requireCharSequence("missing") // Throws IllegalStateException
 * ```
 *
 * @param key The key used to store the CharSequence in the Bundle.
 * @return The non-null [CharSequence] value associated with the key.
 * @throws IllegalStateException if the key is not found or the associated value is not a [CharSequence].
 */
fun Bundle.requireCharSequence(key: String): CharSequence {
    // A String put with putString is a CharSequence, so it is returned here as well.
    return checkKeyNotNull(this, key, getCharSequence(key))
}

/**
 * Retrieves an array of [CharSequence] objects associated with the given [key].
 * If the [key] is not found, or the value associated with it is not an array of [CharSequence] objects, an [IllegalStateException] is thrown.
 *
 * This extension simplifies retrieving arrays of CharSequences from Bundles and assumes the presence of the key,
 * eliminating the need for explicit null checks.
 *
 * Example usage:
 * ```kotlin
 * val bundle = Bundle().apply { putCharSequenceArray("texts", arrayOf<CharSequence>("foo", "bar")) }
 * val texts = bundle.requireCharSequenceArray("texts") // Success
 * val missingKeyTexts = bundle.requireCharSequenceArray("missing") // Throws IllegalStateException
 * ```
 *
 * @param key The key used to store the array of CharSequences in the Bundle.
 * @return The non-null array of CharSequences associated with the key.
 * @throws IllegalStateException if the key is not found or the associated value is not an array of CharSequences.
 */
fun Bundle.requireCharSequenceArray(key: String): Array<CharSequence> {
    // Java arrays are covariant, so a String array put with putStringArray also passes this check.
    return checkKeyNotNull(this, key, getCharSequenceArray(key))
}

/**
 * Retrieves an ArrayList of [CharSequence] objects associated with the given [key].
 * If the [key] is not found, or the value associated with it is not an ArrayList of [CharSequence] objects, an [IllegalStateException] is thrown.
 *
 * This extension simplifies retrieving ArrayLists of CharSequences from Bundles and assumes the presence of the key,
 * eliminating the need for explicit null checks.
 *
 * Example usage:
 * ```kotlin
 * val bundle = Bundle().apply { putCharSequenceArrayList("texts", arrayListOf<CharSequence>("foo", "bar")) }
 * val texts = bundle.requireCharSequenceArrayList("texts") // Success
 * val missingKeyTexts = bundle.requireCharSequenceArrayList("missing") // Throws IllegalStateException
 * ```
 *
 * @param key The key used to store the ArrayList of CharSequences in the Bundle.
 * @return The non-null ArrayList of CharSequences associated with the key.
 * @throws IllegalStateException if the key is not found or the associated value is not an ArrayList of CharSequences.
 */
fun Bundle.requireCharSequenceArrayList(key: String): ArrayList<CharSequence> {
    // The element type is erased, so only the ArrayList itself is checked. A list with other
    // element types passes here and fails later, on element access.
    return checkKeyNotNull(this, key, getCharSequenceArrayList(key))
}

/**
 * Retrieves a [DoubleArray] value associated with the given [key].
 * If the [key] is not found, or the value associated with it is not a [DoubleArray], an [IllegalStateException] is thrown.
 *
 * This extension simplifies retrieving double arrays from Bundles and assumes the presence of the key,
 * eliminating the need for explicit null checks.
 *
 * Example usage:
 * ```kotlin
 * val bundle = Bundle().apply { putDoubleArray("doubles", doubleArrayOf(1.1, 2.2, 3.3)) }
 * val doubleArray = bundle.requireDoubleArray("doubles") // Success
 * val missingKeyArray = bundle.requireDoubleArray("missing") // Throws IllegalStateException
 * ```
 *
 * @param key The key used to store the double array in the Bundle.
 * @return The non-null [DoubleArray] value associated with the key.
 * @throws IllegalStateException if the key is not found or the associated value is not a [DoubleArray].
 */
fun Bundle.requireDoubleArray(key: String): DoubleArray {
    // A FloatArray is not widened to a DoubleArray, so a value put with putFloatArray fails here.
    return checkKeyNotNull(this, key, getDoubleArray(key))
}

/**
 * Retrieves a [FloatArray] value associated with the given [key].
 * If the [key] is not found, or the value associated with it is not a [FloatArray], an [IllegalStateException] is thrown.
 *
 * This extension simplifies retrieving float arrays from Bundles and assumes the presence of the key,
 * eliminating the need for explicit null checks.
 *
 * Example usage:
 * ```kotlin
 * val bundle = Bundle().apply { putFloatArray("floats", floatArrayOf(1.1f, 2.2f, 3.3f)) }
 * val floatArray = bundle.requireFloatArray("floats") // Success
 * val missingKeyArray = bundle.requireFloatArray("missing") // Throws IllegalStateException
 * ```
 *
 * @param key The key used to store the float array in the Bundle.
 * @return The non-null [FloatArray] value associated with the key.
 * @throws IllegalStateException if the key is not found or the associated value is not a [FloatArray].
 */
fun Bundle.requireFloatArray(key: String): FloatArray {
    // Likewise, a DoubleArray is not narrowed to a FloatArray.
    return checkKeyNotNull(this, key, getFloatArray(key))
}

/**
 * Retrieves an [IntArray] value associated with the given [key].
 * If the [key] is not found, or the value associated with it is not an [IntArray], an [IllegalStateException] is thrown.
 *
 * This extension simplifies retrieving int arrays from Bundles and assumes the presence of the key,
 * eliminating the need for explicit null checks.
 *
 * Example usage:
 * ```kotlin
 * val bundle = Bundle().apply { putIntArray("numbers", intArrayOf(1, 2, 3)) }
 * val numbers = bundle.requireIntArray("numbers") // Success
 * val missingKeyNumbers = bundle.requireIntArray("missing") // Throws IllegalStateException
 * ```
 *
 * @param key The key used to store the int array in the Bundle.
 * @return The non-null [IntArray] value associated with the key.
 * @throws IllegalStateException if the key is not found or the associated value is not an [IntArray].
 */
fun Bundle.requireIntArray(key: String): IntArray {
    // An IntArray and an ArrayList<Int> are different stored types, so a value put with
    // putIntegerArrayList is not found by this call.
    return checkKeyNotNull(this, key, getIntArray(key))
}

/**
 * Retrieves an ArrayList of [Integer] objects associated with the given [key].
 * If the [key] is not found, or the value associated with it is not an ArrayList of [Integer] objects, an [IllegalStateException] is thrown.
 *
 * This extension simplifies retrieving ArrayLists of Integers from Bundles and assumes the presence of the key,
 * eliminating the need for explicit null checks.
 *
 * Example usage:
 * ```kotlin
 * val bundle = Bundle().apply { putIntegerArrayList("numbers", arrayListOf<Int>(1, 2, 3)) }
 * val numbers = bundle.requireIntegerArrayList("numbers") // Success
 * val missingKeyNumbers = bundle.requireIntegerArrayList("missing") // Throws IllegalStateException
 * ```
 *
 * @param key The key used to store the ArrayList of Integers in the Bundle.
 * @return The non-null ArrayList of Integers associated with the key.
 * @throws IllegalStateException if the key is not found or the associated value is not an ArrayList of Integers.
 */
fun Bundle.requireIntegerArrayList(key: String): ArrayList<Int> {
    // This reads an ArrayList, not an int array, so a value put with putIntArray comes back null
    // and throws. The Int element type is not verified either.
    return checkKeyNotNull(this, key, getIntegerArrayList(key))
}

/**
 * Retrieves a [LongArray] value associated with the given [key].
 * If the [key] is not found, or the value associated with it is not a [LongArray], an [IllegalStateException] is thrown.
 *
 * This extension simplifies retrieving long arrays from Bundles and assumes the presence of the key,
 * eliminating the need for explicit null checks.
 *
 * Example usage:
 * ```kotlin
 * val bundle = Bundle().apply { putLongArray("numbers", longArrayOf(1L, 2L, 3L)) }
 * val numbers = bundle.requireLongArray("numbers") // Success
 * val missingKeyNumbers = bundle.requireLongArray("missing") // Throws IllegalStateException
 * ```
 *
 * @param key The key used to store the long array in the Bundle.
 * @return The non-null [LongArray] value associated with the key.
 * @throws IllegalStateException if the key is not found or the associated value is not a [LongArray].
 */
fun Bundle.requireLongArray(key: String): LongArray {
    // A LongArray is required, so an IntArray stored under the key gives null and throws.
    return checkKeyNotNull(this, key, getLongArray(key))
}

/**
 * Retrieves a [Parcelable] value associated with the given [key] and [clazz].
 * If the [key] is not found, or the value associated with it is not a [Parcelable] of the specified class, an [IllegalStateException] is thrown.
 *
 * This extension simplifies retrieving Parcelables from Bundles and assumes the presence of the key,
 * eliminating the need for explicit null checks.
 *
 * Example usage:
 * ```kotlin
 * val bundle = Bundle().apply { putParcelable("myParcelable", MyParcelable()) }
 * val parcelable = bundle.requireParcelable<MyParcelable>("myParcelable") // Success
 * val missingKeyParcelable = bundle.requireParcelable<MyParcelable>("missing") // Throws IllegalStateException
 * ```
 *
 * @param key The key used to store the Parcelable in the Bundle.
 * @param clazz The Class object of the Parcelable type.
 * @return The non-null Parcelable value associated with the key.
 * @throws IllegalStateException if the key is not found or the associated value is not a Parcelable of the specified class.
 */
fun <T: Parcelable> Bundle.requireParcelable(key: String, clazz: Class<T>): T {
    // Any null that BundleCompat returns ends in the same exception as a missing key.
    return checkKeyNotNull(this, key, BundleCompat.getParcelable(this, key, clazz))
}

/**
 * Retrieves a [Parcelable] value associated with the given [key].
 * If the [key] is not found, or the value associated with it is not a [Parcelable] of the inferred type, an [IllegalStateException] is thrown.
 *
 * This extension simplifies retrieving Parcelables from Bundles and assumes the presence of the key,
 * eliminating the need for explicit null checks.
 *
 * Example usage:
 * ```kotlin
 * val bundle = Bundle().apply { putParcelable("myParcelable", MyParcelable()) }
 * val parcelable = bundle.requireParcelable<MyParcelable>("myParcelable") // Success
 * val missingKeyParcelable = bundle.requireParcelable<MyParcelable>("missing") // Throws IllegalStateException
 * ```
 *
 * @param key The key used to store the Parcelable in the Bundle.
 * @return The non-null Parcelable value associated with the key.
 * @throws IllegalStateException if the key is not found or the associated value is not a Parcelable of the inferred type.
 */
inline fun <reified T: Parcelable> Bundle.requireParcelable(key: String) = requireParcelable(key, T::class.java)

/**
 * Retrieves an array of [Parcelable] objects associated with the given [key] and [clazz] from the Bundle.
 * If the [key] is not found, or the value associated with it is not an array of [Parcelable] objects of the specified class, an [IllegalStateException] is thrown.
 *
 * This extension simplifies retrieving arrays of Parcelables from Bundles and assumes the presence of the key,
 * eliminating the need for explicit null checks.
 *
 * Example usage:
 * ```kotlin
 * val bundle = Bundle().apply { putParcelableArray("myParcelables", arrayOf(MyParcelable(), MyParcelable())) }
 * val parcelables = bundle.requireParcelableArray<MyParcelable>("myParcelables") // Success
 * val missingKeyParcelables = bundle.requireParcelableArray<MyParcelable>("missing") // Throws IllegalStateException
 * ```
 *
 * @param key The key used to store the array of Parcelables in the Bundle.
 * @param clazz The Class object of the Parcelable type.
 * @return The non-null array of Parcelables associated with the key.
 * @throws IllegalStateException if the key is not found or the associated value is not an array of Parcelables of the specified class.
 */
@Suppress("UNCHECKED_CAST")
fun <T: Parcelable> Bundle.requireParcelableArray(key: String, clazz: Class<T>): Array<T> {
    // The array that BundleCompat returns may be a plain Parcelable array, so its elements are
    // copied into a new array whose runtime component type is clazz.
    val array = checkKeyNotNull(this, key, BundleCompat.getParcelableArray(this, key, clazz))
    val typed = java.lang.reflect.Array.newInstance(clazz, array.size) as Array<T>
    System.arraycopy(array, 0, typed, 0, array.size)
    return typed
}

/**
 * Retrieves an array of [Parcelable] objects associated with the given [key] from the Bundle.
 * If the [key] is not found, or the value associated with it is not an array of [Parcelable] objects of the inferred class, an [IllegalStateException] is thrown.
 *
 * This extension simplifies retrieving arrays of Parcelables from Bundles and assumes the presence of the key,
 * eliminating the need for explicit null checks.
 *
 * Example usage:
 * ```kotlin
 * val bundle = Bundle().apply { putParcelableArray("myParcelables", arrayOf(MyParcelable(), MyParcelable())) }
 * val parcelables = bundle.requireParcelableArray<MyParcelable>("myParcelables") // Success
 * val missingKeyParcelables = bundle.requireParcelableArray<MyParcelable>("missing") // Throws IllegalStateException
 * ```
 *
 * @param key The key used to store the array of Parcelables in the Bundle.
 * @return The non-null array of Parcelables associated with the key.
 * @throws IllegalStateException if the key is not found or the associated value is not an array of Parcelables of the inferred class.
 */
inline fun <reified T: Parcelable> Bundle.requireParcelableArray(key: String) = requireParcelableArray(key, T::class.java)

/**
 * Retrieves an [ArrayList] of [Parcelable] objects associated with the given [key] and [clazz] from the Bundle.
 * If the [key] is not found, or the value associated with it is not an [ArrayList] of [Parcelable] objects of the specified class, an [IllegalStateException] is thrown.
 *
 * This extension simplifies retrieving ArrayLists of Parcelables from Bundles and assumes the presence of the key,
 * eliminating the need for explicit null checks.
 *
 * Example usage:
 * ```kotlin
 * val bundle = Bundle().apply { putParcelableArrayList("myParcelables", arrayListOf(MyParcelable(), MyParcelable())) }
 * val parcelables = bundle.requireParcelableArrayList("myParcelables", MyParcelable::class.java) //Success
 * val missingKeyParcelables = bundle.requireParcelableArrayList("missing", MyParcelable::class.java) //Throws IllegalStateException
 * ```
 *
 * @param key The key used to store the ArrayList of Parcelables in the Bundle.
 * @param clazz The Class object of the Parcelable type.
 * @return The non-null ArrayList of Parcelables associated with the key.
 * @throws IllegalStateException if the key is not found or the associated value is not an ArrayList of Parcelables of the specified class.
 */
fun <T: Parcelable> Bundle.requireParcelableArrayList(key: String, clazz: Class<T>): ArrayList<T> {
    // A null from BundleCompat is reported the same way as a missing key.
    return checkKeyNotNull(this, key, BundleCompat.getParcelableArrayList(this, key, clazz))
}

/**
 * Retrieves an [ArrayList] of [Parcelable] objects associated with the given [key] from the Bundle.
 * If the [key] is not found, or the value associated with it is not an [ArrayList] of [Parcelable] objects of the inferred class, an [IllegalStateException] is thrown.
 *
 * This extension simplifies retrieving ArrayLists of Parcelables from Bundles and assumes the presence of the key,
 * eliminating the need for explicit null checks.
 *
 * Example usage:
 * ```kotlin
 * val bundle = Bundle().apply { putParcelableArrayList("myParcelables", arrayListOf(MyParcelable(), MyParcelable())) }
 * val parcelables = bundle.requireParcelableArrayList<MyParcelable>("myParcelables") //Success
 * val missingKeyParcelables = bundle.requireParcelableArrayList<MyParcelable>("missing") //Throws IllegalStateException
 * ```
 *
 * @param key The key used to store the ArrayList of Parcelables in the Bundle.
 * @return The non-null ArrayList of Parcelables associated with the key.
 * @throws IllegalStateException if the key is not found or the associated value is not an ArrayList of Parcelables of the inferred class.
 */
inline fun <reified T: Parcelable> Bundle.requireParcelableArrayList(key: String) = requireParcelableArrayList(key, T::class.java)

/**
 * Retrieves a [String] value associated with the given [key] from the Bundle.
 * If the [key] is not found, or the associated value is not a [String], an [IllegalStateException] is thrown.
 *
 * This extension simplifies retrieving strings from Bundles and assumes the presence of the key,
 * eliminating the need for explicit null checks.
 *
 * Example usage:
 * ```kotlin
 * val bundle = Bundle().apply { putString("name", "John Doe") }
 * val name = bundle.requireString("name") //Success
 * val missingKeyName = bundle.requireString("missing") //Throws IllegalStateException
 * ```
 *
 * @param key The key used to store the string in the Bundle.
 * @return The non-null string associated with the key.
 * @throws IllegalStateException if the key is not found or the associated value is not a [String].
 */
fun Bundle.requireString(key: String): String {
    // getString casts to String, so a CharSequence that is not a String, such as a
    // SpannableString, comes back null and throws.
    return checkKeyNotNull(this, key, getString(key))
}

/**
 * Retrieves an array of [String] objects associated with the given [key] from the Bundle.
 * If the [key] is not found, or the value associated with it is not an array of [String] objects, an [IllegalStateException] is thrown.
 *
 * This extension simplifies retrieving arrays of Strings from Bundles and assumes the presence of the key,
 * eliminating the need for explicit null checks.
 *
 * Example usage:
 * ```kotlin
 * val bundle = Bundle().apply { putStringArray("names", arrayOf("John", "Jane", "Doe")) }
 * val names = bundle.requireStringArray("names") //Success
 * val missingKeyNames = bundle.requireStringArray("missing") //Throws IllegalStateException
 * ```
 *
 * @param key The key used to store the array of Strings in the Bundle.
 * @return The non-null array of Strings associated with the key.
 * @throws IllegalStateException if the key is not found or the associated value is not an array of Strings.
 */
fun Bundle.requireStringArray(key: String): Array<String> {
    return checkKeyNotNull(this, key, getStringArray(key))
}

/**
 * Retrieves an [ArrayList] of [String] objects associated with the given [key] from the Bundle.
 * If the [key] is not found, or the value associated with it is not an [ArrayList] of [String] objects, an [IllegalStateException] is thrown.
 *
 * This extension simplifies retrieving ArrayLists of Strings from Bundles and assumes the presence of the key,
 * eliminating the need for explicit null checks.
 *
 * Example usage:
 * ```kotlin
 * val bundle = Bundle().apply { putStringArrayList("names", arrayListOf("John", "Jane", "Doe")) }
 * val names = bundle.requireStringArrayList("names") //Success
 * val missingKeyNames = bundle.requireStringArrayList("missing") //Throws IllegalStateException
 * ```
 *
 * @param key The key used to store the ArrayList of Strings in the Bundle.
 * @return The non-null ArrayList of Strings associated with the key.
 * @throws IllegalStateException if the key is not found or the associated value is not an ArrayList of Strings.
 */
fun Bundle.requireStringArrayList(key: String): ArrayList<String> {
    // As with the other list getters, the String element type is not checked at this point.
    return checkKeyNotNull(this, key, getStringArrayList(key))
}

/**
 * Every require* getter ends here. A missing key, a key stored with a null value and a value of
 * the wrong type all end in the same IllegalStateException, and the T: Any bound makes the return
 * non-null.
 */
private fun <T: Any> checkKeyNotNull(bundle: Bundle, key: String, value: T?): T {
    // The lambda runs only when value is null, so the sorting and string building cost nothing on
    // success. The message holds the bundle's toString, which can include stored values as well as
    // keys.
    return checkNotNull(value) {
        // keys are listed sorted, not in the order they were put
        val keys = bundle.keySet().sorted()
        "Required argument '$key' is missing from $bundle, included keys are [${keys.joinToString()}]"
    }
}
