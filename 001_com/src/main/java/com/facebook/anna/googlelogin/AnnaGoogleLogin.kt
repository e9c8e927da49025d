package com.facebook.anna.googlelogin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent

import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.secure.context.di.SecureContextHelper
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task

/**
 * Handles Google account sign-in and SSO token retrieval via the Google Sign-In SDK.
 *
 * Supports both standard flow login (with user activity) and silent sign-in
 * (using cached credentials). Communicates results back to React Native via a JS promise.
 */
class AnnaGoogleLogin(
    private val context: ReactApplicationContext,
    private val promise: Promise
) : ActivityEventListener {

    /**
     * Built once at construction, so the client ID and the requested ID token and email are fixed
     * for this instance.
     */
    private val googleSignInClient: GoogleSignInClient = createGoogleSignInClient(context)

    /**
     * Configures the [GoogleSignInClient] to request the user's ID token and email.
     */
    private fun createGoogleSignInClient(
        context: Context
    ): GoogleSignInClient {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getClientID())
            .requestEmail()
            .build()

        return GoogleSignIn.getClient(context, options)
    }

    /** Returns the OAuth 2.0 client ID used when requesting the ID token. */
    private fun getClientID(): String {
        return "YOUR_GOOGLE_OAUTH_CLIENT_ID.apps.googleusercontent.com"
    }

    /**
     * Attempts to authenticate the user silently (without showing any UI) by checking
     * for a cached Google sign-in session. If available, extracts the ID token.
     */
    @SuppressLint("DeprecatedClass")
    fun googleSilentSignIn() {
        try {
            // The listener runs later, so this try only covers starting silentSignIn; exceptions
            // thrown inside the listener are not caught here.
            googleSignInClient.silentSignIn().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    getGoogleIDToken(task)
                } else {
                    // Any failed silent attempt, whatever the cause, resolves with the same
                    // "noAccountFound" used when a successful task has no account.
                    promise.resolve("noAccountFound")
                }
            }
        } catch (e: Exception) {
            // Every path resolves and none rejects, so JS always receives a string result;
            // e.message may be null.
            promise.resolve(e.message)
        }
    }

    /**
     * Launches the interactive Google sign-in activity via [SecureContextHelper].
     *
     * This is asynchronous — the result is delivered to [onActivityResult] after the user
     * completes (or cancels) the sign-in flow.
     */
    fun startGoogleLoginFlow() {
        val currentActivity = context.currentActivity
        if (currentActivity == null) {
            promise.resolve("noActivityFound")
            return
        }

        // Must be registered before the launch, or the result never reaches onActivityResult and
        // the promise is left pending.
        context.addActivityEventListener(this)
        val signInIntent = googleSignInClient.signInIntent
        SecureContextHelper.get().internal().launchActivityForResult(
            signInIntent,
            REQUEST_CODE_SIGN_IN,
            currentActivity
        )
    }

    /** Signs out of the cached Google account. Resolves the promise once sign-out has been requested. */
    fun logOutFromGoogle() {
        try {
            // The returned sign-out task is not awaited; the promise resolves as soon as the
            // request is issued.
            googleSignInClient.signOut()
            promise.resolve("logged_out_google_account")
        } catch (e: Exception) {
            promise.resolve(e.message)
        }
    }

    /**
     * Handles the result of the interactive Google sign-in activity.
     * Extracts the [GoogleSignInAccount] from the result intent and retrieves the ID token.
     */
    override fun onActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Results for other request codes are ignored and leave this promise untouched.
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            context.removeActivityEventListener(this)
            try {
                // Cancellation and every other non-OK result resolve with a diagnostic string
                // rather than a token.
                if (resultCode == Activity.RESULT_OK) {
                    val task =
                        GoogleSignIn.getSignedInAccountFromIntent(data)
                    getGoogleIDToken(task)
                } else {
                    promise.resolve(
                        "user_not_complete_login: $requestCode, $activity, $resultCode, $data"
                    )
                }
            } catch (e: Exception) {
                promise.resolve("there_was_exception_in_google_login")
            }
        }
    }

    /**
     * Required by ActivityEventListener; new intents take no part in sign-in.
     */
    override fun onNewIntent(intent: Intent) {}

    /**
     * Called when a sign-in [task] completes (silent or interactive).
     *
     * If the task yields an account, resolves the promise with its ID token;
     * otherwise resolves with "noAccountFound".
     */
    @SuppressLint("DeprecatedClass")
    private fun getGoogleIDToken(task: Task<GoogleSignInAccount>) {
        // task.result throws if the task failed: the silent path checks isSuccessful first, and
        // the interactive path relies on the caller's catch.
        val account: GoogleSignInAccount? = task.result
        if (account == null) {
            promise.resolve("noAccountFound")
        } else {
            promise.resolve(account.idToken)
        }
    }

    companion object {
        /** Request code used to match activity results to sign-in requests. */
        private const val REQUEST_CODE_SIGN_IN = 1000
    }

}
