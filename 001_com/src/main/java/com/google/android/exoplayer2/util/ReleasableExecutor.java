package com.google.android.exoplayer2.util;

import androidx.media3.common.util.Consumer;

import com.facebook.video.heroplayer.exocustom.MetaExoPlayerCustomization;

import java.util.concurrent.Executor;

/**
 * Lets a caller hand out an executor while keeping control of what release does with it.
 */
@MetaExoPlayerCustomization("https://github.com/androidx/media/pull/1754")
public interface ReleasableExecutor extends Executor {
    // Wraps the executor; releasing the wrapper hands the executor to the callback.
    static <T extends Executor> ReleasableExecutor a(T executor, Consumer<T> releaseCallback) {
        return new ReleasableExecutor$1(executor, releaseCallback);
    }

    /**
     * The shown wrapper leaves any shutdown to the callback and invokes it on every call.
     */
    void a();
}
