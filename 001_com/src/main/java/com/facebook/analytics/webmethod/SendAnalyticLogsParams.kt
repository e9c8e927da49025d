/*
 * Carries a log payload and whether it spans multiple batches.
 */
package com.facebook.analytics.webmethod

class SendAnalyticLogsParams(@JvmField val payload: String, @JvmField val isMultiBatch: Boolean)
