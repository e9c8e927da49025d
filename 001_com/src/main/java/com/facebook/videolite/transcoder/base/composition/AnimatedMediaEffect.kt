/*
 * Settings-free effect: two instances compare equal whatever their time ranges.
 */
package com.facebook.videolite.transcoder.base.composition

class AnimatedMediaEffect : MediaEffect()
