// Stand-in for Google's Credential (play-services-auth, Credentials API): the identifier, a phone
// number or an e-mail address, that the hint picker hands back under EXTRA_KEY.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

public class Credential implements Parcelable {
  public static final String EXTRA_KEY = "com.google.android.gms.credentials.Credential";

  private final String mId;

  private Credential(String id) {
    mId = id;
  }

  public String getId() {
    return mId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(mId);
  }

  public static final Creator<Credential> CREATOR =
      new Creator<Credential>() {
        @Override
        public Credential createFromParcel(Parcel source) {
          return new Credential(source.readString());
        }

        @Override
        public Credential[] newArray(int size) {
          return new Credential[size];
        }
      };

  public static class Builder {
    private final String mId;

    public Builder(String id) {
      mId = id;
    }

    public Credential build() {
      return new Credential(mId);
    }
  }
}
