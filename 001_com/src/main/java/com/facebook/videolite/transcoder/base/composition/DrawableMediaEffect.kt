/*
 * Plain effect type; toJson writes only its class name.
 */
package com.facebook.videolite.transcoder.base.composition

class DrawableMediaEffect : MediaEffect()
