/*
 * Values for UriPattern.componentType, whose default is NONE.
 */
package com.facebook.common.componentmap;

public enum ComponentType {
  NONE,
  FRAGMENT_CHROME_ACTIVITY,
  TRANSPARENT_FRAGMENT_CHROME_ACTIVITY,
  REACT_FRAGMENT_ACTIVITY,
  FOX_FRAGMENT_ACTIVITY,
}
