/*
 * Integer codes for request-context types: DEFAULT is 0, and the executor, image-decoding and
 * IG_DCP kinds are 1 to 3.
 */
package com.facebook.common.fury;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(Nullsafe.Mode.RUNTIME)
public final class IgReqContextType {
  public static final int DEFAULT = 0;
  public static final int IG_EXECUTOR = 1;
  public static final int IG_IMAGE_DECODING = 2;
  public static final int IG_DCP = 3;
}
