/*
 * Adapts the OkHttp3 analytics uploader to this app by supplying its HTTP client, user-agent
 * string and a fixed logged-out access token. It also skips uploads while a buddy test is running.
 * The client and user agent are resolved once, when the uploader is constructed, and every getter
 * call returns those same values.
 */
package com.facebook.anna.analytics.logger

import android.content.Context
import com.facebook.analytics2.uploader.UploadExtraParams
import com.facebook.analytics2.uploader.UploadJob
import com.facebook.analytics2.uploader.UploaderCallback
import com.facebook.analytics2.uploader.okhttp3.OkHttp3AnalyticsUploader
import com.facebook.anna.utils.AnnaAppConsts
import com.facebook.anna.utils.BuddyTestUtils
import com.facebook.inject.InjectableComponentWithoutContext
import com.facebook.kinject.ApplicationScope
import com.facebook.kinject.Ultralight
import com.facebook.ultralight.`UL$id`
import okhttp3.OkHttpClient

class AnalyticsUploaderImpl(context: Context) :
    OkHttp3AnalyticsUploader(context), InjectableComponentWithoutContext {

  private val okHttpClient: OkHttpClient =
      ApplicationScope.getEager(`UL$id`._UL__ULSEP_okhttp3_OkHttpClient_ULSEP_BINDING_ID)
  private val userAgentString: String =
      Ultralight.getEager(
          `UL$id`._UL__ULSEP_java_lang_String_ULSEP_com_facebook_anna_network_client_ANUserAgent_ULSEP_BINDING_ID)

  override fun getClient(): OkHttpClient = okHttpClient

  override fun getUserAgent(): String = userAgentString

  override fun getAccessToken(): String? = AnnaAppConsts.FB_LOGGED_OUT_ACCESS_TOKEN

  override fun upload(
      job: UploadJob,
      callback: UploaderCallback,
      uploadExtraParams: UploadExtraParams?
  ) {
    // Returns without calling super or the callback, so for this job neither the upload nor any
    // callback method runs.
    if (BuddyTestUtils.isInBuddyTest()) {
      // If in buddytest, we skip the upload
      return
    }
    super.upload(job, callback, uploadExtraParams)
  }
}
