/*
 * Builds one lazily created GatekeeperStoreImpl for the process from a fixed config and a logger.
 * Every interface-typed provider returns that same instance, so writes through the writer or the
 * manager show up in reads through the store and the accessor.
 */
package com.facebook.gk.sessionless;

import com.facebook.debug.log.BLog;
import com.facebook.gk.store.GatekeeperStore;
import com.facebook.gk.store.GatekeeperStoreConfig;
import com.facebook.gk.store.GatekeeperStoreImpl;
import com.facebook.gk.store.GatekeeperStoreLogger;
import com.facebook.gk.store.GatekeeperStoreManager;
import com.facebook.gk.store.GatekeeperWriter;
import com.facebook.gk.store.GkAccessorByName;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorModule;
import com.facebook.inject.ProviderMethod;
import com.meta.common.appcontext.AppContext;

import javax.annotation.Nullable;

/**
 * Provides the sessionless gatekeepers: one store over {@link SessionlessGKNames}, handed out as
 * store, accessor, writer and manager.
 */
@InjectorModule
@Nullsafe(Nullsafe.Mode.LOCAL)
public abstract class GkSessionlessModule {
  private static final String TAG = "GkSessionlessModule";
  /**
   * Guarded by the class lock taken in provideGatekeeperStore.
   */
  private static @Nullable GatekeeperStoreImpl sStore;

  @ProviderMethod
  static GatekeeperStoreConfig provideGatekeeperStoreConfig() {
    // The names come from a copy of SessionlessGKNames, so an index into the store matches a
    // position in that list.
    return new GatekeeperStoreConfig(SessionlessGKNames.getCopy(), "sessionless_gatekeepers");
  }

  @ProviderMethod
  static GatekeeperStoreLogger provideGatekeeperStoreLogger() {
    return new GatekeeperStoreLogger() {
      @Override
      public void beforeLoad() {}

      @Override
      public void afterLoad() {
        // The count comes from SessionlessGKMeta, not from the values that were loaded.
        BLog.d(TAG, "Loaded %d sessionless gatekeepers", SessionlessGKMeta.count);
      }

      @Override
      public void beforeSave() {}

      @Override
      public void afterSave() {
        BLog.d(TAG, "Saved sessionless gatekeepers");
      }
    };
  }

  @ProviderMethod
  static synchronized GatekeeperStoreImpl provideGatekeeperStore() {
    if (sStore == null) {
      sStore =
          new GatekeeperStoreImpl(
              AppContext.requireApplication(),
              provideGatekeeperStoreConfig(),
              provideGatekeeperStoreLogger());
    }
    return sStore;
  }

  @ProviderMethod
  static GatekeeperStore provideSessionlessGatekeeperStore() {
    return provideGatekeeperStore();
  }

  @ProviderMethod
  static GatekeeperWriter provideSessionlessGatekeeperWriter() {
    return provideGatekeeperStore();
  }

  @ProviderMethod
  static GatekeeperStoreManager provideSessionlessGatekeeperStoreManager() {
    return provideGatekeeperStore();
  }

  @ProviderMethod
  static GkAccessorByName provideSessionlessGkAccessorByName() {
    return provideGatekeeperStore();
  }

  public static GatekeeperStore
      $ul_$xXXcom_facebook_gk_store_GatekeeperStore$xXXcom_facebook_gk_sessionless_Sessionless$xXXACCESS_METHOD(
          InjectorLike injector) {
    // Returns the same shared store as the other providers.
    return provideSessionlessGatekeeperStore();
  }
}
