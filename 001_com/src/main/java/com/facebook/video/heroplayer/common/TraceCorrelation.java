/*
 * Opens and closes Systrace sections that carry a correlation id, using "unknown" when no id is
 * given. Each start call needs a matching end call.
 */
package com.facebook.video.heroplayer.common;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.systrace.Systrace;

import javax.annotation.Nullable;

@Nullsafe(Nullsafe.Mode.LOCAL)
public final class TraceCorrelation {
    private TraceCorrelation() {
    }

    public static void traceCorrelationStart(String id, @Nullable String cid) {
        if (cid == null) {
            cid = "unknown";
        }
        Systrace.beginSection(1, id, new String[]{"key", cid}, 2);
    }

    public static void traceCorrelationEnd() {
        Systrace.endSection(1);
    }
}
