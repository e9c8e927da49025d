package com.facebook.fds.core.theme

import android.content.Context
import android.util.SparseIntArray

/** Builds the [FDSTheme] for each system mode from colour overrides keyed by usage attribute. */
abstract class FDSAbstractTheme {

  abstract fun darkModeTheme(context: Context, colors: SparseIntArray): FDSTheme

  abstract fun lightModeTheme(context: Context, colors: SparseIntArray): FDSTheme
}
