/*
 * Declares an empty interface with no members in this package.
 */
package com.facebook.common.network

interface GeneratedMobileConfigStub_network
