/*
 * Keeps one ScopeSet per thread, created lazily with flags starting at zero; forCurrentThread
 * returns the calling thread's own instance.
 */
package com.facebook.inject;

import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.concurrent.ThreadSafe;

@Nullsafe(Nullsafe.Mode.LOCAL)
@ThreadSafe
public class ScopeSet {
    private static final ThreadLocal<ScopeSet> threadLocalInstance = new ThreadLocal<ScopeSet>() {
        private ScopeSet createScopeSet() {
            return new ScopeSet();
        }

        // Runs on a thread's first get, so each thread obtains a distinct ScopeSet rather than one
        // shared instance.
        @Override
        protected ScopeSet initialValue() {
            return createScopeSet();
        }
    };
    byte flags;

    ScopeSet() {
        this.flags = (byte) 0;
    }

    public static ScopeSet forCurrentThread() {
        return threadLocalInstance.get();
    }

    public final byte getFlags() {
        return this.flags;
    }
}
