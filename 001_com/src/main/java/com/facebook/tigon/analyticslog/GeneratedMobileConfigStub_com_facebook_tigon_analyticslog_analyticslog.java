/*
 * Declares an empty public interface with no methods or constants.
 */
package com.facebook.tigon.analyticslog;

public interface GeneratedMobileConfigStub_com_facebook_tigon_analyticslog_analyticslog {
}
