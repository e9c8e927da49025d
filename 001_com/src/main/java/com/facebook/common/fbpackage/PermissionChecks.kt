/*
 * Decides whether the app behind the current Binder call may use a component, either by comparing
 * its uid and signature with this app's or by matching its package names and certificate hash
 * against fixed allowlists. Binder.getCallingUid names the remote caller only while an incoming
 * IPC is being handled; otherwise it returns this process's own uid.
 */
package com.facebook.common.fbpackage

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Binder
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.jvm.JvmStatic

object PermissionChecks {
  @JvmStatic
  fun callingAppHasSameSignature(context: Context): Boolean {
    val callingAppUid = Binder.getCallingUid()
    val contextAppUid = context.applicationInfo.uid
    // An identical uid passes at once; otherwise the package manager must report both uids as
    // signed with matching certificates.
    return (callingAppUid == contextAppUid ||
        PackageManager.SIGNATURE_MATCH ==
            context.packageManager.checkSignatures(contextAppUid, callingAppUid))
  }

  @JvmStatic
  fun callingAppHasFirstPartySignature(context: Context): Boolean {
    return callingAppHasValidPackageNameAndSignature(
      FbAppPackageNames.ALL_FB_PACKAGES, FbAppSignatures.ALL_FIRST_PARTY_SIGNATURES, context)
  }

  @JvmStatic
  fun callingAppHasInHouseSignature(context: Context): Boolean {
    return callingAppHasValidPackageNameAndSignature(
      FbAppPackageNames.ALL_INHOUSE_PACKAGES, FbAppSignatures.ALL_INHOUSE_SIGNATURES, context)
  }

  const val ACCESS_NOT_ALLOWED_MESSAGE = "Component access not allowed."

  private fun callingAppHasValidPackageNameAndSignature(
      validPackageNames: Set<String>,
      validSignatures: Set<String>,
      context: Context
  ): Boolean {
    val callingAppUid = Binder.getCallingUid()
    val packageManager = context.packageManager
    // Several packages can share one uid, so each is tried in turn, and the first allowlisted
    // package whose hash matches grants access.
    val packageNames = packageManager.getPackagesForUid(callingAppUid)
    for (packageName in packageNames!!) {
      if (validPackageNames.contains(packageName)) {
        var packageInfo: PackageInfo? = null
        packageInfo =
            try {
              packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            } catch (e: PackageManager.NameNotFoundException) {
              // Not found means the calling app is not installed; skip it.
              continue
            }
        val signatures = packageInfo?.signatures
        // Packages with no signatures or with more than one signer are skipped, so only a
        // single-signer package can match.
        if (signatures == null || signatures.size != 1) {
          continue
        }
        val publicKey = signatures[0].toByteArray()
        val base64hash = makeSHA1HashBase64(publicKey)
        if (validSignatures.contains(base64hash)) {
          return true
        }
      }
    }
    return false
  }

  private fun makeSHA1HashBase64(input: ByteArray): String {
    val digest: MessageDigest
    digest =
        try {
          MessageDigest.getInstance("SHA-1")
        } catch (e: NoSuchAlgorithmException) {
          throw RuntimeException(e)
        }
    digest.update(input, 0, input.size)
    val hashed = digest.digest()

    // URL-safe, without padding or line wrapping
    val base64UrlSafeNoPadding = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
    // A SHA-1 digest is 20 bytes, so this yields 27 characters instead of the padded 28; allowlist
    // entries must use the same URL-safe alphabet to compare equal.
    return Base64.encodeToString(hashed, base64UrlSafeNoPadding)
  }
}
