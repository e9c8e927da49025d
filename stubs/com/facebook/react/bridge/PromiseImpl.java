// Stand-in for React Native's PromiseImpl (com.facebook.react.bridge): the Promise that the bridge
// hands to a native module method; it answers through the two JavaScript callbacks, a value to
// the first, a map {code, message} to the second.
package com.facebook.react.bridge;

import javax.annotation.Nullable;

public class PromiseImpl implements Promise {
  private final Callback mResolve;
  private final Callback mReject;

  public PromiseImpl(Callback resolve, Callback reject) {
    mResolve = resolve;
    mReject = reject;
  }

  @Override
  public void resolve(@Nullable Object value) {
    mResolve.invoke(value);
  }

  @Override
  public void reject(String code, @Nullable String message) {
    reject(code, message, null);
  }

  @Override
  public void reject(String code, Throwable throwable) {
    reject(code, throwable.getMessage(), throwable);
  }

  @Override
  public void reject(String code, @Nullable String message, @Nullable Throwable throwable) {
    WritableMap error = Arguments.createMap();
    error.putString("code", code);
    error.putString("message", message);
    mReject.invoke(error);
  }
}
