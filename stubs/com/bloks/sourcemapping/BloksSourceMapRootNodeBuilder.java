// Stand-in for the Bloks source-map library (com.bloks.sourcemapping): builds a source-map node for
// a payload path; the node is logged by that path and gives it as its one Bloks frame.
package com.bloks.sourcemapping;

import java.util.Collections;
import java.util.List;

public class BloksSourceMapRootNodeBuilder {
    private final String mPath;

    public BloksSourceMapRootNodeBuilder(BloksSourceMapPayloadMetadataBuilder metadata) {
        mPath = String.join("/", metadata.mPayloadPath);
    }

    public IBloksSourceMapNode build() {
        final String path = mPath;
        return new IBloksSourceMapNode() {
            @Override
            public String getLoggingId() {
                return path;
            }

            @Override
            public List<String> getBloksStackTrace() {
                return Collections.singletonList(path);
            }
        };
    }
}
