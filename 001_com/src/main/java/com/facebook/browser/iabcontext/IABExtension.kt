package com.facebook.browser.iabcontext

import android.os.Parcelable

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode

import javax.annotation.concurrent.Immutable

import kotlinx.android.parcel.Parcelize

sealed class IABExtension : Parcelable {
  /**
   * extra info for IAB Tabs.
   * @param isLpvAd: whether the ad is an LPV ad
   * @param isOcOeAd: whether the ad is an OC/OE ad
   * @param isLinkClickAd: whether the ad is a link click ad
   * @param pageName: name of the page behind the ad
   * @param pageProfilePicUri: uri of the page's profile picture
   */
  @DataClassGenerate(equalsHashCode = Mode.KEEP, toString_uniqueJvmName = Mode.KEEP)
  @Immutable
  @Parcelize
  data class IABTabsExtension(
      val isLpvAd: Boolean,
      val isOcOeAd: Boolean,
      val isLinkClickAd: Boolean,
      val pageName: String?,
      val pageProfilePicUri: String?,
  ) : Parcelable, IABExtension()

  /**
   * extra info for FbPromoAds.
   *
   * @param shouldAutoOpenBottomsheet: whether the bottom sheet should open automatically
   * @param offerId:offerId associated with this ad
   */
  @DataClassGenerate(equalsHashCode = Mode.KEEP, toString_uniqueJvmName = Mode.KEEP)
  @Immutable
  @Parcelize
  data class FbPromoAdsExtension(
      val shouldAutoOpenBottomsheet: Boolean,
      val offerId: String?,
  ) : Parcelable, IABExtension()
}
