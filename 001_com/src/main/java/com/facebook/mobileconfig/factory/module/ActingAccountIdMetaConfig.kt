package com.facebook.mobileconfig.factory.module

import com.facebook.mobileconfig.factory.MCUnitType
import com.facebook.mobileconfig.factory.MobileConfigSafeContext

/** The config reads of the ActingAccountId unit. */
interface ActingAccountIdMetaConfig : MobileConfigSafeContext<MCUnitType.ActingAccountId>
