package com.facebook.quicklog.identifiers;

public class AnimatedProfiles {
    public static final short MODULE_ID = (short) 4426;

    /**
     * 0x114A is MODULE_ID 4426; the low halves 0x0721, 0x2129 and 0x1B32 are 1825, 8489 and 6962.
     */
    public static final int SET_ANIMATED_PROFILE_VIDEO = 0x114a0721;
    public static final int GENERATE_VIDEO = 0x114a2129;
    public static final int UPLOAD_IMAGE = 0x114a1b32;

    public static String getMarkerName(int markerId) {
        // Keyed by the marker's id within the module (low 16 bits of the full marker).
        switch(markerId) {
            case 1825: return "ANIMATED_PROFILES_SET_ANIMATED_PROFILE_VIDEO";
            case 8489: return "ANIMATED_PROFILES_GENERATE_VIDEO";
            case 6962: return "ANIMATED_PROFILES_UPLOAD_IMAGE";
            default: return "UNDEFINED_QPL_EVENT";
        }
    }

}
