/*
 * Checked exception that carries only a message string, with no cause or other fields.
 */
package com.facebook.privacy.xapp.reporting;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class XAppCommunicationException extends Exception {

  private static final long serialVersionUID = 1L;

  public XAppCommunicationException(String message) {
    super(message);
  }
}
