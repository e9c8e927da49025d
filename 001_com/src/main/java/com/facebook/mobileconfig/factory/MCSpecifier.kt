package com.facebook.mobileconfig.factory

/**
 * A param specifier typed with the value it reads ([T]) and the unit it is resolved for ([U]), so
 * that a context of one unit type only takes specifiers of that unit.
 */
class MCSpecifier<out T, U : MCUnitType>(@JvmField val specifier: Long)
