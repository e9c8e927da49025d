/*
 * Lists the four HPKE modes, each with a name and a one-byte identifier. A static table maps each
 * byte back to its constant, and getModeByValue throws for any byte without an entry.
 */
package com.facebook.pushlite.hpke.hpkeenums;

import com.facebook.infer.annotation.Nullsafe;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

@Nullsafe(Nullsafe.Mode.LOCAL)
public enum HPKEModeEnum {
  BASE("mode_base", (byte) 0x00),
  PSK("mode_psk", (byte) 0x01),
  AUTH("mode_auth", (byte) 0x02),
  AUTH_PSK("mode_auth_psk", (byte) 0x03);

  private final String mName;
  private final byte mValue;

  HPKEModeEnum(String name, byte value) {
    this.mName = name;
    this.mValue = value;
  }

  /**
   * Keys are boxed Bytes. The byte argument of getModeByValue boxes the same way, so lookups
   * match.
   */
  private static final HashMap<Byte, HPKEModeEnum> VALUE_LOOKUP_TABLE = new HashMap<>();

  static {
    // build the value lookup table
    for (HPKEModeEnum hpkeMode : HPKEModeEnum.values()) {
      VALUE_LOOKUP_TABLE.put(hpkeMode.mValue, hpkeMode);
    }
  }

  /**
   * For example, (byte) 0x03 yields AUTH_PSK, while 0x04 throws.
   */
  public static HPKEModeEnum getModeByValue(byte value) throws NoSuchAlgorithmException {
    HPKEModeEnum hpkeModeEnum = VALUE_LOOKUP_TABLE.get(value);
    if (hpkeModeEnum != null) {
      return hpkeModeEnum;
    }

    // throw if no value is found
    throw new NoSuchAlgorithmException("Algorithm mode does not exist for value");
  }

  public String getName() {
    return mName;
  }

  public byte getValue() {
    return mValue;
  }
}
