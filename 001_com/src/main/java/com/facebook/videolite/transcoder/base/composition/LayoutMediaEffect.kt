/*
 * Equal to any other instance, even one with different key frames.
 */
package com.facebook.videolite.transcoder.base.composition

class LayoutMediaEffect : MediaEffect()
