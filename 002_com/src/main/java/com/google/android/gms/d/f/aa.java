/*
 * b() forwards the pause to onActivityPaused on container.a.p, with the activity passed through
 * com.google.android.gms.c.d.a and the inherited field b.
 */
package com.google.android.gms.d.f;

import android.app.Activity;

/** A task that handles Activity.onPause. */
final class aa extends c {
    private final Activity c;
	private final d d;

	aa(d container, Activity activity) {
		super(container.a);
        this.d = container;
		this.c = activity;
    }

	@Override
	final void b() {
		this.d.a.p.onActivityPaused(com.google.android.gms.c.d.a(this.c), this.b);
    }
}
