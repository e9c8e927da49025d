// Stand-in for ML Kit's TextRecognizerOptions (com.google.mlkit.vision.text.latin): the Latin
// script's recognizer, read by tesseract's English ("eng").
package com.google.mlkit.vision.text.latin;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class TextRecognizerOptions implements TextRecognizerOptionsInterface {
  public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

  private TextRecognizerOptions() {}

  @Override
  public String getTesseractLanguage() {
    return "eng";
  }
}
