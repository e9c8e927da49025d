/*
 * Lists the HPKE AEAD algorithms this code supports. Each has a display name, a numeric identifier
 * and three size parameters. A static table maps each identifier back to its constant, and
 * getAEADByValue throws when an identifier has no entry.
 */
package com.facebook.pushlite.hpke.hpkeenums;

import com.facebook.infer.annotation.Nullsafe;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

@Nullsafe(Nullsafe.Mode.LOCAL)
public enum HPKEAEADEnum {
  AES128GCM("AES-128-GCM", 1, 16, 12, 16),
  AES256GCM("AES-256-GCM", 2, 32, 12, 16),
  CHACHA20POLY1305("ChaCha20Poly1305", 3, 32, 12, 16);

  private final String mName;
  private final int mValue;
  private final int mNk;
  private final int mNn;
  private final int mNt;

  HPKEAEADEnum(String name, int value, int nk, int nn, int nt) {
    this.mName = name;
    this.mValue = value;
    this.mNk = nk;
    this.mNn = nn;
    this.mNt = nt;
  }

  /**
   * Enum constants are built before this field and the static block below, so values() is complete
   * when the table is filled. The identifiers 1, 2 and 3 are distinct, so no entry overwrites
   * another.
   */
  private static final HashMap<Integer, HPKEAEADEnum> VALUE_LOOKUP_TABLE = new HashMap<>();

  static {
    // build the value lookup table
    for (HPKEAEADEnum hpkeAEAD : HPKEAEADEnum.values()) {
      VALUE_LOOKUP_TABLE.put(hpkeAEAD.mValue, hpkeAEAD);
    }
  }

  /**
   * For example, 3 yields CHACHA20POLY1305, while 0 or 4 finds no entry and throws.
   */
  public static HPKEAEADEnum getAEADByValue(int value) throws NoSuchAlgorithmException {
    HPKEAEADEnum hpkeAEADEnum = VALUE_LOOKUP_TABLE.get(value);
    if (hpkeAEADEnum != null) {
      return hpkeAEADEnum;
    }

    // throw if no value is found
    throw new NoSuchAlgorithmException("Algorithm aead does not exist for value");
  }

  public String getName() {
    return mName;
  }

  public int getValue() {
    return mValue;
  }

  public int getNk() {
    return mNk;
  }

  public int getNn() {
    return mNn;
  }

  public int getNt() {
    return mNt;
  }
}
