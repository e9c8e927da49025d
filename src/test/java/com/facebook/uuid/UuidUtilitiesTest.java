/*
 * Checks that the process UUID survives a parse and reprint unchanged, so it is in canonical form,
 * and that it is stable across calls.
 */
package com.facebook.uuid;

import static org.junit.Assert.assertEquals;

import java.util.UUID;

import org.junit.Test;

public class UuidUtilitiesTest {

  @Test
  public void processUuidIsAUuidThatStaysTheSame() {
    String uuid = UuidUtilities.getProcessUuid();
    assertEquals(uuid, UUID.fromString(uuid).toString());
    assertEquals(uuid, UuidUtilities.getProcessUuid());
  }
}
