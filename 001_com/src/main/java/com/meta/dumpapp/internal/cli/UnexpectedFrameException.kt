package com.meta.dumpapp.internal.cli

/**
 * Framing violation: a byte other than the expected one was read from the stream.
 */
class UnexpectedFrameException(expected: Byte, got: Byte) :
    DumpappFramingException("Expected '${expected.toInt()}', got: '${got.toInt()}'")
