/*
 * Builds marker IDs for seven music-in-ads flows from module number 15877 and one event number
 * each. It maps each event number back to a name and returns UNDEFINED_QPL_EVENT for any other
 * number.
 */
package com.facebook.quicklog.identifiers;

public class FbMusicInAds {
  public static final short MODULE_ID = 15877;

  /**
   * Example: 15877 << 16 gives 1,040,515,072, and OR with 8979 gives 1,040,524,051. That is still
   * below 2^31, so the int stays positive.
   */
  public static final int FB_FEED_NATIVE_USER_FLOW = FbMusicInAds.MODULE_ID << 16 | 8979;
  public static final int FB_FEED_VIDEO_USER_FLOW = FbMusicInAds.MODULE_ID << 16 | 7340;
  public static final int FB_WATCH_CHANNEL_SHOWREEL_USER_FLOW = FbMusicInAds.MODULE_ID << 16 | 1617;
  public static final int FB_FEED_SHOWREEL_USER_FLOW = FbMusicInAds.MODULE_ID << 16 | 2375;
  public static final int FB_REELS_SHOWREEL_USER_FLOW = FbMusicInAds.MODULE_ID << 16 | 9202;
  public static final int FB_REELS_NATIVE_USER_FLOW = FbMusicInAds.MODULE_ID << 16 | 9570;
  public static final int FB_WATCH_CHANNEL_NATIVE_USER_FLOW = FbMusicInAds.MODULE_ID << 16 | 12801;

  /**
   * The cases run in ascending number order, not the order the constants are declared. Every
   * number is distinct, so the order does not change any result.
   */
  public static String getMarkerName(int markerId) {
    switch (markerId) {
    case 1617:
      return "FB_MUSIC_IN_ADS_FB_WATCH_CHANNEL_SHOWREEL_USER_FLOW";
    case 2375:
      return "FB_MUSIC_IN_ADS_FB_FEED_SHOWREEL_USER_FLOW";
    case 7340:
      return "FB_MUSIC_IN_ADS_FB_FEED_VIDEO_USER_FLOW";
    case 8979:
      return "FB_MUSIC_IN_ADS_FB_FEED_NATIVE_USER_FLOW";
    case 9202:
      return "FB_MUSIC_IN_ADS_FB_REELS_SHOWREEL_USER_FLOW";
    case 9570:
      return "FB_MUSIC_IN_ADS_FB_REELS_NATIVE_USER_FLOW";
    case 12801:
      return "FB_MUSIC_IN_ADS_FB_WATCH_CHANNEL_NATIVE_USER_FLOW";
    default:
      return "UNDEFINED_QPL_EVENT";
    }
  }
}
