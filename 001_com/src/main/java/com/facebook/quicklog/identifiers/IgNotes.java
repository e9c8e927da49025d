/*
 * Turns the low 16 bits of an IgNotes marker id into that marker's name, and defines the fourteen
 * full ids as MODULE_ID shifted left 16 bits, OR a per-marker code. The switch compares its
 * argument with each constant masked by 0xffff, so callers must pass only the low half. A full id
 * such as NOTES_TRAY_TTRC itself matches no case and gets "UNDEFINED_QPL_EVENT".
 */
package com.facebook.quicklog.identifiers;

public class IgNotes {
  // Looks up a marker by its id within this module (the low 16 bits).
  public static String getMarkerName(final int markerId) {
    // Case labels are compile-time constants, so two markers that share the same low 16 bits would
    // not compile; a new marker needs a code that no other case here uses.
    switch(markerId) {
    case NOTES_TRAY_TTRC & 0xffff:
       return "IG_NOTES_NOTES_TRAY_TTRC";
    case NOTES_TRAY_FETCH & 0xffff:
       return "IG_NOTES_NOTES_TRAY_FETCH";
    case NOTES_COMPOSER_LOAD & 0xffff:
       return "IG_NOTES_NOTES_COMPOSER_LOAD";
    case NOTE_CREATE_ATTEMPT & 0xffff:
       return "IG_NOTES_NOTE_CREATE_ATTEMPT";
    // Deprecated markers still have cases, so their codes keep resolving to names.
    case IG_MUSIC_NOTES_LYRICS_HIGHLIGHTING_ERROR & 0xffff:
       return "IG_NOTES_IG_MUSIC_NOTES_LYRICS_HIGHLIGHTING_ERROR";
    case QUICKSNAP_FETCH & 0xffff:
       return "IG_NOTES_QUICKSNAP_FETCH";
    case NOTES_TRAY_FETCH_PAGINATED & 0xffff:
       return "IG_NOTES_NOTES_TRAY_FETCH_PAGINATED";
    case NOTES_CONSUMPTION & 0xffff:
       return "IG_NOTES_NOTES_CONSUMPTION";
    case NOTES_CACHE_LOAD & 0xffff:
       return "IG_NOTES_NOTES_CACHE_LOAD";
    case UNEXPECTED_CACHE_ERROR & 0xffff:
       return "IG_NOTES_UNEXPECTED_CACHE_ERROR";
    case NOTES_UNEXPECTED_PARSING_ERROR & 0xffff:
       return "IG_NOTES_NOTES_UNEXPECTED_PARSING_ERROR";
    case NOTES_EXTERNAL_SHARE_LOAD & 0xffff:
       return "IG_NOTES_NOTES_EXTERNAL_SHARE_LOAD";
    case MUSIC_NOTES_SHEET_CONSUMPTION & 0xffff:
       return "IG_NOTES_MUSIC_NOTES_SHEET_CONSUMPTION";
    case NOTES_TRAY_LOAD & 0xffff:
       return "IG_NOTES_NOTES_TRAY_LOAD";
    default:
       return "UNDEFINED_QPL_EVENT";
    }
  }
  /**
   * MODULE_ID is a short that is widened to int before the shift; 4210 is 0x1072, so every id
   * below starts with 0x1072.
   */
  public static final short MODULE_ID = 4210;

  @Deprecated
  public static final int IG_MUSIC_NOTES_LYRICS_HIGHLIGHTING_ERROR = (MODULE_ID << 16) | 0x3ca5;

  @Deprecated
  public static final int MUSIC_NOTES_SHEET_CONSUMPTION = (MODULE_ID << 16) | 0x2c35;

  public static final int NOTES_CACHE_LOAD = (MODULE_ID << 16) | 0x27d3;

  public static final int NOTES_COMPOSER_LOAD = (MODULE_ID << 16) | 0x21a8;

  public static final int NOTES_CONSUMPTION = (MODULE_ID << 16) | 0x23fb;

  public static final int NOTES_EXTERNAL_SHARE_LOAD = (MODULE_ID << 16) | 0x3127;

  public static final int NOTES_TRAY_FETCH = (MODULE_ID << 16) | 0x1f39;

  public static final int NOTES_TRAY_FETCH_PAGINATED = (MODULE_ID << 16) | 0x2c09;

  public static final int NOTES_TRAY_LOAD = (MODULE_ID << 16) | 0x3388;

  /**
   * Worked example: (0x1072 << 16) | 0x111C = 0x1072111C (275910940), and getMarkerName(0x111C)
   * returns "IG_NOTES_NOTES_TRAY_TTRC".
   */
  public static final int NOTES_TRAY_TTRC = (MODULE_ID << 16) | 0x111c;

  @Deprecated
  public static final int NOTES_UNEXPECTED_PARSING_ERROR = (MODULE_ID << 16) | 0x2e98;

  public static final int NOTE_CREATE_ATTEMPT = (MODULE_ID << 16) | 0xe64;

  public static final int QUICKSNAP_FETCH = (MODULE_ID << 16) | 0x3d06;

  public static final int UNEXPECTED_CACHE_ERROR = (MODULE_ID << 16) | 0x346e;
}
