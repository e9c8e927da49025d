/*
 * No settings of its own, so doUpdate returns false for it.
 */
package com.facebook.videolite.transcoder.base.composition

class BlendMediaEffect : MediaEffect()
