/*
 * Picks the smaller or larger of two nullable values, by a given comparator or by natural order. A
 * null loses to any non-null value, two nulls give null, and a tie returns o1.
 */
package com.dalnera.common.util

import java.util.Comparator

/** Utility functions for generic types. */
object GenericsUtils {
    @JvmStatic
    fun <T> min(o1: T?, o2: T?, comparator: Comparator<T>): T? =
        if (if (o1 != null && o2 != null) {
                comparator.compare(o1, o2) > 0
            } else o1 == null) {
            o2
        } else o1

    @JvmStatic
    fun <T : Comparable<T>> min(o1: T?, o2: T?): T? =
        if (if (o1 != null && o2 != null) {
                o1.compareTo(o2) > 0
            } else o1 == null) {
            o2
        } else o1

    @JvmStatic
    fun <T> max(o1: T?, o2: T?, comparator: Comparator<T>): T? =
        if (if (o1 != null && o2 != null) {
                comparator.compare(o1, o2) < 0
            } else o1 == null) {
            o2
        } else o1

    @JvmStatic
    fun <T : Comparable<T>> max(o1: T?, o2: T?): T? =
        if (if (o1 != null && o2 != null) {
                o1.compareTo(o2) < 0
            } else o1 == null) {
            o2
        } else o1
}
