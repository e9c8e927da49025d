/*
 * Commits final transcriptions to a space-separated buffer and keeps only the latest intermediate
 * text beside it; toString joins the two, so callers see committed text followed by the
 * in-progress guess until a final result replaces it.
 */
package com.facebook.voiceplatform;

import android.text.TextUtils;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.voiceplatform.model.VoiceInteractionTranscription;

/**
 * Aggregates a series of ASR results into a string, handling intermediate and final results
 * and ignoring any other result types.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class VoiceTranscriptionBuilder {
  private StringBuilder builder = new StringBuilder();
  private String currentPartial = "";

  public void append(VoiceInteractionTranscription message) {
    String type = message.getType();
    if (TextUtils.isEmpty(type)) {
      return;
    }
    switch (type) {
      case "intermediateTranscription":
        // Each intermediate result replaces the previous one rather than adding to it.
        currentPartial = message.getTranscription();
        break;
      case "finalTranscription":
        // Adds a separator only between results, e.g. "hello" then "world" gives "hello world".
        if (builder.length() > 0 && !builder.toString().endsWith(" ")) {
          builder.append(" ");
        }
        builder.append(message.getTranscription());
        currentPartial = "";
        break;
      default:
        break;
    }
  }

  public void clear() {
    builder = new StringBuilder();
    currentPartial = "";
  }

  @Override
  public String toString() {
    if (builder.length() == 0) {
      return currentPartial;
    } else if (currentPartial.equals("")) {
      return builder.toString();
    } else {
      return builder.toString() + " " + currentPartial;
    }
  }
}
