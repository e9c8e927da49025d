package com.facebook.catalyst.modules.useragent

import android.content.Context
import android.content.pm.PackageManager

/** Builds the app's user agent: the system's, followed by the app's name, version and package. */
object FbUserAgentUtil {
  @JvmStatic
  fun generateUserAgent(context: Context): String {
    val label = context.applicationInfo.loadLabel(context.packageManager)
    val version =
        try {
          context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
          null
        }
    return "${System.getProperty("http.agent") ?: ""} [FBAN/$label;FBAV/${version ?: ""};FBPN/${context.packageName}]"
        .trim()
  }
}
