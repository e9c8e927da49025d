/*
 * An empty interface with no members, so implementers have nothing to provide.
 */
package com.facebook.common.userinteraction;

public interface GeneratedMobileConfigStub_userinteraction {
}
