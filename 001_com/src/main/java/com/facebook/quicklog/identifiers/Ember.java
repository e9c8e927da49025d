/*
 * Resolves Ember marker names from 16-bit numbers, matching each against the low half of one of
 * nine int constants. All nine share the upper half 2920, equal to MODULE_ID, so only the low half
 * tells them apart.
 */
package com.facebook.quicklog.identifiers;

public class Ember {
    public static final int APP_COLD_START = 191366981;
    public static final int APP_HOT_START = 191374824;
    public static final int SCROLL_PERF = 191377479;
    public static final int HOME_TTRC = 191372201;
    public static final int PROFILE_TTRC = 191375615;
    public static final int GROUP_TTRC = 191378828;
    public static final int PERMALINK_TTRC = 191378538;
    public static final int NOTIFICATIONS_TTRC = 191369391;
    public static final int ANDROID_UNEXPECTED_EVENT = 191366537;
    public static final short MODULE_ID = 2920;

    public static String getMarkerName(int markerId) {
        switch (markerId) {
            // APP_COLD_START is 191366981 = 191365120 + 1861, so 1861 yields EMBER_APP_COLD_START,
            // and passing 191366981 unchanged falls to the default.
            case APP_COLD_START & 0xFFFF:
                return "EMBER_APP_COLD_START";
            case APP_HOT_START & 0xFFFF:
                return "EMBER_APP_HOT_START";
            case SCROLL_PERF & 0xFFFF:
                return "EMBER_SCROLL_PERF";
            case HOME_TTRC & 0xFFFF:
                return "EMBER_HOME_TTRC";
            case PROFILE_TTRC & 0xFFFF:
                return "EMBER_PROFILE_TTRC";
            case GROUP_TTRC & 0xFFFF:
                return "EMBER_GROUP_TTRC";
            case PERMALINK_TTRC & 0xFFFF:
                return "EMBER_PERMALINK_TTRC";
            case NOTIFICATIONS_TTRC & 0xFFFF:
                return "EMBER_NOTIFICATIONS_TTRC";
            case ANDROID_UNEXPECTED_EVENT & 0xFFFF:
                return "EMBER_ANDROID_UNEXPECTED_EVENT";
            // Any number not listed, including one from another module's range, returns this fixed
            // string rather than null.
            default:
                return "UNDEFINED_QPL_EVENT";
        }
    }
}
