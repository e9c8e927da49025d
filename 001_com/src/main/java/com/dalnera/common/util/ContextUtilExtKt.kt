/*
 * Finds the Activity by unwrapping ContextWrapper layers, returning null when none is found.
 * findActivity throws IllegalStateException in that case.
 */
@file:JvmName("ContextUtilExtKt")

package com.dalnera.common.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

val Context.activityOrNull: Activity?
    get() {
        var context: Context = this
        // Reaching a base context that is not a wrapper ends the search with null.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

fun Context.findActivity(): Activity = activityOrNull ?: error("no activity")
