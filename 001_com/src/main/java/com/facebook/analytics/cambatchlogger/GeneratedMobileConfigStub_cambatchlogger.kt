/*
 * Declares an interface with no members for the cambatchlogger package.
 */
package com.facebook.analytics.cambatchlogger

public interface GeneratedMobileConfigStub_cambatchlogger
