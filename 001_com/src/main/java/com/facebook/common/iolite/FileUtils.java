/*
 * Reads a whole file into a String, or writes a String out as a whole file, each in the given
 * charset.
 */
package com.facebook.common.iolite;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;

/** Whole-file reads and writes. */
public final class FileUtils {
  private FileUtils() {}

  public static String readFileToString(File file, Charset charset) throws IOException {
    return new String(Files.readAllBytes(file.toPath()), charset);
  }

  /** Writes {@code data} to {@code file}, creating its parent folders first. */
  public static void writeStringToFile(String data, File file, Charset charset)
      throws IOException {
    File parent = file.getParentFile();
    // Only a missing parent folder is created. Writing then replaces any existing content, since
    // FileOutputStream opens the file without append.
    if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
      throw new IOException("Cannot create " + parent);
    }
    try (OutputStream out = new FileOutputStream(file)) {
      out.write(data.getBytes(charset));
    }
  }
}
