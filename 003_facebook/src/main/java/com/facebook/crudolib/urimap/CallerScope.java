/*
 * Values for UriMatchPatterns.callerScope, whose default is PUBLIC.
 */
package com.facebook.crudolib.urimap;

public enum CallerScope {
  SAME_APP,
  SAME_KEY_APP,
  FAMILY_APP,
  PUBLIC,
}
