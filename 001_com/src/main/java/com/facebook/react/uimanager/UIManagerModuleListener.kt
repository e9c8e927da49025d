/*
 * Declares an empty, deprecated interface with no members.
 */
package com.facebook.react.uimanager

@Deprecated("Use UIManagerListener instead. This will be deleted in some future release.")
public interface UIManagerModuleListener
