package com.facebook.quicklog.identifiers;

public class AndroidIpcLogging {
    public static final short MODULE_ID = 1059;

    /**
     * The high half 0x0423 is MODULE_ID 1059, and the low half 1 is the local id.
     */
    public static final int MAIN_THREAD_IPC = 0x04230001;

    public static String getMarkerName(final int markerId) {
        // Keyed by the marker's id within the module (low 16 bits of the full marker).
        switch (markerId) {
            case 1: return "ANDROID_IPC_LOGGING_MAIN_THREAD_IPC";
            default: return "UNDEFINED_QPL_EVENT";
        }
    }
}
