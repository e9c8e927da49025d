// Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth): signs in silently with the
// account last signed in on the device, or through the sign-in screen, and signs out.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
  /** The action of Google's sign-in screen, which runs inside the app that asks. */
  public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

  private final Context mContext;
  private final GoogleSignInOptions mOptions;

  GoogleSignInClient(Context context, GoogleSignInOptions options) {
    mContext = context;
    mOptions = options;
  }

  /** Succeeds with the account last signed in, and fails with SIGN_IN_REQUIRED without one. */
  public Task<GoogleSignInAccount> silentSignIn() {
    GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount();
    return account != null
        ? Tasks.forResult(account)
        : Tasks.<GoogleSignInAccount>forException(GoogleSignIn.signInRequired());
  }

  public Intent getSignInIntent() {
    return new Intent(ACTION_SIGN_IN)
        .setPackage(mContext.getPackageName())
        .putExtra("serverClientId", mOptions.mServerClientId)
        .putExtra("requestEmail", mOptions.mEmailRequested);
  }

  public Task<Void> signOut() {
    GoogleSignIn.signOut();
    return Tasks.forResult(null);
  }
}
