/*
 * Turns the low 16 bits of a CRM alerts marker into its name. For example, 1275 (402851067 minus
 * 6147 × 65536) gives CRM_ALERTS_ALERT_RESOLUTION, and any other value, including a full constant,
 * gives UNDEFINED_QPL_EVENT.
 */
package com.facebook.quicklog.identifiers;

public class CrmAlerts {
    public static final int ALERT_RESOLUTION = 402851067;
    public static final int ALERT_REGISTRATION = 402865193;
    public static final short MODULE_ID = 6147;

    public static String getMarkerName(int markerId) {
        switch (markerId) {
            case ALERT_RESOLUTION & 0xFFFF:
                return "CRM_ALERTS_ALERT_RESOLUTION";
            case ALERT_REGISTRATION & 0xFFFF:
                return "CRM_ALERTS_ALERT_REGISTRATION";
            default:
                return "UNDEFINED_QPL_EVENT";
        }
    }
}
