/*
 * Effect with no settings; instances are equal by class alone.
 */
package com.facebook.videolite.transcoder.base.composition

class AlphaMediaEffect : MediaEffect()
