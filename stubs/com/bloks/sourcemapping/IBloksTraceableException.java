// Stand-in for the Bloks source-map library (com.bloks.sourcemapping): an error that can be traced
// back to the Bloks payload that raised it.
package com.bloks.sourcemapping;

import java.util.List;

import javax.annotation.Nullable;

public interface IBloksTraceableException {
    @Nullable
    String getExceptionMessage();

    @Nullable
    String getLoggingId();

    List<String> getBloksStackTrace();

    @Nullable
    Throwable getNativeException();
}
