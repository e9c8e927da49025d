/*
 * Writes one value into the application-scoped MobileConfigInternalApi, keyed by the specifier's
 * config key and param key, so later reads of that specifier through the same store return it.
 */
package com.facebook.mobileconfig;

import com.facebook.inject.ApplicationScope;
import com.facebook.mobileconfig.impl.MobileConfigInternalApi;
import com.facebook.mobileconfig.specifier.MobileConfigSpecifierUtil;
import com.facebook.ultralight.UL$id;

import java.util.Collections;

/** Test helper: the injector's user config holds value for the param, as if it were fetched. */
public final class UserConfigValues {
  private UserConfigValues() {}

  public static void set(long specifier, Object value) {
    MobileConfigInternalApi user =
        ApplicationScope.getEager(
            UL$id._UL__ULSEP_com_facebook_mobileconfig_impl_MobileConfigInternalApi_ULSEP_BINDING_ID);
    // The store key is built from getConfigKey and getParamKey, the same pair of numbers
    // MetaConfigReadTest passes to valueKey directly. The single-entry map carries just this one
    // param.
    user.setValues(
        Collections.<Long, Object>singletonMap(
            MobileConfigInternalApi.valueKey(
                MobileConfigConfigs.getConfigKey(specifier),
                MobileConfigSpecifierUtil.getParamKey(specifier)),
            value));
  }
}
