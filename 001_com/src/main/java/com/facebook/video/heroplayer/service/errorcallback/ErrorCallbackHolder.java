/*
 * Keeps two independent ErrorCallback slots in one eagerly created instance that every caller
 * reaches through instance(). Each getter returns null until its own setter has run. Each setter
 * throws IllegalStateException on null, so a slot can be replaced but never cleared. Neither slot
 * reads or affects the other.
 */
package com.facebook.video.heroplayer.service.errorcallback;

import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class ErrorCallbackHolder {

    private static final ErrorCallbackHolder INSTANCE = new ErrorCallbackHolder();
    @Nullable
    private ErrorCallback errorCallback;
    @Nullable
    private ErrorCallback errorCallbackForMME;

    public static ErrorCallbackHolder instance() {
        return INSTANCE;
    }

    public @Nullable ErrorCallback getErrorCallback() {
        return errorCallback;
    }

    public @Nullable ErrorCallback getErrorCallbackForMME() {
        return errorCallbackForMME;
    }

    public @Nullable void setErrorCallback(ErrorCallback errorCallback) {
        if (errorCallback == null) {
            throw new IllegalStateException("callback must not be null");
        }
        this.errorCallback = errorCallback;
    }

    public void setErrorCallbackForMME(ErrorCallback errorCallbackForMME) {
        if (errorCallbackForMME == null) {
            throw new IllegalStateException("errorCallbackForMME must not be null");
        }
        this.errorCallbackForMME = errorCallbackForMME;
    }
}
