/*
 * Parcelable renderer configuration contract whose implementations supply a string key through
 * renderKey().
 */
package com.facebook.videocodec.effects.common

import android.os.Parcelable

@Deprecated(message = "")
interface GLRendererConfig : Parcelable {
    fun renderKey(): String
}
