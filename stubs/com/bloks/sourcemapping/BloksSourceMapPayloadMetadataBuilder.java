// Stand-in for the Bloks source-map library (com.bloks.sourcemapping): collects the path inside a
// Bloks payload at which a node stands, starting from its parent's path.
package com.bloks.sourcemapping;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class BloksSourceMapPayloadMetadataBuilder {
    final List<String> mPayloadPath = new ArrayList<>();

    public BloksSourceMapPayloadMetadataBuilder(@Nullable BloksSourceMapPayloadMetadataBuilder parent) {
        if (parent != null) {
            mPayloadPath.addAll(parent.mPayloadPath);
        }
    }

    public BloksSourceMapPayloadMetadataBuilder addToPayloadPath(String key) {
        mPayloadPath.add(key);
        return this;
    }
}
