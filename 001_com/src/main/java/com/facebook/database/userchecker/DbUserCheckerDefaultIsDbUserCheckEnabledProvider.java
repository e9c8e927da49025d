package com.facebook.database.userchecker;

import com.facebook.common.util.TriState;
import com.facebook.inject.ApplicationScope;
import com.facebook.ultralight.UL$id;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Provider;

/**
 * Whether DbUserCheckerDefault checks at all: the first provider of the list, which by default
 * asks the injector for the IsDbUserCheckEnabled flag.
 */
public final class DbUserCheckerDefaultIsDbUserCheckEnabledProvider {
  public static final List<Provider<TriState>> mList =
      new CopyOnWriteArrayList<>(
          Collections.<Provider<TriState>>singletonList(
              () ->
                  ApplicationScope.getEager(
                      UL$id
                          ._UL__ULSEP_com_facebook_common_util_TriState_ULSEP_com_facebook_database_userchecker_IsDbUserCheckEnabled_ULSEP_BINDING_ID)));

  private DbUserCheckerDefaultIsDbUserCheckEnabledProvider() {}
}
