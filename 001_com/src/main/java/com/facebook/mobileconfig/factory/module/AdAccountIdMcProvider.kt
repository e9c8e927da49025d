/*
 * Defines how configs scoped to an ad account are obtained. By default no fetch is reported as
 * needed, and ensureInit does nothing.
 */
package com.facebook.mobileconfig.factory.module

import com.facebook.auth.usersession.FbUserSession

interface AdAccountIdMcProvider {
  fun provideAdAccountIdMobileConfigFor(
      session: FbUserSession,
      adAccountId: String
  ): AdAccountIdMetaConfig

  fun isFetchNeeded(session: FbUserSession, adAccountId: String): Boolean {
    return false
  }

  fun ensureInit(session: FbUserSession, adAccountId: String) {}
}
