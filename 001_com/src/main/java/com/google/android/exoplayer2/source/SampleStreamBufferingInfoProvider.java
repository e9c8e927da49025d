/*
 * Declares one no-argument method that implementers use to report a long value.
 */
package com.google.android.exoplayer2.source;

import com.facebook.video.heroplayer.exocustom.MetaExoPlayerCustomization;

@MetaExoPlayerCustomization("Added for FBVP - D21840558")
public interface SampleStreamBufferingInfoProvider {
    long a();
}
