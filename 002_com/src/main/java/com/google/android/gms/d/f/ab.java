/*
 * b() forwards the stop to onActivityStopped on container.a.p, with the activity passed through
 * com.google.android.gms.c.d.a and the inherited field b.
 */
package com.google.android.gms.d.f;

import android.app.Activity;

/** A task that handles Activity.onStop. */
final class ab extends c {
    private final Activity c;
	private final d d;

	ab(d container, Activity activity) {
		super(container.a);
        this.d = container;
		this.c = activity;
	}

	@Override
	final void b() {
		this.d.a.p.onActivityStopped(com.google.android.gms.c.d.a(this.c), this.b);
    }
}
