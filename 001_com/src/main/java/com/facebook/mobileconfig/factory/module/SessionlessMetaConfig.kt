package com.facebook.mobileconfig.factory.module

import com.facebook.mobileconfig.factory.MCUnitType
import com.facebook.mobileconfig.factory.MobileConfigSafeContext

/** The config reads of the Sessionless unit. */
interface SessionlessMetaConfig : MobileConfigSafeContext<MCUnitType.Sessionless>
