package com.facebook.pushlite.plugins

import androidx.core.app.NotificationManagerCompat
import com.facebook.pushlite.common.PushLiteLogger

/** The default suppression check: a push is not dispatched while the app's notifications are off. */
object DefaultSuppressionPluginImpl {
  fun performSuppress(context: PushSdkPipelineContext, logger: PushLiteLogger?) {
    if (!NotificationManagerCompat.from(context.context).areNotificationsEnabled()) {
      context.shouldDispatch = false
    }
  }
}
