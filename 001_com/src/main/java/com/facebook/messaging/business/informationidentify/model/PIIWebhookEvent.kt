/*
 * Pairs each secure-form webhook event with the event name and action string it sends.
 */
package com.facebook.messaging.business.informationidentify.model

enum class PIIWebhookEvent private constructor(val eventName: String, val action: String) {
  SUBMIT_FORM("direct_send", "direct_send"),
  OPEN_FORM("user_action", "open_secure_form"),
  CLOSE_FORM("user_action", "close_secure_form");
}
