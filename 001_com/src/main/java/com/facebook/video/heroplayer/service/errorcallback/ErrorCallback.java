/*
 * Single-method callback for reporting a player error; extras may be null.
 */
package com.facebook.video.heroplayer.service.errorcallback;

import java.util.Map;

import javax.annotation.Nullable;

public interface ErrorCallback {
    void onError(Throwable error, String playerOrigin, String videoId, String errorString, @Nullable Map<String, String> extras);
}
