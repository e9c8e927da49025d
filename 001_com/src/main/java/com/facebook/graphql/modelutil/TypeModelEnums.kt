/*
 * Maps enum values onto another enum type by constant name, either one at a time or over a list;
 * the receiver forms just forward to the plain functions.
 */
@file:JvmName("TypeModelEnums")

package com.facebook.graphql.modelutil

import com.google.common.collect.ImmutableList

/** The constant of unsetOrUnrecognized's enum with the value's name, or unsetOrUnrecognized. */
fun <T : Enum<T>> convertTypeModelEnumToGraphQL(value: Enum<*>, unsetOrUnrecognized: T): T =
    unsetOrUnrecognized.declaringJavaClass.enumConstants.firstOrNull { it.name == value.name }
        ?: unsetOrUnrecognized

/**
 * Renamed for the JVM because, as an extension, it has the same signature as the function above.
 */
@JvmName("convertTypeModelEnumToGraphQLOn")
fun <T : Enum<T>> Enum<*>.convertTypeModelEnumToGraphQL(unsetOrUnrecognized: T): T =
    convertTypeModelEnumToGraphQL(this, unsetOrUnrecognized)

/**
 * Order is kept; e.g. [A, X], where only A names a target constant, gives [A,
 * unsetOrUnrecognized].
 */
fun <T : Enum<T>> convertTypeModelEnumListToGraphQL(
    values: List<Enum<*>>,
    unsetOrUnrecognized: T
): ImmutableList<T> = ImmutableList.copyOf(values.map { convertTypeModelEnumToGraphQL(it, unsetOrUnrecognized) })

@JvmName("convertTypeModelEnumListToGraphQLOn")
fun <T : Enum<T>> List<Enum<*>>.convertTypeModelEnumListToGraphQL(
    unsetOrUnrecognized: T
): ImmutableList<T> = convertTypeModelEnumListToGraphQL(this, unsetOrUnrecognized)
