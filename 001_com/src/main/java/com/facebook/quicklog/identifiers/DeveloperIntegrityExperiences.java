/*
 * Maps 16158, the part of LEGACY_DEV_DOC_PAGE_LOAD left after removing 2991 × 65536, to its name,
 * and any other input to UNDEFINED_QPL_EVENT.
 */
package com.facebook.quicklog.identifiers;

public class DeveloperIntegrityExperiences {
    public static final int LEGACY_DEV_DOC_PAGE_LOAD = 196034334;
    public static final short MODULE_ID = 2991;

    public static String getMarkerName(int markerId) {
        switch (markerId) {
            case LEGACY_DEV_DOC_PAGE_LOAD & 0xFFFF:
                return "DEVELOPER_INTEGRITY_EXPERIENCES_LEGACY_DEV_DOC_PAGE_LOAD";
            default:
                return "UNDEFINED_QPL_EVENT";
        }
    }
}
