/*
 * Implements the zone operations as direct pass-throughs. run calls the supplier at once and wraps
 * its result with the given policy and name. unwrap, unwrapMutable and unzone return the held
 * value as it is.
 */
package com.facebook.privacy.zone.provider.noop

import com.facebook.inject.statics.BindAsStatic
import com.facebook.inject.statics.OverrideStatic
import com.facebook.privacy.zone.api.ZoneInterface
import com.facebook.privacy.zone.api.ZoneResult
import com.facebook.privacy.zone.api.ZonedMutableValue
import com.facebook.privacy.zone.api.ZonedObject
import com.facebook.privacy.zone.api.ZonedValue
import com.facebook.privacy.zone.policy.ReclassificationReason
import com.facebook.privacy.zone.policy.ZonePolicy

/** The zone when zoning is off: it keeps no value back and passes every value through. */
@BindAsStatic(ZoneInterface::class)
object NoOpZone {
  @OverrideStatic
  fun <T> run(
      policy: ZonePolicy,
      name: String,
      supplier: ZoneInterface.ZSSupplier<T>,
  ): ZoneResult<ZonedValue<T>> = ZoneResult(ZonedValue(supplier.get(), policy, name))

  @OverrideStatic fun <T> unwrapMutable(value: ZonedMutableValue<T>): T = value.value

  @OverrideStatic
  fun <T> unwrap(zonedObject: ZonedObject<T>): ZoneResult<T> = ZoneResult(zonedObject.value)

  /**
   * Builds a new ZonedValue that holds the same value under the new policy and name, and leaves
   * the given one unchanged.
   */
  @OverrideStatic
  fun <T> reclassifyZonedValue(
      value: ZonedValue<T>,
      policy: ZonePolicy,
      name: String,
      reason: ReclassificationReason,
  ): ZonedValue<T> = ZonedValue(value.value, policy, name)

  @OverrideStatic
  fun <T> unzone(zonedObject: ZonedObject<T>, reason: ReclassificationReason): T =
      zonedObject.value

  /**
   * False for this zone on every call.
   */
  @OverrideStatic fun isEnabled(): Boolean = false
}
