// Stand-in for React Native's ReactNoCrashSoftException (com.facebook.react.bridge): an error that
// is reported but never crashes the app.
package com.facebook.react.bridge;

public class ReactNoCrashSoftException extends RuntimeException {
  public ReactNoCrashSoftException(String message) {
    super(message);
  }
}
