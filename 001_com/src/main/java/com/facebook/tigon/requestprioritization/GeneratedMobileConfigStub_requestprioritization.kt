/*
 * Declares an empty interface, so implementing it adds no behaviour.
 */
package com.facebook.tigon.requestprioritization

public interface GeneratedMobileConfigStub_requestprioritization
