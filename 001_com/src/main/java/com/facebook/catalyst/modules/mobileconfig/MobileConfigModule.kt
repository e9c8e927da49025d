/*
 * Creates a C++-backed mobile config React module: initHybrid receives network, analytics,
 * executor, storage and metadata inputs, and its HybridData goes to CxxModuleWrapper.
 * getMetadataPath tries these sources in order: a synchronous dev-server download when dev support
 * is on and tracing is off, an activated OTA resource, a copy of the bundled asset in app storage,
 * and finally an empty string. resetModule repeats this setup from the stored fields.
 */
package com.facebook.catalyst.modules.mobileconfig

import android.content.Context
import android.content.res.AssetManager
import com.facebook.common.jniexecutors.AndroidAsyncExecutorFactory
import com.facebook.common.logging.FLog
import com.facebook.fbreact.autoupdater.AutoUpdater
import com.facebook.jni.HybridData
import com.facebook.react.bridge.CxxModuleWrapper
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import com.facebook.react.devsupport.interfaces.DevSupportManager
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.turbomodule.core.interfaces.TurboModule
import com.facebook.soloader.SoLoader
import com.facebook.systrace.Systrace
import com.facebook.tigon.iface.TigonServiceHolder
import com.facebook.xanalytics.XAnalyticsHolder
import com.facebook.xanalytics.XAnalyticsProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Here and in resetModule, a null result from initHybrid throws at the !! instead of reaching the
 * base class.
 */
