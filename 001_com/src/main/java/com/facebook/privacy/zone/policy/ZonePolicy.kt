package com.facebook.privacy.zone.policy

/** The rules a zoned value is kept under. */
interface ZonePolicy
