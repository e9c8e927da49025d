/*
 * An empty interface with no members, so implementers have nothing to provide.
 */
package com.facebook.base.broadcast;

public interface GeneratedMobileConfigStub_broadcast {
}
