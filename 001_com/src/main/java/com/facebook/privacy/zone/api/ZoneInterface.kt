package com.facebook.privacy.zone.api

import com.facebook.inject.statics.RequiresBindingStatic
import com.facebook.privacy.zone.policy.ReclassificationReason
import com.facebook.privacy.zone.policy.ZonePolicy

/**
 * A privacy zone: values made inside it stay zoned under a policy, and leave it only through
 * unwrap, reclassification or unzone.
 */
@RequiresBindingStatic
interface ZoneInterface {
  fun interface ZSSupplier<T> {
    fun get(): T
  }

  fun <T> run(policy: ZonePolicy, name: String, supplier: ZSSupplier<T>): ZoneResult<ZonedValue<T>>

  fun <T> unwrapMutable(value: ZonedMutableValue<T>): T

  fun <T> unwrap(zonedObject: ZonedObject<T>): ZoneResult<T>

  fun <T> reclassifyZonedValue(
      value: ZonedValue<T>,
      policy: ZonePolicy,
      name: String,
      reason: ReclassificationReason,
  ): ZonedValue<T>

  fun <T> unzone(zonedObject: ZonedObject<T>, reason: ReclassificationReason): T

  fun isEnabled(): Boolean
}
