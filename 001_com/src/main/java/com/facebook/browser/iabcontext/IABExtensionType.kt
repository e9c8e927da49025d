/*
 * Defines a closed set of parcelable extension type markers, each a data class holding a default
 * name string, so a type can pass through Android parcels and be matched exhaustively.
 */
package com.facebook.browser.iabcontext

import android.os.Parcelable

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode

import javax.annotation.concurrent.Immutable

import kotlinx.android.parcel.Parcelize

sealed class IABExtensionType : Parcelable {
  @DataClassGenerate(equalsHashCode = Mode.KEEP, toString_uniqueJvmName = Mode.KEEP)
  @Immutable
  @Parcelize
  data class IabTabs(val name: String = "IabTabs") : Parcelable, IABExtensionType()

  /**
   * Unlike IabTabs, the default name here differs from the class name; equality compares name, so
   * an instance built with another name never equals the default one.
   */
  @DataClassGenerate(equalsHashCode = Mode.KEEP, toString_uniqueJvmName = Mode.KEEP)
  @Immutable
  @Parcelize
  data class FbPromoAds(val name: String = "FbPromoAdsExtension") : Parcelable, IABExtensionType()
}
