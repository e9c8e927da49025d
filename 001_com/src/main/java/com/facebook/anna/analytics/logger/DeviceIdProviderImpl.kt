/*
 * Reports the device id used by analytics, taken from the phone-id store resolved when the
 * provider is constructed.
 */
package com.facebook.anna.analytics.logger

import android.content.Context
import com.facebook.anna.familyid.AnnaPhoneIdStore
import com.facebook.kinject.Ultralight
import com.facebook.pigeon.common.protocol.DeviceIdProvider
import com.facebook.ultralight.`UL$id`

class DeviceIdProviderImpl(context: Context) : DeviceIdProvider {

  private val annaPhoneIdStore: AnnaPhoneIdStore =
      Ultralight.getEager(`UL$id`._UL__ULSEP_com_facebook_anna_familyid_AnnaPhoneIdStore_ULSEP_BINDING_ID)
  /**
   * The phone id is read on each call rather than cached; a null or empty value is reported as
   * "0".
   */
  override fun get(): String =
      annaPhoneIdStore.phoneIdString.let { if (it.isNullOrEmpty()) "0" else it }
}
