/*
 * Wraps Facebook Systrace so that every call uses the same fixed tag, 1L, which getTag also
 * returns. init loads native libraries through SoLoader, forces tracing on just long enough to
 * emit one section, then turns forced tags off again. Plain begin and end calls must be paired by
 * the caller. Section ties a begin to close(). Async sections run only on Android Q and later.
 */
package com.dalnera.common.tracer

import android.content.Context
import android.os.Build
import com.facebook.soloader.DoNotOptimize
import com.facebook.soloader.SoLoader
import com.facebook.systrace.Systrace
import java.io.Closeable
import kotlin.jvm.JvmStatic

object IgSystrace {
    /**
     * Set on every init call, so SoLoader setup and the startup section happen only on the first
     * call.
     */
    private var initialized = false
    /**
     * One shared instance whose close does nothing, handed out when tracing is off so callers can
     * always close what they receive.
     */
    private val DUMMY_SECTION = DummySection()

    @JvmStatic
    fun init(context: Context?, nativeExopackage: Boolean) {
        if (!initialized) {
            SoLoader.init(context, nativeExopackage)
            // Briefly force tracing on to emit an initial section, then turn it off again.
            Systrace.forceTags(1L)
            Systrace.beginSection(1L, "SystraceInit")
            Systrace.endSection(1L)
            // Leaves forced tags at 0 after the init section, the same state disable() produces.
            disable()
        }
        initialized = true
    }

    @JvmStatic
    fun enable() {
        Systrace.forceTags(1L)
    }

    @JvmStatic
    fun disable() {
        Systrace.forceTags(0)
    }

    @JvmStatic
    fun setWarnOnUnclosedEnabled(enabled: Boolean) {
        Systrace.setWarnOnUnclosedEnabled(enabled)
    }

    @JvmStatic
    fun beginSection(sectionName: String) {
        // Each call must be matched by one endSection with the same tag.
        Systrace.beginSection(1L, sectionName)
    }

    @JvmStatic
    fun endSection() {
        Systrace.endSection(1L)
    }

    @JvmStatic
    fun beginSectionIfTracing(sectionName: String?) {
        if (isTracing()) {
            // A null name throws here only while tracing; when tracing is off, null is ignored.
            beginSection(sectionName!!)
        }
    }

    @JvmStatic
    fun endSectionIfTracing() {
        // Meant to be paired with beginSectionIfTracing around the same block.
        if (isTracing()) {
            endSection()
        }
    }

    @JvmStatic
    fun beginAsyncSection(sectionName: String?, cookie: Int) {
        // Below API 29 this does nothing; the matching end call needs the same name and cookie.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Api29Utils.beginAsyncSection(sectionName!!, cookie)
        }
    }

    @JvmStatic
    fun endAsyncSection(sectionName: String?, cookie: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Api29Utils.endAsyncSection(sectionName!!, cookie)
        }
    }

    @JvmStatic
    fun isTracing(): Boolean = Systrace.isTracing(1L)

    @DoNotOptimize
    private object Api29Utils {
        @JvmStatic
        fun beginAsyncSection(sectionName: String, cookie: Int) {
            Systrace.beginAsyncSection(1L, sectionName, cookie)
        }

        @JvmStatic
        fun endAsyncSection(sectionName: String, cookie: Int) {
            Systrace.endAsyncSection(1L, sectionName, cookie)
        }
    }

    /**
     * The named constructor begins a section at once and close() ends it, so it fits `use {}`; the
     * no-arg constructor begins nothing, so subclasses override close.
     */
    open class Section() : Closeable {
        constructor(sectionName: String) : this() {
            beginSection(sectionName)
        }

        override fun close() {
            endSection()
        }
    }

    @JvmStatic
    @Deprecated(
        message = "use igTrace",
        replaceWith =
        ReplaceWith("igTrace(sectionName)",
                "com.dalnera.common.tracer.kotlin.igTrace"),
        level = DeprecationLevel.ERROR)
    @JvmName("beginScopedTraceSection")
    fun beginScopedTraceSection(sectionName: String): Section {
        // Returning the shared no-op section keeps close() from emitting an end with no matching
        // begin.
        if (!isTracing()) {
            return DUMMY_SECTION
        }
        return Section(sectionName)
    }

    private class DummySection : Section() {
        override fun close() {
        }
    }

    @JvmStatic
    fun getTag(): Long {
        return 1L
    }
}
