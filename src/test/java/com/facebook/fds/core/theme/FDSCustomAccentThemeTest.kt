/*
 * Checks that a custom accent theme built from an accent and a contrast color writes the accent
 * under the accent usage and the contrast under the nav bar icon usage in the given array. The
 * returned theme must also give the accent for the primary button background.
 */
package com.facebook.fds.core.theme

import android.app.Application
import android.graphics.Color
import android.util.SparseIntArray
import com.facebook.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FDSCustomAccentThemeTest {
  @Test
  fun lightModeThemeWritesTheAccentAndTheContrastUnderTheirUsages() {
    val colors = SparseIntArray()
    val theme =
        FDSCustomAccentTheme(Color.RED, Color.WHITE)
            .lightModeTheme(RuntimeEnvironment.getApplication(), colors)
    assertEquals(Color.RED, colors.get(R.attr.fds_usage_accent))
    assertEquals(Color.WHITE, colors.get(R.attr.fds_usage_nav_bar_icon))
    assertEquals(Color.RED, theme.getColor(R.attr.fds_usage_primary_button_background))
  }
}
