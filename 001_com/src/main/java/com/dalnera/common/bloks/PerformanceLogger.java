/*
 * Declares the performance-marker contract: an event is keyed by a markerId and instanceKey pair,
 * started, annotated with typed parameters or named points, and ended as success, failure or
 * cancellation. Sections and tagged events are logged separately, and the ThreadSafe annotation
 * declares that implementations may be called from any thread.
 */
package com.dalnera.common.bloks;

import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public interface PerformanceLogger {
    boolean eventStart(int markerId, int instanceKey);

    boolean eventStart(int markerId, int instanceKey, boolean instant);

    /**
     * This overload starts the event at a given time, read in the supplied TimeUnit.
     */
    boolean eventStart(int markerId, int instanceKey, long at, TimeUnit timeUnit);

    void eventEndSuccess(int markerId, int instanceKey);

    void eventEndFail(int markerId, int instanceKey);

    void eventEndCancel(int markerId, int instanceKey);

    void eventAddParam(int markerId, int instanceKey, String key, int value);

    void eventAddParam(int markerId, int instanceKey, String key, long value);

    void eventAddParam(int markerId, int instanceKey, String key, String value);

    void eventAddParam(int markerId, int instanceKey, String key, boolean value);

    void eventPoint(int markerId, int instanceKey, String pointName);

    /** Get the current monotonic timestamp clock. */
    long currentMonotonicTimestamp();

    void beginSection(String name);

    void endSection();

    void logFalcoEvent(String tags, Object... params);
}
