/*
 * Wraps another ActivityResultContract so that every intent it builds is passed through a
 * ScopedIntentLauncher's enforceIntent before use, while results are parsed by the wrapped
 * contract unchanged.
 */
package com.facebook.secure.context;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.facebook.infer.annotation.Nullsafe;

/**
 * A wrapper for an ActivityResultContract. The intent created by the original contract is
 * enforced through the given launcher's scope in createIntent.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class SecureActivityResultContract<I, O> extends ActivityResultContract<I, O> {
  private final ScopedIntentLauncher mScopedIntentLauncher;
  private final ActivityResultContract<I, O> mOriginalContract;

  public SecureActivityResultContract(ScopedIntentLauncher scopedIntentLauncher, ActivityResultContract<I, O> originalContract) {
    mScopedIntentLauncher = scopedIntentLauncher;
    mOriginalContract = originalContract;
  }

  @Override
  public Intent createIntent(Context context, I input) {
    Intent intent = mOriginalContract.createIntent(context, input);
    // A null result means the scope refused the intent; throwing here stops the launch instead of
    // falling back to the unchecked intent from the wrapped contract.
    Intent secureIntent = mScopedIntentLauncher.enforceIntent(context, intent);
    if (secureIntent == null) {
      throw new SecurityException("Unable to launch intent in the selected scope");
    }
    return secureIntent;
  }

  @Override
  public O parseResult(int resultCode, Intent intent) {
    // No scope check is applied to results; the wrapped contract decodes them as is.
    return mOriginalContract.parseResult(resultCode, intent);
  }
}
