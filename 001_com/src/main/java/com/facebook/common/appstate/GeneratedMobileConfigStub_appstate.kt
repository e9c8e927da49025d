/*
 * Declares an empty interface that adds no members or behavior.
 */
package com.facebook.common.appstate

interface GeneratedMobileConfigStub_appstate
