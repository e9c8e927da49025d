/*
 * Lets an implementer supply the ACRA ErrorReporter instance callers use.
 */
package com.facebook.anna.app;

import com.facebook.acra.ErrorReporter;

public interface ErrorReporterProvider {
    ErrorReporter providerErrorReporter();
}
