// Stand-in for React Native's NoSuchKeyException (com.facebook.react.bridge): a map was read at a
// key that it does not hold.
package com.facebook.react.bridge;

public class NoSuchKeyException extends RuntimeException {
  public NoSuchKeyException(String name) {
    super(name);
  }
}
