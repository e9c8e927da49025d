package com.facebook.common.coldstartexperiments.writer;

import com.facebook.annotations.DoNotInline;
import com.facebook.common.coldstartexperiments.loader.FbColdStartExperimentsValues;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Writes the cold-start experiment values into a ByteBuffer in one fixed layout. The layout is two
 * header ints, then five typed sections (boolean, int, long, double, string), each closed by -1,
 * then a table of 8-byte config hashes and its entry count. A reader has to walk the sections in
 * this order.
 */
public final class FbColdStartExperimentsWriterWorker {

    // Only values that differ from their defaults are written. Each config group starts with its hash index,
    // followed by (param index, value) pairs, and is closed by -1. Each value type section also ends with -1.
    @DoNotInline
    public static void saveExperimentsToBuffer(ByteBuffer buffer, FbColdStartExperimentsValues values) {
        Charset utf8charset = Charset.forName("UTF-8");
        // Every write is a relative put in the buffer's current byte order, and a reader must use
        // the same order. If the remaining space cannot hold every non-default value, ByteBuffer
        // throws BufferOverflowException partway and leaves a partial layout behind. These two
        // ints are written unconditionally.
        buffer.putInt(3);
        buffer.putInt(0);
        // This array maps each config index to the slot its hash takes in the table written at the
        // end. Indices 0 to 45 start at -1, meaning no group for that config has been written yet.
        short[] hashToValue = new short[47];
        Arrays.fill(hashToValue, 0, 46, (short) -1);
        // There is one such flag per multi-param group. The first param that differs from its
        // default writes the group header and sets the flag. Later params write only their own
        // (index, value) pair. The closing -1 is written only if the header was.
        boolean sectionStart_bool = false;
        // Config 1 has a single boolean param, so header, pair and terminator go out together
        // without a flag. One boolean group with one param costs 2 + 2 + 1 + 2 = 7 bytes, and each
        // extra param adds 3.
        boolean retinaEnabled = values.isRetinaEnabled();
        if (retinaEnabled) {
            // The same config index is passed again in the long and string sections. The trailing
            // table holds one hash per config, so every call for a given index must give back the
            // same slot number.
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 1));
            buffer.putShort((short) 0);
            // Boolean values take one byte. Inside this branch the value is always true, so the
            // byte is always 1.
            buffer.put((byte) (retinaEnabled ? 1 : 0));
            buffer.putShort((short) -1);
        }
        // Config 2 is also single-param and closes its own group inline, as config 1 does.
        boolean ultralightNewContextTrackingEnabled = values.isUltralightNewContextTrackingEnabled();
        if (ultralightNewContextTrackingEnabled) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 2));
            buffer.putShort((short) 1);
            buffer.put((byte) (ultralightNewContextTrackingEnabled ? 1 : 0));
            buffer.putShort((short) -1);
        }
        // Config 3's boolean group holds params 2 and 8. Config 3 opens a separate group again in
        // the int section.
        boolean warmupMediaIncremental = values.warmupMediaIncremental();
        if (warmupMediaIncremental) {
            sectionStart_bool = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 3));
            buffer.putShort((short) 2);
            buffer.put((byte) (warmupMediaIncremental ? 1 : 0));
        }
        boolean offlineMediaIncremental = values.offlineMediaIncremental();
        if (offlineMediaIncremental) {
            // The header goes out here only when param 2 did not already open the group. Without
            // this check config 3 would get two headers and the pairs after the second would be
            // misread.
            if (!sectionStart_bool) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 3));
                sectionStart_bool = true;
            }
            buffer.putShort((short) 8);
            buffer.put((byte) (offlineMediaIncremental ? 1 : 0));
        }
        // Close only a group that was opened. After a group ends, the next short is either another
        // group's header or the section's -1. A stray -1 here would therefore be read as the end
        // of the whole boolean section.
        if (sectionStart_bool) {
            buffer.putShort((short) -1);
        }
        // Config 4 has one boolean param. Any boolean param added for config 4 must reuse this
        // flag so the group keeps one header and one terminator.
        boolean sectionStart_bool3 = false;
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
        // Config 5 has a single boolean param, param 11.
        boolean sectionStart_bool4 = false;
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
        // Config 6 has a single boolean param, param 4.
        boolean sectionStart_bool5 = false;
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
        // Config 7's group has ten boolean params. They are written in the order of these checks
        // (8, 32, 25, 47, ...), not in ascending index order.
        boolean sectionStart_bool6 = false;
        boolean fb4aNativeMultidexLaunchesDirectlyToMainTab = values.fb4aNativeMultidexLaunchesDirectlyToMainTab();
        if (fb4aNativeMultidexLaunchesDirectlyToMainTab) {
            sectionStart_bool6 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 7));
            buffer.putShort((short) 8);
            buffer.put((byte) (fb4aNativeMultidexLaunchesDirectlyToMainTab ? 1 : 0));
        }
        boolean fb4aPrimarySecondaryDexLaunchesDirectlyToMainTab = values.fb4aPrimarySecondaryDexLaunchesDirectlyToMainTab();
        if (fb4aPrimarySecondaryDexLaunchesDirectlyToMainTab) {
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
        if (sectionStart_bool6) {
            buffer.putShort((short) -1);
        }
        // Config 8 has boolean params 0 and 2.
        boolean sectionStart_bool7 = false;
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
        // Config 9 has a single boolean param, param 4.
        boolean sectionStart_bool8 = false;
        boolean disablePrimingFbHttpRequestEngine = values.disablePrimingFbHttpRequestEngine();
        if (disablePrimingFbHttpRequestEngine) {
            sectionStart_bool8 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 9));
            buffer.putShort((short) 4);
            buffer.put((byte) (disablePrimingFbHttpRequestEngine ? 1 : 0));
        }
        if (sectionStart_bool8) {
            buffer.putShort((short) -1);
        }
        // Config 10 has fourteen boolean params in one group. Configs 0, 11 and 20 have no boolean
        // params, so no boolean group is opened for them.
        boolean sectionStart_bool9 = false;
        boolean allowDirectLaunchToDeeplinkDestinationComponent = values.allowDirectLaunchToDeeplinkDestinationComponent();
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
        if (sectionStart_bool9) {
            buffer.putShort((short) -1);
        }
        // Config 12 has boolean params 0, 2, 6 and 7.
        boolean sectionStart_bool10 = false;
        boolean runHighPriInitAfterMCInit = values.runHighPriInitAfterMCInit();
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
        // Config 13 has boolean params 4, 13 and 23. It opens further groups in the int and long
        // sections.
        boolean sectionStart_bool11 = false;
        boolean prefsReportHeavyNodes = values.prefsReportHeavyNodes();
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
        // Config 14 has boolean params 2 and 5.
        boolean sectionStart_bool12 = false;
        boolean combinedHandlersLogging = values.combinedHandlersLogging();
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
        // Config 15 has boolean params 2, 9 and 10.
        boolean sectionStart_bool13 = false;
        boolean enableGwpAsanMallocHooks = values.enableGwpAsanMallocHooks();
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
        // Config 16 has a single boolean param, param 20.
        boolean sectionStart_bool14 = false;
        boolean androidBatchConsistencyLoggingEnabled = values.androidBatchConsistencyLoggingEnabled();
        if (androidBatchConsistencyLoggingEnabled) {
            sectionStart_bool14 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 16));
            buffer.putShort((short) 20);
            buffer.put((byte) (androidBatchConsistencyLoggingEnabled ? 1 : 0));
        }
        if (sectionStart_bool14) {
            buffer.putShort((short) -1);
        }
        // Config 17's param indices run up to 435, which still fits a short.
        boolean sectionStart_bool15 = false;
        boolean sendDsrHeader = values.sendDsrHeader();
        if (sendDsrHeader) {
            sectionStart_bool15 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 17));
            buffer.putShort((short) 75);
            buffer.put((byte) (sendDsrHeader ? 1 : 0));
        }
        boolean enableCrashReporter = values.enableCrashReporter();
        // Unlike the params around it, this one is written only when false, so its default is true
        // and the stored byte is always 0.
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
        // This is also written only when false; the stored byte is always 0.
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
        // Config 18 has a single boolean param, param 60.
        boolean sectionStart_bool16 = false;
        boolean enableOneFabric = values.enableOneFabric();
        if (enableOneFabric) {
            sectionStart_bool16 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 18));
            buffer.putShort((short) 60);
            buffer.put((byte) (enableOneFabric ? 1 : 0));
        }
        if (sectionStart_bool16) {
            buffer.putShort((short) -1);
        }
        // Config 19 has boolean params 0 and 2.
        boolean sectionStart_bool17 = false;
        boolean enableReportGemstoneStacktrace = values.enableReportGemstoneStacktrace();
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
        // Config 21 has boolean params 3 and 1, written in that order.
        boolean sectionStart_bool18 = false;
        boolean enableZeroServiceAPI = values.enableZeroServiceAPI();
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
        // Config 22 has a single boolean param, param 73.
        boolean sectionStart_bool19 = false;
        boolean checkTimestampBeforeRescheduling = values.checkTimestampBeforeRescheduling();
        if (checkTimestampBeforeRescheduling) {
            sectionStart_bool19 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 22));
            buffer.putShort((short) 73);
            buffer.put((byte) (checkTimestampBeforeRescheduling ? 1 : 0));
        }
        if (sectionStart_bool19) {
            buffer.putShort((short) -1);
        }
        // Config 23 has boolean params 15 and 7.
        boolean sectionStart_bool20 = false;
        boolean executorsVcLoggingEnabled = values.executorsVcLoggingEnabled();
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
        // Config 24 has boolean params 33, 40, 41 and 3.
        boolean sectionStart_bool21 = false;
        boolean retryErrorDNSgetaddrinfo = values.retryErrorDNSgetaddrinfo();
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
        // Config 25 has eight boolean params under one header.
        boolean sectionStart_bool22 = false;
        boolean priorityInheritingLockSkipIfUnchanged = values.priorityInheritingLockSkipIfUnchanged();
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
        // Config 26 has a single boolean param, param 0.
        boolean sectionStart_bool23 = false;
        boolean debugLogsEnabled = values.isDebugLogsEnabled();
        if (debugLogsEnabled) {
            sectionStart_bool23 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 26));
            buffer.putShort((short) 0);
            buffer.put((byte) (debugLogsEnabled ? 1 : 0));
        }
        if (sectionStart_bool23) {
            buffer.putShort((short) -1);
        }
        // Config 27 has a single boolean param, param 2.
        boolean sectionStart_bool24 = false;
        boolean useCseForLoggingSampling = values.useCseForLoggingSampling();
        if (useCseForLoggingSampling) {
            sectionStart_bool24 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 27));
            buffer.putShort((short) 2);
            buffer.put((byte) (useCseForLoggingSampling ? 1 : 0));
        }
        if (sectionStart_bool24) {
            buffer.putShort((short) -1);
        }
        // Config 28 has thirteen boolean params. All but the last are written when true.
        boolean sectionStart_bool25 = false;
        boolean splitThreadPoolsByPriority = values.splitThreadPoolsByPriority();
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
        // This param is written only when false, so its default is true and the stored byte is 0.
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
        // In config 29 all six params default to true and are written only when false. A group
        // here therefore means at least one of them was turned off, and every stored byte is 0.
        boolean sectionStart_bool26 = false;
        boolean fbtrV1ScenarioEnabled = values.fbtrV1ScenarioEnabled();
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
        // Config 30 has a single boolean param, param 72.
        boolean sectionStart_bool27 = false;
        boolean useLazyHttpClientInitialization = values.useLazyHttpClientInitialization();
        if (useLazyHttpClientInitialization) {
            sectionStart_bool27 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 30));
            buffer.putShort((short) 72);
            buffer.put((byte) (useLazyHttpClientInitialization ? 1 : 0));
        }
        if (sectionStart_bool27) {
            buffer.putShort((short) -1);
        }
        // Config 31 has boolean params 12, 18 and 22.
        boolean sectionStart_bool28 = false;
        boolean shouldEnableApiCheckSkip = values.shouldEnableApiCheckSkip();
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
        // Config 32 has the largest boolean group, with indices up to 187. Two of its params (58
        // and 142) are written only when false.
        boolean sectionStart_bool29 = false;
        boolean enableFb4aAppInitScheduler = values.enableFb4aAppInitScheduler();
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
        // This param is written only when false; the stored byte is always 0.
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
        // This param is written only when false; the stored byte is always 0.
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
        if (sectionStart_bool29) {
            buffer.putShort((short) -1);
        }
        // Config 33 has boolean params 4 and 0.
        boolean sectionStart_bool30 = false;
        boolean useLacrimaFgDetection = values.useLacrimaFgDetection();
        if (useLacrimaFgDetection) {
            sectionStart_bool30 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 33));
            buffer.putShort((short) 4);
            buffer.put((byte) (useLacrimaFgDetection ? 1 : 0));
        }
        boolean useDummyQplLogger = values.useDummyQplLogger();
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
        // This param is written only when false, so a config 34 group may open with a 0 byte.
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
        // Config 35's only boolean param is written when false, so its default is true.
        if (!capCombinedTpPhysicalThreads) {
            sectionStart_bool32 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 35));
            buffer.putShort((short) 4);
            buffer.put((byte) (capCombinedTpPhysicalThreads ? 1 : 0));
        }
        if (sectionStart_bool32) {
            buffer.putShort((short) -1);
        }
        // Config 36 has a single boolean param, param 7.
        boolean sectionStart_bool33 = false;
        boolean enableTransitionTimestamps = values.enableTransitionTimestamps();
        if (enableTransitionTimestamps) {
            sectionStart_bool33 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 36));
            buffer.putShort((short) 7);
            buffer.put((byte) (enableTransitionTimestamps ? 1 : 0));
        }
        if (sectionStart_bool33) {
            buffer.putShort((short) -1);
        }
        // Config 37 has boolean params 6, 23, 31, 34 and 33.
        boolean sectionStart_bool34 = false;
        boolean mprotectMappingsEnabled = values.isMprotectMappings();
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
        // Config 38 has ten boolean params under one header.
        boolean sectionStart_bool35 = false;
        boolean earlyInitDisabled = values.earlyInitDisabled();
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
        // Config 39 has boolean params 8, 29 and 30.
        boolean sectionStart_bool36 = false;
        boolean shouldMutateFontCapability = values.shouldMutateFontCapability();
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
        // Config 40 has a single boolean param, param 0.
        boolean sectionStart_bool37 = false;
        boolean fixEnabled = values.isFixEnabled();
        if (fixEnabled) {
            sectionStart_bool37 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 40));
            buffer.putShort((short) 0);
            buffer.put((byte) (fixEnabled ? 1 : 0));
        }
        if (sectionStart_bool37) {
            buffer.putShort((short) -1);
        }
        // Config 41 has seven boolean params, written in the order 85, 84, 61, 69, 80, 83, 95.
        boolean sectionStart_bool38 = false;
        boolean lacrimaDisableLmkdConfigCollector = values.lacrimaDisableLmkdConfigCollector();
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
        // Config 42 has the last large boolean group. Param 36 in it is written only when false.
        boolean sectionStart_bool39 = false;
        boolean useLSPForDraftExistsKey = values.useLSPForDraftExistsKey();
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
        // This param is written only when false; the stored byte is always 0.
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
        // Config 43 has a single boolean param, param 6.
        boolean sectionStart_bool40 = false;
        boolean enableSendImageVisibilityUpdatesV0 = values.enableSendImageVisibilityUpdatesV0();
        if (enableSendImageVisibilityUpdatesV0) {
            sectionStart_bool40 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 43));
            buffer.putShort((short) 6);
            buffer.put((byte) (enableSendImageVisibilityUpdatesV0 ? 1 : 0));
        }
        if (sectionStart_bool40) {
            buffer.putShort((short) -1);
        }
        // Config 44 has a single boolean param, param 5.
        boolean sectionStart_bool41 = false;
        boolean disableZeroInitForNonZero = values.disableZeroInitForNonZero();
        if (disableZeroInitForNonZero) {
            sectionStart_bool41 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 44));
            buffer.putShort((short) 5);
            buffer.put((byte) (disableZeroInitForNonZero ? 1 : 0));
        }
        if (sectionStart_bool41) {
            buffer.putShort((short) -1);
        }
        // Config 45 is the highest config index written in any section.
        boolean sectionStart_bool42 = false;
        boolean useBusySignalForUIStateReporting = values.useBusySignalForUIStateReporting();
        if (useBusySignalForUIStateReporting) {
            sectionStart_bool42 = true;
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 45));
            buffer.putShort((short) 8);
            buffer.put((byte) (useBusySignalForUIStateReporting ? 1 : 0));
        }
        if (sectionStart_bool42) {
            buffer.putShort((short) -1);
        }
        // This ends the boolean section. It is written unconditionally, so a section with no
        // groups is a lone -1 of two bytes.
        buffer.putShort((short) -1);
        // The int section uses the same group layout, with each value as a 4-byte int. A one-param
        // int group is 2 + 2 + 4 + 2 = 10 bytes.
        int warmupMediaPriority = values.warmupMediaPriority();
        if (warmupMediaPriority != 0) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 3));
            buffer.putShort((short) 3);
            buffer.putInt(warmupMediaPriority);
        }
        int offlineMediaPriority = values.offlineMediaPriority();
        if (offlineMediaPriority != 6) {
            // The header goes here only if warmupMediaPriority kept its default of 0, which is the
            // same test that skipped the header above. If a default changes, every copy of its
            // comparison in this group must change with it.
            if (warmupMediaPriority == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 3));
            }
            buffer.putShort((short) 9);
            buffer.putInt(offlineMediaPriority);
        }
        // The close test ORs exactly the write tests, so header and -1 always pair up. For
        // example, warmupMediaPriority 0 with offlineMediaPriority 4 gives header, 9, 4, -1, which
        // is 10 bytes.
        if (warmupMediaPriority != 0 || offlineMediaPriority != 6) {
            buffer.putShort((short) -1);
        }
        int combinedThreadPoolTaskFullWarningCount = values.combinedThreadPoolTaskFullWarningCount();
        if (combinedThreadPoolTaskFullWarningCount != 0) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 4));
            buffer.putShort((short) 2);
            buffer.putInt(combinedThreadPoolTaskFullWarningCount);
        }
        int combinedThreadPoolHungTaskTracker = values.combinedThreadPoolHungTaskTracker();
        if (combinedThreadPoolHungTaskTracker != 0) {
            // The header is written only when the task-full count stayed 0 and so wrote nothing.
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
        // This is a single-param group. The write test and the close test repeat the same default,
        // 3.
        if (keepOldSessionsCount != 3) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 10));
            buffer.putShort((short) 34);
            buffer.putInt(keepOldSessionsCount);
        }
        if (keepOldSessionsCount != 3) {
            buffer.putShort((short) -1);
        }
        int mhrSampleWeight = values.mhrSampleWeight();
        // Config 11 appears only here. Its param is written unless it equals 10000.
        if (mhrSampleWeight != 10000) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 11));
            buffer.putShort((short) 2);
            buffer.putInt(mhrSampleWeight);
        }
        if (mhrSampleWeight != 10000) {
            buffer.putShort((short) -1);
        }
        int prefsReportLimitPerDimension = values.prefsReportLimitPerDimension();
        if (prefsReportLimitPerDimension != 0) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 13));
            buffer.putShort((short) 5);
            buffer.putInt(prefsReportLimitPerDimension);
        }
        int prefsReportLargeKeysThreshold = values.prefsReportLargeKeysThreshold();
        if (prefsReportLargeKeysThreshold != 0) {
            // The header is written only if the per-dimension limit kept its default of 0.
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
        // This is a single-param group of config 16 with default 2592000. Both tests must use that
        // same constant.
        if (androidBatchConsistencyLoggingCooldown != 2592000) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 16));
            buffer.putShort((short) 21);
            buffer.putInt(androidBatchConsistencyLoggingCooldown);
        }
        if (androidBatchConsistencyLoggingCooldown != 2592000) {
            buffer.putShort((short) -1);
        }
        int mhrFbcSampleWeight = values.mhrFbcSampleWeight();
        if (mhrFbcSampleWeight != 100) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 20));
            buffer.putShort((short) 1);
            buffer.putInt(mhrFbcSampleWeight);
        }
        int cellTowerInfoSampleWeight = values.cellTowerInfoSampleWeight();
        if (cellTowerInfoSampleWeight != 20) {
            // Param 0 is written after param 1 here. The header test compares mhrFbcSampleWeight
            // with its own default of 100, not with 0.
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
        if (serverErrorRetryLimit != 0) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 24));
            buffer.putShort((short) 7);
            buffer.putInt(serverErrorRetryLimit);
        }
        int transientErrorRetryLimit = values.transientErrorRetryLimit();
        if (transientErrorRetryLimit != 15) {
            // The header is written only if serverErrorRetryLimit stayed 0.
            if (serverErrorRetryLimit == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 24));
            }
            buffer.putShort((short) 27);
            buffer.putInt(transientErrorRetryLimit);
        }
        int retryDelayMaxMs = values.retryDelayMaxMs();
        if (retryDelayMaxMs != 100) {
            // Both earlier params must be at their defaults, 0 and 15, for no header to exist yet.
            if (serverErrorRetryLimit == 0 && transientErrorRetryLimit == 15) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 24));
            }
            buffer.putShort((short) 12);
            buffer.putInt(retryDelayMaxMs);
        }
        // The close test repeats all three write tests in order.
        if (serverErrorRetryLimit != 0 || transientErrorRetryLimit != 15 || retryDelayMaxMs != 100) {
            buffer.putShort((short) -1);
        }
        int allThreadBoosterTargetPriority = values.allThreadBoosterTargetPriority();
        if (allThreadBoosterTargetPriority != 0) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 25));
            buffer.putShort((short) 33);
            buffer.putInt(allThreadBoosterTargetPriority);
        }
        int allThreadBoosterTimeInterval = values.allThreadBoosterTimeInterval();
        if (allThreadBoosterTimeInterval != 60000) {
            // The header is written only if the target priority stayed 0.
            if (allThreadBoosterTargetPriority == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 25));
            }
            buffer.putShort((short) 36);
            buffer.putInt(allThreadBoosterTimeInterval);
        }
        int androidMessagePoolSize = values.androidMessagePoolSize();
        if (androidMessagePoolSize != -1) {
            // The header is written only if both earlier params kept their defaults, 0 and 60000.
            // The default for androidMessagePoolSize is -1, so a stored -1 never occurs for it.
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
        if (maxConcurrentTasksCount != 20) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 28));
            buffer.putShort((short) 8);
            buffer.putInt(maxConcurrentTasksCount);
        }
        int threadReserveCount = values.threadReserveCount();
        if (threadReserveCount != 4) {
            // The header is written only if maxConcurrentTasksCount kept its default of 20.
            if (maxConcurrentTasksCount == 20) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 28));
            }
            buffer.putShort((short) 9);
            buffer.putInt(threadReserveCount);
        }
        int backgroundHandlerCombinedThreadPoolPriority = values.backgroundHandlerCombinedThreadPoolPriority();
        if (backgroundHandlerCombinedThreadPoolPriority != 0) {
            // Both earlier defaults, 20 and 4, must hold for the header to still be missing.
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
        // Config 32's single int param is written unless it is 0.
        if (sendDeferredTasksBatchSize != 0) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
            buffer.putShort((short) 48);
            buffer.putInt(sendDeferredTasksBatchSize);
        }
        if (sendDeferredTasksBatchSize != 0) {
            buffer.putShort((short) -1);
        }
        int soLoaderFsyncJobType = values.getSoLoaderFsyncJobType();
        // Config 37's single int param is written unless it is 3.
        if (soLoaderFsyncJobType != 3) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 37));
            buffer.putShort((short) 20);
            buffer.putInt(soLoaderFsyncJobType);
        }
        if (soLoaderFsyncJobType != 3) {
            buffer.putShort((short) -1);
        }
        int splashDelay = values.splashDelay();
        // Config 42's single int param is written unless it is 0.
        if (splashDelay != 0) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 42));
            buffer.putShort((short) 85);
            buffer.putInt(splashDelay);
        }
        if (splashDelay != 0) {
            buffer.putShort((short) -1);
        }
        // This ends the int section.
        buffer.putShort((short) -1);
        // The long section stores values as 8-byte longs, so a one-param group is 14 bytes. Config
        // 0 opens a group only here.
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
        if (interProbeDelayUs != -1) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 1));
            buffer.putShort((short) 1);
            buffer.putLong(interProbeDelayUs);
        }
        long numberOfProbes = values.numberOfProbes();
        if (numberOfProbes != -1) {
            // The header is written only if interProbeDelayUs kept its default of -1.
            if (interProbeDelayUs == -1) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 1));
            }
            buffer.putShort((short) 5);
            buffer.putLong(numberOfProbes);
        }
        long numberOfTests = values.numberOfTests();
        if (numberOfTests != -1) {
            // The header is needed only if neither earlier probe param, each defaulting to -1,
            // wrote one.
            if (interProbeDelayUs == -1 && numberOfProbes == -1) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 1));
            }
            buffer.putShort((short) 9);
            buffer.putLong(numberOfTests);
        }
        long probeSizeBytes = values.probeSizeBytes();
        if (probeSizeBytes != -1) {
            // All three earlier params must be at -1 for the header to be missing.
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
        if (deadlockDetectionWaitMs != 0) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 4));
            buffer.putShort((short) 7);
            buffer.putLong(deadlockDetectionWaitMs);
        }
        if (deadlockDetectionWaitMs != 0) {
            buffer.putShort((short) -1);
        }
        long maxStartupCacheStringLength = values.maxStartupCacheStringLength();
        if (maxStartupCacheStringLength != 0) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 13));
            buffer.putShort((short) 14);
            buffer.putLong(maxStartupCacheStringLength);
        }
        long prefsExternalValueStorageThreshold = values.prefsExternalValueStorageThreshold();
        if (prefsExternalValueStorageThreshold != 0) {
            // The header is written only if maxStartupCacheStringLength stayed 0.
            if (maxStartupCacheStringLength == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 13));
            }
            buffer.putShort((short) 16);
            buffer.putLong(prefsExternalValueStorageThreshold);
        }
        long prefsExternalValueStorageThresholdOverride = values.prefsExternalValueStorageThresholdOverride();
        if (prefsExternalValueStorageThresholdOverride != 0) {
            // Both earlier params must be 0 for the header to still be missing.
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
        if (gwpAsanMaxAllocatedPages != 0) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 15));
            buffer.putShort((short) 3);
            buffer.putLong(gwpAsanMaxAllocatedPages);
        }
        long gwpAsanNumMetadata = values.gwpAsanNumMetadata();
        if (gwpAsanNumMetadata != 0) {
            // The header is written only if gwpAsanMaxAllocatedPages stayed 0.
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
            // The header is missing only if the three earlier params are all 0.
            if (gwpAsanMaxAllocatedPages == 0 && gwpAsanNumMetadata == 0 && gwpAsanTotalPages == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 15));
            }
            buffer.putShort((short) 8);
            buffer.putLong(gwpAsanSamplingRate);
        }
        long gwpAsanUnwinderType = values.gwpAsanUnwinderType();
        if (gwpAsanUnwinderType != 0) {
            // The header is missing only if the four earlier params hold their defaults (0, 0, 0,
            // 1000).
            if (gwpAsanMaxAllocatedPages == 0 && gwpAsanNumMetadata == 0 && gwpAsanTotalPages == 0 && gwpAsanSamplingRate == 1000) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 15));
            }
            buffer.putShort((short) 7);
            buffer.putLong(gwpAsanUnwinderType);
        }
        long gwpAsanUnwinderMaxFrames = values.gwpAsanUnwinderMaxFrames();
        if (gwpAsanUnwinderMaxFrames != 10) {
            // Five earlier defaults must all hold. This chain grows by one comparison for each
            // param added after it.
            if (gwpAsanMaxAllocatedPages == 0 && gwpAsanNumMetadata == 0 && gwpAsanTotalPages == 0 && gwpAsanSamplingRate == 1000 && gwpAsanUnwinderType == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 15));
            }
            buffer.putShort((short) 6);
            buffer.putLong(gwpAsanUnwinderMaxFrames);
        }
        long gwpAsanSysLibsInstLevel = values.gwpAsanSysLibsInstLevel();
        if (gwpAsanSysLibsInstLevel != 0) {
            // Six earlier defaults must all hold, including 1000 and 10 from the middle of the
            // group.
            if (gwpAsanMaxAllocatedPages == 0 && gwpAsanNumMetadata == 0 && gwpAsanTotalPages == 0 && gwpAsanSamplingRate == 1000 && gwpAsanUnwinderType == 0 && gwpAsanUnwinderMaxFrames == 10) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 15));
            }
            buffer.putShort((short) 12);
            buffer.putLong(gwpAsanSysLibsInstLevel);
        }
        // The close test ORs all seven write tests. It has to stay in step with them, or a header
        // goes unclosed.
        if (gwpAsanMaxAllocatedPages != 0 || gwpAsanNumMetadata != 0 || gwpAsanTotalPages != 0 || gwpAsanSamplingRate != 1000 || gwpAsanUnwinderType != 0 || gwpAsanUnwinderMaxFrames != 10 || gwpAsanSysLibsInstLevel != 0) {
            buffer.putShort((short) -1);
        }
        long androidBatchConsistencyLoggingInterval = values.androidBatchConsistencyLoggingInterval();
        // Config 16's long param is written unless it is 600.
        if (androidBatchConsistencyLoggingInterval != 600) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 16));
            buffer.putShort((short) 19);
            buffer.putLong(androidBatchConsistencyLoggingInterval);
        }
        if (androidBatchConsistencyLoggingInterval != 600) {
            buffer.putShort((short) -1);
        }
        long evbPriority = values.evbPriority();
        if (evbPriority != 0) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 17));
            buffer.putShort((short) 59);
            buffer.putLong(evbPriority);
        }
        long numEventLogEntries = values.numEventLogEntries();
        if (numEventLogEntries != 100) {
            // The header is written only if evbPriority stayed 0.
            if (evbPriority == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 17));
            }
            buffer.putShort((short) 409);
            buffer.putLong(numEventLogEntries);
        }
        long numSparseEventLogEntries = values.numSparseEventLogEntries();
        if (numSparseEventLogEntries != 0) {
            // The header is missing only if evbPriority is 0 and numEventLogEntries is 100.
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
        if (ldfzLowLagDays != 0) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 22));
            buffer.putShort((short) 63);
            buffer.putLong(ldfzLowLagDays);
        }
        long ldfzLowThresholdEnterBytes = values.ldfzLowThresholdEnterBytes();
        if (ldfzLowThresholdEnterBytes != 0) {
            // The header is written only if ldfzLowLagDays stayed 0.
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
            // The header is missing only if all five earlier params are 0.
            if (ldfzLowLagDays == 0 && ldfzLowThresholdEnterBytes == 0 && ldfzLowThresholdExitBytes == 0 && ldfzVeryLowLagDays == 0 && ldfzVeryLowThresholdEnterBytes == 0) {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 22));
            }
            buffer.putShort((short) 68);
            buffer.putLong(ldfzVeryLowThresholdExitBytes);
        }
        // The close test ORs all six write tests of config 22's long group.
        if (ldfzLowLagDays != 0 || ldfzLowThresholdEnterBytes != 0 || ldfzLowThresholdExitBytes != 0 || ldfzVeryLowLagDays != 0 || ldfzVeryLowThresholdEnterBytes != 0 || ldfzVeryLowThresholdExitBytes != 0) {
            buffer.putShort((short) -1);
        }
        long loggingSampling = values.loggingSampling();
        // Config 27's long param is written unless it is 1000.
        if (loggingSampling != 1000) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 27));
            buffer.putShort((short) 1);
            buffer.putLong(loggingSampling);
        }
        if (loggingSampling != 1000) {
            buffer.putShort((short) -1);
        }
        long rsysMaxPacingRateKnobParamId = values.rsysMaxPacingRateKnobParamId();
        // Config 34's long param is written unless it equals its default.
        if (rsysMaxPacingRateKnobParamId != 17476L) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 34));
            buffer.putShort((short) 25);
            buffer.putLong(rsysMaxPacingRateKnobParamId);
        }
        if (rsysMaxPacingRateKnobParamId != 17476L) {
            buffer.putShort((short) -1);
        }
        long overrideGmsContextFlagsValue = values.getOverrideGmsContextFlagsValue();
        // Config 37's long param defaults to -1.
        if (overrideGmsContextFlagsValue != -1) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 37));
            buffer.putShort((short) 19);
            buffer.putLong(overrideGmsContextFlagsValue);
        }
        if (overrideGmsContextFlagsValue != -1) {
            buffer.putShort((short) -1);
        }
        // This ends the long section.
        buffer.putShort((short) -1);
        // The double section holds one param, stored as an 8-byte double. The comparison is exact,
        // so a value only close to 1.5, or NaN, is written.
        double retryGrowthFactor = values.retryGrowthFactor();
        if (retryGrowthFactor != 1.5d) {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 24));
            buffer.putShort((short) 28);
            buffer.putDouble(retryGrowthFactor);
        }
        if (retryGrowthFactor != 1.5d) {
            buffer.putShort((short) -1);
        }
        // This ends the double section.
        buffer.putShort((short) -1);
        // In the string section, each value goes through saveString with the shared UTF-8 charset.
        // Groups keep the same header, pairs and -1 layout.
        String testDirection = values.testDirection();
        if (testDirection != "downlink") {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 1));
            buffer.putShort((short) 4);
            saveString(buffer, testDirection, utf8charset);
        }
        String profileName = values.profileName();
        if (profileName != "rp") {
            // The header is written only if the first string param wrote none.
            if (testDirection == "downlink") {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 1));
            }
            buffer.putShort((short) 7);
            saveString(buffer, profileName, utf8charset);
        }
        String retinaServers = values.retinaServers();
        if (retinaServers != "") {
            // The header is written only if neither earlier string param wrote one.
            if (testDirection == "downlink" && profileName == "rp") {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 1));
            }
            buffer.putShort((short) 11);
            saveString(buffer, retinaServers, utf8charset);
        }
        String retinaServerFallbackDomain = values.retinaServerFallbackDomain();
        if (retinaServerFallbackDomain != "fallback-host.example") {
            if (testDirection == "downlink" && profileName == "rp" && retinaServers == "") {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 1));
            }
            buffer.putShort((short) 16);
            saveString(buffer, retinaServerFallbackDomain, utf8charset);
        }
        if (testDirection != "downlink" || profileName != "rp" || retinaServers != "" || retinaServerFallbackDomain != "fallback-host.example") {
            buffer.putShort((short) -1);
        }
        String rasFileBaseUrl = values.rasFileBaseUrl();
        if (rasFileBaseUrl != "https://assets.example/files/?id=") {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 7));
            buffer.putShort((short) 46);
            saveString(buffer, rasFileBaseUrl, utf8charset);
        }
        if (rasFileBaseUrl != "https://assets.example/files/?id=") {
            buffer.putShort((short) -1);
        }
        String combinedHandlersConfig = values.combinedHandlersConfig();
        if (combinedHandlersConfig != "") {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 14));
            buffer.putShort((short) 1);
            saveString(buffer, combinedHandlersConfig, utf8charset);
        }
        if (combinedHandlersConfig != "") {
            buffer.putShort((short) -1);
        }
        String setHeadersForRevproxy = values.setHeadersForRevproxy();
        if (setHeadersForRevproxy != "\"[]\"") {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 17));
            buffer.putShort((short) 389);
            saveString(buffer, setHeadersForRevproxy, utf8charset);
        }
        String fb4aPlaintextAllowlist = values.fb4aExternalRequestInterceptorAdditionalPlaintextAllowlist();
        if (fb4aPlaintextAllowlist != "") {
            // The header is written only if the first param of config 17 wrote none.
            if (setHeadersForRevproxy == "\"[]\"") {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 17));
            }
            buffer.putShort((short) 433);
            saveString(buffer, fb4aPlaintextAllowlist, utf8charset);
        }
        String fb4aThirdPartyAllowlist = values.fb4aExternalRequestInterceptorAdditionalThirdPartyAllowlist();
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
        String allowlistedCallsites = values.allowlistedCallsites();
        if (allowlistedCallsites != "") {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 19));
            buffer.putShort((short) 1);
            saveString(buffer, allowlistedCallsites, utf8charset);
        }
        if (allowlistedCallsites != "") {
            buffer.putShort((short) -1);
        }
        String allThreadBoosterExcludedThreadsPrefix = values.allThreadBoosterExcludedThreadsPrefix();
        if (allThreadBoosterExcludedThreadsPrefix != "") {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 25));
            buffer.putShort((short) 32);
            saveString(buffer, allThreadBoosterExcludedThreadsPrefix, utf8charset);
        }
        if (allThreadBoosterExcludedThreadsPrefix != "") {
            buffer.putShort((short) -1);
        }
        String combinedHandlersCacheConfigOverride = values.combinedHandlersCacheConfigOverride();
        if (combinedHandlersCacheConfigOverride != "") {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 28));
            buffer.putShort((short) 20);
            saveString(buffer, combinedHandlersCacheConfigOverride, utf8charset);
        }
        if (combinedHandlersCacheConfigOverride != "") {
            buffer.putShort((short) -1);
        }
        String daemonThreadBoosterAllowlist = values.daemonThreadBoosterAllowlist();
        if (daemonThreadBoosterAllowlist != "") {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 31));
            buffer.putShort((short) 28);
            saveString(buffer, daemonThreadBoosterAllowlist, utf8charset);
        }
        if (daemonThreadBoosterAllowlist != "") {
            buffer.putShort((short) -1);
        }
        String skipAppInits = values.skipAppInits();
        if (skipAppInits != "") {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
            buffer.putShort((short) 163);
            saveString(buffer, skipAppInits, utf8charset);
        }
        String skipStartOps = values.skipStartOps();
        if (skipStartOps != "") {
            // The header is written only if skipAppInits wrote none.
            if (skipAppInits == "") {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 32));
            }
            buffer.putShort((short) 168);
            saveString(buffer, skipStartOps, utf8charset);
        }
        if (skipAppInits != "" || skipStartOps != "") {
            buffer.putShort((short) -1);
        }
        String rsysBackgroundConnThrottlingHostPrefixFilterType = values.rsysBackgroundConnThrottlingHostPrefixFilterType();
        if (rsysBackgroundConnThrottlingHostPrefixFilterType != "NO_FILTER") {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 34));
            buffer.putShort((short) 33);
            saveString(buffer, rsysBackgroundConnThrottlingHostPrefixFilterType, utf8charset);
        }
        String rsysBackgroundConnThrottlingHostPrefixFilterList = values.rsysBackgroundConnThrottlingHostPrefixFilterList();
        if (rsysBackgroundConnThrottlingHostPrefixFilterList != "") {
            // The header is written only if the filter type param wrote none.
            if (rsysBackgroundConnThrottlingHostPrefixFilterType == "NO_FILTER") {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 34));
            }
            buffer.putShort((short) 32);
            saveString(buffer, rsysBackgroundConnThrottlingHostPrefixFilterList, utf8charset);
        }
        if (rsysBackgroundConnThrottlingHostPrefixFilterType != "NO_FILTER" || rsysBackgroundConnThrottlingHostPrefixFilterList != "") {
            buffer.putShort((short) -1);
        }
        String mprotectMappings = values.getMprotectMappings();
        if (mprotectMappings != "") {
            buffer.putShort(hashIndexFromMCIndex(hashToValue, 37));
            buffer.putShort((short) 7);
            saveString(buffer, mprotectMappings, utf8charset);
        }
        String distractHookBlocklist = values.getDistractHookBlocklist();
        if (distractHookBlocklist != "") {
            // The header is written only if the mappings param wrote none.
            if (mprotectMappings == "") {
                buffer.putShort(hashIndexFromMCIndex(hashToValue, 37));
            }
            buffer.putShort((short) 12);
            saveString(buffer, distractHookBlocklist, utf8charset);
        }
        if (mprotectMappings != "" || distractHookBlocklist != "") {
            buffer.putShort((short) -1);
        }
        // This ends the string section. The config hash table starts right at the next position.
        // If no group opened in any section, the whole output is 8 + 10 + 2 = 20 bytes.
        buffer.putShort((short) -1);
        // Write the config hash of every used slot into the table after the current position, then skip past it.
        int numContainPairs = 0;
        // Only indices 0 to 45 are scanned, the same range that was filled with -1. An entry still
        // at -1 means that config opened no group in any section and gets no table entry.
        for (int i = 0; i < 46; i++) {
            if (hashToValue[i] != -1) {
                numContainPairs++;
                // The absolute putLong does not move the position, so every entry is placed from
                // the same base, the position just after the string section. A config in slot 2
                // lands at base + 16, whatever order the loop finds it in.
                int position = buffer.position() + (hashToValue[i] * 8);
                buffer.putLong(position, hashFromMobileConfigIndex(i));
            }
        }
        // Skip past the hash table. Entries were written at slot times 8, so slots must run from 0
        // to count-1 for all of them to fall inside the skipped range. With three configs in slots
        // 0 to 2, the table fills base..base+23 and the count goes at base+24. The cast to Buffer
        // on the next line calls Buffer.position(int) instead of the ByteBuffer override added in
        // Java 9. That keeps the call linkable on runtimes that lack the override.
        int offset = buffer.position() + (numContainPairs * 8);
        ((Buffer) buffer).position(offset);
        // The entry count is the last short in the buffer and comes after the table it describes.
        // It is stored as a short, which is ample for at most 46 configs.
        buffer.putShort((short) numContainPairs);
    }

}
