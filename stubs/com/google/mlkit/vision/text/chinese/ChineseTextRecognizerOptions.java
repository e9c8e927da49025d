// Stand-in for ML Kit's ChineseTextRecognizerOptions (com.google.mlkit.vision.text.chinese): the
// Chinese script's recognizer, read by tesseract's Simplified Chinese ("chi_sim").
package com.google.mlkit.vision.text.chinese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class ChineseTextRecognizerOptions implements TextRecognizerOptionsInterface {
  private ChineseTextRecognizerOptions() {}

  @Override
  public String getTesseractLanguage() {
    return "chi_sim";
  }

  public static class Builder {
    public ChineseTextRecognizerOptions build() {
      return new ChineseTextRecognizerOptions();
    }
  }
}
