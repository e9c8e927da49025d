/*
 * Declares one read-only property that supplies JSON overrides as a string.
 */
package com.facebook.storage.experimentation

interface IJSONStorageConfigsProvider {
  val jSONOverrides: String
}
