package com.facebook.anna.app.push;

import com.facebook.anna.utils.AppContext;
import com.facebook.common.jobscheduler.compat.JobSchedulerCompat;

import javax.annotation.Nullable;

/**
 * The class stores the static job scheduler instance used for push.
 */
public final class PushSchedulerHolder {
    /**
     * Set exactly once in the static block below; may still be null, so callers must check.
     */
    @Nullable private static final JobSchedulerCompat scheduler;

    static {
        // Runs when the class is first loaded, so AppContext must already hold a context by
        // then.
        scheduler = new JobSchedulerCompat.Builder(AppContext.getContext())
            .build();
    }

    @Nullable
    public static JobSchedulerCompat getScheduler() {
        return scheduler;
    }
}
