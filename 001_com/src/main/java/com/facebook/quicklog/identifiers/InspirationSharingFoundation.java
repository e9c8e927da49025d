/*
 * Lists the event ids of one logging module and maps each module-local id back to its event name.
 * Every int constant equals MODULE_ID times 65536 plus a local id below 65536. Its high 16 bits
 * therefore give the module, and its low 16 bits are the case label that getMarkerName matches.
 * Deprecated constants keep their cases, so events still recorded under them resolve to names. A
 * full constant passed without masking is always above 65535 and never matches a case.
 */
package com.facebook.quicklog.identifiers;

/** IDs for InspirationSharingFoundation */
public class InspirationSharingFoundation {
  /**
   * Base for every constant below: 5113 * 65536 = 335085568. Subtracting it from any constant
   * gives that constant's case label in getMarkerName.
   */
  public static final short MODULE_ID = 5113;

  /**
   * 335086789 - 335085568 = 1221, which case 1221 matches.
   */
  public static final int RECOMMENDATION_IMPRESSION_DELIVERY = 335086789;

  /**
   * Deprecated but still resolvable: 335086746 - 335085568 = 1178, so getMarkerName keeps
   * returning the cache-clear name for events logged under it.
   */
  @Deprecated
  public static final int CACHE_CLEAR = 335086746; /* deprecated */

  /**
   * Declaration order is not numeric order: this local id is 2029, while MEDIA_PROVIDER below is
   * 1946.
   */
  public static final int TAP_EDIT_PREVIEW = 335087597;

  public static final int MEDIA_PROVIDER = 335087514;

  @Deprecated
  public static final int CACHE_READ = 335087631; /* deprecated */

  /**
   * Local id 2068 is only five above CACHE_READ's 2063. A new constant needs a low id not used
   * here, because a repeated case label would stop getMarkerName from compiling.
   */
  public static final int ADVANCED_PRO_SECONDARY_PIPELINE = 335087636;

  public static final int RETRY_API_PERF = 335087833;

  public static final int MEDIA_DELETION_SYNC = 335088232;

  /**
   * Local id 8061, from 335093629 - 335085568.
   */
  public static final int MEDIA_VALIDATOR = 335093629;

  public static final int EMP_VVP_LIFECYCLE = 335094745;

  public static final int MODEL_RUNNER_AUDIO_EXTRACTION_PERF = 335088270;

  public static final int MEDIA_INSIGHTS_CLEAR_STORAGE_WORKER = 335088766;

  public static final int MEDIA_PREVIEW_TEARDOWN = 335090221;

  /**
   * Local id 9402, only three above SINGLE_MEDIA_POST_PROCESS's 9399, so check nearby values
   * before picking a new one.
   */
  public static final int ADVANCED_PRO_PIPELINE = 335094970;

  public static final int PREFETCH_ACTUAL_RESOLVE = 335091314;

  public static final int UEG_BURNT_MEDIA_EXPORT = 335093837;

  public static final int SINGLE_MEDIA_POST_PROCESS = 335094967;

  public static final int SINGLE_MEDIA_PROCESS = 335095036;

  /**
   * Deprecated; its local id 5927 still has a case, so events logged under it keep their name.
   */
  @Deprecated
  public static final int HIDE_A_REC = 335091495; /* deprecated */

  public static final int SIGNAL_EXTRACTION_PERF = 335098702;

  /**
   * Local id 15604. All local ids here fall between 1178 and 16132, well under the 65535 limit of
   * the low 16 bits.
   */
  public static final int MEDIA_SCAN_PERF = 335101172;

  public static final int RECOMMENDATION_PRE_PROCESSOR = 335098289;

  @Deprecated
  public static final int CACHE_WRITE = 335096891; /* deprecated */

  /**
   * 335101669 - 335085568 = 16101.
   */
  public static final int MEDIA_RESOLVER = 335101669;

  public static final int MODEL_DOWNLOADER_PERF = 335095714;

  public static final int PREFETCHER_INITIAL_RESOLVE = 335098411;

  public static final int MEDIA_LOCATION_RESOLVING = 335099416;

  @Deprecated
  public static final int VIDEO_METADATA_UPLOAD = 335099267; /* deprecated */

  public static final int MODEL_RUNNER_PERF = 335099834;

  public static final int MEDIA_RESOLVING_CRMC = 335099243;

  public static final int AFTER_SHARING_UPSELL_IMPRESSION = 335090955;

  /**
   * Highest local id in the module, 16132.
   */
  public static final int USE_CASES_CARD_RENDERING = 335101700;

  public static final int SINGLE_MEDIA_USS_EDIT_PREPROCESSING = 335091256;

  public static final int POG_THUMBNAIL_TTRC = 335091746;

