/*
 * A static entry point for random UUIDs that passes each call straight to UUID.randomUUID.
 */
package com.facebook.common.identifiers;

import com.facebook.infer.annotation.Nullsafe;

import java.util.UUID;

/** Random (version 4) UUIDs. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public final class SafeUUIDGenerator {

  private SafeUUIDGenerator() {}

  public static UUID randomUUID() {
    return UUID.randomUUID();
  }
}
