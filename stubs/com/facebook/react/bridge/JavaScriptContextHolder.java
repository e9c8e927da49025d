// Stand-in for React Native's JavaScriptContextHolder (com.facebook.react.bridge): holds the
// address of the JavaScript runtime; 0 when there is none.
package com.facebook.react.bridge;

public class JavaScriptContextHolder {
  private final long mContext;

  public JavaScriptContextHolder(long context) {
    mContext = context;
  }

  public long get() {
    return mContext;
  }
}
