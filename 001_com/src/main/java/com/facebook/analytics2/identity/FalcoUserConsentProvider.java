package com.facebook.analytics2.identity;

/** Supplies the user's current consent, which travels with every streamed event. */
public interface FalcoUserConsentProvider {

  UserConsentState getUserConsentState();

  /** The consent the user has given, as the bit set the server reads. */
  final class UserConsentState {
    public final int bits;

    public UserConsentState(int bits) {
      this.bits = bits;
    }
  }
}
