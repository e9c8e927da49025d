package com.meta.kotlin.android

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.core.content.IntentCompat

/**
 * Returns the boolean array corresponding to the given key or throws an [IllegalStateException] if
 * the value or extras Bundle is not present on the [Intent].
 */
fun Intent.requireBooleanArrayExtra(
    key: String,
): BooleanArray = checkKeyNotNull(this, key, getBooleanArrayExtra(key))

/**
 * Returns the char array corresponding to the given key or throws an [IllegalStateException] if the
 * value or extras Bundle is not present on the [Intent].
 */
fun Intent.requireCharArrayExtra(
    key: String,
): CharArray = checkKeyNotNull(this, key, getCharArrayExtra(key))

/**
 * Returns the char sequence corresponding to the given key or throws an [IllegalStateException] if
 * the value or extras Bundle is not present on the [Intent].
 */
fun Intent.requireCharSequenceExtra(
    key: String,
): CharSequence = checkKeyNotNull(this, key, getCharSequenceExtra(key))

/**
 * Returns the char sequence array corresponding to the given key or throws an
 * [IllegalStateException] if the value or extras Bundle is not present on the [Intent].
 */
fun Intent.requireCharSequenceArrayExtra(
    key: String,
): Array<CharSequence> = checkKeyNotNull(this, key, getCharSequenceArrayExtra(key))

/**
 * Returns the char sequence array list corresponding to the given key or throws an
 * [IllegalStateException] if the value or extras Bundle is not present on the [Intent].
 */
fun Intent.requireCharSequenceArrayListExtra(
    key: String,
): ArrayList<CharSequence> = checkKeyNotNull(this, key, getCharSequenceArrayListExtra(key))

/**
 * Returns the double array corresponding to the given key or throws an [IllegalStateException] if
 * the value or extras Bundle is not present on the [Intent].
 */
fun Intent.requireDoubleArrayExtra(
    key: String,
): DoubleArray = checkKeyNotNull(this, key, getDoubleArrayExtra(key))

/**
 * Returns the float array corresponding to the given key or throws an [IllegalStateException] if
 * the value or extras Bundle is not present on the [Intent].
 */
fun Intent.requireFloatArrayExtra(
    key: String,
): FloatArray = checkKeyNotNull(this, key, getFloatArrayExtra(key))

/**
 * Returns the int array corresponding to the given key or throws an [IllegalStateException] if the
 * value or extras Bundle is not present on the [Intent].
 */
fun Intent.requireIntArrayExtra(
    key: String,
): IntArray = checkKeyNotNull(this, key, getIntArrayExtra(key))

/**
 * Returns the int array list corresponding to the given key or throws an [IllegalStateException] if
 * the value or extras Bundle is not present on the [Intent].
 */
fun Intent.requireIntegerArrayListExtra(
    key: String,
): ArrayList<Int> = checkKeyNotNull(this, key, getIntegerArrayListExtra(key))

/**
 * Returns the long array corresponding to the given key or throws an [IllegalStateException] if
 * the value or extras Bundle is not present on the [Intent].
 */
fun Intent.requireLongArrayExtra(
    key: String,
): LongArray = checkKeyNotNull(this, key, getLongArrayExtra(key))

/**
 * Returns the parcelable corresponding to the given key or throws an [IllegalStateException] if the
 * value or extras Bundle is not present on the [Intent].
 */
@SuppressLint("MissingNullability")
fun <T : Parcelable> Intent.requireParcelableExtra(
    key: String,
    clazz: Class<T>,
): T = checkKeyNotNull(this, key, IntentCompat.getParcelableExtra(this, key, clazz))

/**
 * Returns the parcelable corresponding to the given key or throws an [IllegalStateException] if the
 * value or extras Bundle is not present on the [Intent].
 */
@SuppressLint("MissingNullability")
inline fun <reified T : Parcelable> Intent.requireParcelableExtra(
    key: String,
): T = requireParcelableExtra(key, T::class.java)

