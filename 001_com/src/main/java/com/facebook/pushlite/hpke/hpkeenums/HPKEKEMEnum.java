/*
 * Maps HPKE KEM identifiers to their names and wire ids, and back. getKEMByValue looks an id up in
 * a table that is filled once from values() when the class loads.
 */
package com.facebook.pushlite.hpke.hpkeenums;

import com.facebook.infer.annotation.Nullsafe;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

@Nullsafe(Nullsafe.Mode.LOCAL)
public enum HPKEKEMEnum {
  /** Arguments are name and wire id. */
  DHKEM_P256_HKDF_SHA256("DHKEM(P-256, HKDF-SHA256)", 0x0010);

  private final String mName;
  private final int mValue;

  HPKEKEMEnum(String name, int value) {
    this.mName = name;
    this.mValue = value;
  }

  /**
   * The map is declared before the static block so that it exists when the block fills it, and the
   * enum constants are set up before both.
   */
  private static final HashMap<Integer, HPKEKEMEnum> VALUE_LOOKUP_TABLE = new HashMap<>();

  static {
    // build the value lookup table
    for (HPKEKEMEnum hpkeKEM : HPKEKEMEnum.values()) {
      VALUE_LOOKUP_TABLE.put(hpkeKEM.mValue, hpkeKEM);
    }
  }

  /**
   * 0x0010 returns DHKEM_P256_HKDF_SHA256, and any id not in the table throws instead of returning
   * null.
   */
  public static HPKEKEMEnum getKEMByValue(int value) throws NoSuchAlgorithmException {
    HPKEKEMEnum hpkeKEMEnum = VALUE_LOOKUP_TABLE.get(value);
    if (hpkeKEMEnum != null) {
      return hpkeKEMEnum;
    }

    // throw if no value is found
    throw new NoSuchAlgorithmException("Algorithm kem does not exist for value");
  }

  public String getName() {
    return mName;
  }

  public int getValue() {
    return mValue;
  }
}
