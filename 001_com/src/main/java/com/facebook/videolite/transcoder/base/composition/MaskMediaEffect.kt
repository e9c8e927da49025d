/*
 * Adds no members and never asks for a custom frame rate.
 */
package com.facebook.videolite.transcoder.base.composition

class MaskMediaEffect : MediaEffect()
