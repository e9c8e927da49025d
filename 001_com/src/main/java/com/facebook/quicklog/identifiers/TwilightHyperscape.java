/*
 * Holds marker identifiers for one logging module as int constants, and maps short marker numbers
 * to readable names. Each constant equals MODULE_ID times 65536 plus the case number that
 * getMarkerName lists for it. For example, 11473 × 65536 = 751894528, and adding 2712 gives
 * TUTORIAL, 751897240.
 */
package com.facebook.quicklog.identifiers;

public class TwilightHyperscape {
    public static final short MODULE_ID = 11473;

    /**
     * Deprecated markers still keep their cases in getMarkerName, so their names still resolve.
     */
    @Deprecated
    public static final int TUTORIAL = 751897240;
    @Deprecated
    public static final int RECORDING_ENT_CREATION = 751898152;
    public static final int UPLOAD_START = 751898908;
    @Deprecated
    public static final int ENTRY = 751900879;
    public static final int NOTIFICATION = 751901556;
    public static final int UPLOAD_END = 751904486;
    public static final int CAPTURE_END = 751904083;
    @Deprecated
    public static final int DELETE = 751903338;
    public static final int CAPTURE_START = 751908196;
    @Deprecated
    public static final int CAPTURE = 751910430;
    public static final int SURVEY_UPLOAD_SUBMIT = 751908026;
    @Deprecated
    public static final int UPLOAD = 751907527;

    /**
     * Switches on the short number, not the full constant, and prefixes each name with
     * TWILIGHT_HYPERSCAPE_; for 4380 it returns TWILIGHT_HYPERSCAPE_UPLOAD_START.
     */
    public static String getMarkerName(int markerId) {
        switch (markerId) {
            case 2712:
                return "TWILIGHT_HYPERSCAPE_TUTORIAL";
            case 3624:
                return "TWILIGHT_HYPERSCAPE_RECORDING_ENT_CREATION";
            case 4380:
                return "TWILIGHT_HYPERSCAPE_UPLOAD_START";
            case 6351:
                return "TWILIGHT_HYPERSCAPE_ENTRY";
            case 7028:
                return "TWILIGHT_HYPERSCAPE_NOTIFICATION";
            case 9555:
                return "TWILIGHT_HYPERSCAPE_CAPTURE_END";
            case 9958:
                return "TWILIGHT_HYPERSCAPE_UPLOAD_END";
            case 13668:
                return "TWILIGHT_HYPERSCAPE_CAPTURE_START";
            case 15902:
                return "TWILIGHT_HYPERSCAPE_CAPTURE";
            case 12999:
                return "TWILIGHT_HYPERSCAPE_UPLOAD";
            case 13498:
                return "TWILIGHT_HYPERSCAPE_SURVEY_UPLOAD_SUBMIT";
            case 8810:
                return "TWILIGHT_HYPERSCAPE_DELETE";
            // A number with no case, such as a negative one, returns this fixed string instead of
            // throwing.
            default:
                return "UNDEFINED_QPL_EVENT";
        }
    }
}
