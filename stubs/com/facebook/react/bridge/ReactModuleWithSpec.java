// Stand-in for React Native's ReactModuleWithSpec (com.facebook.react.bridge): marks a module that
// implements a generated spec.
package com.facebook.react.bridge;

public interface ReactModuleWithSpec {}
