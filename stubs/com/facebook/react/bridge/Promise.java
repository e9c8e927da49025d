// Stand-in for React Native's Promise (com.facebook.react.bridge): how a native module method
// answers a JavaScript call later, with a value or an error.
package com.facebook.react.bridge;

import javax.annotation.Nullable;

public interface Promise {
  void resolve(@Nullable Object value);

  void reject(String code, @Nullable String message);

  void reject(String code, Throwable throwable);

  void reject(String code, @Nullable String message, @Nullable Throwable throwable);
}
