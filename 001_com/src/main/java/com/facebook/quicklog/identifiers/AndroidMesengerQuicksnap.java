/*
 * Declares this module's marker constants and turns an in-module id back into a readable event
 * name. Each constant is MODULE_ID in the upper 16 bits plus its own id in the lower 16.
 */
package com.facebook.quicklog.identifiers;

public class AndroidMesengerQuicksnap {
    public static final short MODULE_ID = (short) 7216;

    /**
     * Example: 0x1c300749 splits into 0x1c30 = 7216, the module, and 0x0749 = 1865, the first case
     * below.
     */
    public static final int MSGR_QUICKSNAP_CONSUMPTION_SCREEN_LOAD = 0x1c300749; // 472909641
    public static final int MSGR_QUICKSNAP_CARD_TRANSITION = 0x1c301eff; // 472915711
    public static final int MSGR_QUICKSNAP_CONSUMPTION_GRAPHQL = 0x1c303dbb; // 472923579

    public static String getMarkerName(int markerId) {
        // Keyed by the marker's id within the module (low 16 bits of the full marker).
        switch(markerId) {
            case 1865: return "ANDROID_MESENGER_QUICKSNAP_MSGR_QUICKSNAP_CONSUMPTION_SCREEN_LOAD";
            case 7935: return "ANDROID_MESENGER_QUICKSNAP_MSGR_QUICKSNAP_CARD_TRANSITION";
            case 15803: return "ANDROID_MESENGER_QUICKSNAP_MSGR_QUICKSNAP_CONSUMPTION_GRAPHQL";
            default: return "UNDEFINED_QPL_EVENT";
        }
    }

}
