/*
 * Accepts an int exactly when ak.zzg returns non-null for it; a holds the shared instance.
 */
package com.google.android.gms.d.f;

final class ap implements fi {
    static final fi a = new ap();

    private ap() {
    }

    @Override
    public final boolean a(int i) {
        return ak.zzg(i) != null;
    }
}
