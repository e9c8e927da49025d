package com.facebook.mobileconfig.factory.module

import com.facebook.mobileconfig.factory.MobileConfigContext

/** The config reads of one ad account, as its [AdAccountIdMcProvider] hands them out. */
interface AdAccountIdMetaConfig : MobileConfigContext
