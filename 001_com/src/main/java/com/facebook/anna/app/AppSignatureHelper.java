package com.facebook.anna.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.facebook.debug.log.BLog;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.annotation.Nullable;

/**
 * The app's hash that an SMS must end with for the SMS Retriever to hand it to this app: the
 * package name and the signing certificate, SHA-256 hashed, its first 9 bytes base64 encoded in 11
 * characters.
 */
public class AppSignatureHelper {
  private static final String TAG = "AppSignatureHelper";
  private static final int NUM_HASHED_BYTES = 9;
  private static final int NUM_BASE64_CHARS = 11;

  private final Context mContext;

  public AppSignatureHelper(Context context) {
    mContext = context;
  }

  /** The hash for the app's first signing certificate; null if it cannot be read. */
  @Nullable
  public String getAppSignature() {
    String packageName = mContext.getPackageName();
    try {
      PackageInfo packageInfo =
          mContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
      if (packageInfo.signatures == null || packageInfo.signatures.length == 0) {
        return null;
      }
      Signature signature = packageInfo.signatures[0];
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      digest.update(
          (packageName + " " + signature.toCharsString()).getBytes(StandardCharsets.UTF_8));
      byte[] hash = new byte[NUM_HASHED_BYTES];
      System.arraycopy(digest.digest(), 0, hash, 0, NUM_HASHED_BYTES);
      return Base64.encodeToString(hash, Base64.NO_PADDING | Base64.NO_WRAP)
          .substring(0, NUM_BASE64_CHARS);
    } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
      BLog.e(TAG, "Could not hash the app's signature", e);
      return null;
    }
  }
}
