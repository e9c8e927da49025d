package com.meta.kotlin.android

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Inflates [resource] with this [LayoutInflater], uses the [LayoutInflater.inflate] version that
 * omits attachment root.
 */
@SuppressLint("MissingNullability", "UnknownNullness")
inline fun <reified T : View> LayoutInflater.requireInflate(
    @LayoutRes resource: Int,
    viewGroup: ViewGroup?,
): T = inflate(resource, viewGroup) as T

/**
 * Inflates [resource] with this [LayoutInflater], allows the caller to control attach-to-root of
 * the inflated tree.
 */
@SuppressLint("MissingNullability", "UnknownNullness")
inline fun <reified T : View> LayoutInflater.requireInflate(
    @LayoutRes resource: Int,
    viewGroup: ViewGroup?,
    attachToRoot: Boolean,
): T = inflate(resource, viewGroup, attachToRoot) as T
