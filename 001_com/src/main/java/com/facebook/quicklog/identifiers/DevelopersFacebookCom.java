/*
 * Translates the low 16 bits of four marker IDs into names. Each ID is MODULE_ID (13592) times
 * 65536 plus its short number, and unknown input gives UNDEFINED_QPL_EVENT.
 */
package com.facebook.quicklog.identifiers;

public class DevelopersFacebookCom {
    public static final int CREATE_APP_MUTATION = 890772015;
    public static final int ALL_APPS_PAGE_LOAD = 890768323;
    public static final int TOP_NAV_TABS = 890771223;
    public static final int DEV_REGISTRATION_LOAD = 890770285;
    public static final short MODULE_ID = 13592;

    public static String getMarkerName(int markerId) {
        switch (markerId) {
            // 890772015 − 890765312 = 6703, so getMarkerName(6703) returns
            // DEVELOPERS_FACEBOOK_COM_CREATE_APP_MUTATION.
            case CREATE_APP_MUTATION & 0xFFFF:
                return "DEVELOPERS_FACEBOOK_COM_CREATE_APP_MUTATION";
            case ALL_APPS_PAGE_LOAD & 0xFFFF:
                return "DEVELOPERS_FACEBOOK_COM_ALL_APPS_PAGE_LOAD";
            case TOP_NAV_TABS & 0xFFFF:
                return "DEVELOPERS_FACEBOOK_COM_TOP_NAV_TABS";
            case DEV_REGISTRATION_LOAD & 0xFFFF:
                return "DEVELOPERS_FACEBOOK_COM_DEV_REGISTRATION_LOAD";
            default:
                return "UNDEFINED_QPL_EVENT";
        }
    }
}
