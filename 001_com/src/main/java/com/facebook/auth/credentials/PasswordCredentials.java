/*
 * Holds an identifier, a password and a Type that says whether the password is plain or encrypted,
 * and passes them between components as a Parcelable. writeToParcel writes all three as strings,
 * with the type written by its enum name. The parcel constructor reads them back in that same
 * order.
 */
package com.facebook.auth.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.infer.annotation.Nullsafe;

/** A login by identifier (email) and password, in the format the password is given in. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class PasswordCredentials implements Parcelable {
  public enum Type {
    UNENCRYPTED,
    ENCRYPTED,
  }

  public static final Parcelable.Creator<PasswordCredentials> CREATOR =
      new Parcelable.Creator<PasswordCredentials>() {
        @Override
        public PasswordCredentials createFromParcel(Parcel parcel) {
          return new PasswordCredentials(parcel);
        }

        @Override
        public PasswordCredentials[] newArray(int size) {
          return new PasswordCredentials[size];
        }
      };

  private final String mIdentifier;
  private final String mPassword;
  private final Type mType;

  public PasswordCredentials(String identifier, String password, Type type) {
    mIdentifier = identifier;
    mPassword = password;
    mType = type;
  }

  protected PasswordCredentials(Parcel parcel) {
    mIdentifier = parcel.readString();
    mPassword = parcel.readString();
    // valueOf throws IllegalArgumentException for a string that names no Type constant, and
    // NullPointerException for null.
    mType = Type.valueOf(parcel.readString());
  }

  public String getIdentifier() {
    return mIdentifier;
  }

  public String getPassword() {
    return mPassword;
  }

  public Type getType() {
    return mType;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // This order must match the parcel constructor. Swapping two writes would swap the identifier
    // and the password on read.
    parcel.writeString(mIdentifier);
    parcel.writeString(mPassword);
    parcel.writeString(mType.name());
  }
}
