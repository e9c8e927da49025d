package com.facebook.video.heroplayer.exocustom;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a change made in the ExoPlayer fork; the value says where it comes from. */
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface MetaExoPlayerCustomization {
  String value();
}
