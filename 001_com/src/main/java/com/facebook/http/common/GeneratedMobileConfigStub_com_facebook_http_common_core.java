/*
 * Declares an interface with no members, so implementing it adds nothing.
 */
package com.facebook.http.common;

public interface GeneratedMobileConfigStub_com_facebook_http_common_core {
}
