/*
 * Contract for members of the injected INeedInit set: one init() call.
 */
package com.facebook.common.initlight

interface INeedInit {
  fun init()
}
