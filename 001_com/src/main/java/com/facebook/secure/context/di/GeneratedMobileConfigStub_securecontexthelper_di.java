/*
 * An empty interface with no members, defining no behaviour by itself.
 */
package com.facebook.secure.context.di;

public interface GeneratedMobileConfigStub_securecontexthelper_di {}
