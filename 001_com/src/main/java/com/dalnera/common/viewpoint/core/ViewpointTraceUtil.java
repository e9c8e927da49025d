/*
 * Offers one shared instance whose begin and end section tracing calls do nothing, so tracing has
 * no effect.
 */
package com.dalnera.common.viewpoint.core;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class ViewpointTraceUtil {

    /**
     * Shared instance that callers use to reach the tracing methods.
     */
    public static ViewpointTraceUtil sInstance = new ViewpointTraceUtil();

    public void beginSection(String name) {
        // DO NOTHING.
        return;
    }

    public void endSection() {
        return;
    }

}
