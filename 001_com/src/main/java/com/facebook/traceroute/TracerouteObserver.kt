/*
 * Watches HTTP flows and, after each response body or error, decides whether a traceroute should
 * go ahead for the host that was contacted. Both callbacks first call the base observer. They then
 * get a session through the viewer context manager and pass it, with a success flag, to the gating
 * method. That method needs a traceroute instance and a known host IP. It chooses an IPv6 or IPv4
 * destination from user config, applies the sampling rate for success or failure, and stops if the
 * destination is empty.
 */
package com.facebook.traceroute

import com.facebook.auth.usersession.FbUserSession
import com.facebook.auth.usersession.manager.FbUserSessionManager
import com.facebook.auth.viewercontextmanager.ViewerContextManagerProvider
import com.facebook.http.observer.AbstractFbHttpFlowObserver
import com.facebook.http.observer.Stage
import com.facebook.kinject.Ultralight
import com.facebook.mobileconfig.factory.module.FbMetaConfig
import com.facebook.ultralight.Inject
import com.facebook.ultralight.`UL$id`
import com.meta.common.appcontext.AppContext
import java.io.IOException
import java.util.Random
import org.apache.http.HttpRequest
import org.apache.http.HttpResponse
import org.apache.http.protocol.HttpContext

class TracerouteObserver @Inject constructor() : AbstractFbHttpFlowObserver() {
  /**
   * Each check returns early, so user config is read only after a traceroute instance and a host
   * IP both exist.
   */
  fun tracerouteAndLogIfEnabled(fbUserSession: FbUserSession, successfulRequest: Boolean) {
    if (traceroute == null) {
      return
    }
    // The host IP comes from the base class's flow statistics; without it no address family can be
    // chosen, so the call ends.
    val ipAddressOfHost = this.httpFlowStatistics.ipAddress ?: return
    val userConfig = FbMetaConfig.user(fbUserSession)
    val destIp: String?
    destIp =
        (if (ipAddressOfHost.contains(":"))
            userConfig.getString(MC.android_ti_analytics_traceroute.anycast_v6_ip)
        else userConfig.getString(MC.android_ti_analytics_traceroute.anycast_v4_ip))!!
    // The configured rate is a Long, and toInt narrows it, so values outside the Int range wrap
    // around.
    val sampling =
        if (successfulRequest)
            userConfig
                .getLong(MC.android_ti_analytics_traceroute.success_sampling_rate)
                .toInt()
        else
            userConfig
                .getLong(MC.android_ti_analytics_traceroute.failure_sampling_rate)
                .toInt()
    // A rate of 0 skips sampling and always continues. Otherwise about one call in N continues:
    // with a rate of 10, only a draw of 0 from nextInt(10) passes, roughly 10%. A negative rate
    // makes nextInt throw IllegalArgumentException.
    if (sampling != 0 && random!!.nextInt(sampling) != 0) {
      return
    }
    // This check on the configured destination runs only after the sampling draw has passed.
    if (destIp == "") {
      return
    }
  }

  override fun receivedResponseBody(response: HttpResponse, context: HttpContext) {
    // The base implementation runs first, and then the response is reported as a successful
    // request.
    super.receivedResponseBody(response, context)
    // The viewer context manager is fetched for the application on every call, and the session to
    // propagate is derived from it.
    val viewerContextManager =
        Ultralight.getEager<ViewerContextManagerProvider>(
                `UL$id`._UL__ULSEP_com_facebook_auth_viewercontextmanager_ViewerContextManagerProvider_ULSEP_BINDING_ID)
            .get(AppContext.requireApplication())
    tracerouteAndLogIfEnabled(
        FbUserSessionManager.getOrCreateSessionForPropagation(viewerContextManager), true)
  }

  override fun onError(
      @Stage errorStage: String,
      request: HttpRequest,
      response: HttpResponse?,
      context: HttpContext,
      error: IOException,
  ) {
    super.onError(errorStage, request, response, context, error)
    // The session lookup matches the response path, but the request is reported as failed, so the
    // failure sampling rate applies.
    val viewerContextManager =
        Ultralight.getEager<ViewerContextManagerProvider>(
                `UL$id`._UL__ULSEP_com_facebook_auth_viewercontextmanager_ViewerContextManagerProvider_ULSEP_BINDING_ID)
            .get(AppContext.requireApplication())
    tracerouteAndLogIfEnabled(
        FbUserSessionManager.getOrCreateSessionForPropagation(viewerContextManager), false)
  }

  /**
   * This companion state is shared by every observer instance.
   */
  companion object {
    private val traceroute: Traceroute? = null
    private val random: Random? = null
  }
}
