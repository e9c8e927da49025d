/*
 * Extends StandaloneMediaClock so that five of its overridden methods run synchronized on the
 * clock instance, which makes concurrent calls from several threads take turns.
 */
package com.google.android.exoplayer2.util;

import androidx.media3.common.PlaybackParameters;

import com.facebook.video.heroplayer.exocustom.MetaExoPlayerCustomization;
import com.google.android.exoplayer2.StandaloneMediaClock;

@MetaExoPlayerCustomization("Duplicate of StandaloneMediaClock added in D21908230")
public final class ThreadSafeStandaloneMediaClock extends StandaloneMediaClock {
    /**
     * Holding the instance monitor means two threads calling these methods on the same clock run
     * one after the other, never interleaved inside the superclass.
     */
    @Override
    public final synchronized void a() {
        super.a();
    }

    @Override
    public final synchronized void b() {
        super.b();
    }

    @Override
    public final synchronized void a(long positionUs) {
        super.a(positionUs);
    }

    @Override
    public final synchronized long m_() {
        return super.m_();
    }

    @Override
    public final synchronized void a(PlaybackParameters playbackParameters) {
        super.a(playbackParameters);
    }

    /**
     * Unlike the other overrides, this getter takes no lock and reads straight through the
     * superclass.
     */
    @Override
    public final PlaybackParameters n_() {
        return super.n_();
    }

    // Created without a clock instance.
    protected ThreadSafeStandaloneMediaClock() {
        super(null);
    }
}
