package com.facebook.tigon

/** What the reliable-media layer did for a request, by TigonLoggingFields' keys. */
class TigonReliableMediaSummary(val summaryInfo: Map<String, String>)
