/*
 * Password credentials that also carry an optional community id and community name, and can be
 * written to an Android Parcel. Both constructors wrap possibly-null strings with
 * Optional.fromNullable, so the getters return an absent Optional, never null. writeToParcel
 * writes the parent's data, then the id, then the name. The private parcel constructor, reached
 * through CREATOR, reads the two strings back after the parent's part in that same order.
 */
package com.facebook.auth.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.infer.annotation.Nullsafe;
import com.google.common.base.Optional;

import javax.annotation.Nullable;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class WorkLoginCredentials extends PasswordCredentials {
  public final static Parcelable.Creator<WorkLoginCredentials> CREATOR =
    new Parcelable.Creator<WorkLoginCredentials>() {
      @Override
      public WorkLoginCredentials createFromParcel(Parcel parcel) {
        return new WorkLoginCredentials(parcel);
      }

      @Override
      public WorkLoginCredentials[] newArray(int size) {
        return new WorkLoginCredentials[size];
      }
    };
  private Optional<String> mCommunityId;
  private Optional<String> mCommunityName;

  public WorkLoginCredentials(
      String email,
      String password,
      PasswordCredentials.Type encryptionFormat,
      @Nullable String communityId,
      @Nullable String communityName) {
    super(email, password, encryptionFormat);
    // A null id or name becomes an absent Optional here rather than a null field.
    mCommunityId = Optional.fromNullable(communityId);
    mCommunityName = Optional.fromNullable(communityName);
  }

  private WorkLoginCredentials(Parcel parcel) {
    super(parcel);
    // The read order must match writeToParcel, id first and then name; a null written there comes
    // back as null and so as absent.
    mCommunityId = Optional.fromNullable(parcel.readString());
    mCommunityName = Optional.fromNullable(parcel.readString());
  }

  public Optional<String> getCommunityId() {
    return mCommunityId;
  }

  public Optional<String> getCommunityName() {
    return mCommunityName;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    super.writeToParcel(parcel, flags);
    // orNull turns an absent value back into null, which writeString stores and readString later
    // returns as null.
    parcel.writeString(mCommunityId.orNull());
    parcel.writeString(mCommunityName.orNull());
  }
}
