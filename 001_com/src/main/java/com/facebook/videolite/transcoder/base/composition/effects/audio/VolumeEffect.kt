package com.facebook.videolite.transcoder.base.composition.effects.audio

import com.facebook.videolite.transcoder.base.composition.MediaEffect

/** Scales the audio by amplitude: 1 leaves it as it is, 0 mutes it. */
data class VolumeEffect(val amplitude: Float) : MediaEffect()
