package com.facebook.tigon.iface

/** Names a request in the logs: its friendly name, analytics tag and calling class. */
class FacebookLoggingRequestInfo(
    val friendlyName: String,
    val analyticsTag: String,
    val callerClass: String,
)
