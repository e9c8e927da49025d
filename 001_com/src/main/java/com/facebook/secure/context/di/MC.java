/*
 * Holds constants for the mobileseceng configuration: a numeric config id, a legacy local config
 * id, and typed MCSpecifier handles for its parameters. Each specifier wraps a parameter id taken
 * from a generated MobileConfigParams class. Its type arguments fix the value type as Long, keyed
 * by user id.
 */
package com.facebook.secure.context.di;

import com.facebook.mobileconfig.MobileConfigLegacyLocalConfigIds;
import com.facebook.mobileconfig.MobileConfigParams0;
import com.facebook.mobileconfig.MobileConfigParams1;
import com.facebook.mobileconfig.MobileConfigParams3;
import com.facebook.mobileconfig.factory.MCSpecifier;
import com.facebook.mobileconfig.factory.MCUnitType;

public final class MC {

  public static class mobileseceng {
    /**
     * CONFIG_ID is a literal, while __CONFIG__ is read from MobileConfigLegacyLocalConfigIds.
     * Nothing in this file links the two values.
     */
    public static final int CONFIG_ID = 0x1218;
    public static final int __CONFIG__ = MobileConfigLegacyLocalConfigIds.mobileseceng;
    /**
     * The parameter ids come from three different classes (MobileConfigParams0, 1 and 3). Each
     * specifier must keep pointing at the class that actually defines its id.
     */
    public static final MCSpecifier<Long, MCUnitType.UserId> generic_sch_enforce_mode =
        new MCSpecifier<>(MobileConfigParams3.mobileseceng_generic_sch_enforce_mode);
    public static final MCSpecifier<Long, MCUnitType.UserId> fb4a_legacy_sch_enforce_mode_internal_int =
        new MCSpecifier<>(
            MobileConfigParams1.mobileseceng_fb4a_legacy_sch_enforce_mode_internal_int);
    public static final MCSpecifier<Long, MCUnitType.UserId> fb4a_legacy_sch_enforce_mode_external =
        new MCSpecifier<>(
            MobileConfigParams1.mobileseceng_fb4a_legacy_sch_enforce_mode_external);
    public static final MCSpecifier<Long, MCUnitType.UserId> generic_sch_enforce_mode_in_migration =
        new MCSpecifier<>(
            MobileConfigParams0.mobileseceng_generic_sch_enforce_mode_in_migration);
    public static final MCSpecifier<Long, MCUnitType.UserId> generic_sch_enforce_mode_in_codemod =
        new MCSpecifier<>(
            MobileConfigParams3.mobileseceng_generic_sch_enforce_mode_in_codemod);
  }
}
