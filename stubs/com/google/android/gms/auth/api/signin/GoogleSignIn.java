// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth). Google's account service does
// not run here: the device's Google accounts are those given with setDeviceAccounts, none by
// default. The sign-in screen's answer comes back to the app as an activity result whose data
// carries the picked account (see resultData).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nullable;

public final class GoogleSignIn {
  /** The status of a sign-in that gave no account, as Google Sign-In reports it. */
  public static final int SIGN_IN_FAILED = 12500;

  private static final String EXTRA_ID_TOKEN = "googleSignInAccount.idToken";

  private static final List<GoogleSignInAccount> sDeviceAccounts = new CopyOnWriteArrayList<>();

  private GoogleSignIn() {}

  /** The device's Google accounts that have signed in to this app, the last one first. */
  public static void setDeviceAccounts(GoogleSignInAccount... accounts) {
    sDeviceAccounts.clear();
    sDeviceAccounts.addAll(Arrays.asList(accounts));
  }

  @Nullable
  static GoogleSignInAccount getLastSignedInAccount() {
    return sDeviceAccounts.isEmpty() ? null : sDeviceAccounts.get(0);
  }

  static void signOut() {
    sDeviceAccounts.clear();
  }

  public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
    return new GoogleSignInClient(context, options);
  }

  /** What the sign-in screen hands back when the user picks this account. */
  public static Intent resultData(GoogleSignInAccount account) {
    return new Intent().putExtra(EXTRA_ID_TOKEN, account.getIdToken());
  }

  /** The account of a sign-in screen's result; it fails when the result carries none. */
  public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
    if (data == null || !data.hasExtra(EXTRA_ID_TOKEN)) {
      return Tasks.forException(new ApiException(new Status(SIGN_IN_FAILED)));
    }
    GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra(EXTRA_ID_TOKEN));
    sDeviceAccounts.add(0, account);
    return Tasks.forResult(account);
  }

  static ApiException signInRequired() {
    return new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED));
  }
}
