package com.facebook.pushlite

import com.facebook.crudolib.prefs.LightSharedPreferencesFactory

/** Where tokens are stored, and how long a registered token stays fresh. */
class TokenStorageConfig(
    val lightSharedPreferencesFactory: LightSharedPreferencesFactory,
    val tokenTimeToLiveMs: Long,
)
