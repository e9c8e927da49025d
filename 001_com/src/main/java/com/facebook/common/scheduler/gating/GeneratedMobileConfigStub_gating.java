/*
 * Empty public interface with no methods, constants or supertypes.
 */
package com.facebook.common.scheduler.gating;

public interface GeneratedMobileConfigStub_gating {}
