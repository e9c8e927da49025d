/*
 * Short identifiers that AppDomain.replaceHostAppDomain matches against productName to pick a
 * replacement domain.
 */
package com.facebook.crudolib.urimap

/** ProductName for supported products. */
enum class ProductName(val value: String) {
  FACEBOOK("fb4a"),
  INSTAGRAM("ig4a"),
  MESSENGER("msg4a"),
  WHATSAPP("wa4a"),
  METAAI("metaai"),
  THREADS("b4a")
}
