/*
 * Exception carrying only a message; KeyPairStore.getKeyPair declares it among its failures.
 */
package com.facebook.pushlite.hpke

class KeyNotFoundException(message: String) : Exception(message)
