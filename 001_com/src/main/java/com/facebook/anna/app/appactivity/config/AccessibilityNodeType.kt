package com.facebook.anna.app.appactivity.config

/**
 * Event.nodeType is a plain String, so these values are never checked when decoding.
 */
enum class AccessibilityNodeType(val value: String) {
  /** Get the whole accessibility node tree */
  FULL_TREE("full_tree"),

  /** Only include this node and its parents. */
  FAMILY("family"),

  /** Only include this node. */
  SELF("self"),
}
