/*
 * Detects regretful ad clicks, where a user leaves a surface through an ad or tracked link and
 * returns within five seconds. afterNavigationEvent runs after each navigation and does one of two
 * things. If the destination matches a surface recorded earlier, it measures the dwell time and
 * may log a ClickWithRegret event. Otherwise it records the source surface of a new ad click. Four
 * collections keyed by fragment hash string hold the click time, event data and event version.
 * They are written together on record and cleared together on return. Because the analyzer is
 * scoped to the Application, this state carries across navigations.
 */
package com.facebook.analytics.navigationactionanalyzer

import android.app.Application
import com.facebook.analytics.navigationv2.data.NavEventData
import com.facebook.analytics.navigationv2.listener.NavigationPostEventListener
import com.facebook.analytics.navigationv2.util.NavEventDataExtractor
import com.facebook.analytics.structuredlogger.events.ClickWithRegret
import com.facebook.analytics.structuredlogger.module.FbLogger
import com.facebook.analytics.structuredloggeradapter.EventConfig
import com.facebook.auth.usersession.FbUserSession
import com.facebook.inject.ScopedOn
import com.facebook.kinject.Ultralight
import com.facebook.mobileconfig.factory.module.FbMetaConfig
import com.facebook.telemetry.ueinterface.UnexpectedEventReporter
import com.facebook.ultralight.Inject
import com.facebook.ultralight.`UL$id`
import com.fasterxml.jackson.databind.node.ArrayNode
import kotlin.math.max
import org.json.JSONObject

