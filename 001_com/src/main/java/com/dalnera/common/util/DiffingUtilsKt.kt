/*
 * Builds a DiffUtil callback from two lists and two comparison lambdas, then computes the diff
 * synchronously on the calling thread. diffItems decides item identity, and diffContents decides
 * whether matched items changed. The lambdas are crossinline because they are called inside an
 * anonymous object.
 */
@file:JvmName("DiffingUtilsKt")

package com.dalnera.common.util

import androidx.recyclerview.widget.DiffUtil

inline fun <T> diffBy(
    oldList: List<T>,
    newList: List<T>,
    crossinline diffItems: (T, T) -> Boolean,
    crossinline diffContents: (T, T) -> Boolean,
): DiffUtil.DiffResult =
    DiffUtil.calculateDiff(
        object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldList.size

            override fun getNewListSize(): Int = newList.size

            override fun areItemsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int,
            ): Boolean = diffItems(oldList[oldItemPosition], newList[newItemPosition])

            // DiffUtil asks this only for pairs that areItemsTheSame reported as the same item.
            override fun areContentsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int,
            ): Boolean = diffContents(oldList[oldItemPosition], newList[newItemPosition])
        },
    )
