// Stand-in for Google's HintRequest (play-services-auth, Credentials API): which identifiers the
// hint picker offers, phone numbers or e-mail addresses.
package com.google.android.gms.auth.api.credentials;

public class HintRequest {
  final boolean mPhoneNumberIdentifierSupported;
  final boolean mEmailAddressIdentifierSupported;

  private HintRequest(Builder builder) {
    mPhoneNumberIdentifierSupported = builder.mPhoneNumberIdentifierSupported;
    mEmailAddressIdentifierSupported = builder.mEmailAddressIdentifierSupported;
  }

  public static final class Builder {
    private boolean mPhoneNumberIdentifierSupported;
    private boolean mEmailAddressIdentifierSupported;

    public Builder setPhoneNumberIdentifierSupported(boolean supported) {
      mPhoneNumberIdentifierSupported = supported;
      return this;
    }

    public Builder setEmailAddressIdentifierSupported(boolean supported) {
      mEmailAddressIdentifierSupported = supported;
      return this;
    }

    /**
     * With neither identifier set, this stub builds; Google's build throws IllegalStateException
     * instead.
     */
    public HintRequest build() {
      return new HintRequest(this);
    }
  }
}
