/*
 * Declares thirteen marker constants for one module, eight of them deprecated, and maps each lower
 * 16-bit id back to a name. Every constant carries 0x1fd2, which is MODULE_ID 8146, in its upper
 * half, while getMarkerName expects only the lower half. Deprecated markers keep their cases, so
 * lookup still covers all thirteen constants.
 */
package com.facebook.quicklog.identifiers;

public class BizappAndroidInfrastructure {
    public static final short MODULE_ID = (short) 8146;

    public static final int BIZAPP_ANDROID_NEW_SYNC_PATH_MISSING_MESSAGES = 0x1fd204a0;
    @Deprecated public static final int ALL_PRESENCE_FETCH = 0x1fd2371a;
    public static final int CACHE_OPERATION = 0x1fd20deb;
    @Deprecated public static final int DUPLICATE_ASSET_DELIVERU = 0x1fd23d14;
    @Deprecated public static final int SINGLE_PRESENCE_FETCH = 0x1fd229dc;
    public static final int BIZAPP_ANDROID_NEW_SYNC_PATH = 0x1fd22b02;

    public static final int BACKGROUND_CACHE_WRITE = 0x1fd20fb5;
    @Deprecated public static final int UNEXPECTED_ERROR_STATE = 0x1fd20ef2;
    @Deprecated public static final int SKINNY_ASSETS_FETCH = 0x1fd21a9d;
    @Deprecated public static final int RECENT_ADS_COMPONENT_STATE = 0x1fd220f1;
    @Deprecated public static final int ASSET_PREFETCH  = 0x1fd225de;
    @Deprecated public static final int ASSET_CACHE_WRITE = 0x1fd2098b;
    public static final int ERROR_REMEDIATION = 0x1fd2362e;

    /**
     * Cases do not follow declaration order: the two sync-path markers come last, e.g. 0x1fd22b02
     * gives 0x2b02 = 11010 and 0x1fd204a0 gives 0x04a0 = 1184.
     */
    public static String getMarkerName(int markerId) {
        // Keyed by the marker's id within the module (low 16 bits of the full marker).
        switch(markerId) {
            case 14106: return "BIZAPP_ANDROID_INFRASTRUCTURE_ALL_PRESENCE_FETCH";
            case 3563: return "BIZAPP_ANDROID_INFRASTRUCTURE_CACHE_OPERATION";
            case 15636: return "BIZAPP_ANDROID_INFRASTRUCTURE_DUPLICATE_ASSET_DELIVERU";
            case 10716: return "BIZAPP_ANDROID_INFRASTRUCTURE_SINGLE_PRESENCE_FETCH";
            case 4021: return "BIZAPP_ANDROID_INFRASTRUCTURE_BACKGROUND_CACHE_WRITE";
            case 3826: return "BIZAPP_ANDROID_INFRASTRUCTURE_UNEXPECTED_ERROR_STATE";
            case 6813: return "BIZAPP_ANDROID_INFRASTRUCTURE_SKINNY_ASSETS_FETCH";
            case 8433: return "BIZAPP_ANDROID_INFRASTRUCTURE_RECENT_ADS_COMPONENT_STATE";
            case 9694: return "BIZAPP_ANDROID_INFRASTRUCTURE_ASSET_PREFETCH";
            case 2443:  return "BIZAPP_ANDROID_INFRASTRUCTURE_ASSET_CACHE_WRITE";
            // ERROR_REMEDIATION's low half 0x362e = 13870 must stay distinct from every other case
            // here, since a duplicate case label would not compile.
            case 13870: return "BIZAPP_ANDROID_INFRASTRUCTURE_ERROR_REMEDIATION";

            case 11010: return "BIZAPP_ANDROID_INFRASTRUCTURE_BIZAPP_ANDROID_NEW_SYNC_PATH";
            case 1184: return "BIZAPP_ANDROID_INFRASTRUCTURE_BIZAPP_ANDROID_NEW_SYNC_PATH_MISSING_MESSAGES";

            default: return "UNDEFINED_QPL_EVENT";
        }
    }

}
