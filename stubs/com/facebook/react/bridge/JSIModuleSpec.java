// Stand-in for React Native's JSIModuleSpec (com.facebook.react.bridge): describes a module that a
// JSIModulePackage installs into the JavaScript runtime.
package com.facebook.react.bridge;

public interface JSIModuleSpec {}
