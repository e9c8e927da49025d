/*
 * Returns DAILY_GAMES_SNACKABLE_TRIVIA_TTRC for 7299, which is 867048579 minus 13230 × 65536, and
 * UNDEFINED_QPL_EVENT for any other input.
 */
package com.facebook.quicklog.identifiers;

public class DailyGames {
    public static final int SNACKABLE_TRIVIA_TTRC = 867048579;
    public static final short MODULE_ID = 13230;

    public static String getMarkerName(int markerId) {
        switch (markerId) {
            case SNACKABLE_TRIVIA_TTRC & 0xFFFF:
                return "DAILY_GAMES_SNACKABLE_TRIVIA_TTRC";
            default:
                return "UNDEFINED_QPL_EVENT";
        }
    }
}
