/*
 * Wraps an existing ActivityResultLauncher and forwards launch, unregister and getContract to it
 * without any checks of its own, so its behaviour matches the launcher it was built from.
 */
package com.facebook.secure.context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.MainThread;
import androidx.core.app.ActivityOptionsCompat;

import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;

/**
 * A wrapper class for the original ActivityResultLauncher.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class SecureActivityResultLauncher<I> extends ActivityResultLauncher<I> {
  private final ActivityResultLauncher<I> mLauncher;

  public SecureActivityResultLauncher (ActivityResultLauncher<I> launcher) {
    mLauncher = launcher;
  }

  @Override
  public void launch(I input, @Nullable ActivityOptionsCompat options) {
    // Any scope check comes from the wrapped launcher's contract, for example a
    // SecureActivityResultContract, since nothing is enforced here.
    mLauncher.launch(input, options);
  }

  @Override
  @MainThread
  public void unregister() {
    mLauncher.unregister();
  }

  @Override
  public ActivityResultContract<I, ?> getContract() {
    return mLauncher.getContract();
  }
}
