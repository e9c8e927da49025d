/*
 * Static forwarding points that each route one interface method to a single fixed implementation.
 * Plugin-style interfaces are resolved by a String or int key through switch statements. Each
 * keyed group comes in three parts: getKeys lists the keys, keyExists reports whether a key is
 * present, and the dispatch method calls the implementation for a known key and throws
 * IllegalArgumentException for any other. keyExists and the dispatch method use the same case
 * labels, so checking keyExists first avoids that exception. All privacy-zone calls go to
 * NoOpZone.INSTANCE, the session bundle calls go to a stub instance, and the zero-service and
 * deeplink calls each go to one provider.
 */
package com.facebook.ultralight;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ULStatics {
  public static boolean TESTING_ENABLED = false;

  /**
   * Each ZoneInterface method passes its arguments unchanged to NoOpZone.INSTANCE and returns that
   * result, with the type parameter T carried through.
   */
  public static <T> com.facebook.privacy.zone.api.ZoneResult<com.facebook.privacy.zone.api.ZonedValue<T>> com_facebook_privacy_zone_api_ZoneInterface_run(@NotNull com.facebook.privacy.zone.policy.ZonePolicy policy,
                                @NotNull String name,
                                @NotNull com.facebook.privacy.zone.api.ZoneInterface.ZSSupplier<T> supplier) {
    return com.facebook.privacy.zone.provider.noop.NoOpZone.INSTANCE.run(policy, name, supplier);
  }
  public static <T> T com_facebook_privacy_zone_api_ZoneInterface_unwrapMutable(@NotNull com.facebook.privacy.zone.api.ZonedMutableValue<T> value) {
    return com.facebook.privacy.zone.provider.noop.NoOpZone.INSTANCE.unwrapMutable(value);
  }
  public static <T> com.facebook.privacy.zone.api.ZoneResult<T> com_facebook_privacy_zone_api_ZoneInterface_unwrap(@NotNull com.facebook.privacy.zone.api.ZonedObject<T> object) {
    return com.facebook.privacy.zone.provider.noop.NoOpZone.INSTANCE.unwrap(object);
  }
  public static <T> com.facebook.privacy.zone.api.ZonedValue<T> com_facebook_privacy_zone_api_ZoneInterface_reclassifyZonedValue(@NotNull com.facebook.privacy.zone.api.ZonedValue<T> value,
                                                                                                                      @NotNull com.facebook.privacy.zone.policy.ZonePolicy policy,
                                                                                                                      @NotNull String name,
                                                                                                                      @NotNull com.facebook.privacy.zone.policy.ReclassificationReason reason) {
    return com.facebook.privacy.zone.provider.noop.NoOpZone.INSTANCE.reclassifyZonedValue(value, policy, name, reason);
  }
  public static <T> T com_facebook_privacy_zone_api_ZoneInterface_unzone(@NotNull com.facebook.privacy.zone.api.ZonedObject<T> object,
                                               @NotNull com.facebook.privacy.zone.policy.ReclassificationReason reason) {
    return com.facebook.privacy.zone.provider.noop.NoOpZone.INSTANCE.unzone(object, reason);
  }
  /**
   * The enabled flag comes directly from the no-op zone, not from any setting in this class.
   */
  public static  boolean com_facebook_privacy_zone_api_ZoneInterface_isEnabled() {
    return com.facebook.privacy.zone.provider.noop.NoOpZone.INSTANCE.isEnabled();
  }
  /**
   * Writing to a Bundle and reading from one both go through the same stub instance.
   */
  public static void com_meta_foa_session_FoaUserSessionBundleUtilBinding_writeToBundle(@NotNull com.meta.foa.session.FoaUserSession session, @NotNull android.os.Bundle bundle) {
    com.meta.foa.session.stubs.FoaUserSessionBundleUtilStubImpl.INSTANCE.writeToBundle(session, bundle);
  }

  public static com.meta.foa.session.FoaUserSession com_meta_foa_session_FoaUserSessionBundleUtilBinding_readFromBundle(@NotNull android.os.Bundle bundle) {
    return com.meta.foa.session.stubs.FoaUserSessionBundleUtilStubImpl.INSTANCE.readFromBundle(bundle);
  }
  /**
   * No session-scoped object provider is bound, so the object comes from the fallback supplier.
   */
  public static Object com_meta_foa_sessionscoped_FoaUserSessionScopedObjectProvider_getFoaScopedClass(@NotNull com.meta.foa.session.FoaUserSession session, @NotNull Class<?> clz, @NotNull com.meta.foa.sessionscoped.SupplierWrapper fallbackSupplier) {
    return fallbackSupplier.get();
  }
  /**
   * The key set is empty, so keyExists returns false for every key and parentBuildConfigName
   * throws for every key. For example, "x" gives "No implementation bound to key: x".
   */
  public static String[] com_facebook_graphql_GraphQLBuildConfigSocket_getKeys() {
    return new String[] {};
  }
  public static boolean com_facebook_graphql_GraphQLBuildConfigSocket_keyExists(String key) {
    // A switch on a String throws NullPointerException for a null key before reaching default, so
    // null is reported as an error rather than as false.
    switch(key) {
    default: return false;
    }
  }
  public static String com_facebook_graphql_GraphQLBuildConfigSocket_parentBuildConfigName(String key) {
    switch(key) {
    default: throw new IllegalArgumentException(String.format("No implementation bound to key: %s", key));
    }
  }
  /**
   * This is the same empty shape with int keys. blockUntilProviderReady always throws, formatting
   * the int with %s, so key 5 gives "No implementation bound to key: 5".
   */
  public static int[] com_facebook_graphql_staticcontext_GraphQLInitBlocker_getKeys() {
    return new int[] {};
  }
  public static boolean com_facebook_graphql_staticcontext_GraphQLInitBlocker_keyExists(int key) {
    switch(key) {
    default: return false;
    }
  }
  public static void com_facebook_graphql_staticcontext_GraphQLInitBlocker_blockUntilProviderReady(int key, String name) {
    switch(key) {
    default: throw new IllegalArgumentException(String.format("No implementation bound to key: %s", key));
    }
  }
  /**
   * Only "default" is bound. String switch matching uses exact, case-sensitive equality, so
   * "Default" is rejected.
   */
  public static String[] com_facebook_pushlite_plugins_ISilentPushSnapshotHook_getKeys() {
    return new String[] {"default"};
  }
  public static boolean com_facebook_pushlite_plugins_ISilentPushSnapshotHook_keyExists(String key) {
    switch(key) {
    case "default": return true;
    default: return false;
    }
  }
  /**
   * The return right after the call keeps control from falling through to the throwing default
   * branch.
   */
  public static void com_facebook_pushlite_plugins_ISilentPushSnapshotHook_onSilentPushReceived(String key, @NotNull com.facebook.pushlite.plugins.PushSdkPipelineContext context) {
    switch(key) {
    case "default": com.facebook.pushlite.plugins.DefaultSilentPushSnapshotHookImpl.INSTANCE.onSilentPushReceived(context); return;
    default: throw new IllegalArgumentException(String.format("No implementation bound to key: %s", key));
    }
  }
  /**
   * Same single-key shape as the silent push hook: "default" is the only key that exists.
   */
  public static String[] com_facebook_pushlite_plugins_ISuppressionPlugin_getKeys() {
    return new String[] {"default"};
  }
  public static boolean com_facebook_pushlite_plugins_ISuppressionPlugin_keyExists(String key) {
    switch(key) {
    case "default": return true;
    default: return false;
    }
  }
  /**
   * The logger may be null and is passed to the implementation unchanged.
   */
  public static void com_facebook_pushlite_plugins_ISuppressionPlugin_performSuppress(String key, @NotNull com.facebook.pushlite.plugins.PushSdkPipelineContext context, @Nullable com.facebook.pushlite.common.PushLiteLogger logger) {
    switch(key) {
    case "default": com.facebook.pushlite.plugins.DefaultSuppressionPluginImpl.INSTANCE.performSuppress(context, logger); return;
    default: throw new IllegalArgumentException(String.format("No implementation bound to key: %s", key));
    }
  }
  /**
   * Both the per-object lookup and getLatest go to the same provider instance.
   */
  public static libraries.zero.service.ZeroServiceAPI libraries_zero_service_ZeroServiceAPIProvider_get(@NotNull Object object) {
    return com.facebook.tigon.zero.FBZeroServiceAPIProvider.INSTANCE.get(object);
  }
  public static libraries.zero.service.ZeroServiceAPI libraries_zero_service_ZeroServiceAPIProvider_getLatest() {
    return com.facebook.tigon.zero.FBZeroServiceAPIProvider.INSTANCE.getLatest();
  }
  /**
   * Returns the default chosen by the single experiment helper, with nothing applied on top of it.
   */
  public static boolean com_meta_deeplinks_runtime_instrumentation_api_UriMapExperimentHelper_getAllowUnmatchedQueryParamsDefault() {
    return com.meta.deeplinks.runtime.instrumentation.impl.DeeplinkExperimentHelperImpl.INSTANCE.getAllowUnmatchedQueryParamsDefault();
  }
}
