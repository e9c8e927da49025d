// Stand-in for ML Kit's TextRecognizerOptionsInterface (com.google.mlkit.vision.text): the
// settings of a script's text recognizer; here the tesseract language that reads that script.
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
  String getTesseractLanguage();
}
