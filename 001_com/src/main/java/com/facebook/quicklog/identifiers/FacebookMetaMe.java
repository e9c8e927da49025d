/*
 * Returns FACEBOOK_META_ME_VOWEL_CANCEL_CONNECTING for 6446, which is 383326510 minus 5849 ×
 * 65536, and UNDEFINED_QPL_EVENT for anything else.
 */
package com.facebook.quicklog.identifiers;

public class FacebookMetaMe {
    public static final int VOWEL_CANCEL_CONNECTING = 383326510;
    public static final short MODULE_ID = 5849;

    public static String getMarkerName(int markerId) {
        switch (markerId) {
            case VOWEL_CANCEL_CONNECTING & 0xFFFF:
                return "FACEBOOK_META_ME_VOWEL_CANCEL_CONNECTING";
            default:
                return "UNDEFINED_QPL_EVENT";
        }
    }
}
