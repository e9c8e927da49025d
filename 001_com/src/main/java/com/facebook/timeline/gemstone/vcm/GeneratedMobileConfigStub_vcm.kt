/*
 * Declares an empty interface with no members in this package.
 */
package com.facebook.timeline.gemstone.vcm

interface GeneratedMobileConfigStub_vcm
