/*
 * An empty interface with no members, so implementers have nothing to provide.
 */
package com.facebook.config.server;

public interface GeneratedMobileConfigStub_server {
}
