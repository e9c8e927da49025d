// Stand-in for CameraX's MediaStoreOutputOptions (androidx.camera.video, not served): a recording
// saved as a new row of a MediaStore collection, with the given values.
package androidx.camera.video;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

/**
 * Unlike CameraX, this stub has no OutputOptions superclass and no public getters; its fields are
 * read only within the package.
 */
public final class MediaStoreOutputOptions {
  final ContentResolver mContentResolver;
  final Uri mCollectionUri;
  final ContentValues mContentValues;

  private MediaStoreOutputOptions(Builder builder) {
    mContentResolver = builder.mContentResolver;
    mCollectionUri = builder.mCollectionUri;
    mContentValues = builder.mContentValues;
  }

  public static final class Builder {
    private final ContentResolver mContentResolver;
    private final Uri mCollectionUri;
    private ContentValues mContentValues = new ContentValues();

    public Builder(ContentResolver contentResolver, Uri collectionUri) {
      mContentResolver = contentResolver;
      mCollectionUri = collectionUri;
    }

    public Builder setContentValues(ContentValues contentValues) {
      mContentValues = contentValues;
      return this;
    }

    public MediaStoreOutputOptions build() {
      return new MediaStoreOutputOptions(this);
    }
  }
}
