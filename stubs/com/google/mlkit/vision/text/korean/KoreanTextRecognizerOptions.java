// Stand-in for ML Kit's KoreanTextRecognizerOptions (com.google.mlkit.vision.text.korean): the
// Korean script's recognizer, read by tesseract's Korean ("kor").
package com.google.mlkit.vision.text.korean;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class KoreanTextRecognizerOptions implements TextRecognizerOptionsInterface {
  private KoreanTextRecognizerOptions() {}

  @Override
  public String getTesseractLanguage() {
    return "kor";
  }

  public static class Builder {
    public KoreanTextRecognizerOptions build() {
      return new KoreanTextRecognizerOptions();
    }
  }
}
