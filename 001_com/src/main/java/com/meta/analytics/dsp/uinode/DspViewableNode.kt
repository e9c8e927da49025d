package com.meta.analytics.dsp.uinode

import android.view.View

/** A node of the UI whose visibility can be tracked; nodes of the same view are equal. */
interface DspViewableNode {
  fun getView(): View?
}
