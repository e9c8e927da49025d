/*
 * Implements fh<ah> with nothing beyond a no-argument constructor.
 */
package com.google.android.gms.d.f;

final class am implements fh<ah> {
    am() {
    }
}
