package com.facebook.mobileconfig.factory.module

import com.facebook.mobileconfig.factory.MCUnitType
import com.facebook.mobileconfig.factory.MobileConfigSafeContext

/** The config reads of the UserId unit. */
interface UserIdMetaConfig : MobileConfigSafeContext<MCUnitType.UserId>
