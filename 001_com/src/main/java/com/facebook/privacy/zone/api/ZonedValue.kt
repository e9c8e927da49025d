package com.facebook.privacy.zone.api

import com.facebook.privacy.zone.policy.ZonePolicy

/** A value made in a zone, under the policy and name it was made with. */
class ZonedValue<T>(override val value: T, val policy: ZonePolicy, val name: String) :
    ZonedObject<T>
