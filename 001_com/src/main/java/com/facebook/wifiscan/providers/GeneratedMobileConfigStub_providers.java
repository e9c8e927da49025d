/*
 * Declares an empty public interface with no methods or constants.
 */
package com.facebook.wifiscan.providers;

public interface GeneratedMobileConfigStub_providers {
}
