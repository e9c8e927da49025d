package com.facebook.quicklog.identifiers;

public class BaselProjects {
    public static final short MODULE_ID = (short) 2688;

    /**
     * 0x0A80 is MODULE_ID 2688; the low halves 0x055C and 0x05B6 are 1372 and 1462.
     */
    public static final int LOAD_PROJECTS = 0x0a80055c;
    public static final int DRAFT_SAVE = 0x0a8005b6;

    public static String getMarkerName(int markerId) {
        // Keyed by the marker's id within the module (low 16 bits of the full marker).
        switch(markerId) {
            case 1372: return "BASEL_PROJECTS_LOAD_PROJECTS";
            case 1462: return "BASEL_PROJECTS_DRAFT_SAVE";
            default: return "UNDEFINED_QPL_EVENT";
        }
    }

}
