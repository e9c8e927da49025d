// Stand-in for ML Kit's DevanagariTextRecognizerOptions (com.google.mlkit.vision.text.devanagari): the
// Devanagari script's recognizer, read by tesseract's Hindi ("hin").
package com.google.mlkit.vision.text.devanagari;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

public class DevanagariTextRecognizerOptions implements TextRecognizerOptionsInterface {
  private DevanagariTextRecognizerOptions() {}

  @Override
  public String getTesseractLanguage() {
    return "hin";
  }

  public static class Builder {
    public DevanagariTextRecognizerOptions build() {
      return new DevanagariTextRecognizerOptions();
    }
  }
}
