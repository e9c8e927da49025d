/*
 * Builds on af.zztp; the byte constructor ignores its argument and only opens the private one to
 * package code.
 */
package com.google.android.gms.d.f;

public final class ag extends ey<af, ag> implements gm {
    private ag() {
        super(af.zztp);
    }

    ag(byte b) {
        this();
    }
}
