/*
 * Declares an empty interface with no members in the prober package.
 */
package com.facebook.sonarprober;

public interface GeneratedMobileConfigStub_sonarprober {}
