package com.facebook.dialtone.common;

import com.facebook.auth.usersession.FbUserSession;

/**
 * Supplies logging values: zero balance state, eligibility hash, carrier ID, product alias, and
 * free-mode state, some per user session.
 */
public interface IZeroMetaDataLoggingProvider {
  String getZeroBalanceState();

  String getEligibilityHashForLogging(FbUserSession userSession);

  String getCarrierIDForLogging(FbUserSession userSession);

  String getProductAlias();

  boolean getIsAppInFreeModeStateForLogging();

  boolean getIsAppInFreeModeStateForLogging(FbUserSession userSession);
}
