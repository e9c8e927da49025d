/*
 * Covers several small player helpers. These are upgrade flags with defaults and setters, a mute
 * holder that notifies listeners, a hardware codec pressure counter, an overlay string built from
 * an ABR event's formats, the lookup from strings to EventTriggerType, and pulling a custom
 * extension out of a DataSpec. The mute holder and the codec counter are reached through static
 * calls and keep their state between calls. This is why the calls here are paired or undone before
 * each test ends.
 */
package com.facebook.video.heroplayer.exocustom

import android.net.Uri
import androidx.media3.datasource.DataSpec
import com.facebook.video.analytics.common.EventTriggerType
import com.facebook.video.heroplayer.ipc.AbrDecisionEvent
import com.facebook.video.heroplayer.ipc.ParcelableFormat
import com.facebook.video.heroplayer.setting.ExoPlayerUpgradeSetting
import com.google.android.exoplayer2.upstream.FbDataSpecExtension
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerSettingsTest {
  @Test
  fun upgradeConfigAndSettingKeepTheirDefaultsUntilSet() {
    assertTrue(MetaExoPlayerUpgradeConfig.get(MetaExoPlayerUpgradeConfig.ID.ENABLE_AV1_INPUT_MAX_SIZE))
    assertEquals(
        100,
        MetaExoPlayerUpgradeConfig.getInteger(
            MetaExoPlayerUpgradeConfig.INTEGER_ID.MAXIMUM_BUFFER_AHEAD_PERIODS))
    // The flag is set globally and is not reset afterwards.
    MetaExoPlayerUpgradeConfig.set(MetaExoPlayerUpgradeConfig.ID.QUICK_PLAYER_PREPARE, true)
    assertTrue(MetaExoPlayerUpgradeConfig.get(MetaExoPlayerUpgradeConfig.ID.QUICK_PLAYER_PREPARE))

    // A freshly built setting is expected to have AV1 input max size on, matching the config
    // default checked above, and the builder setter overrides it.
    assertTrue(ExoPlayerUpgradeSetting.Builder().build().enableSetAv1InputMaxSize)
    assertFalse(
        ExoPlayerUpgradeSetting.Builder().setEnableSetAv1InputMaxSize(false).build()
            .enableSetAv1InputMaxSize)
  }

  @Test
  fun volumeListenersHearOnlyChangesAndANewOneGetsTheKnownState() {
    val heard = ArrayList<String>()
    fun listener(name: String) =
        object : GlobalSystemVolumeHolder.SystemVolumeMuteListener {
          override fun onSystemVolumeMuteChanged(isMuted: Boolean) {
            heard.add("$name $isMuted")
          }
        }
    val first = listener("first")
    GlobalSystemVolumeHolder.addSystemVolumeMuteListener(first)
    // The repeated identical call is expected to notify nobody, because the state does not change.
    // A listener added afterwards is called once with the current muted state, which gives exactly
    // the two entries checked below.
    GlobalSystemVolumeHolder.setSystemVolumeMuted(true)
    GlobalSystemVolumeHolder.setSystemVolumeMuted(true)
    GlobalSystemVolumeHolder.addSystemVolumeMuteListener(listener("second"))
    assertEquals(listOf("first true", "second true"), heard)
    // Removed so that later mute changes in this process no longer append to this test's list.
    GlobalSystemVolumeHolder.removeSystemVolumeMuteListener(first)
  }

  @Test
  fun codecPressureEventsAndDataSpecExtensions() {
    // Three acquisitions are expected to count as pressure when asked with 4. Releasing the same
    // three ends it, so the count returns to where it began.
    repeat(3) { HwCodecPressureDetector.onHwVideoCodecAcquired() }
    assertTrue(HwCodecPressureDetector.isUnderPressure(4))
    repeat(3) { HwCodecPressureDetector.onHwVideoCodecReleased() }
    assertFalse(HwCodecPressureDetector.isUnderPressure(4))

    val formats =
        arrayOf(ParcelableFormat("video/avc", "720p", 1_500_000), ParcelableFormat("audio/mp4a-latm", null, 64_000))
    // Of the many positional arguments, only formats matters here. The overlay text is expected to
    // join the video format's "720p" label with the 64,000 audio bitrate shown as "64kbps".
    val event =
        AbrDecisionEvent(
            0, false, false, "v", 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 0, 0, 0, null, null, 0, null,
            formats, "", "", 0, "", "", 0, 0, null, null, false, false, false, 0, 0, 0, 0f, null, null,
            false, null, null, null, null, null, 1f, false, false, false, 0)
    assertEquals("720p, 64kbps", event.debugOverlayInfo)

    assertEquals(EventTriggerType.BY_USER, EventTriggerType.asEventTriggerType("user_initiated"))
    // Every enum constant's own value must map back to that same constant.
    EventTriggerType.values().forEach { assertSame(it, EventTriggerType.asEventTriggerType(it.value)) }

    val extension = FbDataSpecExtension()
    val uri = Uri.parse("https://video.test/v.mp4")
    // A DataSpec that carries the extension as custom data yields that same instance. One without
    // custom data yields a new extension whose avgBitrate is -1.
    assertSame(extension, FbDataSpecExtension.extract(DataSpec.Builder().setUri(uri).setCustomData(extension).build()))
    val fresh = FbDataSpecExtension.extract(DataSpec(uri))
    assertNotSame(extension, fresh)
    assertEquals(-1L, fresh.avgBitrate)
  }
}
