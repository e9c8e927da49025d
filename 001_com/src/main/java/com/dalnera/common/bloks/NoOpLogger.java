/*
 * Implements PerformanceLogger by recording nothing: the eventStart overloads return false, the
 * timestamp is always 0, and every other method has an empty body.
 */
package com.dalnera.common.bloks;

import com.facebook.infer.annotation.Nullsafe;

import java.util.concurrent.TimeUnit;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class NoOpLogger implements PerformanceLogger {
    /**
     * The logger holds no state, so this one shared instance can serve every caller and every
     * thread.
     */
    public static final PerformanceLogger INSTANCE = new NoOpLogger();

    /**
     * The protected constructor means code outside the package uses INSTANCE, or subclasses this
     * to override only the methods it needs.
     */
    protected NoOpLogger() {}

    @Override
    public boolean eventStart(int markerId, int instanceKey) {
        return false;
    }

    @Override
    public boolean eventStart(int markerId, int instanceKey, boolean resetTimerAndAnnotations) {
        return false;
    }

    @Override
    public boolean eventStart(
            int markerId, int instanceKey, long atTimeElapsedRealtimeMs, TimeUnit unit) {
        return false;
    }

    @Override
    public void eventEndSuccess(int markerId, int instanceKey) {}

    @Override
    public void eventEndFail(int markerId, int instanceKey) {}

    @Override
    public void eventEndCancel(int markerId, int instanceKey) {}

    @Override
    public void eventAddParam(int markerId, int instanceKey, String key, int value) {}

    @Override
    public void eventAddParam(int markerId, int instanceKey, String key, long value) {}

    @Override
    public void eventAddParam(int markerId, int instanceKey, String key, String value) {}

    @Override
    public void eventAddParam(int markerId, int instanceKey, String key, boolean value) {}

    @Override
    public void eventPoint(int markerId, int instanceKey, String name) {}

    /**
     * Always 0, so a duration computed as the difference of two readings is also 0.
     */
    @Override
    public long currentMonotonicTimestamp() {
        return 0;
    }

    @Override
    public void beginSection(String sectionName) {}

    @Override
    public void endSection() {}

    @Override
    public void logFalcoEvent(String tagAndAction, Object... params) {}
}
