// Stand-in for ML Kit's TextRecognition (com.google.mlkit.vision.text): makes text recognizers.
package com.google.mlkit.vision.text;

public class TextRecognition {
  private TextRecognition() {}

  public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
    return new TextRecognizer(options.getTesseractLanguage());
  }
}
