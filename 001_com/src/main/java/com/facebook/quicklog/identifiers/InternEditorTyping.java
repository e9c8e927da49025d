package com.facebook.quicklog.identifiers;

/** IDs for InternEditorTyping */
public class InternEditorTyping {
  /**
   * 6201 * 65536 = 406388736; TYPING_SESSION 406397789 is in-module id 9053.
   */
  public static final short MODULE_ID = 6201;

  public static final int TYPING_SESSION = 406397789;

  public static String getMarkerName(int markerId) {
    // markerId is the id within this module (low 16 bits), not the full constant.
    switch (markerId) {
      case 9053:
        return "INTERN_EDITOR_TYPING_TYPING_SESSION";
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
