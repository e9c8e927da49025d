/*
 * Declares the settings read from the android_dsp_gesture_navigation_validator QuickConfig config
 * as abstract getters. The values are typed Boolean flags, String values, and numbers declared as
 * Double, Int or Long. The class holds no state and no logic: every value a caller sees comes from
 * whatever implementation backs these getters. Adding a setting means adding one abstract getter
 * of the matching type.
 */
package com.facebook.analytics.gnv.gating

import com.facebook.quickconfig.annotation.QuickConfig

/**
 * autoBind = true is passed to the QuickConfig annotation together with the config name; nothing
 * in this class binds or reads the config itself.
 */
@QuickConfig(config = "android_dsp_gesture_navigation_validator", autoBind = true)
abstract class GnvGatingHelper {
  abstract fun getShouldLogPointContext(): Boolean

  abstract fun isNavCheckEnabled(): Boolean

  abstract fun getUseSharedNavChecker(): Boolean

  /**
   * Declared as Double, unlike the other numeric settings here, so callers get a floating-point
   * span rather than whole milliseconds.
   */
  abstract fun getNavCheckTimeSpan(): Double

  abstract fun isTouchListenerEnabled(): Boolean

  abstract fun getEnforceLoggingForManualNavigation(): Boolean

  abstract fun isVistaEnabled(): Boolean

  abstract fun isNavigationClickSessionEnabled(): Boolean

  abstract fun isXdspClickSessionEnabled(): Boolean

  abstract fun getSkipTrackingDataWithZeroTrackingNode(): Boolean

  abstract fun isGenericClickEnabled(): Boolean

  /**
   * Returned as one raw String; this class does no parsing, so any list or mapping format it
   * carries has to be decoded by the caller.
   */
  abstract fun getGenericClickConfigString(): String

  /**
   * Separate Boolean flag next to the config string above; the String getter returns a value
   * whether or not this flag is set.
   */
  abstract fun getGenericClickConfigEnabled(): Boolean

  abstract fun getGenericClickLogAllClicks(): Boolean

  abstract fun getTwoMeasurementConfigString(): String

  abstract fun getTwoMeasurementConfigEnabled(): Boolean

  abstract fun getComponentIdFilterEnabled(): Boolean

  abstract fun getComponentIdFilterListString(): String

  abstract fun getGenericClickViewDescriptionMappingString(): String

  abstract fun getZeroWidthComponentEnabled(): Boolean

  abstract fun getZeroHeightComponentEnabled(): Boolean

  abstract fun getModulesTouchMoveEnabledString(): String

  abstract fun getTouchMoveWithDownEvent(): Boolean

  abstract fun getManualNavigationReasonListString(): String

  abstract fun getUseAggregatedAlpha(): Boolean

  abstract fun getManualNavigationDestModuleListString(): String

  abstract fun getManualNavigationSrcDestModuleListString(): String

  abstract fun getManualNavigationDestModuleClassListString(): String

  abstract fun getUseContentDescriptionAsLabel(): Boolean

  abstract fun getShouldGenerateLinkClick(): Boolean

  abstract fun getTouchEventHandlingModuleListString(): String

  abstract fun getTouchEventHandlingModuleListEnabled(): Boolean

  abstract fun getShouldReportMetadataToDataManager(): Boolean

  abstract fun getUseCanonicalNavChain(): Boolean

  abstract fun isStoryTopBarTrackingDataOverrideEnabled(): Boolean

  abstract fun getAddExtraTrackingDataOverrideForReelsSideBarComment(): Boolean

  abstract fun getUseNewComponentNameFormat(): Boolean

  abstract fun getTouchEventHandlingModuleBlockListString(): String

  abstract fun getTouchEventHandlingModuleBlockListEnabled(): Boolean

  abstract fun getCheckLastGestureContextTimeoutForManualNavigation(): Boolean

  abstract fun getModuleNameBlacklistString(): String

  abstract fun getShouldLogGestureWithNavWithoutValidGesture(): Boolean

  abstract fun getShouldLogTimeoutWithNavAsSuccess(): Boolean

  abstract fun getUseAccessibilityLabelPattern(): Boolean

  /**
   * Int in milliseconds, while getNavCheckMaxRepeat is a Long, so callers can't assume one numeric
   * type across these settings.
   */
  abstract fun getLastGestureContextTimeoutMs(): Int

  abstract fun getManualFragmentTagListString(): String

  abstract fun isStoryAdhocTouchMoveUpEnabled(): Boolean

  abstract fun isReelsAdhocTouchMoveLeftEnabled(): Boolean

  abstract fun getEnableContextualAdToProfile(): Boolean

  abstract fun isDialogTraversalEnabled(): Boolean

  abstract fun isLithoTraversalEnabled(): Boolean

  abstract fun isBloksBottomSheetTraversalEnabled(): Boolean

  abstract fun getUseXdspSupplementalSignalLogging(): Boolean

  abstract fun getReturnFlingHandled(): Boolean

  /**
   * A Long count, unlike the Int timeout above.
   */
  abstract fun getNavCheckMaxRepeat(): Long

  abstract fun isTapSequenceEnabled(): Boolean

  abstract fun isTouchMoveEnabled(): Boolean
}
