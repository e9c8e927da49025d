/*
 * Holds string constants for the voice response code. ATTRIBUTE_TYPE holds the key "type", and the
 * TYPE_ values hold the message kinds result, transcription, keyword and TTS. The VP_ values are
 * labels for cancel and stop-recording and for the WebSocket client and byte pump callbacks.
 */
package com.facebook.voiceplatform;

import com.facebook.infer.annotation.Nullsafe;

@Nullsafe(value = Nullsafe.Mode.LOCAL)
public class VoiceInteractionResponseConstants {
  public static final String ATTRIBUTE_TYPE = "type";
  public static final String TYPE_RESULT = "result";
  public static final String TYPE_FINAL_TRANSCRIPTION = "finalTranscription";
  public static final String TYPE_PARTIAL = "intermediateTranscription";
  public static final String TYPE_KEYWORD_FOUND = "keywordFound";
  public static final String TYPE_KEYWORD_NOT_FOUND = "keywordNotFound";
  public static final String TYPE_TTS_START = "ttsStart";
  public static final String TYPE_TTS_END = "ttsEnd";
  /**
   * Each VP_ label begins with "VP-", and the WSCL ones name a callback, such as
   * onMessage(String).
   */
  public static final String VP_CANCEL = "VP-cancel";
  public static final String VP_STOPRECORDING = "VP-stopRecording";

  public static final String VP_WSCL_ONMESSAGE_STRING_IOEXCEPTION =
      "VP-WSCL-onMessage(String)-IOException";
  public static final String VP_WSCL_ONMESSAGE_STRING = "VP-WSCL-onMessage(String)";
  public static final String VP_WSCL_ONMESSAGE_BYTE = "VP-WSCL-onMessage(byte[])";
  public static final String VP_WSCL_ONDISCONNECT = "VP-WSCL-onDisconnect";
  public static final String VP_WSCL_ONERROR = "VP-WSCL-onError";
  public static final String VP_WSCL_ONCONNECT = "VP-WSCL-onConnect";

  /**
   * These two labels cover the byte pump's completion and error paths.
   */
  public static final String VP_BYTEPUMP_ONCOMPLETE = "VP-BytePump-onComplete";
  public static final String VP_BYTEPUMP_ONERROR = "VP-BytePump-onError";
}
