// Stand-in for ML Kit's TextRecognizer (com.google.mlkit.vision.text), handing the image on to
// Debian's tesseract (the tesseract-ocr package) with the script's language: its words, grouped
// by the blocks that tesseract finds, become the text blocks. The Task comes back already
// completed, failed when tesseract cannot run or read the image.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Writes the bitmap to a temporary PNG, runs tesseract on it, and parses the TSV output into
 * blocks, then deletes the file; ML Kit instead reads the image with its own on-device model.
 */
public class TextRecognizer implements Closeable {
  private static final long TIMEOUT_SECONDS = 30;

  private final String mLanguage;
  private volatile boolean mClosed;

  TextRecognizer(String language) {
    mLanguage = language;
  }

  public Task<Text> process(InputImage image) {
    if (mClosed) {
      return Tasks.forException(new IllegalStateException("The text recognizer is closed"));
    }
    File png = null;
    try {
      png = File.createTempFile("ocr", ".png");
      try (OutputStream out = new FileOutputStream(png)) {
        image.getBitmapInternal().compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      return Tasks.forResult(new Text(readBlocks(tesseract(png))));
    } catch (IOException | InterruptedException e) {
      return Tasks.forException(e);
    } finally {
      if (png != null) {
        png.delete();
      }
    }
  }

  /** tesseract's TSV: one row a word (level 5), with its block, paragraph and line numbers. */
  private String tesseract(File png) throws IOException, InterruptedException {
    Process process =
        new ProcessBuilder("tesseract", png.getPath(), "stdout", "-l", mLanguage, "tsv")
            .redirectError(ProcessBuilder.Redirect.DISCARD)
            .start();
    String tsv;
    try (InputStream in = process.getInputStream()) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      in.transferTo(bytes);
      tsv = bytes.toString(StandardCharsets.UTF_8.name());
    }
    if (!process.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
      process.destroy();
      throw new IOException("tesseract timed out");
    }
    if (process.exitValue() != 0) {
      throw new IOException("tesseract failed (language " + mLanguage + ")");
    }
    return tsv;
  }

  private static List<Text.TextBlock> readBlocks(String tsv) {
    Map<String, StringBuilder> blocks = new LinkedHashMap<>();
    String lastLine = null;
    for (String row : tsv.split("\n")) {
      String[] cells = row.split("\t", -1);
      if (cells.length < 12 || !cells[0].equals("5") || cells[11].trim().isEmpty()) {
        continue;
      }
      // Words are keyed by block and paragraph, so each tesseract paragraph becomes its own
      // TextBlock holding only text. ML Kit's TextBlock also carries lines, elements and a
      // bounding box.
      String block = cells[1] + "/" + cells[2];
      String line = block + "/" + cells[3] + "/" + cells[4];
      StringBuilder text = blocks.get(block);
      if (text == null) {
        blocks.put(block, new StringBuilder(cells[11].trim()));
      } else {
        text.append(line.equals(lastLine) ? " " : "\n").append(cells[11].trim());
      }
      lastLine = line;
    }
    List<Text.TextBlock> result = new ArrayList<>();
    for (StringBuilder text : blocks.values()) {
      result.add(new Text.TextBlock(text.toString()));
    }
    return result;
  }

  @Override
  public void close() {
    mClosed = true;
  }
}
