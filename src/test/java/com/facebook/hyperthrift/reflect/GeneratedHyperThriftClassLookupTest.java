/*
 * Checks that the generated lookup maps a fully qualified struct name to its class and throws
 * IllegalArgumentException for a bare simple name.
 */
package com.facebook.hyperthrift.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.facebook.logginginfra.falco.Batch;

import org.junit.Test;

public class GeneratedHyperThriftClassLookupTest {
  @Test
  public void looksUpNamedStructsAndRejectsOthers() {
    GeneratedHyperThriftClassLookup lookup = new GeneratedHyperThriftClassLookup();

    assertEquals(Batch.class, lookup.lookupClass("com.facebook.logginginfra.falco.Batch"));
    assertThrows(IllegalArgumentException.class, () -> lookup.lookupClass("Batch"));
  }
}
