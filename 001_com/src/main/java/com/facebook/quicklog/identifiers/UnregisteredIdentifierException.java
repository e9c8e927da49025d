/*
 * Signals use of an identifier value that was never registered, with the name and value in the
 * message.
 */
package com.facebook.quicklog.identifiers;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class UnregisteredIdentifierException extends RuntimeException {
  public UnregisteredIdentifierException(String identifierName, int value) {
    super("Tried to use unregistered " + identifierName + ": " + value);
  }
}
