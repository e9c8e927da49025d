/*
 * Message model holding a MIME type, whose equality and hash depend only on that field, so two
 * instances with equal or both-null MIME types compare equal.
 */
package com.facebook.voiceplatform.model;

import com.facebook.infer.annotation.Nullsafe;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;
import javax.annotation.Nullable;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class TtsStart extends VoiceInteractionModel {
  @JsonProperty("mimeType")
  private String mMimeType;

  public String getMimeType() {
    return mMimeType;
  }

  public void setMimeType(String mimeType) {
    mMimeType = mimeType;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    // Subclass instances also pass this check, and the inherited type field is not compared.
    if (other instanceof TtsStart) {
      return Objects.equals(((TtsStart) other).mMimeType, this.mMimeType);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(mMimeType);
  }
}
