package com.facebook.http.entity.mime;

import com.facebook.infer.annotation.Nullsafe;

import java.io.File;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.FileEntity;

/** A whole file sent as one part of an upload. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class FilePartEntityWithProgressListener extends FileEntity {
  public FilePartEntityWithProgressListener(File file, ContentType contentType) {
    super(file, contentType);
  }
}
