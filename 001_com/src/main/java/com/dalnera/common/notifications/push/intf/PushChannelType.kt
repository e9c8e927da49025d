package com.dalnera.common.notifications.push.intf

/** The channels a push token can come through; [isGoogle] marks those that Google delivers. */
enum class PushChannelType(val isGoogle: Boolean) {
  FCM(true),
  FBNS(false),
  AMAZON(false),
}
