/*
 * A pool of reusable views keyed by layout id, stored on each view as a tag.
 */
package com.dalnera.common.util.view

import android.view.View
import com.facebook.R

interface RecycledViewPool {
    fun size(): Int

    fun recycle(view: View)

    fun get(layoutId: Int): View?

    companion object {
        fun markRecyclable(view: View, layoutId: Int) = view.setTag(R.id.layout_id, layoutId)

        // Null for a view never passed to markRecyclable.
        fun getRecyclableKey(view: View): Int? = view.getTag(R.id.layout_id) as Int?
    }
}
