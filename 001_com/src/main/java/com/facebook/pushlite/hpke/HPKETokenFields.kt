/*
 * Holds a cipher suite, public key and keystore id as strings, exposed to Java as plain fields.
 */
package com.facebook.pushlite.hpke

import kotlin.jvm.JvmField

class HPKETokenFields(@JvmField val cipherSuite: String, @JvmField val publicKey: String, @JvmField val keystoreId: String)
