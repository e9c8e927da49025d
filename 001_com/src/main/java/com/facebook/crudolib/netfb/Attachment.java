package com.facebook.crudolib.netfb;

import com.facebook.crudolib.netengine.HttpEngineRequestBody;
import com.facebook.infer.annotation.Nullsafe;

/** An attachment included in the body of a post request. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class Attachment {
  /** Form-parameter name under which this attachment is uploaded. */
  public final String paramName;

  /** Remote name of the file. */
  public final String fileName;

  /** Body of the attachment */
  public final HttpEngineRequestBody body;

  /**
   * Stores the three values as given; none is checked for null, so callers must supply every one.
   */
  public Attachment(
      final String paramName,
      final String fileName,
      final HttpEngineRequestBody body) {
    this.paramName = paramName;
    this.fileName = fileName;
    this.body = body;
  }
}
