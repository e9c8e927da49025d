/*
 * Empty subclass: its instances are equal, share one hash and have no settings.
 */
package com.facebook.videolite.transcoder.base.composition

class UpdateDrawableMediaEffect : MediaEffect()
