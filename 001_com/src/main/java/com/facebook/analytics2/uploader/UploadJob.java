package com.facebook.analytics2.uploader;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** One closed batch file to send: its payload is the batch JSON. */
public class UploadJob {
  private final File mBatchFile;

  public UploadJob(File batchFile) {
    mBatchFile = batchFile;
  }

  public File getBatchFile() {
    return mBatchFile;
  }

  public String readPayload() throws IOException {
    return new String(Files.readAllBytes(mBatchFile.toPath()), StandardCharsets.UTF_8);
  }
}
