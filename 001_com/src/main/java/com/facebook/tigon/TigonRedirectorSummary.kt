package com.facebook.tigon

/** How many redirects a request followed. */
class TigonRedirectorSummary(val redirectCount: Int)
