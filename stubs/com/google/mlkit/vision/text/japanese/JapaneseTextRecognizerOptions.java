// Stand-in for ML Kit's JapaneseTextRecognizerOptions (com.google.mlkit.vision.text.japanese): the
// Japanese script's recognizer, read by tesseract's Japanese ("jpn").
package com.google.mlkit.vision.text.japanese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class JapaneseTextRecognizerOptions implements TextRecognizerOptionsInterface {
  private JapaneseTextRecognizerOptions() {}

  @Override
  public String getTesseractLanguage() {
    return "jpn";
  }

  public static class Builder {
    public JapaneseTextRecognizerOptions build() {
      return new JapaneseTextRecognizerOptions();
    }
  }
}
