/*
 * Supplies app id, version name and version code to the analytics protocol, reading the version
 * values once from PackageUtils at construction.
 */
package com.facebook.anna.analytics.logger

import com.facebook.anna.utils.PackageUtils
import com.facebook.pigeon.common.protocol.AppInfoProvider

class AppInfoProviderImpl(packageInfo: PackageUtils) : AppInfoProvider {

  /**
   * A null or empty version name becomes "0", so "" is reported as "0" while "1.2" passes through
   * unchanged.
   */
  private val versionName: String =
      packageInfo.versionName.let { if (it.isNullOrEmpty()) "0" else it }

  private val versionCode: Int = packageInfo.versionCode

  override fun getAppId(): String = "APP_ID_PLACEHOLDER"

  override fun getAppVersion(): String = versionName

  override fun getAppVersionCode(): Int = versionCode
}
