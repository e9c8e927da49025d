/*
 * Lists the HPKE KDF choices, each with a display name, a numeric identifier and one size
 * parameter. A static table turns an identifier back into its constant, and getKDFByValue throws
 * for unknown ones.
 */
package com.facebook.pushlite.hpke.hpkeenums;

import com.facebook.infer.annotation.Nullsafe;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

@Nullsafe(Nullsafe.Mode.LOCAL)
public enum HPKEKDFEnum {
  SHA256("HKDF-SHA256", 1, 32),
  SHA384("HKDF-SHA384", 2, 48),
  SHA512("HKDF-SHA512", 3, 64);

  private final String mName;
  private final int mValue;
  private final int mNh;

  HPKEKDFEnum(String name, int value, int nh) {
    this.mName = name;
    this.mValue = value;
    this.mNh = nh;
  }

  /**
   * Filled once in the static block after all constants exist. It is keyed by the distinct values
   * 1 to 3.
   */
  private static final HashMap<Integer, HPKEKDFEnum> VALUE_LOOKUP_TABLE = new HashMap<>();

  static {
    // build the value lookup table
    for (HPKEKDFEnum hpkeKDF : HPKEKDFEnum.values()) {
      VALUE_LOOKUP_TABLE.put(hpkeKDF.mValue, hpkeKDF);
    }
  }

  /**
   * For example, 2 yields SHA384, while 5 throws NoSuchAlgorithmException.
   */
  public static HPKEKDFEnum getKDFByValue(int value) throws NoSuchAlgorithmException {
    HPKEKDFEnum hpkeKDFEnum = VALUE_LOOKUP_TABLE.get(value);
    if (hpkeKDFEnum != null) {
      return hpkeKDFEnum;
    }

    // throw if no value is found
    throw new NoSuchAlgorithmException("Algorithm kdf does not exist for value");
  }

  public String getName() {
    return mName;
  }

  public int getValue() {
    return mValue;
  }

  public int getNh() {
    return mNh;
  }
}
