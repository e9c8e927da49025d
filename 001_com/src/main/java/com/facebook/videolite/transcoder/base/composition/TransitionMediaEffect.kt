/*
 * Carries no settings; toString gives its simple class name.
 */
package com.facebook.videolite.transcoder.base.composition

class TransitionMediaEffect : MediaEffect()
