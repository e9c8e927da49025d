package com.facebook.analytics2.identity

/** The identity of a batch session that has none: sessionless, hash "0". */
object NullPigeonIdentity : PigeonIdentity(null, null, null, null)
