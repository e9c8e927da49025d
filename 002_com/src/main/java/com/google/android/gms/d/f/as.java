/*
 * Passes ar.zzuo to the superclass; the byte constructor ignores its argument and delegates to the
 * private one.
 */
package com.google.android.gms.d.f;

public final class as extends ey<ar, as> implements gm {
	private as() {
		super(ar.zzuo);
	}

	as(byte b) {
		this();
	}
}
