/*
 * Serializes a cold-start experiment values object into a ByteBuffer, and builds such an object
 * from up to three nullable config contexts. saveExperimentsToBuffer writes a two-int header and
 * then five typed sections in a fixed order: boolean, int, long, double and string. In each
 * section, every group that has a value differing from its default is written as a compact group
 * index, then (param index, value) pairs, then -1, and a bare -1 ends the section.
 * hashIndexFromMCIndex assigns those compact indexes through a per-call short array, and after the
 * last section a table holds the 8-byte hashFromMobileConfigIndex value of each used group,
 * followed by a count. calcMaxBufferSize adds a fixed constant to the UTF-8 size of every
 * non-default string, using the same default literals the writer compares against.
 * readValuesFromServer fills each field from one of the three contexts, or from a literal fallback
 * when that context is null.
 */
package com.facebook.common.coldstartexperiments.writer;

import com.facebook.annotations.DoNotInline;
import com.facebook.common.coldstartexperiments.loader.FbColdStartExperimentsValues;
import com.facebook.mobileconfig.factory.MCUnitType;
import com.facebook.mobileconfig.factory.MobileConfigIntHelper;
import com.facebook.mobileconfig.factory.MobileConfigSafeContext;
import com.facebook.mobileconfig.init.coldstartexperiments.fb.MC;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;

import javax.annotation.Nullable;

/**
 * Has only static methods and no fields, so calls share no state. Each write keeps its slot array
 * as a local, and the caller's buffer position is the only thing that carries over from one write
 * to the next.
 */
public final class FbColdStartExperimentsWriterWorker {

