/*
 * Lists four marker ids for one module and resolves their lower 16 bits to names. The upper 16
 * bits of every constant are 0x2aeb, which is MODULE_ID 10987.
 */
package com.facebook.quicklog.identifiers;

public class AndroidMessengerQuicksnapArchive {
    public static final short MODULE_ID = (short) 10987;

    public static final int MSGR_QUICKSNAP_ARCHIVE_SCREEN_LOAD = 0x2aeb043d; // 720045117
    public static final int MSGR_QUICKSNAP_ARCHIVE_GRAPHQL = 0x2aeb0ae8; // 720046824
    public static final int MSGR_QUICKSNAP_SINGLE_ARCHIVE_SCREEN_LOAD = 0x2aeb2a06; // 720054790
    public static final int MSGR_QUICKSNAP_ARCHIVE_SAVE = 0x2aeb3c7d; // 720059517

    /**
     * Passing a full constant such as 0x2aeb043d matches no case and returns UNDEFINED_QPL_EVENT,
     * so callers must pass only its low half, 0x043d = 1085.
     */
    public static String getMarkerName(int markerId) {
        // Keyed by the marker's id within the module (low 16 bits of the full marker).
        switch(markerId) {
            case 1085: return "ANDROID_MESSENGER_QUICKSNAP_ARCHIVE_MSGR_QUICKSNAP_ARCHIVE_SCREEN_LOAD";
            case 2792: return "ANDROID_MESSENGER_QUICKSNAP_ARCHIVE_MSGR_QUICKSNAP_ARCHIVE_GRAPHQL";
            case 10758: return "ANDROID_MESSENGER_QUICKSNAP_ARCHIVE_MSGR_QUICKSNAP_SINGLE_ARCHIVE_SCREEN_LOAD";
            case 15485: return "ANDROID_MESSENGER_QUICKSNAP_ARCHIVE_MSGR_QUICKSNAP_ARCHIVE_SAVE";
            default: return "UNDEFINED_QPL_EVENT";
        }
    }

}
