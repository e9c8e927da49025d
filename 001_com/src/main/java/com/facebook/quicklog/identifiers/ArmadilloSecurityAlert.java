/*
 * Defines four marker constants for one module and maps their low 16 bits to names. Each constant
 * starts with 0x2be7, which is MODULE_ID 11239.
 */
package com.facebook.quicklog.identifiers;

public class ArmadilloSecurityAlert {
    public static final short MODULE_ID = (short) 11239;

    /**
     * Though deprecated, its low half 0x1a2a = 6698 still has a case below, so lookups keep
     * returning its name.
     */
    @Deprecated
    public static final int ACT_DEVICE_VERIFICATION = 0x2be71a2a;
    public static final int SECURITY_ALERT_USER_FLOW = 0x2be70547;
    public static final int EAGER_FETCH_DEVICE_ID = 0x2be72366;
    public static final int REGISTRATION_TRIGGER = 0x2be73cbb;

    public static String getMarkerName(int markerId) {
        // Keyed by the marker's id within the module (low 16 bits of the full marker).
        switch(markerId) {
            case 6698: return "ARMADILLO_SECURITY_ALERT_ACT_DEVICE_VERIFICATION";
            case 1351: return "ARMADILLO_SECURITY_ALERT_SECURITY_ALERT_USER_FLOW";
            case 9062: return "ARMADILLO_SECURITY_ALERT_EAGER_FETCH_DEVICE_ID";
            case 15547: return "ARMADILLO_SECURITY_ALERT_REGISTRATION_TRIGGER";
            default: return "UNDEFINED_QPL_EVENT";
        }
    }

}
