/*
 * An empty interface with no members, so implementers have nothing to provide.
 */
package com.facebook.delayedworker;

public interface GeneratedMobileConfigStub_delayedworker {
}
