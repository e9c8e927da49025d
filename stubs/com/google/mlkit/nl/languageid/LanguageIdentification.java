// Stand-in for ML Kit's LanguageIdentification (com.google.mlkit.nl.languageid): makes language
// identifiers.
package com.google.mlkit.nl.languageid;

public class LanguageIdentification {
  private LanguageIdentification() {}

  public static LanguageIdentifier getClient(LanguageIdentificationOptions options) {
    return new LanguageIdentifier();
  }
}
