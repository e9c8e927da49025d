/*
 * Holds a server reply: two required strings plus two nullable ones.
 */
package com.facebook.analytics.webmethod

class AnalyticsServerResponse(
    public val checksum: String,
    public val jsonConfig: String,
    public val appData: String?,
    public val configOwnerId: String?)
