/*
 * Empty MediaEffect subclass; its instances compare equal by class.
 */
package com.facebook.videolite.transcoder.base.composition

class NestedMediaEffect : MediaEffect()
