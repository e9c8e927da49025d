/*
 * Counts as an audio effect even when skipRedundant is set.
 */
package com.facebook.videolite.transcoder.base.composition.effects.audio

import com.facebook.videolite.transcoder.base.composition.MediaEffect

class PitchEffect : MediaEffect()
