/*
 * Executor wrapper that forwards each task to the wrapped executor and, on release, passes that
 * executor to a callback.
 */
package com.google.android.exoplayer2.util;

import androidx.media3.common.util.Consumer;

import java.util.concurrent.Executor;

class ReleasableExecutor$1 implements ReleasableExecutor {
    final Executor a;
    final Consumer b;

    ReleasableExecutor$1(Executor executor, Consumer consumer) {
        this.a = executor;
        this.b = consumer;
    }

    @Override
    public void execute(Runnable command) {
        this.a.execute(command);
    }

    @Override
    public final void a() {
        // Release does not stop the executor itself; the callback decides what happens to it.
        this.b.accept(this.a);
    }
}
