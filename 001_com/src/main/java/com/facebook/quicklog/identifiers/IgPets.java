/*
 * Names the eight marker ids of module 3291, each built as MODULE_ID shifted left 16 bits, OR a
 * per-marker code. All eight constants are deprecated, but each still has a case, so getMarkerName
 * keeps returning their names. The lookup compares only the low 16 bits of its argument.
 */
package com.facebook.quicklog.identifiers;

public class IgPets {
  // Looks up a marker by its id within this module (the low 16 bits).
  public static String getMarkerName(final int markerId) {
    switch(markerId) {
    case PETS_SCREEN_QUERY_TTRC & 0xffff:
       return "IG_PETS_PETS_SCREEN_QUERY_TTRC";
    case PETS_ADOPTION_SAVE_PET & 0xffff:
       return "IG_PETS_PETS_ADOPTION_SAVE_PET";
    case PETS_ACCESSORIES_SAVE_PET & 0xffff:
       return "IG_PETS_PETS_ACCESSORIES_SAVE_PET";
    case PETS_VIEWER_RENDER_LATENCY & 0xffff:
       return "IG_PETS_PETS_VIEWER_RENDER_LATENCY";
    case PETS_PICK_PET_POSE_DELETE_PET & 0xffff:
       return "IG_PETS_PETS_PICK_PET_POSE_DELETE_PET";
    case PETS_CARE_OPEN_STREAK_DIALOG & 0xffff:
       return "IG_PETS_PETS_CARE_OPEN_STREAK_DIALOG";
    case PETS_CARE_PERFORM_CARE & 0xffff:
       return "IG_PETS_PETS_CARE_PERFORM_CARE";
    case PETS_PICK_PET_POSE_SAVE_PET & 0xffff:
       return "IG_PETS_PETS_PICK_PET_POSE_SAVE_PET";
    default:
       return "UNDEFINED_QPL_EVENT";
    }
  }
  /**
   * 3291 is 0x0CDB, so every id in this module lies between 0x0CDB0000 and 0x0CDBFFFF.
   */
  public static final short MODULE_ID = 3291;

  @Deprecated
  public static final int PETS_ACCESSORIES_SAVE_PET = (MODULE_ID << 16) | 0x1219;

  @Deprecated
  public static final int PETS_ADOPTION_SAVE_PET = (MODULE_ID << 16) | 0xdd0;

  @Deprecated
  public static final int PETS_CARE_OPEN_STREAK_DIALOG = (MODULE_ID << 16) | 0x1f6a;

  @Deprecated
  public static final int PETS_CARE_PERFORM_CARE = (MODULE_ID << 16) | 0x2efc;

  @Deprecated
  public static final int PETS_PICK_PET_POSE_DELETE_PET = (MODULE_ID << 16) | 0x1238;

  @Deprecated
  public static final int PETS_PICK_PET_POSE_SAVE_PET = (MODULE_ID << 16) | 0x3e06;

  /**
   * Example: this id is 0x0CDB06C7. getMarkerName(0x06C7), that is 1735, returns
   * "IG_PETS_PETS_SCREEN_QUERY_TTRC", while getMarkerName(PETS_SCREEN_QUERY_TTRC) returns
   * "UNDEFINED_QPL_EVENT".
   */
  @Deprecated
  public static final int PETS_SCREEN_QUERY_TTRC = (MODULE_ID << 16) | 0x6c7;

  @Deprecated
  public static final int PETS_VIEWER_RENDER_LATENCY = (MODULE_ID << 16) | 0x1b77;
}
