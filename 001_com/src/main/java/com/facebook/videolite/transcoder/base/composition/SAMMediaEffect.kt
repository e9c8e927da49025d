/*
 * Bare effect type, named and serialized by its simple class name.
 */
package com.facebook.videolite.transcoder.base.composition

class SAMMediaEffect : MediaEffect()
