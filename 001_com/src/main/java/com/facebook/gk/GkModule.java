/*
 * Fetches the application-scoped gatekeeper store eagerly by its binding id.
 */
package com.facebook.gk;

import com.facebook.gk.store.GkStore;
import com.facebook.inject.ApplicationScope;
import com.facebook.inject.InjectorLike;
import com.facebook.ultralight.UL$id;

/** Access to the user's gatekeeper store. */
public final class GkModule {
  private GkModule() {}

  public static GkStore getGatekeeperStore(InjectorLike injector) {
    return ApplicationScope.getEager(
        UL$id._UL__ULSEP_com_facebook_gk_store_GatekeeperStoreImpl_ULSEP_BINDING_ID);
  }
}