/**
 * Returns the parcelable array corresponding to the given key or throws an [IllegalStateException]
 * if the value or extras Bundle is not present on the [Intent].
 */
@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> Intent.requireParcelableArrayExtra(
    key: String,
    clazz: Class<T>,
): Array<T> = checkKeyNotNull(this, key, IntentCompat.getParcelableArrayExtra(this, key, clazz)).let { array ->
    (java.lang.reflect.Array.newInstance(clazz, array.size) as Array<T>).also { System.arraycopy(array, 0, it, 0, array.size) }
}

/**
 * Returns the parcelable array corresponding to the given key or throws an [IllegalStateException]
 * if the value or extras Bundle is not present on the [Intent].
 */
inline fun <reified T : Parcelable> Intent.requireParcelableArrayExtra(
    key: String
): Array<T> = requireParcelableArrayExtra(key, T::class.java)

/**
 * Returns the parcelable array list corresponding to the given key or throws an
 * [IllegalStateException] if the value or extras Bundle is not present on the [Intent].
 */
fun <T : Parcelable> Intent.requireParcelableArrayListExtra(
    key: String,
    clazz: Class<T>,
): ArrayList<T> = checkKeyNotNull(this, key, IntentCompat.getParcelableArrayListExtra(this, key, clazz))

/**
 * Returns the parcelable array list corresponding to the given key or throws an
 * [IllegalStateException] if the value or extras Bundle is not present on the [Intent].
 */
inline fun <reified T : Parcelable> Intent.requireParcelableArrayListExtra(
    key: String
): ArrayList<T> = requireParcelableArrayListExtra(key, T::class.java)

/**
 * Returns the string corresponding to the given key or throws an [IllegalStateException] if
 * the value or extras Bundle is not present on the [Intent].
 */
fun Intent.requireStringExtra(
    key: String,
): String = checkKeyNotNull(this, key, getStringExtra(key))

/**
 * Returns the string array corresponding to the given key or throws an [IllegalStateException] if
 * the value or extras Bundle is not present on the [Intent].
 */
fun Intent.requireStringArrayExtra(
    key: String,
): Array<String> = checkKeyNotNull(this, key, getStringArrayExtra(key))

/**
 * Returns the string array list corresponding to the given key or throws an
 * [IllegalStateException] if the value or extras Bundle is not present on the [Intent].
 */
fun Intent.requireStringArrayListExtra(
    key: String,
): ArrayList<String> = checkKeyNotNull(this, key, getStringArrayListExtra(key))

/** Returns [value] if it is not null, otherwise throws an [IllegalStateException]. */
@CheckResult
private fun <T : Any> checkKeyNotNull(
    intent: Intent,
    key: String,
    value: T?,
): T {
    // A missing key, a key mapped to null and a value of another type all reach here as null, so
    // each of them throws. A mistyped key still shows up in the listed keys. The extras are only
    // inspected on this failure path.
    value?.let { return it }

    val bundle = intent.extras

    val keySet = bundle?.keySet()
    // Keys are sorted so the message is stable and easy to scan whatever the Bundle's internal
    // order. For example, keys {"b", "a"} are listed as "a, b".
    val sortedExtras = keySet?.sorted()
    val formattedExtras = sortedExtras?.joinToString(", ")

    // The first message is used whenever an extras Bundle exists, even an empty one, which prints
    // "included extra keys are []". The second is used only when the Intent has no extras Bundle
    // at all.
    val message =
            if (bundle != null && keySet != null && sortedExtras != null && formattedExtras != null) {
                "Required argument '$key' is missing from $intent, included extra keys are [$formattedExtras]"
            }
            else {
                "$intent does not have extras"
            }

    // IllegalStateException is the type promised by every require*Extra function in this file, so
    // callers may catch it for any of them.
    throw IllegalStateException(message)
}
