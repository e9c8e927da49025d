// Stand-in for ML Kit's LanguageIdentificationOptions (com.google.mlkit.nl.languageid): the
// identifier's settings, left at ML Kit's defaults.
package com.google.mlkit.nl.languageid;

public class LanguageIdentificationOptions {
  private LanguageIdentificationOptions() {}

  public static class Builder {
    public LanguageIdentificationOptions build() {
      return new LanguageIdentificationOptions();
    }
  }
}