  @Deprecated
  public static final int RECOMMENDATION_PREVIEW_ACCURACY = 335095222; /* deprecated */

  @Deprecated
  public static final int POG_VALIDATION = 335095948; /* deprecated */

  public static final int SECONDARY_MODEL_MEDIA_POST_PROCESS = 335095893;

  /**
   * Local id 1262, among the smallest here after 1178 and 1221.
   */
  public static final int ATS_MIDCARD_LOAD = 335086830;

  public static final int RECOMMENDATION_PRE_PROCESSOR_JOB_ENQUEUE_PERF = 335095529;

  public static final int SINGLE_VIDEO_PROCESSING_PIPELINE = 335092157;

  /**
   * Local id 1784, from 335087352 - 335085568.
   */
  public static final int MODEL_RUNNER_VIDEO_FRAME_EXTRACTION_PERF = 335087352;

  public static final int ADVANCED_PRO_SECONDARY_PIPELINE_MODEL = 335097125;

  public static final int SINGLE_MEDIA_UPLOAD = 335096011;

  public static final int ADVANCED_PRO_HANDSHAKE = 335098661;

  public static final int MEDIA_COUNT_UPLOAD = 335096470;

  @Deprecated
  public static final int MUSIC_LYRICS_PRE_UEG_DOWNLOAD = 335101306; /* deprecated */

  /**
   * Deprecated; local id 15810, still mapped by getMarkerName.
   */
  @Deprecated
  public static final int SINGLE_MEDIA_FETCH = 335101378; /* deprecated */

  public static final int MODEL_INFERENCE_PERF = 335090838;

  @Deprecated
  public static final int POG_RESOLVING = 335097269; /* deprecated */

  @Deprecated
  public static final int PHOTO_TO_VIDEO_LOADING = 335094354; /* deprecated */

  /**
   * Local id 14827.
   */
  public static final int EXTENDED_MEDIA_INSIGHTS = 335100395;

  /**
   * Local id 7968, the last case before the default.
   */
  public static final int MODEL_RUNNER_VIDEO_PROCESSOR_PERF = 335093536;

