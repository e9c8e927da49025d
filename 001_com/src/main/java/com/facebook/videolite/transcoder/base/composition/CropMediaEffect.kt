/*
 * Its name and the class field in its JSON are its simple class name.
 */
package com.facebook.videolite.transcoder.base.composition

class CropMediaEffect : MediaEffect()
