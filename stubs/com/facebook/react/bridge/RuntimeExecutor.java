// Stand-in for React Native's RuntimeExecutor (com.facebook.react.bridge): native code's handle for
// running work on the JavaScript runtime.
package com.facebook.react.bridge;

public interface RuntimeExecutor {}
