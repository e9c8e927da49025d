/*
 * Checks how FbImpressionData and FbClickData derive a tracking token from JSON tracking codes.
 */
package com.meta.analytics.dsp.data.fb

import com.facebook.analytics.dsp.tracking.DspTrackingNode
import com.facebook.analytics.structuredlogger.enums.TrackingNodeTypes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FbDspDataTest {
  /**
   * A click whose only varying input is its tracking codes.
   */
  private class Click(override val trackingCodes: List<String>) : FbClickData {
    override val clickedContentId: String? = null
    override val trackingNodes: List<DspTrackingNode<TrackingNodeTypes>> = emptyList()
  }

  @Test
  fun impressionTokenIsTheEiOfTheTrackingCode() {
    // The token and the item id are the code's ei value. A code with no ei gives a null token, and
    // a code that is not JSON gives an empty item id.
    assertEquals("tok", FbImpressionData("""{"ei":"tok"}""", 1L).trackingToken)
    assertEquals("tok", FbImpressionData("""{"ei":"tok"}""", 1L).itemId)
    assertNull(FbImpressionData("""{"adid":"1"}""", 1L).trackingToken)
    assertEquals("", FbImpressionData("not json", 1L).itemId)
  }

  @Test
  fun clickTokenIsTheFirstSponsoredCodeWithAnEi() {
    // Traced: not json is skipped, the empty ei is skipped, the organic code is skipped, and ad_id
    // counts as sponsored, so first wins over the later second.
    val click =
        Click(
            listOf(
                "not json",
                """{"is_sponsored":1,"ei":""}""",
                """{"ei":"organic"}""",
                """{"ad_id":"7","ei":"first"}""",
                """{"is_sponsored":1,"ei":"second"}"""))
    assertEquals("first", click.trackingToken)
    assertNull(Click(listOf("""{"ei":"organic"}""")).trackingToken)
  }
}
