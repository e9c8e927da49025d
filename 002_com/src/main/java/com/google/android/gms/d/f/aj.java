/*
 * Passes ai.zzud to the superclass; the byte constructor ignores its argument and delegates to the
 * private one.
 */
package com.google.android.gms.d.f;

public final class aj extends ey<ai, aj> implements gm {
	private aj() {
		super(ai.zzud);
	}

	aj(byte b) {
		this();
	}
}
