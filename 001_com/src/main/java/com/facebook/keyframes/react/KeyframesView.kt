/*
 * Decodes a byte-array asset into a KeyframesDrawable, shows it in this ImageView and lets callers
 * control playback. setAsset stores the decoded drawable and puts it on the view. It does this
 * directly on the main thread, or posts it there from other threads. It then sends an
 * AssetDidLoadEvent to React when the context is a ReactContext. The playback methods do nothing
 * while no decoded drawable is held.
 */
package com.facebook.keyframes.react

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView
import com.facebook.keyframes.decoder.multiformat.MultiFormatDecoder
import com.facebook.keyframes.renderer.KeyframesDrawable
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.events.Event
import java.nio.ByteBuffer

class KeyframesView : ImageView {
  private var keyframesDrawable: KeyframesDrawable? = null

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
      context,
      attrs,
      defStyle
  )

  fun setAsset(asset: ByteArray) {
    // A failed decode sets the field to null, so later playback calls do nothing. The image
    // already on the view stays, and no event is sent.
    keyframesDrawable = getDrawable(asset)
    if (keyframesDrawable != null) {
      if (Looper.getMainLooper().thread == Thread.currentThread()) {
        setImageDrawable(keyframesDrawable)
      } else {
        Handler(Looper.getMainLooper()).post {
          setImageDrawable(keyframesDrawable)
        }
      }
      (context as? ReactContext)?.let { context ->
        val id = id
        // The event uses the view's id as its tag and has an empty payload, so listeners learn
        // only that loading finished.
        UIManagerHelper.getEventDispatcher(context)?.dispatchEvent(AssetDidLoadEvent(UIManagerHelper.getSurfaceId(context), id))
      }
    }
  }

  fun play() {
    keyframesDrawable?.play()
  }

  fun pause() {
    keyframesDrawable?.pause()
  }

  fun repeatCount(count: Int) {
    keyframesDrawable?.repeatCount(count)
  }

  fun repeatForever() {
    keyframesDrawable?.repeatForever()
  }

  fun seekToProgress(progress: Float) {
    keyframesDrawable?.seekToProgress(progress)
  }

  private class AssetDidLoadEvent(surfaceId: Int, viewTag: Int) : Event<AssetDidLoadEvent>(surfaceId, viewTag) {
    override fun getEventName(): String {
      return ON_ASSET_DID_LOAD_EVENT
    }

    override fun getEventData(): WritableMap {
      return Arguments.createMap()
    }
  }


  companion object {
    @JvmStatic
    fun getDrawable(assetBuffer: ByteArray): KeyframesDrawable? {
      try {
        val buffer = ByteBuffer.wrap(assetBuffer)
        val decoder = MultiFormatDecoder()
        // A null document and any exception during decoding both give null rather than an error.
        val document = decoder.decode(buffer) ?: return null
        return KeyframesDrawable(document)
      } catch (ignored: Exception) {
      }
      return null
    }

    /**
     * The name that AssetDidLoadEvent reports for each dispatched event.
     */
    const val ON_ASSET_DID_LOAD_EVENT: String = "topAssetDidLoad"
  }
}
