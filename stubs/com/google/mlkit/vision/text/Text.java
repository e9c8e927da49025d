// Stand-in for ML Kit's Text (com.google.mlkit.vision.text): the recognized text, in blocks.
package com.google.mlkit.vision.text;

import java.util.List;

public class Text {
  private final List<TextBlock> mTextBlocks;

  Text(List<TextBlock> textBlocks) {
    mTextBlocks = textBlocks;
  }

  public List<TextBlock> getTextBlocks() {
    return mTextBlocks;
  }

  /** One block of text: its lines, joined by line breaks. */
  public static class TextBlock {
    private final String mText;

    TextBlock(String text) {
      mText = text;
    }

    public String getText() {
      return mText;
    }
  }
}
