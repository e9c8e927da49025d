package com.facebook.videolite.transcoder.base.composition

/**
 * An effect on a track or the whole composition; the transcoder engine renders it. Effects of one
 * class without settings of their own are equal.
 */
abstract class MediaEffect {
  open val name: String
    get() = javaClass.simpleName

  override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

  override fun hashCode(): Int = javaClass.hashCode()

  override fun toString(): String = name
}
