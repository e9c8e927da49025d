/*
 * Builds a lookup from each fc constant minus one to a case number from 1 to 7, which af.a
 * switches on.
 */
package com.google.android.gms.d.f;

final class al {
    static final int[] a = new int[fc.a().length];

    static {
        // Each store has its own try, so a NoSuchFieldError on one constant leaves that slot 0
        // while the rest still fill; for example, if fc.d were 1, a[0] would be 1 and af.a(1)
        // would return a new af.
        try {
            a[fc.d - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            a[fc.e - 1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            a[fc.c - 1] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            a[fc.f - 1] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            a[fc.g - 1] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            a[fc.a - 1] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            a[fc.b - 1] = 7;
        } catch (NoSuchFieldError e7) {
        }
    }
}
