/*
 * Post-init hook contract: an init() callback plus an integer from getOrder().
 */
package com.facebook.common.initlight

interface IPostNeedInit {
  fun getOrder(): Int

  fun init()
}
