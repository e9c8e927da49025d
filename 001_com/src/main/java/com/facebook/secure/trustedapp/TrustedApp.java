/*
 * Decides trust by signing certificates. Each package's signers are read from the package manager,
 * hashed with SHA-256 into lowercase hex identities, and compared as sets with the expected
 * identities. When no identities are given, the default of this app's own signers is computed
 * again on each check.
 */
package com.facebook.secure.trustedapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.facebook.secure.trustboundary.ExpectedAppIdentity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Apps told apart by the certificates they are signed with: an installed package is trusted when
 * it is signed, and each of its signers is one of the expected identities. Without given
 * identities, the expected ones are this app's own signers.
 */
public final class TrustedApp {
  private final @Nullable Set<ExpectedAppIdentity> mIdentities;

  public TrustedApp(@Nullable Set<ExpectedAppIdentity> identities) {
    mIdentities = identities;
  }

  public boolean isTrusted(Context context, String packageName) {
    Set<ExpectedAppIdentity> signers = identitiesOf(context, packageName);
    Set<ExpectedAppIdentity> expected =
        mIdentities != null ? mIdentities : identitiesOf(context, context.getPackageName());
    // Trusted only when the package has at least one signer and all of them are expected; extra
    // expected identities are allowed. A package signed by A and B is untrusted against {A} and
    // trusted against {A, B, C}.
    return !signers.isEmpty() && expected.containsAll(signers);
  }

  @SuppressLint("PackageManagerGetSignatures")
  private static Set<ExpectedAppIdentity> identitiesOf(Context context, String packageName) {
    Set<ExpectedAppIdentity> identities = new HashSet<>();
    PackageInfo info;
    try {
      info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
    } catch (PackageManager.NameNotFoundException e) {
      // A package that isn't installed yields an empty set, which isTrusted treats as untrusted.
      return identities;
    }
    if (info.signatures != null) {
      for (Signature signature : info.signatures) {
        identities.add(new ExpectedAppIdentity(sha256Hex(signature.toByteArray())));
      }
    }
    return identities;
  }

  private static String sha256Hex(byte[] bytes) {
    try {
      StringBuilder hex = new StringBuilder();
      for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
        // %02x prints each digest byte as two digits, so a negative byte such as -1 becomes ff and
        // the 32-byte digest becomes 64 characters.
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (!(other instanceof TrustedApp)) {
      return false;
    }
    Set<ExpectedAppIdentity> identities = ((TrustedApp) other).mIdentities;
    // Equality goes by the given identities alone, so two instances that both default to this
    // app's own signers are equal.
    return mIdentities == null ? identities == null : mIdentities.equals(identities);
  }

  @Override
  public int hashCode() {
    return mIdentities == null ? 0 : mIdentities.hashCode();
  }
}
