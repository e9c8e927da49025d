/*
 * Holds six marker constants for one module and maps their in-module ids to names. Every constant
 * is built as 0x20f7, which is MODULE_ID 8439, in the upper 16 bits and its id in the lower 16.
 */
package com.facebook.quicklog.identifiers;

public class AndroidMessengerQuicksnapCreation {
    public static final short MODULE_ID = (short) 8439;

    public static final int MSGR_QUICKSNAP_CREATION_CAMERA_CAPTURE = 0x20f7144f; // 553063503
    public static final int MSGR_QUICKSNAP_CREATION_AUDIENCE_PICKER_LIST_LOAD = 0x20f71790; // 553064336
    public static final int MSGR_QUICKSNAP_CREATION_AUDIENCE_PICKER_LIST_MUTATION = 0x20f72361; // 553067361
    public static final int MSGR_QUICKSNAP_CREATION_AUDIENCE_PICKER_LIST_SEARCH = 0x20f72497; // 553067671
    public static final int MSGR_QUICKSNAP_CREATION_SCREEN_LOAD = 0x20f73f7f; // 553074559
    /**
     * This is declared after SCREEN_LOAD, yet its id 0x39df = 14815 is smaller; declaration order
     * has no effect on lookup.
     */
    public static final int MSGR_QUICKSNAP_AUDIENCE_LIST_LOAD = 0x20f739df; // 553073119

    /**
     * Cases match by value, not by position, so each new marker needs its own case holding its low
     * 16 bits, e.g. 0x3f7f = 16255 for SCREEN_LOAD.
     */
    public static String getMarkerName(int markerId) {
        // Keyed by the marker's id within the module (low 16 bits of the full marker).
        switch(markerId) {
            case 5199: return "ANDROID_MESSENGER_QUICKSNAP_CREATION_MSGR_QUICKSNAP_CREATION_CAMERA_CAPTURE";
            case 6032: return "ANDROID_MESSENGER_QUICKSNAP_CREATION_MSGR_QUICKSNAP_CREATION_AUDIENCE_PICKER_LIST_LOAD";
            case 9057: return "ANDROID_MESSENGER_QUICKSNAP_CREATION_MSGR_QUICKSNAP_CREATION_AUDIENCE_PICKER_LIST_MUTATION";
            case 9367: return "ANDROID_MESSENGER_QUICKSNAP_CREATION_MSGR_QUICKSNAP_CREATION_AUDIENCE_PICKER_LIST_SEARCH";
            case 16255: return "ANDROID_MESSENGER_QUICKSNAP_CREATION_MSGR_QUICKSNAP_CREATION_SCREEN_LOAD";
            case 14815: return "ANDROID_MESSENGER_QUICKSNAP_CREATION_MSGR_QUICKSNAP_AUDIENCE_LIST_LOAD";
            default: return "UNDEFINED_QPL_EVENT";
        }
    }

}
