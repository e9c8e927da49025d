/*
 * Resolves customer support marker numbers to names. Each full int constant is MODULE_ID (10982)
 * times 65536 plus a short number, and getMarkerName compares its argument with that short number
 * only. A caller therefore strips the upper half before lookup, and the method never checks which
 * module the value came from.
 */
package com.facebook.quicklog.identifiers;

public class CustomerSupport {
    public static final int LIVE_CHAT_FLOW = 719725544;
    public static final int GEN_CHAT_BUTTON = 719726105;
    public static final int CHATBOT_TO_CHATBOT_TRANSFER = 719727139;
    public static final int CREATE_CASE = 719717977;
    public static final int LIVE_CHAT_FLOW_STEPS = 719720179;
    public static final int CHAT_THREAD_LOAD = 719732272;
    public static final int TRANSFER_TO_AGENT = 719729993;
    public static final int CLICK_CHAT_BUTTON = 719732099;
    public static final int CHAT_OPTION_AVAILABLE_EVENT = 719722175;
    public static final int SUPPORT_INBOX_TTRC_ANDROID = 719722523;
    public static final int CLICK_CHAT_BUTTON_SERVER = 719723930;
    public static final int TICKET_ASSIGNMENT_ATTEMPT = 719719254;
    public static final int HELP_TRAY_FETCH_DETECTED_ISSUES = 719719704;
    /**
     * MODULE_ID sits among the marker fields, but as a plain static constant its position has no
     * effect. 10982 × 65536 = 719716352 is the upper half every marker here shares.
     */
    public static final short MODULE_ID = 10982;
    public static final int SUPPORT_INBOX_ITEM_CLICK = 719731132;
    public static final int SUPPORT_RESOLUTION_PLATFORM_REQUEST = 719728529;

    /**
     * Silences a complexity warning raised by the fifteen-way switch and has no effect on the
     * lookup itself.
     */
    @SuppressWarnings("CyclomaticComplexity")
    public static String getMarkerName(int markerId) {
        switch (markerId) {
            // LIVE_CHAT_FLOW is 719725544, and 719725544 − 719716352 = 9192, so
            // getMarkerName(9192) returns CUSTOMER_SUPPORT_LIVE_CHAT_FLOW.
            case LIVE_CHAT_FLOW & 0xFFFF:
                return "CUSTOMER_SUPPORT_LIVE_CHAT_FLOW";
            case GEN_CHAT_BUTTON & 0xFFFF:
                return "CUSTOMER_SUPPORT_GEN_CHAT_BUTTON";
            case CHATBOT_TO_CHATBOT_TRANSFER & 0xFFFF:
                return "CUSTOMER_SUPPORT_CHATBOT_TO_CHATBOT_TRANSFER";
            case CREATE_CASE & 0xFFFF:
                return "CUSTOMER_SUPPORT_CREATE_CASE";
            case LIVE_CHAT_FLOW_STEPS & 0xFFFF:
                return "CUSTOMER_SUPPORT_LIVE_CHAT_FLOW_STEPS";
            case CHAT_THREAD_LOAD & 0xFFFF:
                return "CUSTOMER_SUPPORT_CHAT_THREAD_LOAD";
            case TRANSFER_TO_AGENT & 0xFFFF:
                return "CUSTOMER_SUPPORT_TRANSFER_TO_AGENT";
            case CLICK_CHAT_BUTTON & 0xFFFF:
                return "CUSTOMER_SUPPORT_CLICK_CHAT_BUTTON";
            case CHAT_OPTION_AVAILABLE_EVENT & 0xFFFF:
                return "CUSTOMER_SUPPORT_CHAT_OPTION_AVAILABLE_EVENT";
            case SUPPORT_INBOX_TTRC_ANDROID & 0xFFFF:
                return "CUSTOMER_SUPPORT_SUPPORT_INBOX_TTRC_ANDROID";
            case CLICK_CHAT_BUTTON_SERVER & 0xFFFF:
                return "CUSTOMER_SUPPORT_CLICK_CHAT_BUTTON_SERVER";
            case TICKET_ASSIGNMENT_ATTEMPT & 0xFFFF:
                return "CUSTOMER_SUPPORT_TICKET_ASSIGNMENT_ATTEMPT";
            case HELP_TRAY_FETCH_DETECTED_ISSUES & 0xFFFF:
                return "CUSTOMER_SUPPORT_HELP_TRAY_FETCH_DETECTED_ISSUES";
            case SUPPORT_INBOX_ITEM_CLICK & 0xFFFF:
                return "CUSTOMER_SUPPORT_SUPPORT_INBOX_ITEM_CLICK";
            case SUPPORT_RESOLUTION_PLATFORM_REQUEST & 0xFFFF:
                return "CUSTOMER_SUPPORT_SUPPORT_RESOLUTION_PLATFORM_REQUEST";
            // Unknown numbers, negative values and unmasked full IDs such as 719717977 all land
            // here, so the result is never null.
            default:
                return "UNDEFINED_QPL_EVENT";
        }
    }
}
