package com.facebook.secure.securewebview

import android.net.Uri
import com.facebook.secure.urifilter.UriFilter

/**
 * Callback used to allow or block a given URI based on the UriFilters defined in the
 * [WebViewUriHandler.Builder].
 */
interface UriNavigationCallback {
  /**
   * Called if no filter passed or parsing failed. Blocks the URI from being opened.
   *
   * @param uri The URI that is blocked.
   * @param filters The list of UriFilters passed for this builder.
   * @param reason The reason the URI is blocked.
   */
  fun onBlocked(
      uri: String,
      filters: List<UriFilter>?,
      reason: BlockReason,
  ) {}

  /**
   * Called when a filter accepted the URI, and it's now allowed to get passed to the
   * webViewClient
   *
   * @param uri The accepted URI.
   * @param filter The filter that allowed the URI.
   */
  fun onSuccess(uri: Uri, filter: UriFilter) {}

  /** Defines the possible reasons a URI is blocked from being opened in the WebView. */
  enum class BlockReason {
    /**
     * With this reason no parsed Uri exists, which is why onBlocked receives the raw String while
     * onSuccess gets a Uri.
     */
    PARSE_ERROR, // Failed to parse the URI.
    /**
     * Callback bodies default to empty, so an implementer like BuilderBuildCallback reports this
     * reason without acting on it.
     */
    NO_FILTERS_PASSED // URI does not match any of the given filters.
  }
}
