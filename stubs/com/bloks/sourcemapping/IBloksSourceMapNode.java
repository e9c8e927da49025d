// Stand-in for the Bloks source-map library (com.bloks.sourcemapping): a node that places a script
// in the Bloks payload it came from, for error reports.
package com.bloks.sourcemapping;

import java.util.List;

import javax.annotation.Nullable;

public interface IBloksSourceMapNode {
    @Nullable
    String getLoggingId();

    /**
     * The Bloks frames of this node, innermost first; may be null when there are none.
     */
    @Nullable
    List<String> getBloksStackTrace();
}