@ScopedOn(Application::class)
public class NavigationActionAnalyzer @Inject
public constructor() : NavigationPostEventListener {
  // Key set mirroring the maps below; membership here decides whether a navigation counts as a
  // return, so it is added to and removed from in step with them.
  private val prevSurfaces: MutableSet<String> = mutableSetOf<String>()
  private val prevSurfacesToClickTime: MutableMap<String, Long?> = mutableMapOf<String, Long?>()
  private val prevSurfacesToNavEventData: MutableMap<String, NavEventData> =
      mutableMapOf<String, NavEventData>()
  private val prevSurfacesToEventVersion: MutableMap<String, Double> = mutableMapOf<String, Double>()
  public override fun afterNavigationEvent(fbUserSession: FbUserSession, eventData: NavEventData) {
    val enableClickWithRegretSignal = FbMetaConfig.user(fbUserSession).getBoolean(MC.fb4a_fb_fmre_platform_and_foundation.enable_click_with_regret_signal)
    val enableFullClickWithRegretCoverage = FbMetaConfig.user(fbUserSession).getBoolean(MC.fb4a_fb_fmre_platform_and_foundation.enable_full_click_with_regret_coverage_p1)
    if (!enableClickWithRegretSignal) {
      return
    }
    // A missing hash becomes the string "null" through toString instead of throwing.
    val destAdSurface = eventData.getExtraField("dest_fragment_hash_value").toString()
    val resumeTime = eventData.getResumeTime()
    if (prevSurfaces.contains(destAdSurface)) {
      handleReturnToPreviousSurface(fbUserSession, destAdSurface, resumeTime, enableFullClickWithRegretCoverage)
    } else {
      recordNewAdClickIfApplicable(eventData, resumeTime, enableFullClickWithRegretCoverage)
    }
  }

  private fun handleReturnToPreviousSurface(fbUserSession: FbUserSession, destAdSurface: String, currClickTime: Long?, shouldEnableV2Events: Boolean) {
    val clickTime = prevSurfacesToClickTime[destAdSurface]
    val data = prevSurfacesToNavEventData[destAdSurface]
    try {
      // Parse or logging failures in this block are reported, and the cleanup below still runs, so
      // a bad entry is dropped rather than retried on the next return.
      val (prevTrackingNodes, trackingNodeExtractionEventVersion) = getPrevTrackingNodesWithEventVersion(data, shouldEnableV2Events)
      if (currClickTime != null && clickTime != null && prevTrackingNodes != null) {
        val dwellTime = currClickTime - clickTime
        // The threshold is inclusive: a click at 10000 ms and a resume at 15000 gives 5000, which
        // logs, while a resume at 15001 gives 5001, which does not.
        if (dwellTime <= DWELL_TIME_THRESHOLD_MS) {
          logRegretfulClick(fbUserSession, data, currClickTime, dwellTime, prevTrackingNodes, trackingNodeExtractionEventVersion, destAdSurface, shouldEnableV2Events)
        }
      }
    } catch (e: Exception) {
      reportUnexpectedError(data, e)
    }
    // Every return clears the entry whether or not an event was logged, so only the first return
    // after a click is measured.
    prevSurfaces.remove(destAdSurface)
    prevSurfacesToClickTime.remove(destAdSurface)
    prevSurfacesToNavEventData.remove(destAdSurface)
    prevSurfacesToEventVersion.remove(destAdSurface)
  }

  private fun logRegretfulClick(
    fbUserSession: FbUserSession,
    prevEventData: NavEventData?,
    currClickTime: Long,
    dwellTime: Long,
    prevTrackingNodes: String,
    trackingNodeExtractionEventVersion: Double,
    destAdSurface: String,
    shouldEnableV2Events: Boolean
  ) {
    // Throws on malformed tracking text, which the caller's catch turns into an unexpected-event
    // report; missing keys fall back to empty strings instead.
    val trackingNodesJSON = JSONObject(prevTrackingNodes)
    val adId = if (trackingNodesJSON.has(AD_ID)) trackingNodesJSON.getString(AD_ID) else ""
    val impClientToken = if (trackingNodesJSON.has(AD_TOKEN)) trackingNodesJSON.getString(AD_TOKEN) else ""
    val regret = ClickWithRegret.Factory.create(FbLogger.userEagerTyped(fbUserSession), EventConfig.HIGHPRI)
    var version = REGRETFUL_CLICK_V1
    // Takes the higher of the version stored at click time and the extraction version: stored 1.0
    // with tracking found only through the open external code gives 2.0.
    if (shouldEnableV2Events) {
      version = max(prevSurfacesToEventVersion[destAdSurface] ?: REGRETFUL_CLICK_V1, trackingNodeExtractionEventVersion)
    }
    if (regret.isSampled) {
      regret.setAdId(adId)
          .setImpClientToken(impClientToken)
          .setDestModule(prevEventData?.getDestModule())
          .setSrcModule(prevEventData?.getSourceModule())
          .setClientTs((currClickTime / 1000).toDouble())
          .setDwellTimeMs(dwellTime.toDouble())
          .setNavChain(prevEventData?.getExtraField("nav_attribution_id_v2")?.toString())
          .setVersion(version)
          .log()
    }
  }

  private fun reportUnexpectedError(prevEventData: NavEventData?, e: Exception) {
    // The builder may be null, and the ?. calls below then skip annotating and reporting.
    val builder = (Ultralight.getEager(`UL$id`._UL__ULSEP_com_facebook_telemetry_ueinterface_UnexpectedEventReporter_ULSEP_BINDING_ID) as UnexpectedEventReporter).buildUnexpectedEvent(25967339, "newsfeed_unit_litho_error")
    builder?.annotate("destModule", prevEventData?.getDestModule())
    builder?.annotate("srcModule", prevEventData?.getSourceModule())
    builder?.setCause(e)?.report()
  }

  private fun recordNewAdClickIfApplicable(eventData: NavEventData, currClickTime: Long?, shouldEnableV2Events: Boolean) {
    val (isAdWithEventVersion, adEventVersion) = isAdWithEventVersion(eventData, shouldEnableV2Events)
    if (isAdWithEventVersion) {
      // A click without a source hash is ignored and leaves no entry to match later.
      val sourceFragmentHashValue = eventData.getExtraField("source_fragment_hash_value") ?: return
      prevSurfaces.add(sourceFragmentHashValue.toString())
      prevSurfacesToClickTime.put(sourceFragmentHashValue.toString(), currClickTime)
      prevSurfacesToNavEventData.put(sourceFragmentHashValue.toString(), eventData)
      prevSurfacesToEventVersion.put(sourceFragmentHashValue.toString(), adEventVersion)
    }
  }

  private fun isAdWithEventVersion(eventData: NavEventData, shouldEnableV2Events: Boolean): Pair<Boolean, Double> {
    // Explicit ad data wins and yields 1.0; without it, under V2 a link counts as an ad when
    // either tracking code field is present, tagged 2.0.
    return if (eventData.getExtraField("hasAdsData") == true) {
      return true to REGRETFUL_CLICK_V1
    } else if (shouldEnableV2Events) {
      val isAdNew = ((eventData.getExtraField("open_external_link_tracking_code") != null) || (eventData.getExtraField("trackingCode") != null))
      return isAdNew to REGRETFUL_CLICK_V2
    } else {
      return false to REGRETFUL_CLICK_V1
    }
  }

  private fun getPrevTrackingNodesWithEventVersion(prevEventData: NavEventData?, shouldEnableV2Events: Boolean): Pair<String?, Double> {
    // First element of the tracking array as text; null when the data, the field, the ArrayNode
    // type or an element is missing.
    var prevTrackingNodes = (prevEventData?.getExtraField("tracking") as? ArrayNode)?.firstOrNull()?.asText()?.toString()
    var trackingNodeExtractionEventVersion = REGRETFUL_CLICK_V1
    // The fallback to the open external tracking code applies only under V2 and raises the
    // extraction version to 2.0 when a code is found.
    if (prevTrackingNodes == null && shouldEnableV2Events) {
      prevTrackingNodes = NavEventDataExtractor.getOpenExternalTrackingCode(prevEventData)
      if (prevTrackingNodes != null) {
        trackingNodeExtractionEventVersion = REGRETFUL_CLICK_V2
      }
    }
    return prevTrackingNodes to trackingNodeExtractionEventVersion
  }

  public companion object {
    /**
     * Keys read from the tracking JSON in logRegretfulClick.
     */
    public const val AD_TOKEN: String = "ei"

    public const val AD_ID: String = "adid"

    public const val REGRETFUL_CLICK_V1: Double = 1.0

    public const val REGRETFUL_CLICK_V2: Double = 2.0

    public val DWELL_TIME_THRESHOLD_MS: Int = 5000
  }
}
