/*
 * A TypedKey subclass whose two createNewKey overrides return AnalyticsDbPropertyKey instances, so
 * any key the base class builds through them, from a name alone or from a parent key and a name,
 * keeps this type.
 */
package com.facebook.analytics.db;

import com.facebook.common.typedkey.TypedKey;
import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class AnalyticsDbPropertyKey extends TypedKey<AnalyticsDbPropertyKey> {

    public AnalyticsDbPropertyKey(String name) {
        super(name);
    }

    public AnalyticsDbPropertyKey(TypedKey parent, String name) {
        super(parent, name);
    }

    @Override
    protected AnalyticsDbPropertyKey createNewKey(String name) {
        return new AnalyticsDbPropertyKey(name);
    }

    @Override
    protected AnalyticsDbPropertyKey createNewKey(TypedKey parent, String name) {
        return new AnalyticsDbPropertyKey(parent, name);
    }
}
