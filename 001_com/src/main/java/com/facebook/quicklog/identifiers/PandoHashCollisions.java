/*
 * Builds two marker ids from module 10665, with local ids 2 and 1, and maps each local id back to
 * its name.
 */
package com.facebook.quicklog.identifiers;

public class PandoHashCollisions {
  public static final short MODULE_ID = 10665;

  @Deprecated
  public static final int FIELD_KEY_COLLISION = ((MODULE_ID << 16) + 2);

  @Deprecated
  public static final int NODE_KEY_COLLISION = ((MODULE_ID << 16) + 1);

  /**
   * Each local id maps to its own name, so the order of the cases has no effect.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
        case 2:
            return "PANDO_HASH_COLLISIONS_FIELD_KEY_COLLISION";
        case 1:
            return "PANDO_HASH_COLLISIONS_NODE_KEY_COLLISION";
    }
    return "UNDEFINED_QPL_EVENT";
  }
}
