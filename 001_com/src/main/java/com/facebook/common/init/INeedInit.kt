package com.facebook.common.init

/** A part that the app initializes once it has started; its simple name names it in logs. */
interface INeedInit : com.facebook.common.initlight.INeedInit {
  fun getSimpleName(): String
}
