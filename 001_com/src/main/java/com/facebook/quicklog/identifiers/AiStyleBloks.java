/*
 * Names this module's markers: getMarkerName returns a name for type 4561, else
 * "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class AiStyleBloks {
  public static final short MODULE_ID = 13558;

  @Deprecated public static final int AI_STYLE_CHANGE_PHOTO_LOADING_TIME = 888541649;

  public static String getMarkerName(int type) {
    switch (type) {
      case 4561:
        return "AI_STYLE_BLOKS_AI_STYLE_CHANGE_PHOTO_LOADING_TIME";

      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
