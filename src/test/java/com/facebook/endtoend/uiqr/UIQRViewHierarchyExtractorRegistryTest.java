/*
 * Checks that the registry hands back the very extractor instance registered with it; the
 * extractor here just prints the info string.
 */
package com.facebook.endtoend.uiqr;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class UIQRViewHierarchyExtractorRegistryTest {
  @Test
  public void registeredExtractorComesBack() {
    UIQRViewHierarchyExtractor extractor = (out, uiQRInfoString) -> out.print(uiQRInfoString);

    UIQRViewHierarchyExtractorRegistry.register(extractor);

    assertSame(extractor, UIQRViewHierarchyExtractorRegistry.get());
  }
}
