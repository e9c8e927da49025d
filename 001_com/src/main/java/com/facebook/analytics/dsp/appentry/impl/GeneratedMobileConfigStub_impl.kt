/*
 * Declares an interface with no members, adding no behavior itself.
 */
package com.facebook.analytics.dsp.appentry.impl

interface GeneratedMobileConfigStub_impl
