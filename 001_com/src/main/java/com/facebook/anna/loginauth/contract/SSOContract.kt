/*
 * Holds shared string constants for the first-party SSO login contract: a provider name, field
 * keys and a parameter pattern.
 */
package com.facebook.anna.loginauth.contract

/**
 * Constants for the FirstParty SSO login contract.
 */
object SSOContract {
    const val PROVIDER = "com.facebook.anna.viewpoints.FirstPartyLoginProvider"
    const val EMAIL = "email"
    const val NAME = "name"
    const val ACCESS_TOKEN = "access_token"
    const val LOGIN = "login"
    const val PARAMS_ORDER = "app_id=?, device_id=?"
}
