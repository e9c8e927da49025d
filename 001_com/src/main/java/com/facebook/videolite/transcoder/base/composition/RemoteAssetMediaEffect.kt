/*
 * No state of its own; doUpdate rejects every effect, itself included.
 */
package com.facebook.videolite.transcoder.base.composition

class RemoteAssetMediaEffect : MediaEffect()
