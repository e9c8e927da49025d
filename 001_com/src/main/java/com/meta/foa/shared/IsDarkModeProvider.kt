package com.meta.foa.shared

/** Tells whether dark mode colours apply. */
interface IsDarkModeProvider {
  fun isDarkMode(): Boolean
}
