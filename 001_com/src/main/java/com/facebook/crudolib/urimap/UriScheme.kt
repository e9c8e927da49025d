package com.facebook.crudolib.urimap

/**
 * Constants for URI schemes used in the application.
 */
const val HOST_APP_DOMAIN_NAME = "host-app-domain.com"

/** Schemes a [UriPattern] can be registered under. */
enum class UriScheme {
  FBINTERNAL,
}
