package com.facebook.pando

/** What the service tells of one delivered result; a final one ends the request's updates. */
class Summary(val isFinal: Boolean)
