package com.facebook.secure.file;

import android.content.Context;
import android.net.Uri;

import com.facebook.secure.fileprovider.SecureSharedFileReceiver;
import com.facebook.secure.fileprovider.StoragePath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * A private copy of a file that another app shared. The copy gets a name of its own, not one the
 * sharing app chose, so it can't be steered out of its storage directory.
 */
public class SecureFile extends File {

  private SecureFile(File directory, String name) {
    super(directory, name);
  }

  public static Builder builder() {
    return new Builder();
  }

  /** Deletes the copy. */
  public boolean cleanup(Context context) {
    return delete();
  }

  public static class Builder {
    private @Nullable Context mContext;
    private @Nullable Uri mSource;
    private @Nullable StoragePath mStoragePath;

    /** Copies the content of another app's content:// URI into the storage path on build(). */
    public Builder copyFromThirdPartyApps(Context context, Uri contentUri, StoragePath storagePath) {
      mContext = context;
      mSource = contentUri;
      mStoragePath = storagePath;
      return this;
    }

    public SecureFile build() throws IOException {
      if (mContext == null || mSource == null || mStoragePath == null) {
        throw new IllegalStateException("Nothing to copy: call copyFromThirdPartyApps first");
      }
      SecureFile file =
          new SecureFile(mStoragePath.getDirectory(mContext), "secure-" + UUID.randomUUID());
      try (InputStream in = SecureSharedFileReceiver.openExternalContentStream(mContext, mSource);
          OutputStream out = new FileOutputStream(file)) {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
          out.write(buffer, 0, read);
        }
      } catch (IOException | RuntimeException e) {
        file.delete();
        throw e;
      }
      return file;
    }
  }
}
