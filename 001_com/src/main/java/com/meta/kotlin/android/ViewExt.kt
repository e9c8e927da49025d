package com.meta.kotlin.android

import android.view.View
import android.view.ViewGroup

/** Returns this view's ViewGroup parent if present or null. */
val View.viewGroupParent
    get(): ViewGroup? = parent as? ViewGroup

/** Returns this view's ViewGroup parent or throws [IllegalArgumentException] */
fun View.requireViewGroupParent(): ViewGroup {
    // The parent is read once so that the cast and the message describe the same value. A detached
    // view gives "it is null".
    val parent = parent
    return parent as? ViewGroup ?: throw IllegalArgumentException("parent of $this is not a ViewGroup, it is $parent")
}
