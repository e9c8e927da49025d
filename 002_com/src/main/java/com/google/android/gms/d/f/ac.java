/*
 * b() forwards the save to onActivitySaveInstanceState on container.a.p, with the wrapped
 * activity, the jl value given at construction and the inherited field b.
 */
package com.google.android.gms.d.f;

import android.app.Activity;

/** A task that handles Activity.onSaveInstanceState. */
final class ac extends c {
    private final Activity c;
	private final d e;
	private final jl d;

	ac(d container, Activity activity, jl state) {
		super(container.a);
        this.e = container;
		this.c = activity;
		this.d = state;
	}

	@Override
	final void b() {
		this.e.a.p.onActivitySaveInstanceState(com.google.android.gms.c.d.a(this.c), this.d, this.b);
	}
}
