// Stand-in for the ExoPlayer fork's StandaloneMediaClock (obfuscated member names as its subclass
// overrides them): a media clock that runs from a set position at the playback speed.
package com.google.android.exoplayer2;

import androidx.annotation.Nullable;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.Clock;

public class StandaloneMediaClock {
    private final Clock clock;
    private boolean started;
    private long baseUs;
    private long baseElapsedMs;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;

    public StandaloneMediaClock(@Nullable Clock clock) {
        this.clock = clock != null ? clock : Clock.DEFAULT;
    }

    /** Starts the clock. */
    public void a() {
        if (!started) {
            baseElapsedMs = clock.elapsedRealtime();
            started = true;
        }
    }

    /** Stops the clock at its current position. */
    public void b() {
        if (started) {
            a(m_());
            started = false;
        }
    }

    /** Sets the position. */
    public void a(long positionUs) {
        baseUs = positionUs;
        if (started) {
            baseElapsedMs = clock.elapsedRealtime();
        }
    }

    /** The position in microseconds. */
    public long m_() {
        if (!started) {
            return baseUs;
        }
        return baseUs + playbackParameters.getMediaTimeUsForPlayoutTimeMs(clock.elapsedRealtime() - baseElapsedMs);
    }

    public void a(PlaybackParameters playbackParameters) {
        if (started) {
            a(m_());
        }
        this.playbackParameters = playbackParameters;
    }

    public PlaybackParameters n_() {
        return playbackParameters;
    }
}
