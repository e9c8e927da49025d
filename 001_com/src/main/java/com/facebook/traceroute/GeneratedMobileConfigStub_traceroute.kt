/*
 * Declares an empty interface with no members in the traceroute package.
 */
package com.facebook.traceroute

interface GeneratedMobileConfigStub_traceroute
