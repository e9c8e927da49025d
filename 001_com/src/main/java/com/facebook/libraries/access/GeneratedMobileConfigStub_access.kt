/*
 * Declares an empty interface that adds no members or behavior.
 */
package com.facebook.libraries.access

interface GeneratedMobileConfigStub_access
