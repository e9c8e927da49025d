package com.facebook.pushlite.plugins

/** The default hook for a push that is not dispatched: it marks that on the push's trace. */
object DefaultSilentPushSnapshotHookImpl {
  fun onSilentPushReceived(context: PushSdkPipelineContext) {
    context.pushNotificationTrace.addPoint("silent_push")
  }
}