@ReactModule(isCxxModule = true, name = MobileConfigModule.NAME, needsEagerInit = true)
open class MobileConfigModule(
    private val context: Context,
    private val autoUpdater: AutoUpdater?,
    devSupportManager: DevSupportManager?,
    private val tigonServiceHolder: TigonServiceHolder,
    private val xAnalyticsProvider: XAnalyticsProvider,
    private val androidAsyncExecutorFactory: AndroidAsyncExecutorFactory?,
    private val appVersion: String,
    private val deviceId: String,
    private val sessionId: String?,
    private val universeType: Int,
    private val extraURLRequestParams: Map<String, String>,
) : CxxModuleWrapper(
    initHybrid(
        tigonServiceHolder,
        xAnalyticsProvider.xAnalyticsNative,
        androidAsyncExecutorFactory,
        context.filesDir.path,
        getMetadataPath(context, autoUpdater, devSupportManager),
        appVersion,
        deviceId,
        sessionId,
        universeType,
        extraURLRequestParams,
    )!!
),
    TurboModule {
    /**
     * Recomputes the metadata path with the given DevSupportManager, so a newly enabled dev server
     * or activated OTA file takes effect; all other inputs are the stored fields.
     */
    protected fun resetModule(devSupportManager: DevSupportManager?) {
        val data = initHybrid(
            tigonServiceHolder,
            xAnalyticsProvider.xAnalyticsNative,
            androidAsyncExecutorFactory,
            context.filesDir.path,
            getMetadataPath(context, autoUpdater, devSupportManager),
            appVersion,
            deviceId,
            sessionId,
            universeType,
            extraURLRequestParams,
        )!!
        // This calls the inherited HybridData overload, not this method, because the argument type
        // differs.
        resetModule(data)
    }

    override fun invalidate() {}

    companion object {
        /**
         * Serves as the bundled asset name, the OTA resource name and the file name of each local
         * copy.
         */
        private const val METADATA_FILE = "ReactMobileConfigMetadata.json"
        private const val METADATA_URL_PATH =
            "assets/RKJSModules/Libraries/MobileConfig/ReactMobileConfigMetadata.json"

        const val NAME: String = "MobileConfigModule"

        /**
         * Runs when the companion is initialized as the class loads, so the library is present
         * before the constructor calls initHybrid.
         */
        init {
            SoLoader.loadLibrary("catalyst-mobileconfigmodule")
        }

        private fun getMetadataPath(
            context: Context,
            autoUpdater: AutoUpdater?,
            devSupportManager: DevSupportManager?,
        ): String {
            // The section and marker are closed in the finally below, so they pair up on every
            // return path, including the early dev-server return.
            Systrace.beginSection(8192L, "MobileConfigModule.getMetadataPath")
            ReactMarker.logMarker(ReactMarkerConstants.CREATE_MC_MODULE_GET_METADATA_START)
            try {
                // Check if DevSupportManager is active.
                if (devSupportManager != null && devSupportManager.devSupportEnabled && !Systrace.isTracing(8192L)) {
                    // Skipped while trace tag 8192 is active; a null file falls through to the OTA
                    // and bundled-asset checks.
                    val file =
                        devSupportManager.downloadBundleResourceFromUrlSync(
                            METADATA_URL_PATH,
                            File(context.filesDir.path, METADATA_FILE),
                        )
                    if (file != null) {
                        return file.absolutePath
                    }
                }

                // Check if OTA metadata is available, if so, use it.
                var otaMetadataPath: String? =
                    autoUpdater?.getActivatedOtaResourcePath(METADATA_FILE)
                if (otaMetadataPath == null) {
                    // Try looking in the offline asset directory for MobileConfigMetadata.json;
                    // if that does not work, set this to an empty string.
                    otaMetadataPath = getOfflineMetadataPath(context, METADATA_FILE)
                    if (otaMetadataPath == null) {
                        FLog.w("ReactNative", "Unable to load offline mobileconfig metadata file")
                        // An empty string, not null, is passed on, so initHybrid always receives a
                        // non-null metadata path from this method.
                        otaMetadataPath = ""
                    }
                }
                return otaMetadataPath
            } finally {
                ReactMarker.logMarker(ReactMarkerConstants.CREATE_MC_MODULE_GET_METADATA_END)
                Systrace.endSection(8192L)
            }
        }

        /**
         * Returns the copy's absolute path, an empty string if the target directory cannot be
         * created, or null when opening or copying the asset throws IOException.
         */
        private fun getOfflineMetadataPath(ctx: Context, metadataFile: String): String? {
            try {
                val am = ctx.assets
                val fi = am.open(metadataFile, AssetManager.ACCESS_BUFFER)
                try {
                val directory = ctx.filesDir.toString() + metadataFile
                val dir = File(directory)
                if (dir.exists() || dir.mkdir()) {
                    val targetFile = File(directory, metadataFile)
                    val finput = FileOutputStream(targetFile)
                    try {
                        var amtRead: Int
                        val data = ByteArray(1024)
                        // Copies in 1024-byte chunks until read returns -1; for example, a
                        // 2500-byte asset is written as 1024, 1024 and 452 bytes.
                        while ((fi.read(data).also { amtRead = it }) > 0) {
                            finput.write(data, 0, amtRead)
                        }
                    } finally {
                        // Closing in finally releases the file even when a write fails; the outer
                        // finally closes the asset stream.
                        finput.close()
                    }
                    return targetFile.absolutePath
                } else {
                    FLog.w(
                        "ReactNative",
                        "Unable to create directory to store mobileconfig metadata: $directory",
                    )
                    return ""
                }
                } finally {
                    fi.close()
                }
            } catch (ioe: IOException) {
            }
            return null
        }

        /**
         * Native constructor of the C++ module state; it returns nullable HybridData, which both
         * callers assert is non-null.
         */
        @JvmStatic
        private external fun initHybrid(
            tigonServiceHolder: TigonServiceHolder,
            xAnalyticsHolder: XAnalyticsHolder,
            executorFactory: AndroidAsyncExecutorFactory?,
            bufferPath: String?,
            metadataPath: String?,
            appVersion: String?,
            deviceId: String?,
            sessionId: String?,
            universeType: Int,
            extraURLRequestParams: Map<String, String>?,
        ): HybridData?
    }
}
