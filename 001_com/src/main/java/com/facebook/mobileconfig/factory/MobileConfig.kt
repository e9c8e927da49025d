package com.facebook.mobileconfig.factory

/** The raw config reads of one unit type, as the injector binds them. */
interface MobileConfig : MobileConfigUnsafeContext
