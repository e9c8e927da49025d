/*
 * Maps a 16-bit marker number back to a readable name for the creator tools module by matching it
 * against the low half of each int constant declared here. Every constant below lies in the range
 * whose upper 16 bits equal MODULE_ID (1254), so each full value is 1254 × 65536 plus a short
 * number.
 */
package com.facebook.quicklog.identifiers;

public class CreatorTools {
    public static final int CREATIVE_PRODUCER_FETCHING = 82187058;
    public static final int CREATIVE_PRODUCER_PROCESSING = 82187714;
    public static final int CREATIVE_PRODUCER_UPLOADING = 82196290;
    public static final int FACE_MODEL_DOWNLOAD = 82188930;
    public static final int SMART_CROP = 82188994;
    public static final int VIBE_EDITING_PROCESSING_LATENCY = 82196300;
    public static final int VIBE_EDITING_OPTIMISTIC_UPLOAD = 82197141;
    public static final int VIBE_EDITING_LATENCY_ESTIMATE = 82197418;
    public static final int TH_AUDIO_TRANSCRIPTION_SERVICE = 82186445;
    public static final int AUDIO_SYNC = 82187145;
    public static final short MODULE_ID = 1254;

    /**
     * Expects only the low 16 bits. 82187058 is 82182144 + 4914, so getMarkerName(4914) returns
     * CREATOR_TOOLS_CREATIVE_PRODUCER_FETCHING, while passing 82187058 itself matches no case and
     * yields UNDEFINED_QPL_EVENT.
     */
    public static String getMarkerName(int markerId) {
        switch (markerId) {
            // Case labels must be distinct constants, so a new marker whose low 16 bits equal an
            // existing one stops the switch from compiling.
            case CREATIVE_PRODUCER_FETCHING & 0xFFFF:
                return "CREATOR_TOOLS_CREATIVE_PRODUCER_FETCHING";
            case CREATIVE_PRODUCER_PROCESSING & 0xFFFF:
                return "CREATOR_TOOLS_CREATIVE_PRODUCER_PROCESSING";
            case CREATIVE_PRODUCER_UPLOADING & 0xFFFF:
                return "CREATOR_TOOLS_CREATIVE_PRODUCER_UPLOADING";
            case FACE_MODEL_DOWNLOAD & 0xFFFF:
                return "CREATOR_TOOLS_FACE_MODEL_DOWNLOAD";
            case SMART_CROP & 0xFFFF:
                return "CREATOR_TOOLS_SMART_CROP";
            case VIBE_EDITING_PROCESSING_LATENCY & 0xFFFF:
                return "CREATOR_TOOLS_VIBE_EDITING_PROCESSING_LATENCY";
            case VIBE_EDITING_OPTIMISTIC_UPLOAD & 0xFFFF:
                return "CREATOR_TOOLS_VIBE_EDITING_OPTIMISTIC_UPLOAD";
            case VIBE_EDITING_LATENCY_ESTIMATE & 0xFFFF:
                return "CREATOR_TOOLS_VIBE_EDITING_LATENCY_ESTIMATE";
            case TH_AUDIO_TRANSCRIPTION_SERVICE & 0xFFFF:
                return "CREATOR_TOOLS_TH_AUDIO_TRANSCRIPTION_SERVICE";
            case AUDIO_SYNC & 0xFFFF:
                return "CREATOR_TOOLS_AUDIO_SYNC";
            default:
                return "UNDEFINED_QPL_EVENT";
        }
    }
}
