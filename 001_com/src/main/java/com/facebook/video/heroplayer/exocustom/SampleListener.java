/*
 * Callback that receives one sample buffer with its track type and microsecond timestamp.
 */
package com.facebook.video.heroplayer.exocustom;

import java.nio.ByteBuffer;

public interface SampleListener {
    void onSampleReceived(int trackType, ByteBuffer sample, long timeUs);
}
