/*
 * Reports one unexpected event, when a config flag allows it, if any frame on the current thread's
 * stack belongs to a class whose name contains "gemstone". Reading the flag fails closed: any
 * throwable while reading it counts as disabled.
 */
package com.facebook.timeline.gemstone.vcm

import com.facebook.mobileconfig.factory.module.FbMetaConfig
import com.facebook.telemetry.ueinterface.UnexpectedEventReporter

object GemstoneVcmAccessReporter {

    private const val CATEGORY = "Gemstone VCM access"

    private const val GEMSTONE_KEYWORD: String = "gemstone"

    /**
     * Controls whether VCM usage found in Gemstone is reported.
     * Any failure to read the config counts as disabled.
     */
    fun isReportingEnabled(): Boolean =
        try {
            FbMetaConfig.sessionlessEager().getBoolean(
                MC.fb4a_gemstone_msys_fbusersession_migration.enable_report_gemstone_stacktrace,
            )
        } catch (exception: Throwable) {
            false
        }

    fun maybeReportGemstoneVcmAccess(
        unexpectedEventReporter: UnexpectedEventReporter,
    ) {
        if (!isReportingEnabled()) {
            return
        }
        for (element in Thread.currentThread().stackTrace) {
            // Frames of this object are skipped because its own package name contains the keyword,
            // so without this every call would match.
            if (element.className.lowercase() == this::class.java.name.lowercase()) {
                continue
            }
            if (element.className.lowercase().contains(GEMSTONE_KEYWORD)) {
                reportUnexpectedEvent(unexpectedEventReporter)
                // Stopping at the first match keeps the result to a single report, however many
                // matching frames the stack holds.
                break
            }
        }
    }

    private fun reportUnexpectedEvent(
        unexpectedEventReporter: UnexpectedEventReporter,
    ) {
        unexpectedEventReporter.buildUnexpectedEvent(
            817895247,
            CATEGORY,
        )?.report()
    }
}
