/*
 * Holds a key alias with its public and private key as strings, marked for kotlinx.serialization
 * so it can be encoded and decoded.
 */
package com.facebook.pushlite.hpke

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper
import kotlinx.serialization.Serializable

@DataClassGenerate
@Serializable
data class JsonKeypair(val keyAlias: String, val pubKey: String, val privKey: String):DataClassSuper()
