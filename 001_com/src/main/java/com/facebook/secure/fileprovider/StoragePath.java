package com.facebook.secure.fileprovider;

import android.content.Context;

import java.io.File;

/** Where this app keeps the copies of shared files. */
public enum StoragePath {
  CACHE_PATH;

  public File getDirectory(Context context) {
    return context.getCacheDir();
  }
}
