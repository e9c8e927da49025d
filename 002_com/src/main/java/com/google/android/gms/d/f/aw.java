/*
 * Wraps an av held in field a. Each setter calls f() before changing it and returns this, so calls
 * chain, while the getters read from av without calling f().
 */
package com.google.android.gms.d.f;

public final class aw extends ey<av, aw> implements gm {
	private aw() {
		super(av.zzut);
	}

	public final aw a(int i) {
		f();
		((av)this.a).b(i);
		return this;
	}

	public final bg a() {
		return ((av)this.a).c();
	}

	public final aw a(bh value) {
		f();
		av.access$200((av)this.a, value);
		return this;
	}

	public final boolean b() {
		return ((av)this.a).d();
	}

	public final bg c() {
		return ((av)this.a).e();
	}

	public final aw a(bg value) {
		f();
		av.access$300((av)this.a, value);
		return this;
	}

	public final aw a(boolean value) {
		f();
		av.access$400((av)this.a, value);
		return this;
	}

	aw(byte b) {
		this();
	}
}
