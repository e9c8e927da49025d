// Stand-in for React Native's ReactApplication (com.facebook.react): an application that owns the
// React host its activities show.
package com.facebook.react;

public interface ReactApplication {
  ReactHost getReactHost();
}
