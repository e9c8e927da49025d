// Stand-in for ML Kit's IdentifiedLanguage (com.google.mlkit.nl.languageid): one candidate
// language (a BCP-47 tag) with its confidence.
package com.google.mlkit.nl.languageid;

public class IdentifiedLanguage {
  private final String mLanguageTag;
  private final float mConfidence;

  IdentifiedLanguage(String languageTag, float confidence) {
    mLanguageTag = languageTag;
    mConfidence = confidence;
  }

  public String getLanguageTag() {
    return mLanguageTag;
  }

  public float getConfidence() {
    return mConfidence;
  }
}
