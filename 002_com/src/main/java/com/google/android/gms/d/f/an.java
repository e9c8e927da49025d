/*
 * Accepts an int exactly when ah.zze returns non-null for it; a holds the shared instance.
 */
package com.google.android.gms.d.f;

final class an implements fi {
    static final fi a = new an();

    private an() {
    }

    @Override
    public final boolean a(int i) {
        return ah.zze(i) != null;
    }
}
