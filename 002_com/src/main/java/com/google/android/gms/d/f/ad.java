/*
 * b() forwards the destroy to onActivityDestroyed on container.a.p, with the activity passed
 * through com.google.android.gms.c.d.a and the inherited field b.
 */
package com.google.android.gms.d.f;

import android.app.Activity;

/** A task that handles Activity.onDestroy. */
final class ad extends c {
    private final Activity c;
	private final d d;

	ad(d container, Activity activity) {
		super(container.a);
        this.d = container;
		this.c = activity;
	}

	@Override
	final void b() {
		this.d.a.p.onActivityDestroyed(com.google.android.gms.c.d.a(this.c), this.b);
    }
}
