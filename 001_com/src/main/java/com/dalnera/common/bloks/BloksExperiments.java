/*
 * Declares feature switches that a host can override one by one, each default returning off: every
 * boolean flag returns false, the one numeric flag returns -1, and the gating list is null. The
 * nested SignalGatingFunction type adds static helpers that turn a comma-joined string of app ids
 * into an array and test an id against that array.
 */
package com.dalnera.common.bloks;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.LOCAL)
public interface BloksExperiments {
    default boolean shouldAlignTextInputToTop() {
        return false;
    }
    default boolean useDirectAttributeReadsForFlexLayout() {
        return false;
    }
    default boolean diffVariablesAgainstScopedStore() {
        return false;
    }
    default boolean useNavigationChainingByDefault() {
        return false;
    }
    default boolean usePerformantTruncation() {
        return false;
    }
    default boolean shouldTruncateTextUsingConstraints() {
        return false;
    }
    default boolean signalsIsGloballyEnabled() {
        return false;
    }
    default boolean shouldPerformRecyclerViewScrollHardResetOnSetOffsetZero() {
        return false;
    }
    default boolean lazilyScheduleRenderCallbacks() {
        return false;
    }
    default boolean syncLayoutWindowedItems() {
        return false;
    }
    default boolean enableSignalContinuations() {
        return false;
    }
    /**
     * Unlike the boolean flags this returns a number, and its default is -1 rather than zero, so
     * an implementer that does not override it reports a negative value.
     */
    default int maxAdjacentSkippedUpdates() {
        return -1;
    }
    default boolean executeRootLayoutsOnDedicatedThread() {
        return false;
    }
    default boolean enableLayoutThreadRefAccessOptimization() {
        return false;
    }
    default boolean processUpdatesWhileAttached() {
        return false;
    }

    default boolean pauseTreeOnUnmount() {
        return false;
    }

    default boolean improveCollectionV2Caching() {
        return false;
    }

    default boolean experimentalOffloadPrefetchFromLayoutThread() {
        return false;
    }

    default boolean destroyEmbeddedTreeOnDestroy() {
        return false;
    }

    /**
     * The default ignores its argument; an override may give a different answer for each value of
     * the flag passed in.
     */
    default boolean usePandoStalePublishOnBind(boolean isPictureAndName) {
        return false;
    }

    default boolean destroyClearsAssociatedObjects() {
        return false;
    }

    default boolean warmupSignals() {
        return false;
    }

    /**
     * The default returns null rather than an empty array, so callers must check for null before
     * iterating.
     */
    @Nullable
    default SignalGatingFunction[] signalGatingFunctions() {
        return null;
    }

    interface SignalGatingFunction {
        public boolean enabled();

        @Nullable
        public String[] peekAppIds();

        /**
         * A null array gives false; otherwise a linear scan compares with equals, which is
         * case-sensitive, so both the cached ids and the id sought must already be lowercased, as
         * the parameter names require.
         */
        public static boolean hasAppId(
                @Nullable String[] cachedIdsLowercase, String appIdLowercase) {
            if (cachedIdsLowercase == null) {
                return false;
            }
            for (String appId : cachedIdsLowercase) {
                if (appId.equals(appIdLowercase)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Null or empty input returns null, not an empty array; otherwise String.split on commas
         * applies, so "a, b," gives ["a", " b"]: spaces are kept and trailing empty entries are
         * dropped.
         */
        @Nullable
        public static String[] parseAppIds(@Nullable String concatStringMaybe) {
            if (TextUtils.isEmpty(concatStringMaybe)) {
                return null;
            }

            return concatStringMaybe.split(",");
        }

        /**
         * By default no app id is enabled by prefix.
         */
        default boolean isEnabledForAppIdBasedOnPrefix(String appId) {
            return false;
        }
    }
}
