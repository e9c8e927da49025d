package com.facebook.ultralight;

/**
 * References the generated factory map class so that it gets loaded ahead of use.
 */
public final class FactoryMapPreLoader {

  public static String init() {
    String result = "";
    try {
      // Catching Throwable also swallows linkage errors, so init never throws.
      result = result + UL$factorymap0.class.toString();
    } catch (Throwable th) {
      // Loading failures are ignored.
    }
    return result;
  }

}
