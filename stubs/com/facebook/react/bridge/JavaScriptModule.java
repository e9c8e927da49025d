// Stand-in for React Native's JavaScriptModule (com.facebook.react.bridge): an interface whose
// calls go from native code to a JavaScript module.
package com.facebook.react.bridge;

public interface JavaScriptModule {}
