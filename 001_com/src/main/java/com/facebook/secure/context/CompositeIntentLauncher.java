/*
 * Tries a list of intent launchers in order and stops at the first one that reports success. Only
 * starting an activity and the three launch-for-result forms are overridden here; every other call
 * comes from BaseIntentLauncher. The list is stored as given, not copied.
 */
package com.facebook.secure.context;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.facebook.infer.annotation.Nullsafe;

import java.util.List;

import javax.annotation.Nullable;

/**
 * {@link com.facebook.secure.context.IntentLauncher} that composes multiple intent launchers. The
 * intent launchers are tried in the provided order and this returns true as soon as one of them
 * succeeds, false if none does.
 */
@SuppressLint("BadSuperClassIntentLauncher")
@Nullsafe(Nullsafe.Mode.LOCAL)
public class CompositeIntentLauncher extends BaseIntentLauncher {
    /**
     * Holds the caller's list itself, so later changes to that list change which launchers are
     * tried. If the list is empty, every overridden method returns false.
     */
    private final List<? extends IntentLauncher> mLaunchers;

    public CompositeIntentLauncher(List<? extends IntentLauncher> launchers) {
        mLaunchers = launchers;
    }

    @Override
    public boolean launchActivity(Intent intent, Context context) {
        // Adjusts the intent once, before the loop, so every launcher receives the same prepared
        // intent; the for-result variants below skip this step.
        maybeAddFlagNewTaskToIntent(context, intent);
        // For launchers [A, B, C] where A returns false and B returns true, the method returns
        // true and C is never called.
        for (IntentLauncher launcher : mLaunchers) {
            if (launcher.launchActivity(intent, context)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean launchActivityForResult(Intent intent, int requestCode, Activity context) {
        // Same first-success rule as launchActivity, but the intent is passed without the new-task
        // adjustment.
        for (IntentLauncher launcher : mLaunchers) {
            if (launcher.launchActivityForResult(intent, requestCode, context)) {
                return true;
            }
        }
        return false;
    }

    @TargetApi(16)
    @Override
    public boolean launchActivityForResult(
            Intent intent, int requestCode, @Nullable Bundle options, Activity context) {
        for (IntentLauncher launcher : mLaunchers) {
            if (launcher.launchActivityForResult(intent, requestCode, options, context)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean launchActivityForResult(Intent intent, int requestCode, Fragment fragment) {
        for (IntentLauncher launcher : mLaunchers) {
            if (launcher.launchActivityForResult(intent, requestCode, fragment)) {
                return true;
            }
        }
        return false;
    }
}
