package com.facebook.common.json

/** Logs what the JSON code reports. */
interface JsonLogger
