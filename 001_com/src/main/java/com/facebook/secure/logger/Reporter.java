package com.facebook.secure.logger;

import javax.annotation.Nullable;

/** Receives the violations and warnings of the secure launching and access checks. */
public interface Reporter {

  void report(String message);

  void report(String logTag, String message, @Nullable Throwable throwable);
}
