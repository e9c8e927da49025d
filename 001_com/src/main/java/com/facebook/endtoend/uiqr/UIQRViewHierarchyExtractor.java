package com.facebook.endtoend.uiqr;

import java.io.PrintWriter;

/**
 * An interface to extract the view hierarchy of the app. Implementations are registered in the
 * {@link UIQRViewHierarchyExtractorRegistry}.
 */
public interface UIQRViewHierarchyExtractor {
  /**
   * Get the view hierarchy of the app's screen and write it to a buffer.
   *
   * @param out - a buffer to write the view hierarchy in.
   * @param uiQRInfoString - a String representing UIQRInfo to include in the output.
   */
  void extractViewHierarchySync(PrintWriter out, String uiQRInfoString);
}
