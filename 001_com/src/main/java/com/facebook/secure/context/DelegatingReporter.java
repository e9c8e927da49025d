/*
 * Forwards both report calls to whichever Reporter is current at the moment of the call, so
 * setReporter can swap the target at runtime. The default target is a LocalReporter.
 */
package com.facebook.secure.context;

import com.facebook.infer.annotation.Initializer;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.secure.logger.LocalReporter;
import com.facebook.secure.logger.Reporter;

import javax.annotation.Nullable;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class DelegatingReporter implements Reporter {

    @Override
    public void report(final String message) {
        // The reporter is read under the lock, but report itself runs outside it.
        getReporter().report(message);
    }

    @Override
    public void report(
            final String logTag, final String message, final @Nullable Throwable throwable) {
        getReporter().report(logTag, message, throwable);
    }

    private Reporter mReporter;

    public DelegatingReporter() {
        this(new LocalReporter());
    }

    public DelegatingReporter(final Reporter reporter) {
        setReporter(reporter);
    }

    /**
     * Synchronized on the same monitor as setReporter, so a reporter set on one thread is visible
     * to reports made on others.
     */
    public synchronized Reporter getReporter() {
        return mReporter;
    }

    /**
     * Lets the Nullsafe checker treat mReporter as initialized, because the constructor assigns it
     * only through this call.
     */
    @Initializer
    public synchronized void setReporter(final Reporter reporter) {
        mReporter = reporter;
    }
}
