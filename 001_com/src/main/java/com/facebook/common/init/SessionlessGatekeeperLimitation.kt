/*
 * Source-only annotation pairing a gatekeeper Int with its defaultValue Boolean.
 */
package com.facebook.common.init

@Retention(AnnotationRetention.SOURCE)
annotation class SessionlessGatekeeperLimitation (
  val gatekeeper: Int, val defaultValue: Boolean
)