    // Only values that differ from their defaults are written. Each config group starts with its hash index,
    // followed by (param index, value) pairs, and is closed by -1. Each value type section also ends with -1.
    @DoNotInline
    public static void saveExperimentsToBuffer(ByteBuffer buffer, FbColdStartExperimentsValues values) {
        // Looked up once and passed to every saveString call in the string section.
        // Charset.forName throws for an unsupported name, but every Java platform is required to
        // support UTF-8, so this lookup does not fail.
        Charset utf8charset = Charset.forName("UTF-8");
        // The output opens with two 4-byte ints, 3 and then 0, written at the buffer's current
        // position in whatever byte order the buffer is set to. The first boolean entry, or the
        // bare -1 that ends the boolean section, follows directly after these 8 bytes.
        buffer.putInt(3);
        buffer.putInt(0);
        // Slots 0 to 45 map each mcIndex to the compact index it has been given, or hold -1 while
        // the group is unused. Slot 46 is the counter of indexes handed out so far. The array must
        // stay exactly one longer than the highest mcIndex, because hashIndexFromMCIndex always
        // reads its counter from the last slot.
        short[] hashToValue = new short[47];
        // The fill's end bound of 46 is exclusive, so the counter slot keeps Java's zero default
        // and the first group written gets compact index 0. If the counter started at -1 instead,
        // the first group would receive -1, the same value as the unused marker, and would be
        // handed a new index on every later call.
        Arrays.fill(hashToValue, 0, 46, (short) -1);
        // Each multi-member boolean group gets a flag like this one. The flag records whether the
        // group's compact index has already been written, so the index appears only once, before
        // the first pair. The -1 close is then emitted only when at least one member was written.
        boolean sectionStart_bool = false;
        // Groups 1 and 2 each have a single boolean, so their whole entry is written inside the
        // if: the compact index, param index 0, the value byte and -1, 7 bytes in all. The entry
        // exists only when the value is true, so the byte written here is always 1; the ternary
        // only keeps the same shape as every other entry.
        boolean retinaEnabled = values.isRetinaEnabled();
        if (retinaEnabled) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 1));
            buffer.putShort((short) 0);
            buffer.put((byte) (retinaEnabled ? 1 : 0));
            buffer.putShort((short) -1);
        }
        // Same single-member form for group 2, with param index 1. If retina is false and this
        // value is true, group 2 is the first to call hashIndexFromMCIndex and gets compact index
        // 0. If retina was also true, group 2 gets 1, so compact indexes depend on which values
        // are set, not on the mcIndex alone.
        boolean ultralightNewContextTrackingEnabled = values.isUltralightNewContextTrackingEnabled();
        if (ultralightNewContextTrackingEnabled) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 2));
            buffer.putShort((short) 1);
            buffer.put((byte) (ultralightNewContextTrackingEnabled ? 1 : 0));
            buffer.putShort((short) -1);
        }
        // The first member of group 3 sets the flag without testing it, because no earlier boolean
        // entry for this group can exist. It writes the group index, param index 2 and the value
        // byte, and leaves the group open so that offlineMediaIncremental can add its pair.
        boolean warmupMediaIncremental = values.warmupMediaIncremental();
        if (warmupMediaIncremental) {
            sectionStart_bool = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 3));
            buffer.putShort((short) 2);
            buffer.put((byte) (warmupMediaIncremental ? 1 : 0));
        }
        boolean offlineMediaIncremental = values.offlineMediaIncremental();
        if (offlineMediaIncremental) {
            // A later member writes the group index only if no earlier member did. Trace: warmup
            // false and offline true gives index, 8, 1, -1. Both true gives index, 2, 1, 8, 1, -1,
            // with the index written just once.
            if (!sectionStart_bool) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 3));
                sectionStart_bool = true;
            }
            buffer.putShort((short) 8);
            buffer.put((byte) (offlineMediaIncremental ? 1 : 0));
        }
        // Group 3 is closed with -1 only when at least one member was written. An empty group
        // leaves no bytes at all, neither a header nor a marker, and it does not use up a compact
        // index.
        if (sectionStart_bool) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool3 = false;
        // Group 4 has one boolean but uses the flag-and-close form. The output is the same 7 bytes
        // that the inline form produces for groups 1 and 2: index (2), param (2), value (1) and
        // close (2).
        boolean combinedThreadPoolStatsEnabled = values.combinedThreadPoolStatsEnabled();
        if (combinedThreadPoolStatsEnabled) {
            sectionStart_bool3 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 4));
            buffer.putShort((short) 1);
            buffer.put((byte) (combinedThreadPoolStatsEnabled ? 1 : 0));
        }
        if (sectionStart_bool3) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool4 = false;
        // Group 5 has only param index 11. Param indexes belong to their group and need not start
        // at 0 or be contiguous; the writer copies each literal into the stream as a 2-byte short.
        boolean enableContextRequiredInjectionReporter = values.enableContextRequiredInjectionReporter();
        if (enableContextRequiredInjectionReporter) {
            sectionStart_bool4 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 5));
            buffer.putShort((short) 11);
            buffer.put((byte) (enableContextRequiredInjectionReporter ? 1 : 0));
        }
        if (sectionStart_bool4) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool5 = false;
        // Group 6, param index 4, in single-member form. As with every boolean here,
        // hashIndexFromMCIndex is called only when the value differs from its default, so an
        // untouched group never takes a slot in the hash table.
        boolean noMallocHooks = values.noMallocHooks();
        if (noMallocHooks) {
            sectionStart_bool5 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 6));
            buffer.putShort((short) 4);
            buffer.put((byte) (noMallocHooks ? 1 : 0));
        }
        if (sectionStart_bool5) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool6 = false;
        // Group 7 holds eleven booleans. Their param indexes go out in this fixed code order (8,
        // 32, 25, 47, 59, 50, 10, 40, 61, 63, 64), not sorted, so reordering these blocks changes
        // the bytes produced for the same values.
        boolean fb4aNativeMultidexLaunchesDirectlyToMainTab = values.fb4aNativeMultidexLaunchesDirectlyToMainTab();
        if (fb4aNativeMultidexLaunchesDirectlyToMainTab) {
            sectionStart_bool6 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 7));
            buffer.putShort((short) 8);
            buffer.put((byte) (fb4aNativeMultidexLaunchesDirectlyToMainTab ? 1 : 0));
        }
        boolean fb4aPrimarySecondaryDexLaunchesDirectlyToMainTab = values.fb4aPrimarySecondaryDexLaunchesDirectlyToMainTab();
        if (fb4aPrimarySecondaryDexLaunchesDirectlyToMainTab) {
            // Each later member tests the flag before writing the index. This lets any member open
            // the group, not only the first one, and keeps the header from appearing twice when
            // several members are set.
            if (!sectionStart_bool6) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 7));
                sectionStart_bool6 = true;
            }
            buffer.putShort((short) 32);
            buffer.put((byte) (fb4aPrimarySecondaryDexLaunchesDirectlyToMainTab ? 1 : 0));
        }
        boolean mainTabUsesDeferrableSchedulingDelegate = values.mainTabUsesDeferrableSchedulingDelegate();
        if (mainTabUsesDeferrableSchedulingDelegate) {
            if (!sectionStart_bool6) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 7));
                sectionStart_bool6 = true;
            }
            buffer.putShort((short) 25);
            buffer.put((byte) (mainTabUsesDeferrableSchedulingDelegate ? 1 : 0));
        }
        boolean deferrableSchedulingDelegateShowsSplashScreen = values.deferrableSchedulingDelegateShowsSplashScreen();
        if (deferrableSchedulingDelegateShowsSplashScreen) {
            if (!sectionStart_bool6) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 7));
                sectionStart_bool6 = true;
            }
            buffer.putShort((short) 47);
            buffer.put((byte) (deferrableSchedulingDelegateShowsSplashScreen ? 1 : 0));
        }
        boolean sasKeepSystemSplashOpen = values.sasKeepSystemSplashOpen();
        if (sasKeepSystemSplashOpen) {
            // Trace for a lone member: if sasKeepSystemSplashOpen is the only true value in group
            // 7, every earlier block is skipped, so this guard writes the header and the group
            // reads index, 59, 1, -1.
            if (!sectionStart_bool6) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 7));
                sectionStart_bool6 = true;
            }
            buffer.putShort((short) 59);
            buffer.put((byte) (sasKeepSystemSplashOpen ? 1 : 0));
        }
        boolean deferrableSchedulingDelegateStartsStringActivitiesImmediately = values.deferrableSchedulingDelegateStartsStringActivitiesImmediately();
        if (deferrableSchedulingDelegateStartsStringActivitiesImmediately) {
            if (!sectionStart_bool6) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 7));
                sectionStart_bool6 = true;
            }
            buffer.putShort((short) 50);
            buffer.put((byte) (deferrableSchedulingDelegateStartsStringActivitiesImmediately ? 1 : 0));
        }
        boolean prioritizeCriticalAppInitWork = values.prioritizeCriticalAppInitWork();
        if (prioritizeCriticalAppInitWork) {
            if (!sectionStart_bool6) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 7));
                sectionStart_bool6 = true;
            }
            buffer.putShort((short) 10);
            buffer.put((byte) (prioritizeCriticalAppInitWork ? 1 : 0));
        }
        boolean scheduledWorkInstrumentationEnabled = values.isScheduledWorkInstrumentationEnabled();
        if (scheduledWorkInstrumentationEnabled) {
            if (!sectionStart_bool6) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 7));
                sectionStart_bool6 = true;
            }
            buffer.putShort((short) 40);
            buffer.put((byte) (scheduledWorkInstrumentationEnabled ? 1 : 0));
        }
        boolean sasEnableExpandedAppInitUiDeps = values.sasEnableExpandedAppInitUiDeps();
        if (sasEnableExpandedAppInitUiDeps) {
            if (!sectionStart_bool6) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 7));
                sectionStart_bool6 = true;
            }
            buffer.putShort((short) 61);
            buffer.put((byte) (sasEnableExpandedAppInitUiDeps ? 1 : 0));
        }
        boolean sasKeepActivityAliveOnBackPressBeforeBootstrap = values.sasKeepActivityAliveOnBackPressBeforeBootstrap();
        if (sasKeepActivityAliveOnBackPressBeforeBootstrap) {
            if (!sectionStart_bool6) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 7));
                sectionStart_bool6 = true;
            }
            buffer.putShort((short) 63);
            buffer.put((byte) (sasKeepActivityAliveOnBackPressBeforeBootstrap ? 1 : 0));
        }
        boolean removeContextFromResourcesSynchronizer = values.removeContextFromResourcesSynchronizer();
        if (removeContextFromResourcesSynchronizer) {
            if (!sectionStart_bool6) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 7));
                sectionStart_bool6 = true;
            }
            buffer.putShort((short) 64);
            buffer.put((byte) (removeContextFromResourcesSynchronizer ? 1 : 0));
        }
        // A single -1 closes group 7, however many of its eleven members were written. With all
        // eleven true, the group takes 2 + 11 × 3 + 2 = 37 bytes.
        if (sectionStart_bool6) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool7 = false;
        // Group 8 has params 0 and 2. A param index of 0 is an ordinary value in the stream and is
        // distinct from the -1 close marker.
        boolean mobileConfigFb4aExposureTracing = values.mobileConfigFb4aExposureTracing();
        if (mobileConfigFb4aExposureTracing) {
            sectionStart_bool7 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 8));
            buffer.putShort((short) 0);
            buffer.put((byte) (mobileConfigFb4aExposureTracing ? 1 : 0));
        }
        boolean mobileConfigAdminIdExposureTracing = values.mobileConfigAdminIdExposureTracing();
        if (mobileConfigAdminIdExposureTracing) {
            if (!sectionStart_bool7) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 8));
                sectionStart_bool7 = true;
            }
            buffer.putShort((short) 2);
            buffer.put((byte) (mobileConfigAdminIdExposureTracing ? 1 : 0));
        }
        if (sectionStart_bool7) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool8 = false;
        boolean disablePrimingFbHttpRequestEngine = values.disablePrimingFbHttpRequestEngine();
        // Group 9 has a single boolean at param index 4. Group 9 is used nowhere else in this
        // method, so its compact index can only be assigned here.
        if (disablePrimingFbHttpRequestEngine) {
            sectionStart_bool8 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 9));
            buffer.putShort((short) 4);
            buffer.put((byte) (disablePrimingFbHttpRequestEngine ? 1 : 0));
        }
        if (sectionStart_bool8) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool9 = false;
        boolean allowDirectLaunchToDeeplinkDestinationComponent = values.allowDirectLaunchToDeeplinkDestinationComponent();
        // Group 10 holds fifteen booleans, written in code order. The int entry
        // keepOldSessionsCount later reuses this group's compact index, because
        // hashIndexFromMCIndex returns the slot it has already stored rather than issuing a new
        // one.
        if (allowDirectLaunchToDeeplinkDestinationComponent) {
            sectionStart_bool9 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 10));
            buffer.putShort((short) 4);
            buffer.put((byte) (allowDirectLaunchToDeeplinkDestinationComponent ? 1 : 0));
        }
        boolean delayAddingExtraMemoryCollector = values.delayAddingExtraMemoryCollector();
        if (delayAddingExtraMemoryCollector) {
            if (!sectionStart_bool9) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 10));
                sectionStart_bool9 = true;
            }
            buffer.putShort((short) 6);
            buffer.put((byte) (delayAddingExtraMemoryCollector ? 1 : 0));
        }
        boolean runVerifierEarlyOn = values.runVerifierEarlyOn();
        if (runVerifierEarlyOn) {
            if (!sectionStart_bool9) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 10));
                sectionStart_bool9 = true;
            }
            buffer.putShort((short) 25);
            buffer.put((byte) (runVerifierEarlyOn ? 1 : 0));
        }
        boolean runDalvikInternalsEarlyOn = values.runDalvikInternalsEarlyOn();
        if (runDalvikInternalsEarlyOn) {
            if (!sectionStart_bool9) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 10));
                sectionStart_bool9 = true;
            }
            buffer.putShort((short) 28);
            buffer.put((byte) (runDalvikInternalsEarlyOn ? 1 : 0));
        }
        boolean disableGlobalPropBGDetector = values.disableGlobalPropBGDetector();
        if (disableGlobalPropBGDetector) {
            if (!sectionStart_bool9) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 10));
                sectionStart_bool9 = true;
            }
            buffer.putShort((short) 33);
            buffer.put((byte) (disableGlobalPropBGDetector ? 1 : 0));
        }
        boolean useMCForPerfmarkerKeys = values.useMCForPerfmarkerKeys();
        if (useMCForPerfmarkerKeys) {
            if (!sectionStart_bool9) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 10));
                sectionStart_bool9 = true;
            }
            buffer.putShort((short) 54);
            buffer.put((byte) (useMCForPerfmarkerKeys ? 1 : 0));
        }
        boolean perfmarkerSendAll = values.perfmarkerSendAll();
        // Param 53 is written after 54, and 55 after 56. Pairs within a group follow code order
        // only, so no sorted order of param indexes is guaranteed anywhere in the stream.
        if (perfmarkerSendAll) {
            if (!sectionStart_bool9) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 10));
                sectionStart_bool9 = true;
            }
            buffer.putShort((short) 53);
            buffer.put((byte) (perfmarkerSendAll ? 1 : 0));
        }
        boolean perfmarkerToLogcat = values.perfmarkerToLogcat();
        if (perfmarkerToLogcat) {
            if (!sectionStart_bool9) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 10));
                sectionStart_bool9 = true;
            }
            buffer.putShort((short) 56);
            buffer.put((byte) (perfmarkerToLogcat ? 1 : 0));
        }
        boolean perfmarkerToLogcatJson = values.perfmarkerToLogcatJson();
        if (perfmarkerToLogcatJson) {
            if (!sectionStart_bool9) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 10));
                sectionStart_bool9 = true;
            }
            buffer.putShort((short) 55);
            buffer.put((byte) (perfmarkerToLogcatJson ? 1 : 0));
        }
        boolean shouldUsePretosImprovements = values.shouldUsePretosImprovements();
        if (shouldUsePretosImprovements) {
            if (!sectionStart_bool9) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 10));
                sectionStart_bool9 = true;
            }
            buffer.putShort((short) 59);
            buffer.put((byte) (shouldUsePretosImprovements ? 1 : 0));
        }
        boolean skipLoggingPretosInProd = values.skipLoggingPretosInProd();
        if (skipLoggingPretosInProd) {
            if (!sectionStart_bool9) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 10));
                sectionStart_bool9 = true;
            }
            buffer.putShort((short) 61);
            buffer.put((byte) (skipLoggingPretosInProd ? 1 : 0));
        }
        boolean shouldOnlySetComponentsIfNeeded = values.shouldOnlySetComponentsIfNeeded();
        if (shouldOnlySetComponentsIfNeeded) {
            if (!sectionStart_bool9) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 10));
                sectionStart_bool9 = true;
            }
            buffer.putShort((short) 62);
            buffer.put((byte) (shouldOnlySetComponentsIfNeeded ? 1 : 0));
        }
        boolean shouldFetchMetaData = values.shouldFetchMetaData();
        if (shouldFetchMetaData) {
            if (!sectionStart_bool9) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 10));
                sectionStart_bool9 = true;
            }
            buffer.putShort((short) 60);
            buffer.put((byte) (shouldFetchMetaData ? 1 : 0));
        }
        boolean markReportCategoryDone = values.markReportCategoryDone();
        if (markReportCategoryDone) {
            if (!sectionStart_bool9) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 10));
                sectionStart_bool9 = true;
            }
            buffer.putShort((short) 78);
            buffer.put((byte) (markReportCategoryDone ? 1 : 0));
        }
        boolean smartSessionCleanup = values.smartSessionCleanup();
        if (smartSessionCleanup) {
            if (!sectionStart_bool9) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 10));
                sectionStart_bool9 = true;
            }
            buffer.putShort((short) 79);
            buffer.put((byte) (smartSessionCleanup ? 1 : 0));
        }
        // Closes group 10 for the boolean section only. The int section starts its own group 10
        // entry, with a fresh header and close, under the same compact index.
        if (sectionStart_bool9) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool10 = false;
        boolean runHighPriInitAfterMCInit = values.runHighPriInitAfterMCInit();
        // Group 12 has four booleans. Group 11 does not appear here because its only value is the
        // int mhrSampleWeight, so group 11 can first take a compact index only in the int section.
        if (runHighPriInitAfterMCInit) {
            sectionStart_bool10 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 12));
            buffer.putShort((short) 0);
            buffer.put((byte) (runHighPriInitAfterMCInit ? 1 : 0));
        }
        boolean enableBackgroundScheduler = values.enableBackgroundScheduler();
        if (enableBackgroundScheduler) {
            if (!sectionStart_bool10) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 12));
                sectionStart_bool10 = true;
            }
            buffer.putShort((short) 2);
            buffer.put((byte) (enableBackgroundScheduler ? 1 : 0));
        }
        boolean initLowPriorityItemsOnUiIdle = values.initLowPriorityItemsOnUiIdle();
        if (initLowPriorityItemsOnUiIdle) {
            if (!sectionStart_bool10) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 12));
                sectionStart_bool10 = true;
            }
            buffer.putShort((short) 6);
            buffer.put((byte) (initLowPriorityItemsOnUiIdle ? 1 : 0));
        }
        boolean useBusySignalInAppChoreoForUIStateReporting = values.useBusySignalInAppChoreoForUIStateReporting();
        if (useBusySignalInAppChoreoForUIStateReporting) {
            if (!sectionStart_bool10) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 12));
                sectionStart_bool10 = true;
            }
            buffer.putShort((short) 7);
            buffer.put((byte) (useBusySignalInAppChoreoForUIStateReporting ? 1 : 0));
        }
        if (sectionStart_bool10) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool11 = false;
        boolean prefsReportHeavyNodes = values.prefsReportHeavyNodes();
        // Group 13 has three booleans here. The same mcIndex comes back in the int and long
        // sections, and each time it reuses this one compact index through the slot array.
        if (prefsReportHeavyNodes) {
            sectionStart_bool11 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 13));
            buffer.putShort((short) 4);
            buffer.put((byte) (prefsReportHeavyNodes ? 1 : 0));
        }
        boolean prefsDisableOnAppUpgradeTracking = values.prefsDisableOnAppUpgradeTracking();
        if (prefsDisableOnAppUpgradeTracking) {
            if (!sectionStart_bool11) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 13));
                sectionStart_bool11 = true;
            }
            buffer.putShort((short) 13);
            buffer.put((byte) (prefsDisableOnAppUpgradeTracking ? 1 : 0));
        }
        boolean prefsDedupExternalValueWrites = values.prefsDedupExternalValueWrites();
        if (prefsDedupExternalValueWrites) {
            if (!sectionStart_bool11) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 13));
                sectionStart_bool11 = true;
            }
            buffer.putShort((short) 23);
            buffer.put((byte) (prefsDedupExternalValueWrites ? 1 : 0));
        }
        if (sectionStart_bool11) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool12 = false;
        boolean combinedHandlersLogging = values.combinedHandlersLogging();
        // Group 14 booleans, params 2 and 5. The group also has a string at param 1 in the string
        // section, which shares this compact index.
        if (combinedHandlersLogging) {
            sectionStart_bool12 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 14));
            buffer.putShort((short) 2);
            buffer.put((byte) (combinedHandlersLogging ? 1 : 0));
        }
        boolean enableCacheWithoutConfig = values.enableCacheWithoutConfig();
        if (enableCacheWithoutConfig) {
            if (!sectionStart_bool12) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 14));
                sectionStart_bool12 = true;
            }
            buffer.putShort((short) 5);
            buffer.put((byte) (enableCacheWithoutConfig ? 1 : 0));
        }
        if (sectionStart_bool12) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool13 = false;
        boolean enableGwpAsanMallocHooks = values.enableGwpAsanMallocHooks();
        // Group 15 booleans, params 2, 9 and 10. Its seven long values come much later and are
        // written under the same compact index.
        if (enableGwpAsanMallocHooks) {
            sectionStart_bool13 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 15));
            buffer.putShort((short) 2);
            buffer.put((byte) (enableGwpAsanMallocHooks ? 1 : 0));
        }
        boolean gwpAsanCollectAllocationStacks = values.gwpAsanCollectAllocationStacks();
        if (gwpAsanCollectAllocationStacks) {
            if (!sectionStart_bool13) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 15));
                sectionStart_bool13 = true;
            }
            buffer.putShort((short) 9);
            buffer.put((byte) (gwpAsanCollectAllocationStacks ? 1 : 0));
        }
        boolean gwpAsanCollectDeallocationStacks = values.gwpAsanCollectDeallocationStacks();
        if (gwpAsanCollectDeallocationStacks) {
            if (!sectionStart_bool13) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 15));
                sectionStart_bool13 = true;
            }
            buffer.putShort((short) 10);
            buffer.put((byte) (gwpAsanCollectDeallocationStacks ? 1 : 0));
        }
        if (sectionStart_bool13) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool14 = false;
        boolean androidBatchConsistencyLoggingEnabled = values.androidBatchConsistencyLoggingEnabled();
        // Group 16 has only param 20 here. Its int param 21 and long param 19 are each written as
        // separate group entries in their own sections.
        if (androidBatchConsistencyLoggingEnabled) {
            sectionStart_bool14 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 16));
            buffer.putShort((short) 20);
            buffer.put((byte) (androidBatchConsistencyLoggingEnabled ? 1 : 0));
        }
        if (sectionStart_bool14) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool15 = false;
        boolean sendDsrHeader = values.sendDsrHeader();
        // Group 17 uses param indexes up to 435. These fit the signed 2-byte short (up to 32767)
        // but not a byte, and every param index in this method is written with putShort.
        if (sendDsrHeader) {
            sectionStart_bool15 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 17));
            buffer.putShort((short) 75);
            buffer.put((byte) (sendDsrHeader ? 1 : 0));
        }
        boolean enableCrashReporter = values.enableCrashReporter();
        // Inverted test: this member is written only when it is false, so its value byte is 0.
        // Booleans are written only when they differ from their default, and readValuesFromServer
        // falls back to true for this field when the user context is null.
        if (!enableCrashReporter) {
            if (!sectionStart_bool15) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 17));
                sectionStart_bool15 = true;
            }
            buffer.putShort((short) 350);
            buffer.put((byte) (enableCrashReporter ? 1 : 0));
        }
        boolean rethrowGeneralExceptions = values.rethrowGeneralExceptions();
        if (rethrowGeneralExceptions) {
            if (!sectionStart_bool15) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 17));
                sectionStart_bool15 = true;
            }
            buffer.putShort((short) 380);
            buffer.put((byte) (rethrowGeneralExceptions ? 1 : 0));
        }
        boolean fb4aEnableRtcQueue = values.fb4aEnableRtcQueue();
        if (fb4aEnableRtcQueue) {
            if (!sectionStart_bool15) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 17));
                sectionStart_bool15 = true;
            }
            buffer.putShort((short) 426);
            buffer.put((byte) (fb4aEnableRtcQueue ? 1 : 0));
        }
        boolean fb4aLigerPerRequestConnectionTimeoutEnabled = values.fb4aLigerPerRequestConnectionTimeoutEnabled();
        // Also inverted, written as byte 0. If this is the only member of group 17 that gets
        // written, the group reads index, 429, 0, -1.
        if (!fb4aLigerPerRequestConnectionTimeoutEnabled) {
            if (!sectionStart_bool15) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 17));
                sectionStart_bool15 = true;
            }
            buffer.putShort((short) 429);
            buffer.put((byte) (fb4aLigerPerRequestConnectionTimeoutEnabled ? 1 : 0));
        }
        boolean enableClientTransportMonitor = values.enableClientTransportMonitor();
        if (enableClientTransportMonitor) {
            if (!sectionStart_bool15) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 17));
                sectionStart_bool15 = true;
            }
            buffer.putShort((short) 273);
            buffer.put((byte) (enableClientTransportMonitor ? 1 : 0));
        }
        boolean fb4aEnableExternalRequestInterceptor = values.fb4aEnableExternalRequestInterceptor();
        if (fb4aEnableExternalRequestInterceptor) {
            if (!sectionStart_bool15) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 17));
                sectionStart_bool15 = true;
            }
            buffer.putShort((short) 432);
            buffer.put((byte) (fb4aEnableExternalRequestInterceptor ? 1 : 0));
        }
        boolean fb4aExternalRequestInterceptorEnforceSanitization = values.fb4aExternalRequestInterceptorEnforceSanitization();
        if (fb4aExternalRequestInterceptorEnforceSanitization) {
            if (!sectionStart_bool15) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 17));
                sectionStart_bool15 = true;
            }
            buffer.putShort((short) 435);
            buffer.put((byte) (fb4aExternalRequestInterceptorEnforceSanitization ? 1 : 0));
        }
        if (sectionStart_bool15) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool16 = false;
        boolean enableOneFabric = values.enableOneFabric();
        // Group 18 has a single boolean at param 60.
        if (enableOneFabric) {
            sectionStart_bool16 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 18));
            buffer.putShort((short) 60);
            buffer.put((byte) (enableOneFabric ? 1 : 0));
        }
        if (sectionStart_bool16) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool17 = false;
        boolean enableReportGemstoneStacktrace = values.enableReportGemstoneStacktrace();
        // Group 19 booleans, params 0 and 2. The string allowlistedCallsites adds param 1 for this
        // group in the string section.
        if (enableReportGemstoneStacktrace) {
            sectionStart_bool17 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 19));
            buffer.putShort((short) 0);
            buffer.put((byte) (enableReportGemstoneStacktrace ? 1 : 0));
        }
        boolean cacheIsReportingEnabled = values.cacheIsReportingEnabled();
        if (cacheIsReportingEnabled) {
            if (!sectionStart_bool17) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 19));
                sectionStart_bool17 = true;
            }
            buffer.putShort((short) 2);
            buffer.put((byte) (cacheIsReportingEnabled ? 1 : 0));
        }
        if (sectionStart_bool17) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool18 = false;
        boolean enableZeroServiceAPI = values.enableZeroServiceAPI();
        // Group 21. Group 20 is skipped because it has only ints. Within this group param 3 is
        // written before param 1.
        if (enableZeroServiceAPI) {
            sectionStart_bool18 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 21));
            buffer.putShort((short) 3);
            buffer.put((byte) (enableZeroServiceAPI ? 1 : 0));
        }
        boolean enableRequestRestart = values.enableRequestRestart();
        if (enableRequestRestart) {
            if (!sectionStart_bool18) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 21));
                sectionStart_bool18 = true;
            }
            buffer.putShort((short) 1);
            buffer.put((byte) (enableRequestRestart ? 1 : 0));
        }
        if (sectionStart_bool18) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool19 = false;
        boolean checkTimestampBeforeRescheduling = values.checkTimestampBeforeRescheduling();
        // Group 22's only boolean, param 73. Six longs of the same group follow in the long
        // section under the same compact index.
        if (checkTimestampBeforeRescheduling) {
            sectionStart_bool19 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 22));
            buffer.putShort((short) 73);
            buffer.put((byte) (checkTimestampBeforeRescheduling ? 1 : 0));
        }
        if (sectionStart_bool19) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool20 = false;
        boolean executorsVcLoggingEnabled = values.executorsVcLoggingEnabled();
        // Group 23, with param 15 written before param 7.
        if (executorsVcLoggingEnabled) {
            sectionStart_bool20 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 23));
            buffer.putShort((short) 15);
            buffer.put((byte) (executorsVcLoggingEnabled ? 1 : 0));
        }
        boolean userContextLoggerEnabled = values.isUserContextLoggerEnabled();
        if (userContextLoggerEnabled) {
            if (!sectionStart_bool20) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 23));
                sectionStart_bool20 = true;
            }
            buffer.putShort((short) 7);
            buffer.put((byte) (userContextLoggerEnabled ? 1 : 0));
        }
        if (sectionStart_bool20) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool21 = false;
        boolean retryErrorDNSgetaddrinfo = values.retryErrorDNSgetaddrinfo();
        // Group 24's four booleans, params 33, 40, 41 and 3. The group also has three ints and one
        // double, and each of these sections writes its own group entry.
        if (retryErrorDNSgetaddrinfo) {
            sectionStart_bool21 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 24));
            buffer.putShort((short) 33);
            buffer.put((byte) (retryErrorDNSgetaddrinfo ? 1 : 0));
        }
        boolean disableBackgroundRetry = values.disableBackgroundRetry();
        if (disableBackgroundRetry) {
            if (!sectionStart_bool21) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 24));
                sectionStart_bool21 = true;
            }
            buffer.putShort((short) 40);
            buffer.put((byte) (disableBackgroundRetry ? 1 : 0));
        }
        boolean enableLoggingBackgroundRetry = values.enableLoggingBackgroundRetry();
        if (enableLoggingBackgroundRetry) {
            if (!sectionStart_bool21) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 24));
                sectionStart_bool21 = true;
            }
            buffer.putShort((short) 41);
            buffer.put((byte) (enableLoggingBackgroundRetry ? 1 : 0));
        }
        boolean retryOnTimeout = values.retryOnTimeout();
        if (retryOnTimeout) {
            if (!sectionStart_bool21) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 24));
                sectionStart_bool21 = true;
            }
            buffer.putShort((short) 3);
            buffer.put((byte) (retryOnTimeout ? 1 : 0));
        }
        if (sectionStart_bool21) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool22 = false;
        boolean priorityInheritingLockSkipIfUnchanged = values.priorityInheritingLockSkipIfUnchanged();
        // Group 25 holds eight booleans. With all of them true the group takes 2 + 8 × 3 + 2 = 28
        // bytes.
        if (priorityInheritingLockSkipIfUnchanged) {
            sectionStart_bool22 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 25));
            buffer.putShort((short) 0);
            buffer.put((byte) (priorityInheritingLockSkipIfUnchanged ? 1 : 0));
        }
        boolean customDrawablesCacheInitUseCombinedTp = values.customDrawablesCacheInitUseCombinedTp();
        if (customDrawablesCacheInitUseCombinedTp) {
            if (!sectionStart_bool22) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 25));
                sectionStart_bool22 = true;
            }
            buffer.putShort((short) 19);
            buffer.put((byte) (customDrawablesCacheInitUseCombinedTp ? 1 : 0));
        }
        boolean alarmManagerCatchesIllegalStateException = values.alarmManagerCatchesIllegalStateException();
        if (alarmManagerCatchesIllegalStateException) {
            if (!sectionStart_bool22) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 25));
                sectionStart_bool22 = true;
            }
            buffer.putShort((short) 26);
            buffer.put((byte) (alarmManagerCatchesIllegalStateException ? 1 : 0));
        }
        boolean useCharBufferFileParsing = values.useCharBufferFileParsing();
        if (useCharBufferFileParsing) {
            if (!sectionStart_bool22) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 25));
                sectionStart_bool22 = true;
            }
            buffer.putShort((short) 30);
            buffer.put((byte) (useCharBufferFileParsing ? 1 : 0));
        }
        boolean allThreadBoosterEnabled = values.allThreadBoosterEnabled();
        if (allThreadBoosterEnabled) {
            if (!sectionStart_bool22) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 25));
                sectionStart_bool22 = true;
            }
            buffer.putShort((short) 34);
            buffer.put((byte) (allThreadBoosterEnabled ? 1 : 0));
        }
        boolean oxygenScheduledInstallerRetryJobIfFailed = values.oxygenScheduledInstallerRetryJobIfFailed();
        if (oxygenScheduledInstallerRetryJobIfFailed) {
            if (!sectionStart_bool22) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 25));
                sectionStart_bool22 = true;
            }
            buffer.putShort((short) 57);
            buffer.put((byte) (oxygenScheduledInstallerRetryJobIfFailed ? 1 : 0));
        }
        boolean oxygenScheduledInstallerCancelDuplicatedJobs = values.oxygenScheduledInstallerCancelDuplicatedJobs();
        if (oxygenScheduledInstallerCancelDuplicatedJobs) {
            if (!sectionStart_bool22) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 25));
                sectionStart_bool22 = true;
            }
            buffer.putShort((short) 58);
            buffer.put((byte) (oxygenScheduledInstallerCancelDuplicatedJobs ? 1 : 0));
        }
        boolean lightSharedPrefsUseAndroidPriorities = values.lightSharedPrefsUseAndroidPriorities();
        if (lightSharedPrefsUseAndroidPriorities) {
            if (!sectionStart_bool22) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 25));
                sectionStart_bool22 = true;
            }
            buffer.putShort((short) 59);
            buffer.put((byte) (lightSharedPrefsUseAndroidPriorities ? 1 : 0));
        }
        if (sectionStart_bool22) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool23 = false;
        boolean debugLogsEnabled = values.isDebugLogsEnabled();
        // Group 26 has only this boolean, at param 0.
        if (debugLogsEnabled) {
            sectionStart_bool23 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 26));
            buffer.putShort((short) 0);
            buffer.put((byte) (debugLogsEnabled ? 1 : 0));
        }
        if (sectionStart_bool23) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool24 = false;
        boolean useCseForLoggingSampling = values.useCseForLoggingSampling();
        // Group 27: boolean param 2 here, and the long loggingSampling at param 1 later.
        if (useCseForLoggingSampling) {
            sectionStart_bool24 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 27));
            buffer.putShort((short) 2);
            buffer.put((byte) (useCseForLoggingSampling ? 1 : 0));
        }
        if (sectionStart_bool24) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool25 = false;
        boolean splitThreadPoolsByPriority = values.splitThreadPoolsByPriority();
        // Group 28 holds twelve booleans. All but the last are written when true; the last one is
        // inverted.
        if (splitThreadPoolsByPriority) {
            sectionStart_bool25 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 28));
            buffer.putShort((short) 3);
            buffer.put((byte) (splitThreadPoolsByPriority ? 1 : 0));
        }
        boolean prestartAllCoreThreads = values.prestartAllCoreThreads();
        if (prestartAllCoreThreads) {
            if (!sectionStart_bool25) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 28));
                sectionStart_bool25 = true;
            }
            buffer.putShort((short) 4);
            buffer.put((byte) (prestartAllCoreThreads ? 1 : 0));
        }
        boolean dropSynchronizationFromSignal = values.dropSynchronizationFromSignal();
        if (dropSynchronizationFromSignal) {
            if (!sectionStart_bool25) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 28));
                sectionStart_bool25 = true;
            }
            buffer.putShort((short) 12);
            buffer.put((byte) (dropSynchronizationFromSignal ? 1 : 0));
        }
        boolean backgroundHandlerUseCombinedThreadPool = values.backgroundHandlerUseCombinedThreadPool();
        if (backgroundHandlerUseCombinedThreadPool) {
            if (!sectionStart_bool25) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 28));
                sectionStart_bool25 = true;
            }
            buffer.putShort((short) 17);
            buffer.put((byte) (backgroundHandlerUseCombinedThreadPool ? 1 : 0));
        }
        boolean fixExclusiveForegroundExecutorConcurrency = values.fixExclusiveForegroundExecutorConcurrency();
        if (fixExclusiveForegroundExecutorConcurrency) {
            if (!sectionStart_bool25) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 28));
                sectionStart_bool25 = true;
            }
            buffer.putShort((short) 21);
            buffer.put((byte) (fixExclusiveForegroundExecutorConcurrency ? 1 : 0));
        }
        boolean creationStackTraceEnabled = values.isCreationStackTraceEnabled();
        if (creationStackTraceEnabled) {
            if (!sectionStart_bool25) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 28));
                sectionStart_bool25 = true;
            }
            buffer.putShort((short) 22);
            buffer.put((byte) (creationStackTraceEnabled ? 1 : 0));
        }
        boolean logVpvHandlerUseBackgroundHandler = values.logVpvHandlerUseBackgroundHandler();
        if (logVpvHandlerUseBackgroundHandler) {
            if (!sectionStart_bool25) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 28));
                sectionStart_bool25 = true;
            }
            buffer.putShort((short) 23);
            buffer.put((byte) (logVpvHandlerUseBackgroundHandler ? 1 : 0));
        }
        boolean fixieUseBackgroundHandler = values.fixieUseBackgroundHandler();
        if (fixieUseBackgroundHandler) {
            if (!sectionStart_bool25) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 28));
                sectionStart_bool25 = true;
            }
            buffer.putShort((short) 25);
            buffer.put((byte) (fixieUseBackgroundHandler ? 1 : 0));
        }
        boolean softKeyboardStateHelperUseBackgroundHandler = values.softKeyboardStateHelperUseBackgroundHandler();
        if (softKeyboardStateHelperUseBackgroundHandler) {
            if (!sectionStart_bool25) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 28));
                sectionStart_bool25 = true;
            }
            buffer.putShort((short) 26);
            buffer.put((byte) (softKeyboardStateHelperUseBackgroundHandler ? 1 : 0));
        }
        boolean fbSpfSignalUseBackgroundHandler = values.fbSpfSignalUseBackgroundHandler();
        if (fbSpfSignalUseBackgroundHandler) {
            if (!sectionStart_bool25) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 28));
                sectionStart_bool25 = true;
            }
            buffer.putShort((short) 27);
            buffer.put((byte) (fbSpfSignalUseBackgroundHandler ? 1 : 0));
        }
        boolean grootValidationProviderUseBackgroundHandler = values.grootValidationProviderUseBackgroundHandler();
        if (grootValidationProviderUseBackgroundHandler) {
            if (!sectionStart_bool25) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 28));
                sectionStart_bool25 = true;
            }
            buffer.putShort((short) 28);
            buffer.put((byte) (grootValidationProviderUseBackgroundHandler ? 1 : 0));
        }
        boolean cacheExecutorsStatesProvider = values.cacheExecutorsStatesProvider();
        // cacheExecutorsStatesProvider is written only when it is false, as byte 0. If it is the
        // only member written, the guard below makes it open group 28 by itself.
        if (!cacheExecutorsStatesProvider) {
            if (!sectionStart_bool25) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 28));
                sectionStart_bool25 = true;
            }
            buffer.putShort((short) 31);
            buffer.put((byte) (cacheExecutorsStatesProvider ? 1 : 0));
        }
        if (sectionStart_bool25) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool26 = false;
        boolean fbtrV1ScenarioEnabled = values.fbtrV1ScenarioEnabled();
        // Group 29 consists of six inverted members. Each is written only when false, so every
        // value byte in this group is 0, and even the first member sets the flag under a negated
        // test.
        if (!fbtrV1ScenarioEnabled) {
            sectionStart_bool26 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 29));
            buffer.putShort((short) 3);
            buffer.put((byte) (fbtrV1ScenarioEnabled ? 1 : 0));
        }
        boolean fbtrV2ScenarioEnabled = values.fbtrV2ScenarioEnabled();
        if (!fbtrV2ScenarioEnabled) {
            if (!sectionStart_bool26) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 29));
                sectionStart_bool26 = true;
            }
            buffer.putShort((short) 4);
            buffer.put((byte) (fbtrV2ScenarioEnabled ? 1 : 0));
        }
        boolean loadPerfScenarioEnabled = values.loadPerfScenarioEnabled();
        if (!loadPerfScenarioEnabled) {
            if (!sectionStart_bool26) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 29));
                sectionStart_bool26 = true;
            }
            buffer.putShort((short) 5);
            buffer.put((byte) (loadPerfScenarioEnabled ? 1 : 0));
        }
        boolean multipleRowsScenarioEnabled = values.multipleRowsScenarioEnabled();
        if (!multipleRowsScenarioEnabled) {
            if (!sectionStart_bool26) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 29));
                sectionStart_bool26 = true;
            }
            buffer.putShort((short) 6);
            buffer.put((byte) (multipleRowsScenarioEnabled ? 1 : 0));
        }
        boolean ttrcAggregationScenarioEnabled = values.TTRCAggregationScenarioEnabled();
        if (!ttrcAggregationScenarioEnabled) {
            if (!sectionStart_bool26) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 29));
                sectionStart_bool26 = true;
            }
            buffer.putShort((short) 7);
            buffer.put((byte) (ttrcAggregationScenarioEnabled ? 1 : 0));
        }
        boolean videoPlaybackScenarioEnabled = values.videoPlaybackScenarioEnabled();
        if (!videoPlaybackScenarioEnabled) {
            if (!sectionStart_bool26) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 29));
                sectionStart_bool26 = true;
            }
            buffer.putShort((short) 10);
            buffer.put((byte) (videoPlaybackScenarioEnabled ? 1 : 0));
        }
        if (sectionStart_bool26) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool27 = false;
        boolean useLazyHttpClientInitialization = values.useLazyHttpClientInitialization();
        // Group 30 has one boolean at param 72.
        if (useLazyHttpClientInitialization) {
            sectionStart_bool27 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 30));
            buffer.putShort((short) 72);
            buffer.put((byte) (useLazyHttpClientInitialization ? 1 : 0));
        }
        if (sectionStart_bool27) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool28 = false;
        boolean shouldEnableApiCheckSkip = values.shouldEnableApiCheckSkip();
        // Group 31, params 12, 18 and 22. Its string at param 28 is written in the string section.
        if (shouldEnableApiCheckSkip) {
            sectionStart_bool28 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 31));
            buffer.putShort((short) 12);
            buffer.put((byte) (shouldEnableApiCheckSkip ? 1 : 0));
        }
        boolean enableLithoLayoutThreadStrictModeEnforcer = values.enableLithoLayoutThreadStrictModeEnforcer();
        if (enableLithoLayoutThreadStrictModeEnforcer) {
            if (!sectionStart_bool28) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 31));
                sectionStart_bool28 = true;
            }
            buffer.putShort((short) 18);
            buffer.put((byte) (enableLithoLayoutThreadStrictModeEnforcer ? 1 : 0));
        }
        boolean daemonThreadBoosterEnabled = values.daemonThreadBoosterEnabled();
        if (daemonThreadBoosterEnabled) {
            if (!sectionStart_bool28) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 31));
                sectionStart_bool28 = true;
            }
            buffer.putShort((short) 22);
            buffer.put((byte) (daemonThreadBoosterEnabled ? 1 : 0));
        }
        if (sectionStart_bool28) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool29 = false;
        boolean enableFb4aAppInitScheduler = values.enableFb4aAppInitScheduler();
        // Group 32 is the largest boolean group, with 33 members. With all of them written it
        // takes 2 + 33 × 3 + 2 = 103 bytes. Two members, stashPerOpQplEnabled and
        // sasNonBlockingUserInputEvents, are inverted and written as 0.
        if (enableFb4aAppInitScheduler) {
            sectionStart_bool29 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
            buffer.putShort((short) 5);
            buffer.put((byte) (enableFb4aAppInitScheduler ? 1 : 0));
        }
        boolean enablePriorityLowering = values.enablePriorityLowering();
        if (enablePriorityLowering) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 8);
            buffer.put((byte) (enablePriorityLowering ? 1 : 0));
        }
        boolean soloaderQplReduceSampling = values.soloaderQplReduceSampling();
        if (soloaderQplReduceSampling) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 13);
            buffer.put((byte) (soloaderQplReduceSampling ? 1 : 0));
        }
        boolean alwaysPreloadSecondaryDexes = values.alwaysPreloadSecondaryDexes();
        if (alwaysPreloadSecondaryDexes) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 9);
            buffer.put((byte) (alwaysPreloadSecondaryDexes ? 1 : 0));
        }
        boolean enableStartupRouterAppInitReordering = values.enableStartupRouterAppInitReordering();
        if (enableStartupRouterAppInitReordering) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 18);
            buffer.put((byte) (enableStartupRouterAppInitReordering ? 1 : 0));
        }
        boolean removeColdStartAnalyticsLockContention = values.removeColdStartAnalyticsLockContention();
        if (removeColdStartAnalyticsLockContention) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 36);
            buffer.put((byte) (removeColdStartAnalyticsLockContention ? 1 : 0));
        }
        boolean removeImagePipelineAnalyticsLoggerDep = values.removeImagePipelineAnalyticsLoggerDep();
        if (removeImagePipelineAnalyticsLoggerDep) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 37);
            buffer.put((byte) (removeImagePipelineAnalyticsLoggerDep ? 1 : 0));
        }
        boolean removeAnalyticsWriteLockContention = values.removeAnalyticsWriteLockContention();
        if (removeAnalyticsWriteLockContention) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 40);
            buffer.put((byte) (removeAnalyticsWriteLockContention ? 1 : 0));
        }
        boolean removeEventProxyLockContention = values.removeEventProxyLockContention();
        if (removeEventProxyLockContention) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 41);
            buffer.put((byte) (removeEventProxyLockContention ? 1 : 0));
        }
        boolean mcUseThreadLocalRandom = values.mcUseThreadLocalRandom();
        if (mcUseThreadLocalRandom) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 61);
            buffer.put((byte) (mcUseThreadLocalRandom ? 1 : 0));
        }
        boolean sasKeepScreenOnDuringAppInit = values.sasKeepScreenOnDuringAppInit();
        if (sasKeepScreenOnDuringAppInit) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 67);
            buffer.put((byte) (sasKeepScreenOnDuringAppInit ? 1 : 0));
        }
        boolean deferCcemListenerRegistration = values.deferCcemListenerRegistration();
        if (deferCcemListenerRegistration) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 39);
            buffer.put((byte) (deferCcemListenerRegistration ? 1 : 0));
        }
        boolean stashPerOpQplEnabled = values.stashPerOpQplEnabled();
        // Inverted member: written only when false, with value byte 0, at param 58 of group 32.
        if (!stashPerOpQplEnabled) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 58);
            buffer.put((byte) (stashPerOpQplEnabled ? 1 : 0));
        }
        boolean discardStartOnWindowFocusLost = values.discardStartOnWindowFocusLost();
        if (discardStartOnWindowFocusLost) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 81);
            buffer.put((byte) (discardStartOnWindowFocusLost ? 1 : 0));
        }
        boolean enablePermissionDialogDetector = values.enablePermissionDialogDetector();
        if (enablePermissionDialogDetector) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 107);
            buffer.put((byte) (enablePermissionDialogDetector ? 1 : 0));
        }
        boolean removeTigonMcDeps = values.removeTigonMcDeps();
        if (removeTigonMcDeps) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 102);
            buffer.put((byte) (removeTigonMcDeps ? 1 : 0));
        }
        boolean useCseForLigerExecutor = values.useCseForLigerExecutor();
        if (useCseForLigerExecutor) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 106);
            buffer.put((byte) (useCseForLigerExecutor ? 1 : 0));
        }
        boolean useLighterDependenciesInEagerTigon = values.useLighterDependenciesInEagerTigon();
        if (useLighterDependenciesInEagerTigon) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 100);
            buffer.put((byte) (useLighterDependenciesInEagerTigon ? 1 : 0));
        }
        boolean deferLightSharedPrefs = values.deferLightSharedPrefs();
        if (deferLightSharedPrefs) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 2);
            buffer.put((byte) (deferLightSharedPrefs ? 1 : 0));
        }
        boolean fallbackToMainTabActivity = values.fallbackToMainTabActivity();
        if (fallbackToMainTabActivity) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 130);
            buffer.put((byte) (fallbackToMainTabActivity ? 1 : 0));
        }
        boolean moveSetAppTypeEarlier = values.moveSetAppTypeEarlier();
        if (moveSetAppTypeEarlier) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 132);
            buffer.put((byte) (moveSetAppTypeEarlier ? 1 : 0));
        }
        boolean skipTransientActivitiesInLifecycleDoneStrategy = values.skipTransientActivitiesInLifecycleDoneStrategy();
        if (skipTransientActivitiesInLifecycleDoneStrategy) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 134);
            buffer.put((byte) (skipTransientActivitiesInLifecycleDoneStrategy ? 1 : 0));
        }
        boolean skipDeferrableSchedulingDelegate = values.skipDeferrableSchedulingDelegate();
        if (skipDeferrableSchedulingDelegate) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 135);
            buffer.put((byte) (skipDeferrableSchedulingDelegate ? 1 : 0));
        }
        boolean skipComponentWaitOnMultidex = values.skipComponentWaitOnMultidex();
        if (skipComponentWaitOnMultidex) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 139);
            buffer.put((byte) (skipComponentWaitOnMultidex ? 1 : 0));
        }
        boolean sasNonBlockingUserInputEvents = values.sasNonBlockingUserInputEvents();
        // Inverted member: written as 0 at param 142. The next block writes param 141, so the two
        // appear in descending order when both are present.
        if (!sasNonBlockingUserInputEvents) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 142);
            buffer.put((byte) (sasNonBlockingUserInputEvents ? 1 : 0));
        }
        boolean sasNonBlockingNotifications = values.sasNonBlockingNotifications();
        if (sasNonBlockingNotifications) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 141);
            buffer.put((byte) (sasNonBlockingNotifications ? 1 : 0));
        }
        boolean detectOverlappingStarts = values.detectOverlappingStarts();
        if (detectOverlappingStarts) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 140);
            buffer.put((byte) (detectOverlappingStarts ? 1 : 0));
        }
        boolean bufferStartupMarkerAnnotations = values.bufferStartupMarkerAnnotations();
        if (bufferStartupMarkerAnnotations) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 138);
            buffer.put((byte) (bufferStartupMarkerAnnotations ? 1 : 0));
        }
        boolean skipBgOnActivityRecreate = values.skipBgOnActivityRecreate();
        if (skipBgOnActivityRecreate) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 148);
            buffer.put((byte) (skipBgOnActivityRecreate ? 1 : 0));
        }
        boolean skipManualActivityOnCreate = values.skipManualActivityOnCreate();
        if (skipManualActivityOnCreate) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 149);
            buffer.put((byte) (skipManualActivityOnCreate ? 1 : 0));
        }
        boolean shouldBoostOnUnblocked = values.shouldBoostOnUnblocked();
        if (shouldBoostOnUnblocked) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 171);
            buffer.put((byte) (shouldBoostOnUnblocked ? 1 : 0));
        }
        boolean enableAppInitWatchdogCpuTime = values.enableAppInitWatchdogCpuTime();
        if (enableAppInitWatchdogCpuTime) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 183);
            buffer.put((byte) (enableAppInitWatchdogCpuTime ? 1 : 0));
        }
        boolean enableEarlyStartupTracker = values.enableEarlyStartupTracker();
        if (enableEarlyStartupTracker) {
            if (!sectionStart_bool29) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
                sectionStart_bool29 = true;
            }
            buffer.putShort((short) 187);
            buffer.put((byte) (enableEarlyStartupTracker ? 1 : 0));
        }
        // One close for all of group 32's boolean pairs. The int entry sendDeferredTasksBatchSize
        // and two strings later reuse the same compact index.
        if (sectionStart_bool29) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool30 = false;
        boolean useLacrimaFgDetection = values.useLacrimaFgDetection();
        // Group 33 has params 4 and 0.
        if (useLacrimaFgDetection) {
            sectionStart_bool30 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 33));
            buffer.putShort((short) 4);
            buffer.put((byte) (useLacrimaFgDetection ? 1 : 0));
        }
        boolean useDummyQplLogger = values.useDummyQplLogger();
        // useDummyQplLogger has param 0 but comes second, so when both members are true the bytes
        // hold 4 before 0.
        if (useDummyQplLogger) {
            if (!sectionStart_bool30) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 33));
                sectionStart_bool30 = true;
            }
            buffer.putShort((short) 0);
            buffer.put((byte) (useDummyQplLogger ? 1 : 0));
        }
        if (sectionStart_bool30) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool31 = false;
        boolean rsysBackgroundConnThrottlingEnabled = values.rsysBackgroundConnThrottlingEnabled();
        // Group 34 opens with an inverted member written as 0. The second member is a normal one
        // written as 1, so the group may hold a mix of 0 and 1 bytes.
        if (!rsysBackgroundConnThrottlingEnabled) {
            sectionStart_bool31 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 34));
            buffer.putShort((short) 22);
            buffer.put((byte) (rsysBackgroundConnThrottlingEnabled ? 1 : 0));
        }
        boolean rsysBackgroundConnThrottlingTimeoutEnabled = values.rsysBackgroundConnThrottlingTimeoutEnabled();
        if (rsysBackgroundConnThrottlingTimeoutEnabled) {
            if (!sectionStart_bool31) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 34));
                sectionStart_bool31 = true;
            }
            buffer.putShort((short) 23);
            buffer.put((byte) (rsysBackgroundConnThrottlingTimeoutEnabled ? 1 : 0));
        }
        if (sectionStart_bool31) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool32 = false;
        boolean capCombinedTpPhysicalThreads = values.capCombinedTpPhysicalThreads();
        // Group 35's single member is inverted. It produces index, 4, 0, -1 only when
        // capCombinedTpPhysicalThreads is false.
        if (!capCombinedTpPhysicalThreads) {
            sectionStart_bool32 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 35));
            buffer.putShort((short) 4);
            buffer.put((byte) (capCombinedTpPhysicalThreads ? 1 : 0));
        }
        if (sectionStart_bool32) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool33 = false;
        boolean enableTransitionTimestamps = values.enableTransitionTimestamps();
        // Group 36 has one boolean at param 7.
        if (enableTransitionTimestamps) {
            sectionStart_bool33 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 36));
            buffer.putShort((short) 7);
            buffer.put((byte) (enableTransitionTimestamps ? 1 : 0));
        }
        if (sectionStart_bool33) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool34 = false;
        boolean mprotectMappingsEnabled = values.isMprotectMappings();
        // Group 37 booleans, params 6, 23, 31, 34 and 33. The same group also gets an int at param
        // 20, a long at 19 and strings at 7 and 12, each in its own section.
        if (mprotectMappingsEnabled) {
            sectionStart_bool34 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 37));
            buffer.putShort((short) 6);
            buffer.put((byte) (mprotectMappingsEnabled ? 1 : 0));
        }
        boolean distractDisabled = values.isDistractDisabled();
        if (distractDisabled) {
            if (!sectionStart_bool34) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 37));
                sectionStart_bool34 = true;
            }
            buffer.putShort((short) 23);
            buffer.put((byte) (distractDisabled ? 1 : 0));
        }
        boolean dsoNotFoundRecovery = values.getDSONotFoundRecovery();
        if (dsoNotFoundRecovery) {
            if (!sectionStart_bool34) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 37));
                sectionStart_bool34 = true;
            }
            buffer.putShort((short) 31);
            buffer.put((byte) (dsoNotFoundRecovery ? 1 : 0));
        }
        boolean androidSoftErrorDisabled = values.androidSoftErrorDisabled();
        if (androidSoftErrorDisabled) {
            if (!sectionStart_bool34) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 37));
                sectionStart_bool34 = true;
            }
            buffer.putShort((short) 34);
            buffer.put((byte) (androidSoftErrorDisabled ? 1 : 0));
        }
        boolean mobileNativeSoftErrors = values.mobileNativeSoftErrors();
        if (mobileNativeSoftErrors) {
            if (!sectionStart_bool34) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 37));
                sectionStart_bool34 = true;
            }
            buffer.putShort((short) 33);
            buffer.put((byte) (mobileNativeSoftErrors ? 1 : 0));
        }
        if (sectionStart_bool34) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool35 = false;
        boolean earlyInitDisabled = values.earlyInitDisabled();
        // Group 38 holds ten booleans, params 12 through 48, written in code order.
        if (earlyInitDisabled) {
            sectionStart_bool35 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 38));
            buffer.putShort((short) 12);
            buffer.put((byte) (earlyInitDisabled ? 1 : 0));
        }
        boolean lazyFixieConstructionEnabled = values.lazyFixieConstructionEnabled();
        if (lazyFixieConstructionEnabled) {
            if (!sectionStart_bool35) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 38));
                sectionStart_bool35 = true;
            }
            buffer.putShort((short) 27);
            buffer.put((byte) (lazyFixieConstructionEnabled ? 1 : 0));
        }
        boolean eliminateNonThreadInboxPrefetch = values.eliminateNonThreadInboxPrefetch();
        if (eliminateNonThreadInboxPrefetch) {
            if (!sectionStart_bool35) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 38));
                sectionStart_bool35 = true;
            }
            buffer.putShort((short) 29);
            buffer.put((byte) (eliminateNonThreadInboxPrefetch ? 1 : 0));
        }
        boolean useCurrentAppStatusForTLPrefetch = values.useCurrentAppStatusForTLPrefetch();
        if (useCurrentAppStatusForTLPrefetch) {
            if (!sectionStart_bool35) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 38));
                sectionStart_bool35 = true;
            }
            buffer.putShort((short) 33);
            buffer.put((byte) (useCurrentAppStatusForTLPrefetch ? 1 : 0));
        }
        boolean startCloseConnectionsLoadOnAppInitLater = values.startCloseConnectionsLoadOnAppInitLater();
        if (startCloseConnectionsLoadOnAppInitLater) {
            if (!sectionStart_bool35) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 38));
                sectionStart_bool35 = true;
            }
            buffer.putShort((short) 41);
            buffer.put((byte) (startCloseConnectionsLoadOnAppInitLater ? 1 : 0));
        }
        boolean ignorePrefetchClassesForStartupInBackground = values.ignorePrefetchClassesForStartupInBackground();
        if (ignorePrefetchClassesForStartupInBackground) {
            if (!sectionStart_bool35) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 38));
                sectionStart_bool35 = true;
            }
            buffer.putShort((short) 37);
            buffer.put((byte) (ignorePrefetchClassesForStartupInBackground ? 1 : 0));
        }
        boolean enableSurfaceTTRCEvent = values.enableSurfaceTTRCEvent();
        if (enableSurfaceTTRCEvent) {
            if (!sectionStart_bool35) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 38));
                sectionStart_bool35 = true;
            }
            buffer.putShort((short) 38);
            buffer.put((byte) (enableSurfaceTTRCEvent ? 1 : 0));
        }
        boolean disableGatekeeperStoreAppInit = values.disableGatekeeperStoreAppInit();
        if (disableGatekeeperStoreAppInit) {
            if (!sectionStart_bool35) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 38));
                sectionStart_bool35 = true;
            }
            buffer.putShort((short) 46);
            buffer.put((byte) (disableGatekeeperStoreAppInit ? 1 : 0));
        }
        boolean initializeMqttOnForegroundStart = values.initializeMqttOnForegroundStart();
        if (initializeMqttOnForegroundStart) {
            if (!sectionStart_bool35) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 38));
                sectionStart_bool35 = true;
            }
            buffer.putShort((short) 47);
            buffer.put((byte) (initializeMqttOnForegroundStart ? 1 : 0));
        }
        boolean disableMqttEarlyInit = values.disableMqttEarlyInit();
        if (disableMqttEarlyInit) {
            if (!sectionStart_bool35) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 38));
                sectionStart_bool35 = true;
            }
            buffer.putShort((short) 48);
            buffer.put((byte) (disableMqttEarlyInit ? 1 : 0));
        }
        if (sectionStart_bool35) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool36 = false;
        boolean shouldMutateFontCapability = values.shouldMutateFontCapability();
        // Group 39 has three booleans, params 8, 29 and 30.
        if (shouldMutateFontCapability) {
            sectionStart_bool36 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 39));
            buffer.putShort((short) 8);
            buffer.put((byte) (shouldMutateFontCapability ? 1 : 0));
        }
        boolean enableFontCapabilityInUserAgent = values.enableFontCapabilityInUserAgent();
        if (enableFontCapabilityInUserAgent) {
            if (!sectionStart_bool36) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 39));
                sectionStart_bool36 = true;
            }
            buffer.putShort((short) 29);
            buffer.put((byte) (enableFontCapabilityInUserAgent ? 1 : 0));
        }
        boolean enableFontCapabilityInMessengerUserAgent = values.enableFontCapabilityInMessengerUserAgent();
        if (enableFontCapabilityInMessengerUserAgent) {
            if (!sectionStart_bool36) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 39));
                sectionStart_bool36 = true;
            }
            buffer.putShort((short) 30);
            buffer.put((byte) (enableFontCapabilityInMessengerUserAgent ? 1 : 0));
        }
        if (sectionStart_bool36) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool37 = false;
        boolean fixEnabled = values.isFixEnabled();
        // Group 40 has one boolean at param 0.
        if (fixEnabled) {
            sectionStart_bool37 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 40));
            buffer.putShort((short) 0);
            buffer.put((byte) (fixEnabled ? 1 : 0));
        }
        if (sectionStart_bool37) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool38 = false;
        boolean lacrimaDisableLmkdConfigCollector = values.lacrimaDisableLmkdConfigCollector();
        // Group 41 holds seven booleans, in code order 85, 84, 61, 69, 80, 83, 95.
        if (lacrimaDisableLmkdConfigCollector) {
            sectionStart_bool38 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 41));
            buffer.putShort((short) 85);
            buffer.put((byte) (lacrimaDisableLmkdConfigCollector ? 1 : 0));
        }
        boolean lacrimaFixDupSystemBootCollector = values.lacrimaFixDupSystemBootCollector();
        if (lacrimaFixDupSystemBootCollector) {
            if (!sectionStart_bool38) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 41));
                sectionStart_bool38 = true;
            }
            buffer.putShort((short) 84);
            buffer.put((byte) (lacrimaFixDupSystemBootCollector ? 1 : 0));
        }
        boolean skipReportSenderIfNoReport = values.skipReportSenderIfNoReport();
        if (skipReportSenderIfNoReport) {
            if (!sectionStart_bool38) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 41));
                sectionStart_bool38 = true;
            }
            buffer.putShort((short) 61);
            buffer.put((byte) (skipReportSenderIfNoReport ? 1 : 0));
        }
        boolean loadLibColdstartAfterDisablingRuntimeVerification = values.loadLibColdstartAfterDisablingRuntimeVerification();
        if (loadLibColdstartAfterDisablingRuntimeVerification) {
            if (!sectionStart_bool38) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 41));
                sectionStart_bool38 = true;
            }
            buffer.putShort((short) 69);
            buffer.put((byte) (loadLibColdstartAfterDisablingRuntimeVerification ? 1 : 0));
        }
        boolean loadLibColdstartAfterLacrimaAndLoom = values.loadLibColdstartAfterLacrimaAndLoom();
        if (loadLibColdstartAfterLacrimaAndLoom) {
            if (!sectionStart_bool38) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 41));
                sectionStart_bool38 = true;
            }
            buffer.putShort((short) 80);
            buffer.put((byte) (loadLibColdstartAfterLacrimaAndLoom ? 1 : 0));
        }
        boolean useStartupVoltronQplListener = values.useStartupVoltronQplListener();
        if (useStartupVoltronQplListener) {
            if (!sectionStart_bool38) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 41));
                sectionStart_bool38 = true;
            }
            buffer.putShort((short) 83);
            buffer.put((byte) (useStartupVoltronQplListener ? 1 : 0));
        }
        boolean shouldMonitorGatekeepersAllUsages = values.shouldMonitorGatekeepersAllUsages();
        if (shouldMonitorGatekeepersAllUsages) {
            if (!sectionStart_bool38) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 41));
                sectionStart_bool38 = true;
            }
            buffer.putShort((short) 95);
            buffer.put((byte) (shouldMonitorGatekeepersAllUsages ? 1 : 0));
        }
        if (sectionStart_bool38) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool39 = false;
        boolean useLSPForDraftExistsKey = values.useLSPForDraftExistsKey();
        // Group 42 holds eighteen booleans. One of them, delayNonDestinationAppInits, is inverted.
        // The int splashDelay at param 85 joins this group in the int section.
        if (useLSPForDraftExistsKey) {
            sectionStart_bool39 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 42));
            buffer.putShort((short) 0);
            buffer.put((byte) (useLSPForDraftExistsKey ? 1 : 0));
        }
        boolean logActivityStack = values.logActivityStack();
        if (logActivityStack) {
            if (!sectionStart_bool39) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 42));
                sectionStart_bool39 = true;
            }
            buffer.putShort((short) 2);
            buffer.put((byte) (logActivityStack ? 1 : 0));
        }
        boolean shouldAnnotateFirstActivityIntent = values.shouldAnnotateFirstActivityIntent();
        if (shouldAnnotateFirstActivityIntent) {
            if (!sectionStart_bool39) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 42));
                sectionStart_bool39 = true;
            }
            buffer.putShort((short) 8);
            buffer.put((byte) (shouldAnnotateFirstActivityIntent ? 1 : 0));
        }
        boolean disableLacrima = values.disableLacrima();
        if (disableLacrima) {
            if (!sectionStart_bool39) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 42));
                sectionStart_bool39 = true;
            }
            buffer.putShort((short) 28);
            buffer.put((byte) (disableLacrima ? 1 : 0));
        }
        boolean enableAppinitDestinationRouter = values.enableAppinitDestinationRouter();
        if (enableAppinitDestinationRouter) {
            if (!sectionStart_bool39) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 42));
                sectionStart_bool39 = true;
            }
            buffer.putShort((short) 37);
            buffer.put((byte) (enableAppinitDestinationRouter ? 1 : 0));
        }
        boolean delayNonDestinationAppInits = values.delayNonDestinationAppInits();
        // Inverted: written as 0 only when delayNonDestinationAppInits is false.
        // readValuesFromServer falls back to true for it when the acting-account context is null.
        if (!delayNonDestinationAppInits) {
            if (!sectionStart_bool39) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 42));
                sectionStart_bool39 = true;
            }
            buffer.putShort((short) 36);
            buffer.put((byte) (delayNonDestinationAppInits ? 1 : 0));
        }
        boolean shouldDefaultToNoneOnDestinationFail = values.shouldDefaultToNoneOnDestinationFail();
        if (shouldDefaultToNoneOnDestinationFail) {
            if (!sectionStart_bool39) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 42));
                sectionStart_bool39 = true;
            }
            buffer.putShort((short) 41);
            buffer.put((byte) (shouldDefaultToNoneOnDestinationFail ? 1 : 0));
        }
        boolean maybeReturnOnEarlyPrediction = values.maybeReturnOnEarlyPrediction();
        if (maybeReturnOnEarlyPrediction) {
            if (!sectionStart_bool39) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 42));
                sectionStart_bool39 = true;
            }
            buffer.putShort((short) 50);
            buffer.put((byte) (maybeReturnOnEarlyPrediction ? 1 : 0));
        }
        boolean collectAndReportFragmentTree = values.collectAndReportFragmentTree();
        if (collectAndReportFragmentTree) {
            if (!sectionStart_bool39) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 42));
                sectionStart_bool39 = true;
            }
            buffer.putShort((short) 60);
            buffer.put((byte) (collectAndReportFragmentTree ? 1 : 0));
        }
        boolean shouldSkipDelayedAppInitsWhenInBackground = values.shouldSkipDelayedAppInitsWhenInBackground();
        if (shouldSkipDelayedAppInitsWhenInBackground) {
            if (!sectionStart_bool39) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 42));
                sectionStart_bool39 = true;
            }
            buffer.putShort((short) 71);
            buffer.put((byte) (shouldSkipDelayedAppInitsWhenInBackground ? 1 : 0));
        }
        boolean shouldSkipSettingSurfaceBeforeResumeState = values.shouldSkipSettingSurfaceBeforeResumeState();
        if (shouldSkipSettingSurfaceBeforeResumeState) {
            if (!sectionStart_bool39) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 42));
                sectionStart_bool39 = true;
            }
            buffer.putShort((short) 62);
            buffer.put((byte) (shouldSkipSettingSurfaceBeforeResumeState ? 1 : 0));
        }
        boolean shouldUsePreNavigationEventListener = values.shouldUsePreNavigationEventListener();
        if (shouldUsePreNavigationEventListener) {
            if (!sectionStart_bool39) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 42));
                sectionStart_bool39 = true;
            }
            buffer.putShort((short) 70);
            buffer.put((byte) (shouldUsePreNavigationEventListener ? 1 : 0));
        }
        boolean dontSkipFeedOnNavEvent = values.dontSkipFeedOnNavEvent();
        if (dontSkipFeedOnNavEvent) {
            if (!sectionStart_bool39) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 42));
                sectionStart_bool39 = true;
            }
            buffer.putShort((short) 72);
            buffer.put((byte) (dontSkipFeedOnNavEvent ? 1 : 0));
        }
        boolean loadLibDexloadEarly = values.loadLibDexloadEarly();
        if (loadLibDexloadEarly) {
            if (!sectionStart_bool39) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 42));
                sectionStart_bool39 = true;
            }
            buffer.putShort((short) 86);
            buffer.put((byte) (loadLibDexloadEarly ? 1 : 0));
        }
        boolean shouldSkipSplashIfClassesAreLoaded = values.shouldSkipSplashIfClassesAreLoaded();
        if (shouldSkipSplashIfClassesAreLoaded) {
            if (!sectionStart_bool39) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 42));
                sectionStart_bool39 = true;
            }
            buffer.putShort((short) 84);
            buffer.put((byte) (shouldSkipSplashIfClassesAreLoaded ? 1 : 0));
        }
        boolean shouldLogNavigationEvents = values.shouldLogNavigationEvents();
        if (shouldLogNavigationEvents) {
            if (!sectionStart_bool39) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 42));
                sectionStart_bool39 = true;
            }
            buffer.putShort((short) 87);
            buffer.put((byte) (shouldLogNavigationEvents ? 1 : 0));
        }
        boolean shouldSynchronizeNavCancels = values.shouldSynchronizeNavCancels();
        if (shouldSynchronizeNavCancels) {
            if (!sectionStart_bool39) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 42));
                sectionStart_bool39 = true;
            }
            buffer.putShort((short) 88);
            buffer.put((byte) (shouldSynchronizeNavCancels ? 1 : 0));
        }
        boolean shouldExtractBestSurface = values.shouldExtractBestSurface();
        if (shouldExtractBestSurface) {
            if (!sectionStart_bool39) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 42));
                sectionStart_bool39 = true;
            }
            buffer.putShort((short) 89);
            buffer.put((byte) (shouldExtractBestSurface ? 1 : 0));
        }
        if (sectionStart_bool39) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool40 = false;
        boolean enableSendImageVisibilityUpdatesV0 = values.enableSendImageVisibilityUpdatesV0();
        // Group 43 has one boolean at param 6.
        if (enableSendImageVisibilityUpdatesV0) {
            sectionStart_bool40 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 43));
            buffer.putShort((short) 6);
            buffer.put((byte) (enableSendImageVisibilityUpdatesV0 ? 1 : 0));
        }
        if (sectionStart_bool40) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool41 = false;
        boolean disableZeroInitForNonZero = values.disableZeroInitForNonZero();
        // Group 44 has one boolean at param 5.
        if (disableZeroInitForNonZero) {
            sectionStart_bool41 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 44));
            buffer.putShort((short) 5);
            buffer.put((byte) (disableZeroInitForNonZero ? 1 : 0));
        }
        if (sectionStart_bool41) {
            buffer.putShort((short) -1);
        }
        boolean sectionStart_bool42 = false;
        boolean useBusySignalForUIStateReporting = values.useBusySignalForUIStateReporting();
        // Group 45 is the highest mcIndex used in the method. That is why slots 0 to 45 are set to
        // -1 and the counter sits in slot 46.
        if (useBusySignalForUIStateReporting) {
            sectionStart_bool42 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 45));
            buffer.putShort((short) 8);
            buffer.put((byte) (useBusySignalForUIStateReporting ? 1 : 0));
        }
        if (sectionStart_bool42) {
            buffer.putShort((short) -1);
        }
        // This bare -1 ends the whole boolean section. It follows a group's own -1 close, so two
        // -1 shorts in a row are normal. If no boolean differs from its default, the section is
        // just this one marker.
        buffer.putShort((short) -1);
        // The int section drops the flag variables. A member writes the group header when every
        // earlier member of its group still holds its default. Each pair is a 2-byte param index
        // followed by a 4-byte int.
        int warmupMediaPriority = values.warmupMediaPriority();
        if (warmupMediaPriority != 0) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 3));
            buffer.putShort((short) 3);
            buffer.putInt(warmupMediaPriority);
        }
        int offlineMediaPriority = values.offlineMediaPriority();
        if (offlineMediaPriority != 6) {
            // Header test for the second member. Trace: warmup 0 and offline 2 gives index, 9, 2,
            // -1. Warmup 5 and offline 6 gives index, 3, 5, -1, because 6 is offline's default.
            if (warmupMediaPriority == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 3));
            }
            buffer.putShort((short) 9);
            buffer.putInt(offlineMediaPriority);
        }
        // The close test repeats both default checks, so it holds exactly when at least one of the
        // two entries above was written.
        if (warmupMediaPriority != 0 || offlineMediaPriority != 6) {
            buffer.putShort((short) -1);
        }
        int combinedThreadPoolTaskFullWarningCount = values.combinedThreadPoolTaskFullWarningCount();
        // Group 4 ints, params 2 and 3, both defaulting to 0. This group's compact index is shared
        // with its boolean and long entries.
        if (combinedThreadPoolTaskFullWarningCount != 0) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 4));
            buffer.putShort((short) 2);
            buffer.putInt(combinedThreadPoolTaskFullWarningCount);
        }
        int combinedThreadPoolHungTaskTracker = values.combinedThreadPoolHungTaskTracker();
        if (combinedThreadPoolHungTaskTracker != 0) {
            if (combinedThreadPoolTaskFullWarningCount == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 4));
            }
            buffer.putShort((short) 3);
            buffer.putInt(combinedThreadPoolHungTaskTracker);
        }
        if (combinedThreadPoolTaskFullWarningCount != 0 || combinedThreadPoolHungTaskTracker != 0) {
            buffer.putShort((short) -1);
        }
        int keepOldSessionsCount = values.keepOldSessionsCount();
        // A group with one int writes header, param, value and close under the same test. A count
        // of 3 leaves no bytes, and group 10 keeps whatever compact index it got in the boolean
        // section.
        if (keepOldSessionsCount != 3) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 10));
            buffer.putShort((short) 34);
            buffer.putInt(keepOldSessionsCount);
        }
        if (keepOldSessionsCount != 3) {
            buffer.putShort((short) -1);
        }
        int mhrSampleWeight = values.mhrSampleWeight();
        // If nothing earlier used group 11, this call takes the next free compact index. Later
        // sections can still add new groups to the hash table.
        if (mhrSampleWeight != 10000) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 11));
            buffer.putShort((short) 2);
            buffer.putInt(mhrSampleWeight);
        }
        if (mhrSampleWeight != 10000) {
            buffer.putShort((short) -1);
        }
        int prefsReportLimitPerDimension = values.prefsReportLimitPerDimension();
        // Group 13 ints, params 5 and 19, both defaulting to 0.
        if (prefsReportLimitPerDimension != 0) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 13));
            buffer.putShort((short) 5);
            buffer.putInt(prefsReportLimitPerDimension);
        }
        int prefsReportLargeKeysThreshold = values.prefsReportLargeKeysThreshold();
        if (prefsReportLargeKeysThreshold != 0) {
            if (prefsReportLimitPerDimension == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 13));
            }
            buffer.putShort((short) 19);
            buffer.putInt(prefsReportLargeKeysThreshold);
        }
        if (prefsReportLimitPerDimension != 0 || prefsReportLargeKeysThreshold != 0) {
            buffer.putShort((short) -1);
        }
        int androidBatchConsistencyLoggingCooldown = values.androidBatchConsistencyLoggingCooldown();
        // Compared exactly against 2592000. Any other value, including 0 or a negative number, is
        // written unchanged as a 4-byte int.
        if (androidBatchConsistencyLoggingCooldown != 2592000) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 16));
            buffer.putShort((short) 21);
            buffer.putInt(androidBatchConsistencyLoggingCooldown);
        }
        if (androidBatchConsistencyLoggingCooldown != 2592000) {
            buffer.putShort((short) -1);
        }
        int mhrFbcSampleWeight = values.mhrFbcSampleWeight();
        // Group 20 has entries only in this section. The header test for cellTowerInfoSampleWeight
        // is mhrFbcSampleWeight == 100, meaning the first member was not written. Param 0 follows
        // param 1 when both are set.
        if (mhrFbcSampleWeight != 100) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 20));
            buffer.putShort((short) 1);
            buffer.putInt(mhrFbcSampleWeight);
        }
        int cellTowerInfoSampleWeight = values.cellTowerInfoSampleWeight();
        if (cellTowerInfoSampleWeight != 20) {
            if (mhrFbcSampleWeight == 100) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 20));
            }
            buffer.putShort((short) 0);
            buffer.putInt(cellTowerInfoSampleWeight);
        }
        if (mhrFbcSampleWeight != 100 || cellTowerInfoSampleWeight != 20) {
            buffer.putShort((short) -1);
        }
        int serverErrorRetryLimit = values.serverErrorRetryLimit();
        // With three members, each later header test combines the default checks of all earlier
        // members. retryDelayMaxMs writes the header only when serverErrorRetryLimit is 0 and
        // transientErrorRetryLimit is 15.
        if (serverErrorRetryLimit != 0) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 24));
            buffer.putShort((short) 7);
            buffer.putInt(serverErrorRetryLimit);
        }
        int transientErrorRetryLimit = values.transientErrorRetryLimit();
        if (transientErrorRetryLimit != 15) {
            if (serverErrorRetryLimit == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 24));
            }
            buffer.putShort((short) 27);
            buffer.putInt(transientErrorRetryLimit);
        }
        int retryDelayMaxMs = values.retryDelayMaxMs();
        if (retryDelayMaxMs != 100) {
            if (serverErrorRetryLimit == 0 && transientErrorRetryLimit == 15) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 24));
            }
            buffer.putShort((short) 12);
            buffer.putInt(retryDelayMaxMs);
        }
        if (serverErrorRetryLimit != 0 || transientErrorRetryLimit != 15 || retryDelayMaxMs != 100) {
            buffer.putShort((short) -1);
        }
        int allThreadBoosterTargetPriority = values.allThreadBoosterTargetPriority();
        // Group 25 ints with defaults 0, 60000 and -1. For androidMessagePoolSize a value of -1
        // writes nothing, while any other value, 0 included, is written.
        if (allThreadBoosterTargetPriority != 0) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 25));
            buffer.putShort((short) 33);
            buffer.putInt(allThreadBoosterTargetPriority);
        }
        int allThreadBoosterTimeInterval = values.allThreadBoosterTimeInterval();
        if (allThreadBoosterTimeInterval != 60000) {
            if (allThreadBoosterTargetPriority == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 25));
            }
            buffer.putShort((short) 36);
            buffer.putInt(allThreadBoosterTimeInterval);
        }
        int androidMessagePoolSize = values.androidMessagePoolSize();
        if (androidMessagePoolSize != -1) {
            if (allThreadBoosterTargetPriority == 0 && allThreadBoosterTimeInterval == 60000) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 25));
            }
            buffer.putShort((short) 52);
            buffer.putInt(androidMessagePoolSize);
        }
        if (allThreadBoosterTargetPriority != 0 || allThreadBoosterTimeInterval != 60000 || androidMessagePoolSize != -1) {
            buffer.putShort((short) -1);
        }
        int maxConcurrentTasksCount = values.maxConcurrentTasksCount();
        // Group 28 ints with defaults 20, 4 and 0. Trace: only a threadReserveCount of 6 gives
        // index, 9, 6, -1.
        if (maxConcurrentTasksCount != 20) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 28));
            buffer.putShort((short) 8);
            buffer.putInt(maxConcurrentTasksCount);
        }
        int threadReserveCount = values.threadReserveCount();
        if (threadReserveCount != 4) {
            if (maxConcurrentTasksCount == 20) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 28));
            }
            buffer.putShort((short) 9);
            buffer.putInt(threadReserveCount);
        }
        int backgroundHandlerCombinedThreadPoolPriority = values.backgroundHandlerCombinedThreadPoolPriority();
        if (backgroundHandlerCombinedThreadPoolPriority != 0) {
            if (maxConcurrentTasksCount == 20 && threadReserveCount == 4) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 28));
            }
            buffer.putShort((short) 18);
            buffer.putInt(backgroundHandlerCombinedThreadPoolPriority);
        }
        if (maxConcurrentTasksCount != 20 || threadReserveCount != 4 || backgroundHandlerCombinedThreadPoolPriority != 0) {
            buffer.putShort((short) -1);
        }
        int sendDeferredTasksBatchSize = values.sendDeferredTasksBatchSize();
        // Group 32 has one int, param 48. It shares the compact index of the group's 33 booleans.
        if (sendDeferredTasksBatchSize != 0) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
            buffer.putShort((short) 48);
            buffer.putInt(sendDeferredTasksBatchSize);
        }
        if (sendDeferredTasksBatchSize != 0) {
            buffer.putShort((short) -1);
        }
        int soLoaderFsyncJobType = values.getSoLoaderFsyncJobType();
        // Group 37 int at param 20, default 3.
        if (soLoaderFsyncJobType != 3) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 37));
            buffer.putShort((short) 20);
            buffer.putInt(soLoaderFsyncJobType);
        }
        if (soLoaderFsyncJobType != 3) {
            buffer.putShort((short) -1);
        }
        int splashDelay = values.splashDelay();
        // Group 42 int at param 85, default 0.
        if (splashDelay != 0) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 42));
            buffer.putShort((short) 85);
            buffer.putInt(splashDelay);
        }
        if (splashDelay != 0) {
            buffer.putShort((short) -1);
        }
        // Bare -1 ending the int section. With every int at its default, the section is just this
        // marker.
        buffer.putShort((short) -1);
        // Long section: each pair is a param index short and an 8-byte long. Group 0 appears only
        // here, so it can take a compact index only now. The int literals in the comparisons widen
        // to long.
        long consistencyLoggingIntervalSec = values.consistencyLoggingIntervalSec();
        if (consistencyLoggingIntervalSec != 2592000) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 0));
            buffer.putShort((short) 1);
            buffer.putLong(consistencyLoggingIntervalSec);
        }
        if (consistencyLoggingIntervalSec != 2592000) {
            buffer.putShort((short) -1);
        }
        long interProbeDelayUs = values.interProbeDelayUs();
        // Group 1 longs, four members that all default to -1. Group 1 keeps the compact index it
        // may have got from isRetinaEnabled.
        if (interProbeDelayUs != -1) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 1));
            buffer.putShort((short) 1);
            buffer.putLong(interProbeDelayUs);
        }
        long numberOfProbes = values.numberOfProbes();
        if (numberOfProbes != -1) {
            // Trace: interProbeDelayUs -1 and numberOfProbes 3 gives index, 5, 3, -1, that is 2 +
            // 2 + 8 + 2 = 14 bytes.
            if (interProbeDelayUs == -1) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 1));
            }
            buffer.putShort((short) 5);
            buffer.putLong(numberOfProbes);
        }
        long numberOfTests = values.numberOfTests();
        if (numberOfTests != -1) {
            if (interProbeDelayUs == -1 && numberOfProbes == -1) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 1));
            }
            buffer.putShort((short) 9);
            buffer.putLong(numberOfTests);
        }
        long probeSizeBytes = values.probeSizeBytes();
        if (probeSizeBytes != -1) {
            if (interProbeDelayUs == -1 && numberOfProbes == -1 && numberOfTests == -1) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 1));
            }
            buffer.putShort((short) 8);
            buffer.putLong(probeSizeBytes);
        }
        if (interProbeDelayUs != -1 || numberOfProbes != -1 || numberOfTests != -1 || probeSizeBytes != -1) {
            buffer.putShort((short) -1);
        }
        long deadlockDetectionWaitMs = values.deadlockDetectionWaitMs();
        // Group 4 long at param 7, default 0.
        if (deadlockDetectionWaitMs != 0) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 4));
            buffer.putShort((short) 7);
            buffer.putLong(deadlockDetectionWaitMs);
        }
        if (deadlockDetectionWaitMs != 0) {
            buffer.putShort((short) -1);
        }
        long maxStartupCacheStringLength = values.maxStartupCacheStringLength();
        // Group 13 longs, params 14, 16 and 20, all defaulting to 0.
        if (maxStartupCacheStringLength != 0) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 13));
            buffer.putShort((short) 14);
            buffer.putLong(maxStartupCacheStringLength);
        }
        long prefsExternalValueStorageThreshold = values.prefsExternalValueStorageThreshold();
        if (prefsExternalValueStorageThreshold != 0) {
            if (maxStartupCacheStringLength == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 13));
            }
            buffer.putShort((short) 16);
            buffer.putLong(prefsExternalValueStorageThreshold);
        }
        long prefsExternalValueStorageThresholdOverride = values.prefsExternalValueStorageThresholdOverride();
        if (prefsExternalValueStorageThresholdOverride != 0) {
            if (maxStartupCacheStringLength == 0 && prefsExternalValueStorageThreshold == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 13));
            }
            buffer.putShort((short) 20);
            buffer.putLong(prefsExternalValueStorageThresholdOverride);
        }
        if (maxStartupCacheStringLength != 0 || prefsExternalValueStorageThreshold != 0 || prefsExternalValueStorageThresholdOverride != 0) {
            buffer.putShort((short) -1);
        }
        long gwpAsanMaxAllocatedPages = values.gwpAsanMaxAllocatedPages();
        // Group 15 has seven longs. Most default to 0, but the sampling rate defaults to 1000 and
        // unwinder max frames to 10. Each later header test carries every earlier default check,
        // so the conditions grow by one term per member.
        if (gwpAsanMaxAllocatedPages != 0) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 15));
            buffer.putShort((short) 3);
            buffer.putLong(gwpAsanMaxAllocatedPages);
        }
        long gwpAsanNumMetadata = values.gwpAsanNumMetadata();
        if (gwpAsanNumMetadata != 0) {
            if (gwpAsanMaxAllocatedPages == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 15));
            }
            buffer.putShort((short) 4);
            buffer.putLong(gwpAsanNumMetadata);
        }
        long gwpAsanTotalPages = values.gwpAsanTotalPages();
        if (gwpAsanTotalPages != 0) {
            if (gwpAsanMaxAllocatedPages == 0 && gwpAsanNumMetadata == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 15));
            }
            buffer.putShort((short) 5);
            buffer.putLong(gwpAsanTotalPages);
        }
        long gwpAsanSamplingRate = values.gwpAsanSamplingRate();
        if (gwpAsanSamplingRate != 1000) {
            if (gwpAsanMaxAllocatedPages == 0 && gwpAsanNumMetadata == 0 && gwpAsanTotalPages == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 15));
            }
            buffer.putShort((short) 8);
            buffer.putLong(gwpAsanSamplingRate);
        }
        long gwpAsanUnwinderType = values.gwpAsanUnwinderType();
        if (gwpAsanUnwinderType != 0) {
            // Trace: if only gwpAsanUnwinderType is 2, every earlier test holds its default, so
            // this block writes the header, then 7 and the long 2, and the close follows.
            if (gwpAsanMaxAllocatedPages == 0 && gwpAsanNumMetadata == 0 && gwpAsanTotalPages == 0 && gwpAsanSamplingRate == 1000) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 15));
            }
            buffer.putShort((short) 7);
            buffer.putLong(gwpAsanUnwinderType);
        }
        long gwpAsanUnwinderMaxFrames = values.gwpAsanUnwinderMaxFrames();
        if (gwpAsanUnwinderMaxFrames != 10) {
            if (gwpAsanMaxAllocatedPages == 0 && gwpAsanNumMetadata == 0 && gwpAsanTotalPages == 0 && gwpAsanSamplingRate == 1000 && gwpAsanUnwinderType == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 15));
            }
            buffer.putShort((short) 6);
            buffer.putLong(gwpAsanUnwinderMaxFrames);
        }
        long gwpAsanSysLibsInstLevel = values.gwpAsanSysLibsInstLevel();
        if (gwpAsanSysLibsInstLevel != 0) {
            if (gwpAsanMaxAllocatedPages == 0 && gwpAsanNumMetadata == 0 && gwpAsanTotalPages == 0 && gwpAsanSamplingRate == 1000 && gwpAsanUnwinderType == 0 && gwpAsanUnwinderMaxFrames == 10) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 15));
            }
            buffer.putShort((short) 12);
            buffer.putLong(gwpAsanSysLibsInstLevel);
        }
        // The seven-term close test is true exactly when any of the seven entries above was
        // written.
        if (gwpAsanMaxAllocatedPages != 0 || gwpAsanNumMetadata != 0 || gwpAsanTotalPages != 0 || gwpAsanSamplingRate != 1000 || gwpAsanUnwinderType != 0 || gwpAsanUnwinderMaxFrames != 10 || gwpAsanSysLibsInstLevel != 0) {
            buffer.putShort((short) -1);
        }
        long androidBatchConsistencyLoggingInterval = values.androidBatchConsistencyLoggingInterval();
        // Group 16 long at param 19, default 600.
        if (androidBatchConsistencyLoggingInterval != 600) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 16));
            buffer.putShort((short) 19);
            buffer.putLong(androidBatchConsistencyLoggingInterval);
        }
        if (androidBatchConsistencyLoggingInterval != 600) {
            buffer.putShort((short) -1);
        }
        long evbPriority = values.evbPriority();
        // Group 17 longs at params 59, 409 and 418, with defaults 0, 100 and 0.
        if (evbPriority != 0) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 17));
            buffer.putShort((short) 59);
            buffer.putLong(evbPriority);
        }
        long numEventLogEntries = values.numEventLogEntries();
        if (numEventLogEntries != 100) {
            if (evbPriority == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 17));
            }
            buffer.putShort((short) 409);
            buffer.putLong(numEventLogEntries);
        }
        long numSparseEventLogEntries = values.numSparseEventLogEntries();
        if (numSparseEventLogEntries != 0) {
            if (evbPriority == 0 && numEventLogEntries == 100) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 17));
            }
            buffer.putShort((short) 418);
            buffer.putLong(numSparseEventLogEntries);
        }
        if (evbPriority != 0 || numEventLogEntries != 100 || numSparseEventLogEntries != 0) {
            buffer.putShort((short) -1);
        }
        long ldfzLowLagDays = values.ldfzLowLagDays();
        // Group 22 has six longs at params 63 to 68, all defaulting to 0. Trace: only
        // ldfzVeryLowLagDays set to 7 gives index, 66, 7, -1.
        if (ldfzLowLagDays != 0) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 22));
            buffer.putShort((short) 63);
            buffer.putLong(ldfzLowLagDays);
        }
        long ldfzLowThresholdEnterBytes = values.ldfzLowThresholdEnterBytes();
        if (ldfzLowThresholdEnterBytes != 0) {
            if (ldfzLowLagDays == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 22));
            }
            buffer.putShort((short) 64);
            buffer.putLong(ldfzLowThresholdEnterBytes);
        }
        long ldfzLowThresholdExitBytes = values.ldfzLowThresholdExitBytes();
        if (ldfzLowThresholdExitBytes != 0) {
            if (ldfzLowLagDays == 0 && ldfzLowThresholdEnterBytes == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 22));
            }
            buffer.putShort((short) 65);
            buffer.putLong(ldfzLowThresholdExitBytes);
        }
        long ldfzVeryLowLagDays = values.ldfzVeryLowLagDays();
        if (ldfzVeryLowLagDays != 0) {
            if (ldfzLowLagDays == 0 && ldfzLowThresholdEnterBytes == 0 && ldfzLowThresholdExitBytes == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 22));
            }
            buffer.putShort((short) 66);
            buffer.putLong(ldfzVeryLowLagDays);
        }
        long ldfzVeryLowThresholdEnterBytes = values.ldfzVeryLowThresholdEnterBytes();
        if (ldfzVeryLowThresholdEnterBytes != 0) {
            if (ldfzLowLagDays == 0 && ldfzLowThresholdEnterBytes == 0 && ldfzLowThresholdExitBytes == 0 && ldfzVeryLowLagDays == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 22));
            }
            buffer.putShort((short) 67);
            buffer.putLong(ldfzVeryLowThresholdEnterBytes);
        }
        long ldfzVeryLowThresholdExitBytes = values.ldfzVeryLowThresholdExitBytes();
        if (ldfzVeryLowThresholdExitBytes != 0) {
            if (ldfzLowLagDays == 0 && ldfzLowThresholdEnterBytes == 0 && ldfzLowThresholdExitBytes == 0 && ldfzVeryLowLagDays == 0 && ldfzVeryLowThresholdEnterBytes == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 22));
            }
            buffer.putShort((short) 68);
            buffer.putLong(ldfzVeryLowThresholdExitBytes);
        }
        if (ldfzLowLagDays != 0 || ldfzLowThresholdEnterBytes != 0 || ldfzLowThresholdExitBytes != 0 || ldfzVeryLowLagDays != 0 || ldfzVeryLowThresholdEnterBytes != 0 || ldfzVeryLowThresholdExitBytes != 0) {
            buffer.putShort((short) -1);
        }
        long loggingSampling = values.loggingSampling();
        // Group 27 long at param 1, default 1000.
        if (loggingSampling != 1000) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 27));
            buffer.putShort((short) 1);
            buffer.putLong(loggingSampling);
        }
        if (loggingSampling != 1000) {
            buffer.putShort((short) -1);
        }
        long rsysMaxPacingRateKnobParamId = values.rsysMaxPacingRateKnobParamId();
        // Compared with 17476L; only a different value is written, as group 34's param 25.
        if (rsysMaxPacingRateKnobParamId != 17476L) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 34));
            buffer.putShort((short) 25);
            buffer.putLong(rsysMaxPacingRateKnobParamId);
        }
        if (rsysMaxPacingRateKnobParamId != 17476L) {
            buffer.putShort((short) -1);
        }
        long overrideGmsContextFlagsValue = values.getOverrideGmsContextFlagsValue();
        // Group 37 long at param 19, default -1.
        if (overrideGmsContextFlagsValue != -1) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 37));
            buffer.putShort((short) 19);
            buffer.putLong(overrideGmsContextFlagsValue);
        }
        if (overrideGmsContextFlagsValue != -1) {
            buffer.putShort((short) -1);
        }
        // Bare -1 ending the long section.
        buffer.putShort((short) -1);
        // The double section has one member. Its pair is a param index short and an 8-byte double
        // in the buffer's byte order.
        double retryGrowthFactor = values.retryGrowthFactor();
        // Exact comparison with 1.5, which binary floating point represents exactly. A NaN never
        // compares equal, so NaN is always written, and a value such as 1.5000001 is written as
        // well.
        if (retryGrowthFactor != 1.5d) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 24));
            buffer.putShort((short) 28);
            buffer.putDouble(retryGrowthFactor);
        }
        if (retryGrowthFactor != 1.5d) {
            buffer.putShort((short) -1);
        }
        // Bare -1 ending the double section.
        buffer.putShort((short) -1);
        // intern returns the pooled instance, and string literals are pooled too. That makes the
        // reference tests below agree with equals. A null from the getter throws
        // NullPointerException here, before anything from the string section has been written.
        String testDirection = values.testDirection().intern();
        // Group 1 strings. Any testDirection other than "downlink" goes out at param 4.
        if (testDirection != "downlink") {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 1));
            buffer.putShort((short) 4);
            // A string pair is the 2-byte param index, a 4-byte byte length and the UTF-8 bytes,
            // with no terminator. Trace: "up" adds 2 + 4 + 2 = 8 bytes.
            saveString(buffer, testDirection, utf8charset);
        }
        String profileName = values.profileName().intern();
        if (profileName != "rp") {
            // The header test checks the earlier strings by reference against the same literal,
            // which relies on the intern call above.
            if (testDirection == "downlink") {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 1));
            }
            buffer.putShort((short) 7);
            saveString(buffer, profileName, utf8charset);
        }
        String retinaServers = values.retinaServers().intern();
        if (retinaServers != "") {
            if (testDirection == "downlink" && profileName == "rp") {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 1));
            }
            buffer.putShort((short) 11);
            saveString(buffer, retinaServers, utf8charset);
        }
        String retinaServerFallbackDomain = values.retinaServerFallbackDomain().intern();
        // Compared against its default host string. Any other value is written at param 16.
        if (retinaServerFallbackDomain != "fallback.example") {
            if (testDirection == "downlink" && profileName == "rp" && retinaServers == "") {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 1));
            }
            buffer.putShort((short) 16);
            saveString(buffer, retinaServerFallbackDomain, utf8charset);
        }
        // The four-term close matches the four tests above, so the group's -1 appears only if at
        // least one of its strings was written.
        if (testDirection != "downlink" || profileName != "rp" || retinaServers != "" || retinaServerFallbackDomain != "fallback.example") {
            buffer.putShort((short) -1);
        }
        String rasFileBaseUrl = values.rasFileBaseUrl().intern();
        // Group 7's only string, at param 46. It is compared against its default URL literal and
        // written only when different.
        if (rasFileBaseUrl != "https://assets.example/files/?id=") {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 7));
            buffer.putShort((short) 46);
            saveString(buffer, rasFileBaseUrl, utf8charset);
        }
        if (rasFileBaseUrl != "https://assets.example/files/?id=") {
            buffer.putShort((short) -1);
        }
        String combinedHandlersConfig = values.combinedHandlersConfig().intern();
        // Group 14 string at param 1, written under the compact index shared with group 14's
        // booleans.
        if (combinedHandlersConfig != "") {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 14));
            buffer.putShort((short) 1);
            saveString(buffer, combinedHandlersConfig, utf8charset);
        }
        if (combinedHandlersConfig != "") {
            buffer.putShort((short) -1);
        }
        String setHeadersForRevproxy = values.setHeadersForRevproxy().intern();
        // The default here is the four characters quote, bracket, bracket, quote, not an empty
        // string. A value without the quotes therefore differs and is written at param 389.
        if (setHeadersForRevproxy != "\"[]\"") {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 17));
            buffer.putShort((short) 389);
            saveString(buffer, setHeadersForRevproxy, utf8charset);
        }
        // The local name is shorter than the getter it reads. The value goes out as group 17's
        // param 433.
        String fb4aPlaintextAllowlist = values.fb4aExternalRequestInterceptorAdditionalPlaintextAllowlist().intern();
        if (fb4aPlaintextAllowlist != "") {
            if (setHeadersForRevproxy == "\"[]\"") {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 17));
            }
            buffer.putShort((short) 433);
            saveString(buffer, fb4aPlaintextAllowlist, utf8charset);
        }
        String fb4aThirdPartyAllowlist = values.fb4aExternalRequestInterceptorAdditionalThirdPartyAllowlist().intern();
        if (fb4aThirdPartyAllowlist != "") {
            if (setHeadersForRevproxy == "\"[]\"" && fb4aPlaintextAllowlist == "") {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 17));
            }
            buffer.putShort((short) 434);
            saveString(buffer, fb4aThirdPartyAllowlist, utf8charset);
        }
        if (setHeadersForRevproxy != "\"[]\"" || fb4aPlaintextAllowlist != "" || fb4aThirdPartyAllowlist != "") {
            buffer.putShort((short) -1);
        }
        String allowlistedCallsites = values.allowlistedCallsites().intern();
        // Group 19 string at param 1.
        if (allowlistedCallsites != "") {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 19));
            buffer.putShort((short) 1);
            saveString(buffer, allowlistedCallsites, utf8charset);
        }
        if (allowlistedCallsites != "") {
            buffer.putShort((short) -1);
        }
        String allThreadBoosterExcludedThreadsPrefix = values.allThreadBoosterExcludedThreadsPrefix().intern();
        // Group 25 string at param 32.
        if (allThreadBoosterExcludedThreadsPrefix != "") {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 25));
            buffer.putShort((short) 32);
            saveString(buffer, allThreadBoosterExcludedThreadsPrefix, utf8charset);
        }
        if (allThreadBoosterExcludedThreadsPrefix != "") {
            buffer.putShort((short) -1);
        }
        String combinedHandlersCacheConfigOverride = values.combinedHandlersCacheConfigOverride().intern();
        // Group 28 string at param 20.
        if (combinedHandlersCacheConfigOverride != "") {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 28));
            buffer.putShort((short) 20);
            saveString(buffer, combinedHandlersCacheConfigOverride, utf8charset);
        }
        if (combinedHandlersCacheConfigOverride != "") {
            buffer.putShort((short) -1);
        }
        String daemonThreadBoosterAllowlist = values.daemonThreadBoosterAllowlist().intern();
        // Group 31 string at param 28.
        if (daemonThreadBoosterAllowlist != "") {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 31));
            buffer.putShort((short) 28);
            saveString(buffer, daemonThreadBoosterAllowlist, utf8charset);
        }
        if (daemonThreadBoosterAllowlist != "") {
            buffer.putShort((short) -1);
        }
        String skipAppInits = values.skipAppInits().intern();
        // Group 32 strings at params 163 and 168. skipStartOps writes the header itself when
        // skipAppInits was left out.
        if (skipAppInits != "") {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
            buffer.putShort((short) 163);
            saveString(buffer, skipAppInits, utf8charset);
        }
        String skipStartOps = values.skipStartOps().intern();
        if (skipStartOps != "") {
            if (skipAppInits == "") {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
            }
            buffer.putShort((short) 168);
            saveString(buffer, skipStartOps, utf8charset);
        }
        if (skipAppInits != "" || skipStartOps != "") {
            buffer.putShort((short) -1);
        }
        String rsysBackgroundConnThrottlingHostPrefixFilterType = values.rsysBackgroundConnThrottlingHostPrefixFilterType().intern();
        // Group 34 strings. The type defaults to "NO_FILTER", and param 33 is written before param
        // 32.
        if (rsysBackgroundConnThrottlingHostPrefixFilterType != "NO_FILTER") {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 34));
            buffer.putShort((short) 33);
            saveString(buffer, rsysBackgroundConnThrottlingHostPrefixFilterType, utf8charset);
        }
        String rsysBackgroundConnThrottlingHostPrefixFilterList = values.rsysBackgroundConnThrottlingHostPrefixFilterList().intern();
        if (rsysBackgroundConnThrottlingHostPrefixFilterList != "") {
            if (rsysBackgroundConnThrottlingHostPrefixFilterType == "NO_FILTER") {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 34));
            }
            buffer.putShort((short) 32);
            saveString(buffer, rsysBackgroundConnThrottlingHostPrefixFilterList, utf8charset);
        }
        if (rsysBackgroundConnThrottlingHostPrefixFilterType != "NO_FILTER" || rsysBackgroundConnThrottlingHostPrefixFilterList != "") {
            buffer.putShort((short) -1);
        }
        String mprotectMappings = values.getMprotectMappings().intern();
        // Group 37 strings at params 7 and 12.
        if (mprotectMappings != "") {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 37));
            buffer.putShort((short) 7);
            saveString(buffer, mprotectMappings, utf8charset);
        }
        String distractHookBlocklist = values.getDistractHookBlocklist().intern();
        if (distractHookBlocklist != "") {
            if (mprotectMappings == "") {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 37));
            }
            buffer.putShort((short) 12);
            saveString(buffer, distractHookBlocklist, utf8charset);
        }
        if (mprotectMappings != "" || distractHookBlocklist != "") {
            buffer.putShort((short) -1);
        }
        // Bare -1 ending the string section. The hash table starts right after this marker, at the
        // buffer's current position.
        buffer.putShort((short) -1);
        // Write the config hash of every used slot into the table after the current position, then skip past it.
        int numContainPairs = 0;
        // Loops over every mcIndex slot, 0 to 45, and skips slot 46, the counter. Slots still
        // holding -1 belong to groups that wrote nothing.
        for (int i = 0; i < 46; i++) {
            if (hashToValue[i] != -1) {
                // Counts the used groups. Because indexes are handed out one by one from 0, the
                // final count equals the counter in slot 46.
                numContainPairs++;
                // A group's table entry goes at its compact index × 8 past the current position;
                // compact index 2, for example, lands 16 bytes in. The absolute putLong does not
                // move the position, so every entry is placed relative to the same start.
                int position = buffer.position() + (hashToValue[i] * 8);
                // The table is ordered by compact index, not by mcIndex. It therefore follows the
                // order in which groups were first written.
                buffer.putLong(position, hashFromMobileConfigIndex(i));
            }
        }
        // Compact indexes run from 0 to count - 1 with no gaps, so moving by count × 8 lands right
        // after the last entry. With no groups used, the position does not move.
        int offset = buffer.position() + (numContainPairs * 8);
        ((Buffer) buffer).position(offset);
        // The count follows the table as a short. With three groups used, the tail is 24 bytes of
        // hashes and then the short 3.
        buffer.putShort((short) numContainPairs);
    }

    /*
     * Unassigned slots hold -1. The last slot holds the next free hash index,
     * which is handed out and then advanced.
     */
    @DoNotInline
    private static short hashIndexFromMCIndex(short[] hashIndexes, int mcIndex) {
        // A group already given a compact index gets the same one back. Repeated calls for one
        // group, across all sections, leave the counter unchanged.
        if (hashIndexes[mcIndex] != -1) {
            return hashIndexes[mcIndex];
        }
        
        // Otherwise the group takes the current counter value from the last slot. On the first
        // call that value is 0.
        hashIndexes[mcIndex] = hashIndexes[hashIndexes.length - 1];
        
        // Advancing the counter in place keeps it valid for the next new group. Trace: mcIndex 1
        // gets 0 and the counter becomes 1; a second call for 1 returns 0; mcIndex 3 then gets 1.
        hashIndexes[hashIndexes.length - 1]++;
        
        // Returns the index now stored in the slot. The caller writes it as the group header
        // short.
        return hashIndexes[mcIndex];
    }

    /**
     * Maps an mcIndex to a fixed 64-bit hash through a switch. There is a case for each index from
     * 0 to 45, the full range the table loop passes, so the default throw can only be reached with
     * any other argument. The cases are in no numeric order, which does not affect the result.
     */
    @DoNotInline
    private static long hashFromMobileConfigIndex(int i) {
        switch (i) {
            case 36:
                return 3444321851485845523L;
            case 41:
                return 8433120198057474408L;
            case 11:
                return 823911319156274940L;
            case 7:
                return -8526140210461159865L;
            case 27:
                return 4374526416768718664L;
            case 43:
                return -1549643547627028618L;
            case 17:
                return 7371491894232696642L;
            case 32:
                return 205149882142402929L;
            case 14:
                return 8401887318822129211L;
            case 45:
                return -8315665138187213855L;
            case 25:
                return -6232548554280972551L;
            case 4:
                return -210475169871049954L;
            case 13:
                return 5478524062589969846L;
            case 12:
                return 5709382701583165076L;
            case 1:
                return -491976619302264860L;
            case 34:
                return 3864631415342276979L;
            case 31:
                return -3666007211457662433L;
            case 39:
                return 4973243883858654699L;
            case 0:
                return -6055129609266657055L;
            case 20:
                return 1043707389201318357L;
            case 15:
                return -6754193512190496819L;
            case 9:
                return 4447257628074390407L;
            case 38:
                return -4926584315995591366L;
            case 35:
                return 5935209819610541132L;
            case 6:
                return -7691060514809925110L;
            case 16:
                return 7478036808954453456L;
            case 18:
                return 808510695740054097L;
            case 3:
                return -4108537853032060100L;
            case 42:
                return 923079088710865767L;
            case 28:
                return 3466665905104686251L;
            case 22:
                return 4697116129133824366L;
            case 8:
                return 7688435236467249480L;
            case 40:
                return 5969427746668099751L;
            case 24:
                return 8252203198974731712L;
            case 33:
                return 617187852622706769L;
            case 21:
                return 114487162731087977L;
            case 26:
                return 6442496921193421486L;
            case 23:
                return -2688148380454997863L;
            case 5:
                return 6841869707505414924L;
            case 10:
                return 1087049553174152345L;
            case 37:
                return 2502824363035215693L;
            case 29:
                return 7905645201597302527L;
            case 2:
                return -6933452518549216388L;
            case 44:
                return 963434059746326141L;
            case 30:
                return 2231098224397100415L;
            case 19:
                return -6736866337552936678L;
            // If this were reached from the table loop, entries already placed by absolute puts
            // would stay in the buffer. The position would still be at the table start, and no
            // count would be written.
            default:
                throw new RuntimeException("Error in mobile config indexes");
        }
    }

    /*
     * Every string that differs from its default adds a 4-byte length prefix
     * plus its length; the constant covers the fixed-size part.
     */
    @DoNotInline
    public static int calcMaxBufferSize(FbColdStartExperimentsValues values) {
        // The distract string's size is kept in its own variable and added in the return. The
        // total is the same as adding it to size directly.
        int distractSize = 0;
        // A string equal to its default adds nothing. Any other string adds its UTF-8 byte length
        // plus 4, so a testDirection of "up" adds 6. A null value throws NullPointerException here,
        // because equals is false and its length is then taken.
        int size = "downlink".equals(values.testDirection()) ? 0 : 4 + utf8Length(values.testDirection());
        // Every remaining string follows the same rule, and these are the same literals the writer
        // compares against. A string therefore adds to the size exactly when the writer emits it.
        if (!"rp".equals(values.profileName())) {
            size += utf8Length(values.profileName()) + 4;
        }
        if (!"".equals(values.retinaServers())) {
            size += utf8Length(values.retinaServers()) + 4;
        }
        if (!"fallback.example".equals(values.retinaServerFallbackDomain())) {
            size += utf8Length(values.retinaServerFallbackDomain()) + 4;
        }
        // Trace: a non-default rasFileBaseUrl of 40 ASCII characters adds 40 + 4 = 44. The 4
        // matches the length int that saveString writes.
        if (!"https://assets.example/files/?id=".equals(values.rasFileBaseUrl())) {
            size += utf8Length(values.rasFileBaseUrl()) + 4;
        }
        if (!"".equals(values.combinedHandlersConfig())) {
            size += utf8Length(values.combinedHandlersConfig()) + 4;
        }
        if (!"\"[]\"".equals(values.setHeadersForRevproxy())) {
            size += utf8Length(values.setHeadersForRevproxy()) + 4;
        }
        if (!"".equals(values.fb4aExternalRequestInterceptorAdditionalPlaintextAllowlist())) {
            size += utf8Length(values.fb4aExternalRequestInterceptorAdditionalPlaintextAllowlist()) + 4;
        }
        if (!"".equals(values.fb4aExternalRequestInterceptorAdditionalThirdPartyAllowlist())) {
            size += utf8Length(values.fb4aExternalRequestInterceptorAdditionalThirdPartyAllowlist()) + 4;
        }
        if (!"".equals(values.allowlistedCallsites())) {
            size += utf8Length(values.allowlistedCallsites()) + 4;
        }
        if (!"".equals(values.allThreadBoosterExcludedThreadsPrefix())) {
            size += utf8Length(values.allThreadBoosterExcludedThreadsPrefix()) + 4;
        }
        if (!"".equals(values.combinedHandlersCacheConfigOverride())) {
            size += utf8Length(values.combinedHandlersCacheConfigOverride()) + 4;
        }
        if (!"".equals(values.daemonThreadBoosterAllowlist())) {
            size += utf8Length(values.daemonThreadBoosterAllowlist()) + 4;
        }
        if (!"".equals(values.skipAppInits())) {
            size += utf8Length(values.skipAppInits()) + 4;
        }
        if (!"".equals(values.skipStartOps())) {
            size += utf8Length(values.skipStartOps()) + 4;
        }
        // A non-default filter type of 7 ASCII characters adds 11. The value is compared with
        // equals, which gives the same decision as the writer's reference test on the interned
        // string.
        if (!"NO_FILTER".equals(values.rsysBackgroundConnThrottlingHostPrefixFilterType())) {
            size += utf8Length(values.rsysBackgroundConnThrottlingHostPrefixFilterType()) + 4;
        }
        if (!"".equals(values.rsysBackgroundConnThrottlingHostPrefixFilterList())) {
            size += utf8Length(values.rsysBackgroundConnThrottlingHostPrefixFilterList()) + 4;
        }
        if (!"".equals(values.getMprotectMappings())) {
            size += utf8Length(values.getMprotectMappings()) + 4;
        }
        if (!"".equals(values.getDistractHookBlocklist())) {
            // Set only when the blocklist is not its default. A non-default blocklist of 10 bytes
            // sets distractSize to 14.
            distractSize = 4 + utf8Length(values.getDistractHookBlocklist());
        }
        // Trace: with every string at its default the result is 1741. A testDirection of "up"
        // gives 6 + 1741 = 1747. Only each string's length prefix and payload are counted per
        // string; the param index shorts, headers and markers are left to the constant.
        return distractSize + size + 1741;
    }

    private static int utf8Length(String str) {
        // Counts bytes, not chars. An ASCII string of n characters takes n bytes, while characters
        // outside ASCII take two to four bytes each in UTF-8.
        return str.getBytes(Charset.forName("UTF-8")).length;
    }

    @DoNotInline
    private static void saveString(ByteBuffer byteBuffer, String str, Charset charset) {
        // Encodes once and writes the byte array's length, so the prefix always matches the bytes
        // written, even for multi-byte characters.
        byte[] bytes = str.getBytes(charset);
        // The length is a 4-byte int in the buffer's byte order. A buffer with too little room
        // left throws BufferOverflowException from these puts.
        byteBuffer.putInt(bytes.length);
        // The raw bytes follow with no terminator, so the length prefix is the only way to find
        // where the string ends.
        byteBuffer.put(bytes);
    }

  /**
   * Reads the cold-start experiment values from the mobile config contexts and fills a new
   * values object; a missing context leaves the corresponding values at their defaults.
   */
  @DoNotInline
  public static FbColdStartExperimentsValues readValuesFromServer(
      final @Nullable MobileConfigSafeContext<MCUnitType.UserId> userIdContext,
      final @Nullable MobileConfigSafeContext<MCUnitType.Sessionless> sessionLessContext,
      final @Nullable MobileConfigSafeContext<MCUnitType.ActingAccountId> actingAccountIdContext) {

    // A fresh object is filled field by field. Each field is read through exactly one of the three
    // contexts, so fields are independent and their order here does not matter.
    final FbColdStartExperimentsValues values = new FbColdStartExperimentsValues();

      // When the user context is null, this long falls back to 2592000, the value the writer's
      // long section treats as unchanged for group 0.
      values.mConsistencyLoggingIntervalSec = (userIdContext == null)
          ? 2592000L
          : userIdContext.getLong(MC.mobileconfig_session.consistency_logging_internval_sec);
      // Falls back to false, so a null context leads to no group 1 boolean entry, since the writer
      // emits that entry only when the value is true.
      values.mIsRetinaEnabled = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.rp_retina.enabled);
      values.mInterProbeDelayUs = (userIdContext == null)
          ? -1L
          : userIdContext.getLong(com.facebook.tigon.experiment.MC.rp_retina.inter_probe_delay_us);
      // String fields store the context's result unchanged. The writer later calls intern on them,
      // so a null from getString would throw there rather than here.
      values.mTestDirection = (userIdContext == null)
          ? "downlink"
          : userIdContext.getString(com.facebook.tigon.experiment.MC.rp_retina.test_direction);
      values.mNumberOfProbes = (userIdContext == null)
          ? -1L
          : userIdContext.getLong(com.facebook.tigon.experiment.MC.rp_retina.number_of_probes);
      values.mNumberOfTests = (userIdContext == null)
          ? -1L
          : userIdContext.getLong(com.facebook.tigon.experiment.MC.rp_retina.number_of_tests);
      values.mProbeSizeBytes = (userIdContext == null)
          ? -1L
          : userIdContext.getLong(com.facebook.tigon.experiment.MC.rp_retina.probe_size_bytes);
      values.mProfileName = (userIdContext == null)
          ? "rp"
          : userIdContext.getString(com.facebook.tigon.experiment.MC.rp_retina.profile_name);
      values.mRetinaServers = (userIdContext == null)
          ? ""
          : userIdContext.getString(com.facebook.tigon.experiment.MC.rp_retina.retina_servers);
      values.mRetinaServerFallbackDomain = (userIdContext == null)
          ? "fallback.example"
          : userIdContext.getString(com.facebook.tigon.experiment.MC.rp_retina.retina_server_fallback_domain);
      // This value comes from the sessionless context, not the user context. A null sessionless
      // context leaves it false even when the other two contexts are present.
      values.mIsUltralightNewContextTrackingEnabled = (sessionLessContext == null)
          ? false
          : sessionLessContext.getBoolean(com.facebook.inject.experiments.MC.android_ultralight_new_context_tracking.enabled);
      // This field and the three after it read group 3's values through the acting-account
      // context.
      values.mWarmupMediaIncremental = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.tigon.experiment.MC.fb4a_http3_priorities.warmup_media_incremental);
      // getInt receives the context, the key and the same 0 that is used when the context is null.
      // The writer treats 0 as unchanged for this field, so either path yielding 0 adds no int
      // entry.
      values.mWarmupMediaPriority = (actingAccountIdContext == null)
          ? 0
          : MobileConfigIntHelper.getInt(
            actingAccountIdContext, com.facebook.tigon.experiment.MC.fb4a_http3_priorities.warmup_media_priority,
            0);
      values.mOfflineMediaIncremental = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.tigon.experiment.MC.fb4a_http3_priorities.offline_media_incremental);
      // The fallback 6 matches the writer's default check for offlineMediaPriority, so a null
      // context leaves group 3 without this int pair.
      values.mOfflineMediaPriority = (actingAccountIdContext == null)
          ? 6
          : MobileConfigIntHelper.getInt(
            actingAccountIdContext, com.facebook.tigon.experiment.MC.fb4a_http3_priorities.offline_media_priority,
            6);
      values.mCombinedThreadPoolStatsEnabled = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe.combined_stats_enabled);
      values.mCombinedThreadPoolTaskFullWarningCount = (userIdContext == null)
          ? 0
          : MobileConfigIntHelper.getInt(
            userIdContext, com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe.task_full_warning_count,
            0);
      values.mCombinedThreadPoolHungTaskTracker = (userIdContext == null)
          ? 0
          : MobileConfigIntHelper.getInt(
            userIdContext, com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe.hung_task_tracker,
            0);
      values.mDeadlockDetectionWaitMs = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe.deadlock_detection_wait_ms);
      values.mEnableContextRequiredInjectionReporter = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.inject.experiments.MC.early_injection_reporter.enable_context_required_injection_reporter);
      // Read through the acting-account context. A null context leaves it false, so group 6 writes
      // no boolean entry.
      values.mNoMallocHooks = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.reliability.experiment.MC.fbandroid_museum_holdouts_admin.no_mallochooks);
      values.mFb4aNativeMultidexLaunchesDirectlyToMainTab = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.startup.experiment.startup2024h1.MC.fb4a_startup_h1_2024.fb4a_native_multidex_launches_directly_to_maintab);
      values.mFb4aPrimarySecondaryDexLaunchesDirectlyToMainTab = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.startup.experiment.startup2024h1.MC.fb4a_startup_h1_2024.fb4a_primary_secondary_dex_launches_directly_to_maintab);
      values.mMainTabUsesDeferrableSchedulingDelegate = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.startup.experiment.startup2024h1.MC.fb4a_startup_h1_2024.maintab_uses_deferrable_scheduling_delegate);
      values.mDeferrableSchedulingDelegateShowsSplashScreen = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.startup.experiment.startup2024h1.MC.fb4a_startup_h1_2024.deferrable_scheduling_delegate_shows_splash_screen);
      values.mSasKeepSystemSplashOpen = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.startup.experiment.startup2024h1.MC.fb4a_startup_h1_2024.sas_keep_system_splash_open);
      values.mDeferrableSchedulingDelegateStartsStringActivitiesImmediately = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.startup.experiment.startup2024h1.MC.fb4a_startup_h1_2024.deferrable_scheduling_delegate_starts_string_activities_immediately);
      values.mPrioritizeCriticalAppInitWork = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.startup.experiment.startup2024h1.MC.fb4a_startup_h1_2024.prioritize_critical_app_init_work);
      values.mRasFileBaseUrl = (userIdContext == null)
          ? "https://files.example/download/?id="
          : userIdContext.getString(com.facebook.startup.experiment.startup2024h1.MC.fb4a_startup_h1_2024.fb4a_ras_file_base_url);
      values.mIsScheduledWorkInstrumentationEnabled = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.startup.experiment.startup2024h1.MC.fb4a_startup_h1_2024.startup_scheduled_work_instrumentation);
      values.mSasEnableExpandedAppInitUiDeps = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.startup.experiment.startup2024h1.MC.fb4a_startup_h1_2024.sas_enable_expanded_app_init_ui_deps);
      values.mSasKeepActivityAliveOnBackPressBeforeBootstrap = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.startup.experiment.startup2024h1.MC.fb4a_startup_h1_2024.sas_keep_activity_alive_on_back_press_before_bootstrap);
      values.mRemoveContextFromResourcesSynchronizer = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.startup.experiment.startup2024h1.MC.fb4a_startup_h1_2024.remove_context_from_resources_synchronizer);
      values.mMobileConfigFb4aExposureTracing = (sessionLessContext == null)
          ? false
          : sessionLessContext.getBoolean(MC.mobile_config_init_sessionless.mobileconfig_fb4a_exposure_tracing);
      values.mMobileConfigAdminIdExposureTracing = (sessionLessContext == null)
          ? false
          : sessionLessContext.getBoolean(MC.mobile_config_init_sessionless.mobileconfig_admin_id_exposure_tracing);
      values.mDisablePrimingFbHttpRequestEngine = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.fb_android_api_consolidation.disable_priming_fb_http_request_engine);
      // Group 10's booleans read through the acting-account context, each falling back to false.
      values.mAllowDirectLaunchToDeeplinkDestinationComponent = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.allow_direct_launch_to_deeplink_destination_component);
      values.mDelayAddingExtraMemoryCollector = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.delay_adding_extra_mem_collector);
      values.mRunVerifierEarlyOn = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.run_verifier_early_on);
      values.mRunDalvikInternalsEarlyOn = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.run_dalvikinternals_early_on);
      values.mDisableGlobalPropBGDetector = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.disable_global_prop_collection_bg_detect);
      // Both the null-context path and getInt's fallback argument use 3, the value the writer
      // skips for keepOldSessionsCount.
      values.mKeepOldSessionsCount = (actingAccountIdContext == null)
          ? 3
          : MobileConfigIntHelper.getInt(
            actingAccountIdContext, com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.keep_old_sessions_count,
            3);
      values.mUseMCForPerfmarkerKeys = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.use_mc_for_perfmarker_keys);
      values.mPerfmarkerSendAll = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.perfmarker_send_all);
      values.mPerfmarkerToLogcat = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.perfmarker_to_logcat);
      values.mPerfmarkerToLogcatJson = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.perfmarker_to_logcat_json);
      values.mShouldUsePretosImprovements = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.enable_pretos_improvements);
      values.mSkipLoggingPretosInProd = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.skip_logging_pretos);
      values.mShouldOnlySetComponentsIfNeeded = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.set_pretos_components_if_needed);
      values.mShouldFetchMetaData = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.fetch_metadata_in_pretos);
      values.mMarkReportCategoryDone = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.mark_report_category_done);
      values.mSmartSessionCleanup = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h1.MC.fb4a_startup_h1_2025.smart_session_cleanup);
      // The fallback 10000 matches the writer's default test, so a null user context leaves group
      // 11 without any entry.
      values.mMhrSampleWeight = (userIdContext == null)
          ? 10000
          : MobileConfigIntHelper.getInt(
            userIdContext, com.facebook.tigon.experiment.MC.android_network_logging.mhr_sample_weight,
            10000);
      values.mRunHighPriInitAfterMCInit = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.startup25h1.MC.m4a_startup_25h1.run_high_pri_init_after_mc_init);
      values.mEnableBackgroundScheduler = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.startup25h1.MC.m4a_startup_25h1.enable_background_scheduler);
      values.mInitLowPriorityItemsOnUiIdle = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.startup25h1.MC.m4a_startup_25h1.init_low_priority_items_on_ui_idle);
      values.mUseBusySignalInAppChoreoForUIStateReporting = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.startup25h1.MC.m4a_startup_25h1.use_busy_signal_for_ui_state_reporting);
      values.mPrefsReportHeavyNodes = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.prefs.shared.config.MC.fb_shared_preferences_config.prefs_report_heavy_nodes);
      values.mPrefsReportLimitPerDimension = (userIdContext == null)
          ? 0
          : MobileConfigIntHelper.getInt(
            userIdContext, com.facebook.prefs.shared.config.MC.fb_shared_preferences_config.prefs_report_limit_per_dimension,
            0);
      values.mPrefsReportLargeKeysThreshold = (userIdContext == null)
          ? 0
          : MobileConfigIntHelper.getInt(
            userIdContext, com.facebook.prefs.shared.config.MC.fb_shared_preferences_config.prefs_report_large_keys_threshold,
            0);
      values.mPrefsDisableOnAppUpgradeTracking = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.prefs.shared.config.MC.fb_shared_preferences_config.prefs_disable_on_app_upgrade_tracking);
      values.mMaxStartupCacheStringLength = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.prefs.shared.config.MC.fb_shared_preferences_config.prefs_max_startup_cache_string_length);
      values.mPrefsExternalValueStorageThreshold = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.prefs.shared.config.MC.fb_shared_preferences_config.prefs_external_value_storage_threshold);
      values.mPrefsExternalValueStorageThresholdOverride = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.prefs.shared.config.MC.fb_shared_preferences_config.prefs_external_value_storage_threshold_override);
      values.mPrefsDedupExternalValueWrites = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.prefs.shared.config.MC.fb_shared_preferences_config.prefs_dedup_external_value_writes);
      // String fallbacks use the same literal that the writer and calcMaxBufferSize compare
      // against, so a null context adds no bytes for this field.
      values.mCombinedHandlersConfig = (userIdContext == null)
          ? ""
          : userIdContext.getString(com.facebook.common.combinedthreadpool.module.MC.android_combined_handlers_mc.config);
      values.mCombinedHandlersLogging = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.android_combined_handlers_mc.logging);
      values.mEnableCacheWithoutConfig = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.android_combined_handlers_mc.enable_cache_without_config);
      values.mEnableGwpAsanMallocHooks = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.reliability.experiment.MC.android_native_allocation_hooks.enable_gwp_asan_malloc_hooks);
      values.mGwpAsanMaxAllocatedPages = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.reliability.experiment.MC.android_native_allocation_hooks.gwp_asan_max_allocated_pages);
      values.mGwpAsanNumMetadata = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.reliability.experiment.MC.android_native_allocation_hooks.gwp_asan_num_metadata);
      values.mGwpAsanTotalPages = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.reliability.experiment.MC.android_native_allocation_hooks.gwp_asan_total_pages);
      // Defaults to 1000 rather than 0, matching the writer's check for group 15's sampling rate.
      values.mGwpAsanSamplingRate = (userIdContext == null)
          ? 1000L
          : userIdContext.getLong(com.facebook.reliability.experiment.MC.android_native_allocation_hooks.gwp_asan_sampling_rate);
      values.mGwpAsanUnwinderType = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.reliability.experiment.MC.android_native_allocation_hooks.gwp_asan_unwinder_type);
      // Defaults to 10, matching the writer's check for unwinder max frames.
      values.mGwpAsanUnwinderMaxFrames = (userIdContext == null)
          ? 10L
          : userIdContext.getLong(com.facebook.reliability.experiment.MC.android_native_allocation_hooks.gwp_asan_unwinder_max_frames);
      values.mGwpAsanSysLibsInstLevel = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.reliability.experiment.MC.android_native_allocation_hooks.gwp_asan_sys_libs_inst_level);
      values.mGwpAsanCollectAllocationStacks = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.reliability.experiment.MC.android_native_allocation_hooks.gwp_asan_collect_allocation_stacks);
      values.mGwpAsanCollectDeallocationStacks = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.reliability.experiment.MC.android_native_allocation_hooks.gwp_asan_collect_deallocation_stacks);
      values.mAndroidBatchConsistencyLoggingEnabled = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(MC.mobileconfig_sessioned_startup_config.android_batch_consistency_logging_enabled);
      // getInt receives 2592000 as its fallback, the same value that the null-context path
      // assigns.
      values.mAndroidBatchConsistencyLoggingCooldown = (userIdContext == null)
          ? 2592000
          : MobileConfigIntHelper.getInt(
            userIdContext, MC.mobileconfig_sessioned_startup_config.android_batch_consistency_logging_cooldown,
            2592000);
      values.mAndroidBatchConsistencyLoggingInterval = (userIdContext == null)
          ? 600L
          : userIdContext.getLong(MC.mobileconfig_sessioned_startup_config.android_batch_consistency_logging_interval);
      // The fallback is the four-character quoted literal that the writer checks for group 17's
      // param 389.
      values.mSetHeadersForRevproxy = (userIdContext == null)
          ? "\"[]\""
          : userIdContext.getString(com.facebook.tigon.experiment.MC.android_fb4a_csti.revproxy_qe);
      values.mSendDsrHeader = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fb4a_csti.send_dsr_header);
      // One of the few true fallbacks. The writer inverts its test for this field, so true means
      // no entry.
      values.mEnableCrashReporter = (userIdContext == null)
          ? true
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fb4a_csti.enable_crash_reporter);
      values.mRethrowGeneralExceptions = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fb4a_csti.rethrow_general_exceptions);
      values.mEvbPriority = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.tigon.experiment.MC.android_fb4a_csti.evb_priority);
      values.mFb4aEnableRtcQueue = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fb4a_csti.enable_rtc_queue);
      // Also falls back to true, which pairs with the writer's inverted test on this field.
      values.mFb4aLigerPerRequestConnectionTimeoutEnabled = (userIdContext == null)
          ? true
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fb4a_csti.liger_per_request_connection_timeout_enabled);
      values.mNumEventLogEntries = (userIdContext == null)
          ? 100L
          : userIdContext.getLong(com.facebook.tigon.experiment.MC.android_fb4a_csti.num_event_log_entries);
      values.mNumSparseEventLogEntries = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.tigon.experiment.MC.android_fb4a_csti.num_sparse_event_log_entries);
      values.mEnableClientTransportMonitor = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fb4a_csti.enable_client_transport_monitor);
      values.mFb4aEnableExternalRequestInterceptor = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fb4a_csti.enable_external_request_interceptor);
      values.mFb4aExternalRequestInterceptorAdditionalPlaintextAllowlist = (userIdContext == null)
          ? ""
          : userIdContext.getString(com.facebook.tigon.experiment.MC.android_fb4a_csti.external_request_interceptor_additional_plaintext_allowlist);
      values.mFb4aExternalRequestInterceptorAdditionalThirdPartyAllowlist = (userIdContext == null)
          ? ""
          : userIdContext.getString(com.facebook.tigon.experiment.MC.android_fb4a_csti.external_request_interceptor_additional_third_party_allowlist);
      values.mFb4aExternalRequestInterceptorEnforceSanitization = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fb4a_csti.external_request_interceptor_enforce_sanitization);
      values.mEnableOneFabric = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.analytics2.metaconfig.impl.MC.analytics_core.enable_one_fabric);
      // Group 19's two booleans and its string all read through the sessionless context.
      values.mEnableReportGemstoneStacktrace = (sessionLessContext == null)
          ? false
          : sessionLessContext.getBoolean(com.facebook.timeline.gemstone.vcm.MC.fb4a_gemstone_msys_fbusersession_migration.enable_report_gemstone_stacktrace);
      values.mCacheIsReportingEnabled = (sessionLessContext == null)
          ? false
          : sessionLessContext.getBoolean(com.facebook.timeline.gemstone.vcm.MC.fb4a_gemstone_msys_fbusersession_migration.cache_is_reporting_enabled);
      values.mAllowlistedCallsites = (sessionLessContext == null)
          ? ""
          : sessionLessContext.getString(com.facebook.timeline.gemstone.vcm.MC.fb4a_gemstone_msys_fbusersession_migration.allowlisted_callsites);
      // Group 20's two ints fall back to 100 and 20, the values the writer treats as unchanged.
      values.mMhrFbcSampleWeight = (userIdContext == null)
          ? 100
          : MobileConfigIntHelper.getInt(
            userIdContext, com.facebook.tigon.experiment.MC.android_network_insights_logging.mhr_fbc_sample_weight,
            100);
      values.mCellTowerInfoSampleWeight = (userIdContext == null)
          ? 20
          : MobileConfigIntHelper.getInt(
            userIdContext, com.facebook.tigon.experiment.MC.android_network_insights_logging.cell_tower_info_sample_weight,
            20);
      values.mEnableZeroServiceAPI = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.fb_app_zero_rating_session_based.enable_zero_service_api);
      values.mEnableRequestRestart = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.fb_app_zero_rating_session_based.enable_request_restart);
      values.mLdfzLowLagDays = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.storage.monitor.fbapps.MC.qe_fb4a_disk_footprint.ldfz_low_lag_days);
      values.mLdfzLowThresholdEnterBytes = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.storage.monitor.fbapps.MC.qe_fb4a_disk_footprint.ldfz_low_thresh_enter_bytes);
      values.mLdfzLowThresholdExitBytes = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.storage.monitor.fbapps.MC.qe_fb4a_disk_footprint.ldfz_low_thresh_exit_bytes);
      values.mLdfzVeryLowLagDays = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.storage.monitor.fbapps.MC.qe_fb4a_disk_footprint.ldfz_vlow_lag_days);
      values.mLdfzVeryLowThresholdEnterBytes = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.storage.monitor.fbapps.MC.qe_fb4a_disk_footprint.ldfz_vlow_thresh_enter_bytes);
      values.mLdfzVeryLowThresholdExitBytes = (userIdContext == null)
          ? 0L
          : userIdContext.getLong(com.facebook.storage.monitor.fbapps.MC.qe_fb4a_disk_footprint.ldfz_vlow_thresh_exit_bytes);
      values.mCheckTimestampBeforeRescheduling = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.storage.monitor.fbapps.MC.qe_fb4a_disk_footprint.check_timestamp_before_rescheduling);
      values.mExecutorsVcLoggingEnabled = (sessionLessContext == null)
          ? false
          : sessionLessContext.getBoolean(com.facebook.auth.usersession.experiment.MC.fb4a_hydra_sessionless.executors_vc_logging_enabled);
      values.mIsUserContextLoggerEnabled = (sessionLessContext == null)
          ? false
          : sessionLessContext.getBoolean(com.facebook.auth.usersession.experiment.MC.fb4a_hydra_sessionless.user_context_logger_enable);
      // The three retry ints fall back to 0, 15 and 100, matching the defaults in the writer's
      // chained header tests.
      values.mServerErrorRetryLimit = (userIdContext == null)
          ? 0
          : MobileConfigIntHelper.getInt(
            userIdContext, com.facebook.tigon.experiment.MC.android_fb4a_tigon_retry.server_error_retry_limit,
            0);
      values.mTransientErrorRetryLimit = (userIdContext == null)
          ? 15
          : MobileConfigIntHelper.getInt(
            userIdContext, com.facebook.tigon.experiment.MC.android_fb4a_tigon_retry.transient_error_retry_limit,
            15);
      values.mRetryDelayMaxMs = (userIdContext == null)
          ? 100
          : MobileConfigIntHelper.getInt(
            userIdContext, com.facebook.tigon.experiment.MC.android_fb4a_tigon_retry.retry_delay_max_ms,
            100);
      // The fallback 1.5 equals the writer's exact comparison value, so a null context writes no
      // double entry. Any other result from getDouble produces one.
      values.mRetryGrowthFactor = (userIdContext == null)
          ? 1.5
          : userIdContext.getDouble(com.facebook.tigon.experiment.MC.android_fb4a_tigon_retry.retry_growth_factor);
      values.mRetryErrorDNSgetaddrinfo = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fb4a_tigon_retry.retry_error_dns_getaddr);
      values.mDisableBackgroundRetry = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fb4a_tigon_retry.disable_background_retry);
      values.mEnableLoggingBackgroundRetry = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fb4a_tigon_retry.enable_logging_background_retry);
      values.mRetryOnTimeout = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fb4a_tigon_retry.retry_on_timeout);
      values.mPriorityInheritingLockSkipIfUnchanged = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.reliability2025h2.MC.android_fare_2025h2.priority_inheriting_lock_skip_if_unchanged);
      values.mCustomDrawablesCacheInitUseCombinedTp = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.reliability2025h2.MC.android_fare_2025h2.custom_drawables_cache_init_use_combined_tp);
      values.mAlarmManagerCatchesIllegalStateException = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.reliability2025h2.MC.android_fare_2025h2.alarm_manager_catches_illegal_state_exception);
      values.mUseCharBufferFileParsing = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.reliability2025h2.MC.android_fare_2025h2.use_char_buffer_file_parsing);
      values.mAllThreadBoosterEnabled = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.reliability2025h2.MC.android_fare_2025h2.all_thread_booster_enabled);
      // Read with getInt and a fallback of 0, the writer's default for param 33 of group 25.
      values.mAllThreadBoosterTargetPriority = (actingAccountIdContext == null)
          ? 0
          : MobileConfigIntHelper.getInt(
            actingAccountIdContext, com.facebook.startup.experiment.reliability2025h2.MC.android_fare_2025h2.all_thread_booster_target_priority,
            0);
      values.mAllThreadBoosterExcludedThreadsPrefix = (actingAccountIdContext == null)
          ? ""
          : actingAccountIdContext.getString(com.facebook.startup.experiment.reliability2025h2.MC.android_fare_2025h2.all_thread_booster_excluded_threads_prefix);
      values.mAllThreadBoosterTimeInterval = (actingAccountIdContext == null)
          ? 60000
          : MobileConfigIntHelper.getInt(
            actingAccountIdContext, com.facebook.startup.experiment.reliability2025h2.MC.android_fare_2025h2.all_thread_booster_time_interval,
            60000);
      // Falls back to -1, the value the writer skips for androidMessagePoolSize.
      values.mAndroidMessagePoolSize = (actingAccountIdContext == null)
          ? -1
          : MobileConfigIntHelper.getInt(
            actingAccountIdContext, com.facebook.startup.experiment.reliability2025h2.MC.android_fare_2025h2.android_message_pool_size,
            -1);
      values.mOxygenScheduledInstallerRetryJobIfFailed = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.reliability2025h2.MC.android_fare_2025h2.oxygen_scheduled_installer_retry_job_if_failed);
      values.mOxygenScheduledInstallerCancelDuplicatedJobs = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.reliability2025h2.MC.android_fare_2025h2.oxygen_scheduled_installer_cancel_duplicated_jobs);
      values.mLightSharedPrefsUseAndroidPriorities = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.reliability2025h2.MC.android_fare_2025h2.light_shared_prefs_use_android_priorities);
      values.mIsDebugLogsEnabled = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.common.diagnostics.MC.debug_logs_defaulted_on_android.enabled);
      // Read through the sessionless context with a fallback of 1000, group 27's long default.
      values.mLoggingSampling = (sessionLessContext == null)
          ? 1000L
          : sessionLessContext.getLong(com.facebook.tigon.experiment.MC.android_graphql_auth_debug.logging_sampling);
      values.mUseCseForLoggingSampling = (sessionLessContext == null)
          ? false
          : sessionLessContext.getBoolean(com.facebook.tigon.experiment.MC.android_graphql_auth_debug.use_cse_for_logging_sampling);
      values.mSplitThreadPoolsByPriority = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.combined_thread_pool_split_thread_pools_by_priority);
      values.mPrestartAllCoreThreads = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.combined_thread_pool_prestart_all_core_threads);
      values.mMaxConcurrentTasksCount = (actingAccountIdContext == null)
          ? 20
          : MobileConfigIntHelper.getInt(
            actingAccountIdContext, com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.max_concurrent_tasks_count,
            20);
      values.mThreadReserveCount = (actingAccountIdContext == null)
          ? 4
          : MobileConfigIntHelper.getInt(
            actingAccountIdContext, com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.thread_reserve_count,
            4);
      values.mDropSynchronizationFromSignal = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.drop_synchronization_from_signal);
      values.mBackgroundHandlerUseCombinedThreadPool = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.background_handler_use_combined_thread_pool);
      values.mBackgroundHandlerCombinedThreadPoolPriority = (actingAccountIdContext == null)
          ? 0
          : MobileConfigIntHelper.getInt(
            actingAccountIdContext, com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.background_handler_combined_thread_pool_priority,
            0);
      values.mCombinedHandlersCacheConfigOverride = (actingAccountIdContext == null)
          ? ""
          : actingAccountIdContext.getString(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.combined_handlers_cache_config_override);
      values.mFixExclusiveForegroundExecutorConcurrency = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.combined_thread_pool_fix_exclusive_foreground_executor_concurrency);
      values.mIsCreationStackTraceEnabled = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.is_creation_stack_trace_enabled);
      values.mLogVpvHandlerUseBackgroundHandler = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.log_vpv_handler_use_background_handler);
      values.mFixieUseBackgroundHandler = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.fixie_use_background_handler);
      values.mSoftKeyboardStateHelperUseBackgroundHandler = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.soft_keyboard_state_helper_use_background_handler);
      values.mFbSpfSignalUseBackgroundHandler = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.fb_spf_signal_use_background_handler);
      values.mGrootValidationProviderUseBackgroundHandler = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.groot_validation_provider_use_background_handler);
      // Falls back to true, matching the writer's inverted test for group 28's param 31.
      values.mCacheExecutorsStatesProvider = (actingAccountIdContext == null)
          ? true
          : actingAccountIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.qe_android_combined_thread_pool_universe_admin.cache_executors_states_provider);
      // The six scenario flags all fall back to true. Every one of them is written only when
      // false, which gives group 29 its all-zero value bytes.
      values.mFbtrV1ScenarioEnabled = (userIdContext == null)
          ? true
          : userIdContext.getBoolean(com.facebook.quicklog.aggregation.scenariosexperiment.MC.disable_qpl_aggregator_scenarios.enable_fbtr_v1_scenario);
      values.mFbtrV2ScenarioEnabled = (userIdContext == null)
          ? true
          : userIdContext.getBoolean(com.facebook.quicklog.aggregation.scenariosexperiment.MC.disable_qpl_aggregator_scenarios.enable_fbtr_v2_scenario);
      values.mLoadPerfScenarioEnabled = (userIdContext == null)
          ? true
          : userIdContext.getBoolean(com.facebook.quicklog.aggregation.scenariosexperiment.MC.disable_qpl_aggregator_scenarios.enable_load_perf_scenario);
      values.mMultipleRowsScenarioEnabled = (userIdContext == null)
          ? true
          : userIdContext.getBoolean(com.facebook.quicklog.aggregation.scenariosexperiment.MC.disable_qpl_aggregator_scenarios.enable_multiple_rows_scenario);
      values.mTTRCAggregationScenarioEnabled = (userIdContext == null)
          ? true
          : userIdContext.getBoolean(com.facebook.quicklog.aggregation.scenariosexperiment.MC.disable_qpl_aggregator_scenarios.enable_ttrc_aggregation_scenario);
      values.mVideoPlaybackScenarioEnabled = (userIdContext == null)
          ? true
          : userIdContext.getBoolean(com.facebook.quicklog.aggregation.scenariosexperiment.MC.disable_qpl_aggregator_scenarios.enable_video_playback_scenario);
      values.mUseLazyHttpClientInitialization = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_fare_2024h2.use_lazy_http_client_initialization);
      values.mShouldEnableApiCheckSkip = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.reliability2025h1.MC.android_fare_2025h1.enable_api_exemption);
      values.mEnableLithoLayoutThreadStrictModeEnforcer = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.reliability2025h1.MC.android_fare_2025h1.enable_litho_layout_thread_strict_mode_enforcer);
      values.mDaemonThreadBoosterEnabled = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.reliability2025h1.MC.android_fare_2025h1.daemon_thread_booster_enabled);
      values.mDaemonThreadBoosterAllowlist = (actingAccountIdContext == null)
          ? ""
          : actingAccountIdContext.getString(com.facebook.startup.experiment.reliability2025h1.MC.android_fare_2025h1.daemon_thread_booster_allowlist);
      values.mEnableFb4aAppInitScheduler = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.enable_fb4a_app_init_scheduler);
      values.mEnablePriorityLowering = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.enable_priority_lowering);
      values.mSoloaderQplReduceSampling = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.soloader_qpl_reduce_sampling);
      values.mAlwaysPreloadSecondaryDexes = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.always_preload_secondary_dexes);
      values.mEnableStartupRouterAppInitReordering = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.reorder_startup_router_app_inits);
      values.mRemoveColdStartAnalyticsLockContention = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.remove_cold_start_analytics_lock_contention);
      values.mRemoveImagePipelineAnalyticsLoggerDep = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.remove_image_pipeline_analytics_logger_dep);
      values.mRemoveAnalyticsWriteLockContention = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.remove_analytics_write_lock_contention);
      values.mRemoveEventProxyLockContention = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.remove_event_proxy_lock_contention);
      values.mSendDeferredTasksBatchSize = (actingAccountIdContext == null)
          ? 0
          : MobileConfigIntHelper.getInt(
            actingAccountIdContext, com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.send_deferred_tasks_batch_size,
            0);
      values.mMcUseThreadLocalRandom = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.mc_use_thread_local_random);
      values.mSasKeepScreenOnDuringAppInit = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.sas_keep_screen_on_during_app_init);
      values.mDeferCcemListenerRegistration = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.defer_ccem_listener_registration);
      // Falls back to true, matching the writer's inverted check on stashPerOpQplEnabled.
      values.mStashPerOpQplEnabled = (actingAccountIdContext == null)
          ? true
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.stash_per_op_qpl_enabled);
      values.mDiscardStartOnWindowFocusLost = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.discard_start_on_window_focus_lost);
      values.mEnablePermissionDialogDetector = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.enable_permission_dialog_detector);
      values.mRemoveTigonMcDeps = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.remove_tigon_mc_deps);
      values.mUseCseForLigerExecutor = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.use_cse_in_liger_executor);
      values.mUseLighterDependenciesInEagerTigon = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.use_lighter_dependencies_in_eager_tigon);
      values.mDeferLightSharedPrefs = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.defer_light_shared_prefs);
      values.mFallbackToMainTabActivity = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.fallback_to_main_tab_activity);
      values.mMoveSetAppTypeEarlier = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.move_set_app_type_earlier);
      values.mSkipTransientActivitiesInLifecycleDoneStrategy = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.skip_transient_activities_in_lifecycle_done_strategy);
      values.mSkipDeferrableSchedulingDelegate = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.skip_deferrable_scheduling_delegate);
      values.mSkipComponentWaitOnMultidex = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.skip_component_wait_on_multidex);
      // Falls back to true, matching the inverted test that writes param 142 only when the value
      // is false.
      values.mSasNonBlockingUserInputEvents = (actingAccountIdContext == null)
          ? true
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.sas_non_blocking_user_input_events);
      values.mSasNonBlockingNotifications = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.sas_non_blocking_notifications);
      values.mDetectOverlappingStarts = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.detect_overlapping_starts);
      values.mBufferStartupMarkerAnnotations = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.buffer_startup_marker_annotations);
      values.mSkipBgOnActivityRecreate = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.skip_bg_on_activity_recreate);
      values.mSkipManualActivityOnCreate = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.skip_manually_sending_on_activity_create);
      // Both skip lists fall back to the same literals the writer compares against for group 32's
      // params 163 and 168.
      values.mSkipAppInits = (actingAccountIdContext == null)
          ? ""
          : actingAccountIdContext.getString(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.skipped_app_inits);
      values.mSkipStartOps = (actingAccountIdContext == null)
          ? ""
          : actingAccountIdContext.getString(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.skipped_start_ops);
      values.mShouldBoostOnUnblocked = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.boost_on_unblocked);
      values.mEnableAppInitWatchdogCpuTime = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.enable_appinit_watchdog_cpu_time);
      values.mEnableEarlyStartupTracker = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2026h1.MC.fb4a_startup_h1_2026.enable_early_startup_tracker);
      values.mUseLacrimaFgDetection = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.reliability.experiment.MC.android_fare_anr_mitigation_admin.use_lacrima_fg_detection);
      values.mUseDummyQplLogger = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.reliability.experiment.MC.android_fare_anr_mitigation_admin.use_dummy_qpl_logger);
      // Falls back to true, matching the writer's inverted first member of group 34.
      values.mRsysBackgroundConnThrottlingEnabled = (userIdContext == null)
          ? true
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_traffic_qoe.rsys_background_conn_throttling_enabled);
      values.mRsysBackgroundConnThrottlingTimeoutEnabled = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_traffic_qoe.rsys_background_conn_throttling_timeout_enabled);
      // The fallback 17476L is the same literal that the writer compares against.
      values.mRsysMaxPacingRateKnobParamId = (userIdContext == null)
          ? 17476L
          : userIdContext.getLong(com.facebook.tigon.experiment.MC.android_traffic_qoe.rsys_max_pacing_rate_knob_param_id);
      // Falls back to "NO_FILTER", the type default checked by both the writer and
      // calcMaxBufferSize.
      values.mRsysBackgroundConnThrottlingHostPrefixFilterType = (userIdContext == null)
          ? "NO_FILTER"
          : userIdContext.getString(com.facebook.tigon.experiment.MC.android_traffic_qoe.rsys_background_conn_throttling_host_prefix_filter_type);
      values.mRsysBackgroundConnThrottlingHostPrefixFilterList = (userIdContext == null)
          ? ""
          : userIdContext.getString(com.facebook.tigon.experiment.MC.android_traffic_qoe.rsys_background_conn_throttling_host_prefix_filter_list);
      // Falls back to true. The writer writes group 35 only when this value is false.
      values.mCapCombinedTpPhysicalThreads = (userIdContext == null)
          ? true
          : userIdContext.getBoolean(com.facebook.common.combinedthreadpool.module.MC.fb4a_ai4pre_h1_2026.cap_combined_tp_physical_threads);
      values.mEnableTransitionTimestamps = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.common.fragmentvisibility.di.MC.fb4a_navigation_logging.enable_transition_timestamps);
      // Boolean and string fields with similar names come from different keys. The boolean goes
      // into group 37's boolean entry, and the string into its string entry at param 7.
      values.mIsMprotectMappings = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.reliability.experiment.MC.android_reliability_experiments.is_mprotect_mappings);
      values.mGetMprotectMappings = (userIdContext == null)
          ? ""
          : userIdContext.getString(com.facebook.reliability.experiment.MC.android_reliability_experiments.mprotect_mappings_values);
      values.mGetDistractHookBlocklist = (userIdContext == null)
          ? ""
          : userIdContext.getString(com.facebook.reliability.experiment.MC.android_reliability_experiments.distract_hook_blocklist);
      values.mIsDistractDisabled = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.reliability.experiment.MC.android_reliability_experiments.distract_disabled);
      values.mGetOverrideGmsContextFlagsValue = (userIdContext == null)
          ? -1L
          : userIdContext.getLong(com.facebook.reliability.experiment.MC.android_reliability_experiments.override_gms_context_flags_value);
      // Falls back to 3 both when the context is null and as getInt's fallback argument, matching
      // the writer's default test.
      values.mGetSoLoaderFsyncJobType = (userIdContext == null)
          ? 3
          : MobileConfigIntHelper.getInt(
            userIdContext, com.facebook.reliability.experiment.MC.android_reliability_experiments.soloader_fsync_job_type,
            3);
      values.mGetDSONotFoundRecovery = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.reliability.experiment.MC.android_reliability_experiments.soloader_dsonotfound_recovery);
      values.mAndroidSoftErrorDisabled = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.reliability.experiment.MC.android_reliability_experiments.android_soft_error_disabled);
      values.mMobileNativeSoftErrors = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.reliability.experiment.MC.android_reliability_experiments.mobile_native_soft_errors);
      values.mEarlyInitDisabled = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.MC.android_messenger_early_init.early_init_disabled);
      values.mLazyFixieConstructionEnabled = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.MC.android_messenger_early_init.lazy_fixie_construction);
      values.mEliminateNonThreadInboxPrefetch = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.MC.android_messenger_early_init.eliminate_non_threadlist_inbox_prefetch);
      values.mUseCurrentAppStatusForTLPrefetch = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.MC.android_messenger_early_init.use_current_app_status_threadlist_prefetch);
      values.mStartCloseConnectionsLoadOnAppInitLater = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.MC.android_messenger_early_init.start_close_connections_load_on_app_init_later);
      values.mIgnorePrefetchClassesForStartupInBackground = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.MC.android_messenger_early_init.ignore_prefetch_classes_for_startup_in_bg);
      values.mEnableSurfaceTTRCEvent = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.MC.android_messenger_early_init.enable_surface_ttrc_event);
      values.mDisableGatekeeperStoreAppInit = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.MC.android_messenger_early_init.disable_gatekeeper_store_app_init);
      values.mInitializeMqttOnForegroundStart = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.MC.android_messenger_early_init.initialize_mqtt_on_foreground_start);
      values.mDisableMqttEarlyInit = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.messaging.startup.experiment.MC.android_messenger_early_init.disable_mqtt_early_init);
      values.mShouldMutateFontCapability = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.common.i18n.zawgyi.experimentconfig.MC.qe_fb4a_myanmar_conversion.should_mutate_font_capability);
      values.mEnableFontCapabilityInUserAgent = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.common.i18n.zawgyi.experimentconfig.MC.qe_fb4a_myanmar_conversion.enable_font_capability_in_user_agent);
      values.mEnableFontCapabilityInMessengerUserAgent = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.common.i18n.zawgyi.experimentconfig.MC.qe_fb4a_myanmar_conversion.enable_font_capability_in_messenger_user_agent);
      values.mIsFixEnabled = (sessionLessContext == null)
          ? false
          : sessionLessContext.getBoolean(com.facebook.messaging.liteprovider.killswitch.MC.m4a_lite_cp_account_manager_v2_mc.fix_enabled);
      values.mLacrimaDisableLmkdConfigCollector = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2024h2.MC.fb4a_startup_h2_2024.lacrima_disable_lmkd_config_collector);
      values.mLacrimaFixDupSystemBootCollector = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2024h2.MC.fb4a_startup_h2_2024.lacrima_fix_dup_system_boot_collector);
      values.mSkipReportSenderIfNoReport = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2024h2.MC.fb4a_startup_h2_2024.skip_report_sender_if_no_report);
      values.mLoadLibColdstartAfterDisablingRuntimeVerification = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2024h2.MC.fb4a_startup_h2_2024.load_libcoldstart_after_disabling_runtime_verification);
      values.mLoadLibColdstartAfterLacrimaAndLoom = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2024h2.MC.fb4a_startup_h2_2024.load_libcoldstart_after_lacrima_and_loom);
      values.mUseStartupVoltronQplListener = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2024h2.MC.fb4a_startup_h2_2024.use_startup_voltron_qpl_listener);
      values.mShouldMonitorGatekeepersAllUsages = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2024h2.MC.fb4a_startup_h2_2024.monitor_gatekeepers_all_usages);
      values.mUseLSPForDraftExistsKey = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.use_lsp_for_draft_exists);
      values.mLogActivityStack = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.log_activity_stack);
      values.mShouldAnnotateFirstActivityIntent = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.annotate_first_activity_intent);
      values.mDisableLacrima = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.disable_lacrima);
      values.mEnableAppinitDestinationRouter = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.enable_appinit_destination_router);
      // Falls back to true, the value that the writer's inverted test for param 36 skips.
      values.mDelayNonDestinationAppInits = (actingAccountIdContext == null)
          ? true
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.delay_non_destination_appinits);
      values.mShouldDefaultToNoneOnDestinationFail = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.default_to_none_in_destination_router);
      values.mMaybeReturnOnEarlyPrediction = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.try_early_prediction);
      values.mCollectAndReportFragmentTree = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.collect_and_report_fragment_tree);
      values.mShouldSkipDelayedAppInitsWhenInBackground = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.should_skip_delayed_app_inits_when_in_background);
      values.mShouldSkipSettingSurfaceBeforeResumeState = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.skip_setting_surface_before_resume_state);
      values.mShouldUsePreNavigationEventListener = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.use_pre_event_listener);
      values.mDontSkipFeedOnNavEvent = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.dont_skip_feed_on_nav_event);
      values.mLoadLibDexloadEarly = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.load_libdexload_early);
      values.mShouldSkipSplashIfClassesAreLoaded = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.should_skip_splash_if_classes_loaded);
      // getInt's fallback of 0 is the same value the writer skips for splashDelay.
      values.mSplashDelay = (actingAccountIdContext == null)
          ? 0
          : MobileConfigIntHelper.getInt(
            actingAccountIdContext, com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.splash_delay_time,
            0);
      values.mShouldLogNavigationEvents = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.log_nav_events_if_null_surface);
      values.mShouldSynchronizeNavCancels = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.synchronize_nav_cancels);
      values.mShouldExtractBestSurface = (actingAccountIdContext == null)
          ? false
          : actingAccountIdContext.getBoolean(com.facebook.startup.experiment.startup2025h2.MC.fb4a_startup_h2_2025.extract_best_surface);
      // Group 43's boolean comes from the user context, while group 45's below comes from the
      // sessionless one.
      values.mEnableSendImageVisibilityUpdatesV0 = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.fb4a_csti_pf_image.enable_send_image_visibility_updates_v0);
      values.mDisableZeroInitForNonZero = (userIdContext == null)
          ? false
          : userIdContext.getBoolean(com.facebook.tigon.experiment.MC.android_tigon_startup_2022_h1.disable_zero_init_for_non_zero);
      values.mUseBusySignalForUIStateReporting = (sessionLessContext == null)
          ? false
          : sessionLessContext.getBoolean(com.facebook.messaging.startup.experiment.startup25h1.MC.m4a_startup_ttrc_sessionless.use_busy_signal_for_ui_state_reporting);
    // The object is returned with every field assigned. Passing it to saveExperimentsToBuffer
    // writes only the fields that differ from the constants compared there.
    return values;
  }
}
