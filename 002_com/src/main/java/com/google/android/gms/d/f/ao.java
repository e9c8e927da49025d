/*
 * Implements fh<ak> with nothing beyond a no-argument constructor.
 */
package com.google.android.gms.d.f;

final class ao implements fh<ak> {
    ao() {
    }
}
