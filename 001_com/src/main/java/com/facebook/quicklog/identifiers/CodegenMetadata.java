/*
 * Holds one long constant, CODEGEN_TIMESTAMP, and nothing else.
 */
package com.facebook.quicklog.identifiers;

public class CodegenMetadata {
    
    public static final long CODEGEN_TIMESTAMP = 1780142531L;
}