  /**
   * Finds the name by switching on the local id. Each returned string is the module prefix plus
   * the constant's name. Java rejects duplicate case labels, so one id never yields two names.
   */
  public static String getMarkerName(int markerId) {
    // markerId is the id within this module (low 16 bits), not the full constant.
    switch (markerId) {
      // Cases follow the constants' declaration order, which has no effect on matching.
      case 1221:
        return "INSPIRATION_SHARING_FOUNDATION_RECOMMENDATION_IMPRESSION_DELIVERY";
      case 1178:
        return "INSPIRATION_SHARING_FOUNDATION_CACHE_CLEAR";
      case 2029:
        return "INSPIRATION_SHARING_FOUNDATION_TAP_EDIT_PREVIEW";
      case 1946:
        return "INSPIRATION_SHARING_FOUNDATION_MEDIA_PROVIDER";
      case 2063:
        return "INSPIRATION_SHARING_FOUNDATION_CACHE_READ";
      case 2068:
        return "INSPIRATION_SHARING_FOUNDATION_ADVANCED_PRO_SECONDARY_PIPELINE";
      case 2265:
        return "INSPIRATION_SHARING_FOUNDATION_RETRY_API_PERF";
      case 2664:
        return "INSPIRATION_SHARING_FOUNDATION_MEDIA_DELETION_SYNC";
      case 8061:
        return "INSPIRATION_SHARING_FOUNDATION_MEDIA_VALIDATOR";
      case 9177:
        return "INSPIRATION_SHARING_FOUNDATION_EMP_VVP_LIFECYCLE";
      case 2702:
        return "INSPIRATION_SHARING_FOUNDATION_MODEL_RUNNER_AUDIO_EXTRACTION_PERF";
      case 3198:
        return "INSPIRATION_SHARING_FOUNDATION_MEDIA_INSIGHTS_CLEAR_STORAGE_WORKER";
      case 4653:
        return "INSPIRATION_SHARING_FOUNDATION_MEDIA_PREVIEW_TEARDOWN";
      case 9402:
        return "INSPIRATION_SHARING_FOUNDATION_ADVANCED_PRO_PIPELINE";
      case 5746:
        return "INSPIRATION_SHARING_FOUNDATION_PREFETCH_ACTUAL_RESOLVE";
      case 8269:
        return "INSPIRATION_SHARING_FOUNDATION_UEG_BURNT_MEDIA_EXPORT";
      case 9399:
        return "INSPIRATION_SHARING_FOUNDATION_SINGLE_MEDIA_POST_PROCESS";
      case 9468:
        return "INSPIRATION_SHARING_FOUNDATION_SINGLE_MEDIA_PROCESS";
      // Case for the deprecated HIDE_A_REC, kept so events logged under it still map to a name.
      case 5927:
        return "INSPIRATION_SHARING_FOUNDATION_HIDE_A_REC";
      case 13134:
        return "INSPIRATION_SHARING_FOUNDATION_SIGNAL_EXTRACTION_PERF";
      case 15604:
        return "INSPIRATION_SHARING_FOUNDATION_MEDIA_SCAN_PERF";
      case 12721:
        return "INSPIRATION_SHARING_FOUNDATION_RECOMMENDATION_PRE_PROCESSOR";
      case 11323:
        return "INSPIRATION_SHARING_FOUNDATION_CACHE_WRITE";
      case 16101:
        return "INSPIRATION_SHARING_FOUNDATION_MEDIA_RESOLVER";
      case 10146:
        return "INSPIRATION_SHARING_FOUNDATION_MODEL_DOWNLOADER_PERF";
      case 12843:
        return "INSPIRATION_SHARING_FOUNDATION_PREFETCHER_INITIAL_RESOLVE";
      case 13848:
        return "INSPIRATION_SHARING_FOUNDATION_MEDIA_LOCATION_RESOLVING";
      case 13699:
        return "INSPIRATION_SHARING_FOUNDATION_VIDEO_METADATA_UPLOAD";
      case 14266:
        return "INSPIRATION_SHARING_FOUNDATION_MODEL_RUNNER_PERF";
      case 13675:
        return "INSPIRATION_SHARING_FOUNDATION_MEDIA_RESOLVING_CRMC";
      case 5387:
        return "INSPIRATION_SHARING_FOUNDATION_AFTER_SHARING_UPSELL_IMPRESSION";
      case 16132:
        return "INSPIRATION_SHARING_FOUNDATION_USE_CASES_CARD_RENDERING";
      case 5688:
        return "INSPIRATION_SHARING_FOUNDATION_SINGLE_MEDIA_USS_EDIT_PREPROCESSING";
      case 6178:
        return "INSPIRATION_SHARING_FOUNDATION_POG_THUMBNAIL_TTRC";
      case 9654:
        return "INSPIRATION_SHARING_FOUNDATION_RECOMMENDATION_PREVIEW_ACCURACY";
      case 10380:
        return "INSPIRATION_SHARING_FOUNDATION_POG_VALIDATION";
      case 10325:
        return "INSPIRATION_SHARING_FOUNDATION_SECONDARY_MODEL_MEDIA_POST_PROCESS";
      case 1262:
        return "INSPIRATION_SHARING_FOUNDATION_ATS_MIDCARD_LOAD";
      case 9961:
        return "INSPIRATION_SHARING_FOUNDATION_RECOMMENDATION_PRE_PROCESSOR_JOB_ENQUEUE_PERF";
      case 6589:
        return "INSPIRATION_SHARING_FOUNDATION_SINGLE_VIDEO_PROCESSING_PIPELINE";
      case 1784:
        return "INSPIRATION_SHARING_FOUNDATION_MODEL_RUNNER_VIDEO_FRAME_EXTRACTION_PERF";
      case 11557:
        return "INSPIRATION_SHARING_FOUNDATION_ADVANCED_PRO_SECONDARY_PIPELINE_MODEL";
      case 10443:
        return "INSPIRATION_SHARING_FOUNDATION_SINGLE_MEDIA_UPLOAD";
      case 13093:
        return "INSPIRATION_SHARING_FOUNDATION_ADVANCED_PRO_HANDSHAKE";
      case 10902:
        return "INSPIRATION_SHARING_FOUNDATION_MEDIA_COUNT_UPLOAD";
      // Deprecated MUSIC_LYRICS_PRE_UEG_DOWNLOAD, local id 15738, from 335101306 - 335085568.
      case 15738:
        return "INSPIRATION_SHARING_FOUNDATION_MUSIC_LYRICS_PRE_UEG_DOWNLOAD";
      case 15810:
        return "INSPIRATION_SHARING_FOUNDATION_SINGLE_MEDIA_FETCH";
      case 5270:
        return "INSPIRATION_SHARING_FOUNDATION_MODEL_INFERENCE_PERF";
      case 11701:
        return "INSPIRATION_SHARING_FOUNDATION_POG_RESOLVING";
      case 8786:
        return "INSPIRATION_SHARING_FOUNDATION_PHOTO_TO_VIDEO_LOADING";
      case 14827:
        return "INSPIRATION_SHARING_FOUNDATION_EXTENDED_MEDIA_INSIGHTS";
      case 7968:
        return "INSPIRATION_SHARING_FOUNDATION_MODEL_RUNNER_VIDEO_PROCESSOR_PERF";
      // Reached for ids with no case, including any full constant passed unmasked, since every
      // constant exceeds 65535 and each label is at most 16132.
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
