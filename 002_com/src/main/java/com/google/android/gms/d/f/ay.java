/*
 * Sets int and long values on the ax in field a, calling f() before each change and returning this
 * for chaining.
 */
package com.google.android.gms.d.f;

public final class ay extends ey<ax, ay> implements gm {
	public final ay a(int i) {
		f();
		((ax)this.a).b(i);
		return this;
	}

	public final ay a(long value) {
		f();
		ax.access$200((ax)this.a, value);
		return this;
	}

	private ay() {
		super(ax.zzuw);
	}

	ay(byte b) {
		this();
	}
}
