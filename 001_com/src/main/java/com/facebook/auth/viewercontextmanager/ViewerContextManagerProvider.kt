/*
 * Looks up the ViewerContextManager bound in the Ultralight injector, resolving it eagerly with
 * the given context.
 */
package com.facebook.auth.viewercontextmanager

import android.content.Context
import com.facebook.auth.viewercontext.ViewerContextManager
import com.facebook.inject.Ultralight
import com.facebook.ultralight.`UL$id`

/** Gives the viewer context manager that serves a context. */
class ViewerContextManagerProvider {
  /**
   * A new lookup runs on every call, because nothing is cached here.
   */
  fun get(context: Context): ViewerContextManager =
      Ultralight.getEager(
          `UL$id`._UL__ULSEP_com_facebook_auth_viewercontext_ViewerContextManager_ULSEP_BINDING_ID,
          context)
}
