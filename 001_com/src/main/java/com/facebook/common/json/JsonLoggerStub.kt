package com.facebook.common.json

/** The JsonLogger that logs nothing. */
class JsonLoggerStub : JsonLogger
