package com.facebook.quicklog.identifiers;

public class ContactImporter {
    public static final short MODULE_ID = (short) 11836;

    /**
     * 0x2E3C is MODULE_ID 11836, and the low half 0x194C is case 6476 below.
     */
    public static final int CONTACT_IMPORTER_FUNNEL = 0x2e3c194c;

    public static String getMarkerName(int markerId) {
        // Keyed by the marker's id within the module (low 16 bits of the full marker).
        switch(markerId) {
            case 6476: return "CONTACT_IMPORTER_CONTACT_IMPORTER_FUNNEL";
            default: return "UNDEFINED_QPL_EVENT";
        }
    }

}
