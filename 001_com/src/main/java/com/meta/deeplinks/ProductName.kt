/*
 * Product identifiers that replaceHostAppDomain matches against its productName argument.
 */
package com.meta.deeplinks

public enum class ProductName(public val value: String) {
    FACEBOOK("fb4a"),
    INSTAGRAM("ig4a"),
    MESSENGER("msg4a"),
    WHATSAPP("wa4a"),
    METAAI("metaai"),
    THREADS("b4a"),
    BOOTSTRAP("bootstrap"),
}
