package com.facebook.privacy.zone.policy

/** Why a zoned value moves to another policy or leaves its zone. */
interface ReclassificationReason
