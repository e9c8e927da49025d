package com.facebook.quicklog.identifiers;

public class AppAttestation {
    public static final short MODULE_ID = (short) 1922;

    /**
     * 0x0782 is MODULE_ID 1922; 0x175F and 0x323E are cases 5983 and 12862.
     */
    public static final int ZCA = 0x0782175f;
    public static final int ZCAV2 = 0x0782323e;

    public static String getMarkerName(int markerId) {
        // Keyed by the marker's id within the module (low 16 bits of the full marker).
        switch(markerId) {
            case 5983: return "APP_ATTESTATION_ZCA";
            case 12862: return "APP_ATTESTATION_ZCAV2";
            default: return "UNDEFINED_QPL_EVENT";
        }
    }

}
