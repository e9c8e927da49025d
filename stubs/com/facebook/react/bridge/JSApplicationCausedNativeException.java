// Stand-in for React Native's JSApplicationCausedNativeException (com.facebook.react.bridge): a
// native error caused by what JavaScript passed.
package com.facebook.react.bridge;

import javax.annotation.Nullable;

public class JSApplicationCausedNativeException extends RuntimeException {
  public JSApplicationCausedNativeException(String detailMessage) {
    super(detailMessage);
  }

  public JSApplicationCausedNativeException(String detailMessage, @Nullable Throwable cause) {
    super(detailMessage, cause);
  }
}
