/*
 * Reads one current value in several typed forms; every accessor may throw IOException, and isNull
 * lets a caller test for absence first.
 */
package com.dalnera.common.bloks.lexer;

import java.io.IOException;

public interface ValueReader {
    boolean isNull() throws IOException;

    String stringValue() throws IOException;

    boolean boolValue() throws IOException;

    int intValue() throws IOException;

    long longValue() throws IOException;

    double doubleValue() throws IOException;

    Number numberValue() throws IOException;
}
