package com.facebook.fds.core.theme

/**
 * Classes can implement this interface to mark themselves as [FDSTheme] containers.
 */
interface FDSThemeContainer {
  /**
   * Read-only; implementers decide how the theme is produced.
   */
  val fdsTheme: FDSTheme
}
