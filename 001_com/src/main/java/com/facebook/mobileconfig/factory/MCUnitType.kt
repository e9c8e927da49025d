package com.facebook.mobileconfig.factory

/** The unit a config is resolved for; used as the second type argument of [MCSpecifier]. */
interface MCUnitType {
  interface UserId : MCUnitType

  interface Sessionless : MCUnitType

  interface ActingAccountId : MCUnitType
}
