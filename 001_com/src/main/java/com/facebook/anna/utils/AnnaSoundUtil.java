package com.facebook.anna.utils;

import com.facebook.R;

/** The sounds that the app ships, by the file name of each in res/raw. */
public class AnnaSoundUtil {
  private AnnaSoundUtil() {}

  /** The raw resource of the sound with this file name (no extension), or -1 if none. */
  public static int getResIdFromFileName(String fileName) {
    switch (fileName) {
      case "rec_error":
        return R.raw.rec_error;
      default:
        return -1;
    }
  }
}
