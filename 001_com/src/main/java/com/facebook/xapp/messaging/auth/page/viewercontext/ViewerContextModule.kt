/*
 * Supplies two injection bindings, both read from the eagerly fetched LoggedInUserSessionManager:
 * the page-admin viewer context and a flag for whether one exists. Because both read the same
 * property, their answers agree whenever they observe the same manager state.
 */
package com.facebook.xapp.messaging.auth.page.viewercontext

import com.facebook.auth.datastore.impl.LoggedInUserSessionManager
import com.facebook.auth.viewercontext.ViewerContext
import com.facebook.inject.InjectorModule
import com.facebook.inject.ProviderMethod
import com.facebook.kinject.ApplicationScope
import com.facebook.ultralight.`UL$id`
import com.facebook.xapp.messaging.auth.page.annotations.IsLoggedInUserPage
import com.facebook.xapp.messaging.auth.page.annotations.PageAdminViewerContext

@InjectorModule(nonTransform = true)
object ViewerContextModule {
  /**
   * Returns null when the session manager holds no page-admin context.
   */
  @ProviderMethod
  @PageAdminViewerContext
  @JvmStatic
  fun providePageAdminViewerContext(): ViewerContext? =
      ApplicationScope.getEager<LoggedInUserSessionManager>(
              `UL$id`._UL__ULSEP_com_facebook_auth_datastore_impl_LoggedInUserSessionManager_ULSEP_BINDING_ID)
          .pageAdminViewerContext

  /**
   * Returns true exactly when the page-admin viewer context is non-null. For example, a null
   * context yields false.
   */
  @IsLoggedInUserPage
  @ProviderMethod
  @JvmStatic
  fun provideIsLoggedInUserPage(): Boolean =
      ApplicationScope.getEager<LoggedInUserSessionManager>(
              `UL$id`._UL__ULSEP_com_facebook_auth_datastore_impl_LoggedInUserSessionManager_ULSEP_BINDING_ID)
          .pageAdminViewerContext != null
}
