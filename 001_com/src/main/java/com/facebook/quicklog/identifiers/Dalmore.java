/*
 * Looks up Dalmore marker names from the low 16 bits of six int markers whose upper 16 bits all
 * equal MODULE_ID (10130). Input that matches none of them gives UNDEFINED_QPL_EVENT.
 */
package com.facebook.quicklog.identifiers;

public class Dalmore {

    public static final int RUNTIME_FIRST_FRAME_LATENCY = 663894852;
    public static final int ENTITY_RENDERER_INSTANCE_FIRST_FRAME_LATENCY = 663896002;
    public static final int CODEC_AVATAR_DOWNLOAD = 663882931;
    public static final int CONNECT_TO_FIRST_FRAME = 663894931;
    public static final int CODEC_AVATAR_DECRYPT = 663887777;
    public static final int CLOUD_ENCODERS_GRAVITY = 663891812;
    public static final short MODULE_ID = 10130;

    public static String getMarkerName(int markerId) {
        switch (markerId) {
            // 663894852 − 10130 × 65536 = 15172, so getMarkerName(15172) yields
            // DALMORE_RUNTIME_FIRST_FRAME_LATENCY, whereas the unmasked 663894852 matches nothing.
            case RUNTIME_FIRST_FRAME_LATENCY & 0xFFFF:
                return "DALMORE_RUNTIME_FIRST_FRAME_LATENCY";
            case ENTITY_RENDERER_INSTANCE_FIRST_FRAME_LATENCY & 0xFFFF:
                return "DALMORE_ENTITY_RENDERER_INSTANCE_FIRST_FRAME_LATENCY";
            // New markers must keep low halves distinct from these six, or the switch no longer
            // compiles.
            case CODEC_AVATAR_DOWNLOAD & 0xFFFF:
                return "DALMORE_CODEC_AVATAR_DOWNLOAD";
            case CONNECT_TO_FIRST_FRAME & 0xFFFF:
                return "DALMORE_CONNECT_TO_FIRST_FRAME";
            case CODEC_AVATAR_DECRYPT & 0xFFFF:
                return "DALMORE_CODEC_AVATAR_DECRYPT";
            case CLOUD_ENCODERS_GRAVITY & 0xFFFF:
                return "DALMORE_CLOUD_ENCODERS_GRAVITY";
            default:
                return "UNDEFINED_QPL_EVENT";
        }
    }
}
