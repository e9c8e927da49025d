/*
 * Provides app-wide helpers for the application's display label, the package that handles the home
 * screen, an API-level check and a package-installed check. The label is cached in a field after
 * the first lookup. The installed check reads the package manager from the shared AppContext
 * rather than from a caller's Context. The nested enum maps each constant to a display-name
 * string.
 */
package com.dalnera.common.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import com.facebook.common.util.DeviceUtil
import com.dalnera.common.context.AppContext

object AppUtil {
    /**
     * Holds the label once getApplicationLabel has loaded it, so later calls return it without
     * asking the package manager.
     */
    private var _applicationLabel: String? = null

    @JvmStatic
    fun getApplicationLabel(context: Context): String {
        return _applicationLabel ?: context.applicationInfo.loadLabel(context.packageManager).toString().also {
            _applicationLabel = it
        }
    }

    /**
     * Resolves an ACTION_MAIN plus CATEGORY_HOME intent with MATCH_DEFAULT_ONLY and returns the
     * package of the matching activity. Returns an empty string when nothing resolves or when the
     * lookup throws a RuntimeException.
     */
    fun getCurrentLauncherName(context: Context): String {
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
        }

        return try {
            checkNotNull(context.packageManager)
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                ?.activityInfo
                ?.packageName
                ?: ""
        } catch (e: RuntimeException) {
            ""
        }
    }

    @JvmStatic
    fun isAndroid15OrHigher(): Boolean {
        // VANILLA_ICE_CREAM is API level 35.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
    }

    fun isPackageInstalled(packageName: String) = DeviceUtil.isPackageInstalledOnDevice(AppContext.getContext().packageManager, packageName)
    /**
     * The text property is a var, so a constant's display string can be reassigned at runtime.
     */
    enum class IGFamilyAppNames(var text: String) {
        IG("Instagram"),
        THREADS("Threads from Instagram"),
        IGTV("IGTV"),
        IG_LITE("Instagram Lite"),
        LAYOUT("Layout from Instagram"),
        BOOMERANG("Boomerang from Instagram"),
        HYPERLASE("Hyperlapse from Instagram"),
    }

}
