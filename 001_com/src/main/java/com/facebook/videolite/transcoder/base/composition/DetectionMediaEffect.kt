/*
 * Adds nothing to MediaEffect; all its instances share one hash code.
 */
package com.facebook.videolite.transcoder.base.composition

class DetectionMediaEffect : MediaEffect()
