/*
 * Has no fields of its own; its equality and hash come from its class.
 */
package com.facebook.videolite.transcoder.base.composition

class ArMediaEffect : MediaEffect()
