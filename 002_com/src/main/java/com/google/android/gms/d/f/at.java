/*
 * Fills a table with the same assignments as al's, mapping each fc constant minus one to a case
 * number from 1 to 7; slots never assigned stay 0.
 */
package com.google.android.gms.d.f;

final class at {
    static final int[] a = new int[fc.a().length];

    static {
        // Each store is guarded separately, so a NoSuchFieldError for one constant skips only that
        // slot and leaves it 0, while later stores still run.
        try {
            a[fc.d - 1] = 1;
        } catch (NoSuchFieldError e) { /* ignore */ }
        try {
            a[fc.e - 1] = 2;
        } catch (NoSuchFieldError e) { /* ignore */ }
        try {
            a[fc.c - 1] = 3;
        } catch (NoSuchFieldError e) { /* ignore */ }
        try {
            a[fc.f - 1] = 4;
        } catch (NoSuchFieldError e) { /* ignore */ }
        try {
            a[fc.g - 1] = 5;
        } catch (NoSuchFieldError e) { /* ignore */ }
        try {
            a[fc.a - 1] = 6;
        } catch (NoSuchFieldError e) { /* ignore */ }
        try {
            a[fc.b - 1] = 7;
        } catch (NoSuchFieldError e) { /* ignore */ }
    }
}
