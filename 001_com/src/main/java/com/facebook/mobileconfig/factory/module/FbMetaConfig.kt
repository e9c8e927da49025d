/*
 * Resolves config objects from the application-scoped injector by binding id, with groups for
 * sessionless, user, acting account and ad account. The sessionless, user and acting-account
 * groups each offer a Lazy getter, an eager getter and an unsafe-context getter. Within each
 * group, the lazy and eager getters share one binding id and so yield the same binding. The unsafe
 * getter reads MobileConfigUnsafeContext under its own id. The ad-account calls look up an
 * AdAccountIdMcProvider on every call and pass the session and id through to it.
 */
package com.facebook.mobileconfig.factory.module

import com.facebook.auth.usersession.FbUserSession
import com.facebook.kinject.ApplicationScope
import com.facebook.kinject.Lazy
import com.facebook.mobileconfig.factory.MobileConfigUnsafeContext
import com.facebook.ultralight.`UL$id`

import kotlin.jvm.JvmStatic

/** Helper methods to retrieve different mobileconfig instances */
object FbMetaConfig {
  /**
   * Returns a Lazy handle, so resolution waits until the caller reads it. sessionlessEager
   * resolves the same binding at call time.
   */
  @JvmStatic
  fun sessionless(): Lazy<SessionlessMetaConfig> =
      ApplicationScope.get<SessionlessMetaConfig>(
          `UL$id`._UL__ULSEP_com_facebook_mobileconfig_factory_module_SessionlessMetaConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_MetaConfigInternalDoNotUseOutsideMC_ULSEP_BINDING_ID)

  @JvmStatic
  fun sessionlessEager(): SessionlessMetaConfig =
      ApplicationScope.getEager<SessionlessMetaConfig>(
          `UL$id`._UL__ULSEP_com_facebook_mobileconfig_factory_module_SessionlessMetaConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_MetaConfigInternalDoNotUseOutsideMC_ULSEP_BINDING_ID)

  /**
   * Returns the same MobileConfigUnsafeContext type as userUnsafeEager and
   * actingAccountUnsafeEager. Only the binding id tells the three apart, so swapping ids would
   * return another scope's context with no type error.
   */
  @JvmStatic
  fun sessionlessUnsafeEager(): MobileConfigUnsafeContext =
      ApplicationScope.getEager<MobileConfigUnsafeContext>(
          `UL$id`._UL__ULSEP_com_facebook_mobileconfig_factory_MobileConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_SessionlessMetaConfigInternalDoNotUseOutsideMC_ULSEP_BINDING_ID)

  @JvmStatic
  @Deprecated(
      "This method is deprecated. Use the FbUserSession based one.",
      ReplaceWith("user(fbUserSession)"))
  fun user(): Lazy<UserIdMetaConfig> =
      ApplicationScope.get<UserIdMetaConfig>(
          `UL$id`._UL__ULSEP_com_facebook_mobileconfig_factory_module_UserIdMetaConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_MetaConfigInternalDoNotUseOutsideMC_ULSEP_BINDING_ID)

  @JvmStatic
  @Deprecated(
      "This method is deprecated. Use the FbUserSession based one.",
      ReplaceWith("user(fbUserSession)"))
  fun userEager(): UserIdMetaConfig =
      ApplicationScope.getEager<UserIdMetaConfig>(
          `UL$id`._UL__ULSEP_com_facebook_mobileconfig_factory_module_UserIdMetaConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_MetaConfigInternalDoNotUseOutsideMC_ULSEP_BINDING_ID)

  /**
   * The session argument does not select the instance: this returns whatever userEager returns,
   * which is the single application-scoped binding.
   */
  @JvmStatic
  fun user(fbUserSession: FbUserSession): UserIdMetaConfig = userEager()

  @JvmStatic
  fun userUnsafeEager(): MobileConfigUnsafeContext =
      ApplicationScope.getEager<MobileConfigUnsafeContext>(
          `UL$id`._UL__ULSEP_com_facebook_mobileconfig_factory_MobileConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_MetaConfigInternalDoNotUseOutsideMC_ULSEP_BINDING_ID)

  @JvmStatic
  @Deprecated(
      "This method is deprecated. Use the FbUserSession based one.",
      ReplaceWith("actingAccount(fbUserSession)"))
  fun actingAccount(): Lazy<ActingAccountIdMetaConfig> =
      ApplicationScope.get<ActingAccountIdMetaConfig>(
          `UL$id`._UL__ULSEP_com_facebook_mobileconfig_factory_module_ActingAccountIdMetaConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_MetaConfigInternalDoNotUseOutsideMC_ULSEP_BINDING_ID)

  @JvmStatic
  @Deprecated(
      "This method is deprecated. Use the FbUserSession based one.",
      ReplaceWith("actingAccount(fbUserSession)"))
  fun actingAccountEager(): ActingAccountIdMetaConfig =
      ApplicationScope.getEager<ActingAccountIdMetaConfig>(
          `UL$id`._UL__ULSEP_com_facebook_mobileconfig_factory_module_ActingAccountIdMetaConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_MetaConfigInternalDoNotUseOutsideMC_ULSEP_BINDING_ID)

  /**
   * As with user(fbUserSession), the session is passed to nothing. The result is the
   * application-scoped instance from actingAccountEager.
   */
  @JvmStatic
  fun actingAccount(fbUserSession: FbUserSession): ActingAccountIdMetaConfig =
      actingAccountEager()

  @JvmStatic
  fun actingAccountUnsafeEager(): MobileConfigUnsafeContext =
      ApplicationScope.getEager<MobileConfigUnsafeContext>(
          `UL$id`._UL__ULSEP_com_facebook_mobileconfig_factory_MobileConfig_ULSEP_com_facebook_mobileconfig_factory_module_internal_ActingAccountMetaConfigInternalDoNotUseOutsideMC_ULSEP_BINDING_ID)

  /**
   * Looks up the provider eagerly on each call rather than keeping it, then asks it for the config
   * of this session and ad account id. The result depends entirely on the bound implementation.
   */
  @JvmStatic
  fun adAccountId(fbUserSession: FbUserSession, adAccountId: String): AdAccountIdMetaConfig =
      ApplicationScope.getEager<AdAccountIdMcProvider>(
              `UL$id`._UL__ULSEP_com_facebook_mobileconfig_factory_module_AdAccountIdMcProvider_ULSEP_BINDING_ID)
          .provideAdAccountIdMobileConfigFor(fbUserSession, adAccountId)

  /**
   * Forwards to the provider's ensureInit. With the interface default this call does nothing, so
   * setup happens only if the bound provider overrides it.
   */
  @JvmStatic
  fun ensureAdAccountIdInit(fbUserSession: FbUserSession, adAccountId: String) {
    ApplicationScope.getEager<AdAccountIdMcProvider>(
            `UL$id`._UL__ULSEP_com_facebook_mobileconfig_factory_module_AdAccountIdMcProvider_ULSEP_BINDING_ID)
        .ensureInit(fbUserSession, adAccountId)
  }

  /**
   * Returns false unless the bound provider overrides isFetchNeeded, because the interface default
   * always returns false.
   */
  @JvmStatic
  fun isAdAccountIdFetchNeeded(fbUserSession: FbUserSession, adAccountId: String): Boolean =
      ApplicationScope.getEager<AdAccountIdMcProvider>(
              `UL$id`._UL__ULSEP_com_facebook_mobileconfig_factory_module_AdAccountIdMcProvider_ULSEP_BINDING_ID)
          .isFetchNeeded(fbUserSession, adAccountId)
}
