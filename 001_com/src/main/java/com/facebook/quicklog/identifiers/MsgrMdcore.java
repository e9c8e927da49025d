/*
 * Holds the fixed integer marker ids of one QuickLog module and turns a module-local id back into
 * a readable marker name. Each full marker constant equals MODULE_ID shifted left 16 bits plus a
 * local id, so the high half identifies the module and the low half the event. getMarkerName
 * switches on that low half and returns the module prefix joined to the constant's own name, or
 * UNDEFINED_QPL_EVENT for anything it does not list. No state is kept, so calls can come in any
 * order.
 */
package com.facebook.quicklog.identifiers;

/**
 * Marker id constants for the MSGR_MDCORE QuickLog module.
 */
public class MsgrMdcore {

  /**
   * Forms the high 16 bits of every marker constant below: 8462 * 65536 = 554565632, the base each
   * local id is added to. If this changes, every constant must be recomputed, or none of them will
   * line up with the cases in getMarkerName.
   */
  public static final short MODULE_ID = 8462;

  /**
   * Deprecated markers keep their values and their switch cases, so older ids seen in logs still
   * resolve to a name.
   */
  @Deprecated
  public static final int MDCORE_SYNC_TRIGGER = 554567206;

  /**
   * Worked split: 554567058 - 554565632 = 1426, the local id that getMarkerName maps to
   * MSGR_MDCORE_MDCORE_NETWORK_LOAD_THREAD.
   */
  public static final int MDCORE_NETWORK_LOAD_THREAD = 554567058;

  @Deprecated
  public static final int TPQ_DESERIALIZATION_FAILED = 554571424;

  @Deprecated
  public static final int MDCORE_REQUEST_CALLBACK = 554574354;

  public static final int MDCORE_BOOTSTRAP = 554571703;

  public static final int MUTATION_MISSING_EXTRAS = 554569765;

  public static final int E2EE_MPS_DELTA_DELIVERY = 554569275;

  public static final int DELTA_RECEIVED_WITH_INCORRECT_SYNC_GROUP = 554574833;
  @Deprecated
  public static final int MDCORE_FETCH_AUTHORITATIVE_THREAD = 554580147;

  public static final int USE_BEFORE_INIT_ERROR = 554568130;

  public static final int MISSING_THREAD_SUBTYPE = 554567261;

  @Deprecated
  public static final int MDCORE_SYNC_REQUEST_QUEUED = 554570002;

  public static final int MDCORE_MESSAGE_LIST_CONSISTENCY_CHECKER = 554572334;

  @Deprecated
  public static final int MDCORE_NETWORK_LOAD_FOLDER = 554577682;

  public static final int MPS_READ_API = 554573424;

  public static final int TPQ_RETURNED_NULL_THREAD = 554577246;

  @Deprecated
  public static final int TPQ_SUBSCRIBER_UNEXPECTED_ERROR = 554575566;

  public static final int LEGACY_MSYS_MESSAGE_READ = 554576957;

  public static final int MUTATION_MANAGER = 554577084;

  public static final int MDCORE_SYNC_ENGINE_FATAL_ERROR = 554570342;

  @Deprecated
  public static final int MDCORE_RESNAPSHOT_REQUEST = 554581834;

  @Deprecated
  public static final int MDCORE_RESNAPSHOT_QUEUED = 554574900;

  public static final int UNEXPECTED_THREAD_SYNC_GROUP_CHANGE = 554580854;

  public static final int MDCORE_SYNC_ENGINE_ROUTER_DUPLICATE_REGISTRATION = 554572420;

  @Deprecated
  public static final int MDCORE_SYNC_SESSION = 554577362;

  @Deprecated
  public static final int MDCORE_IRIS_SUBSCRIBE = 554575292;

  @Deprecated
  public static final int MDCORE_IRIS_UNSUBSCRIBE = 554581874;

  @Deprecated
  public static final int MDCORE_DELTA_SYNC = 554579892;

  public static final int MDCORE_CONSISTENCY_CHECKER = 554567767;

  public static final int MDCORE_MSG_CONSISTENCY_CHECKER = 554573046;

  @Deprecated
  public static final int MDCORE_SEQ_ID_MISMATCH = 554574142;

  public static final int NO_FBID_FOR_MUTATION = 554567449;

  @Deprecated
  public static final int NO_FBID_FOR_SUBSCRIPTION = 554579721;

  public static final int THREAD_MATCH_WITH_INCORRECT_SYNC_GROUP = 554573271;

  /**
   * A new marker needs both a constant here and a matching case in getMarkerName; without the
   * case, its name resolves to UNDEFINED_QPL_EVENT.
   */
  public static final int MDCORE_E2EE_UNEXPECTED_EVENT = 554579219;

  // Takes the marker id within this module (the low 16 bits of the full marker constant).
  public static String getMarkerName(int eventId) {
    // Passing a full constant such as MDCORE_SYNC_TRIGGER (554567206) matches no case, since every
    // case is below 65536, so it yields the default. Callers must pass 554567206 - 554565632 =
    // 1574 instead.
    switch (eventId) {
      case 1574:
        return "MSGR_MDCORE_MDCORE_SYNC_TRIGGER";
      case 1426:
        return "MSGR_MDCORE_MDCORE_NETWORK_LOAD_THREAD";
      case 5792:
        return "MSGR_MDCORE_TPQ_DESERIALIZATION_FAILED";
      case 8722:
        return "MSGR_MDCORE_MDCORE_REQUEST_CALLBACK";
      case 6071:
        return "MSGR_MDCORE_MDCORE_BOOTSTRAP";
      case 4133:
        return "MSGR_MDCORE_MUTATION_MISSING_EXTRAS";
      case 3643:
        return "MSGR_MDCORE_E2EE_MPS_DELTA_DELIVERY";
      case 9201:
        return "MSGR_MDCORE_DELTA_RECEIVED_WITH_INCORRECT_SYNC_GROUP";
      case 2498:
        return "MSGR_MDCORE_USE_BEFORE_INIT_ERROR";
      case 1629:
        return "MSGR_MDCORE_MISSING_THREAD_SUBTYPE";
      case 4370:
        return "MSGR_MDCORE_MDCORE_SYNC_REQUEST_QUEUED";
      case 6702:
        return "MSGR_MDCORE_MDCORE_MESSAGE_LIST_CONSISTENCY_CHECKER";
      case 12050:
        return "MSGR_MDCORE_MDCORE_NETWORK_LOAD_FOLDER";
      case 7792:
        return "MSGR_MDCORE_MPS_READ_API";
      case 11614:
        return "MSGR_MDCORE_TPQ_RETURNED_NULL_THREAD";
      case 9934:
        return "MSGR_MDCORE_TPQ_SUBSCRIBER_UNEXPECTED_ERROR";
      case 11325:
        return "MSGR_MDCORE_LEGACY_MSYS_MESSAGE_READ";
      case 11452:
        return "MSGR_MDCORE_MUTATION_MANAGER";
      case 4710:
        return "MSGR_MDCORE_MDCORE_SYNC_ENGINE_FATAL_ERROR";
      case 16202:
        return "MSGR_MDCORE_MDCORE_RESNAPSHOT_REQUEST";
      case 9268:
        return "MSGR_MDCORE_MDCORE_RESNAPSHOT_QUEUED";
      case 15222:
        return "MSGR_MDCORE_UNEXPECTED_THREAD_SYNC_GROUP_CHANGE";
      case 6788:
        return "MSGR_MDCORE_MDCORE_SYNC_ENGINE_ROUTER_DUPLICATE_REGISTRATION";
      case 11730:
        return "MSGR_MDCORE_MDCORE_SYNC_SESSION";
      case 9660:
        return "MSGR_MDCORE_MDCORE_IRIS_SUBSCRIBE";
      case 16242:
        return "MSGR_MDCORE_MDCORE_IRIS_UNSUBSCRIBE";
      case 14260:
        return "MSGR_MDCORE_MDCORE_DELTA_SYNC";
      case 2135:
        return "MSGR_MDCORE_MDCORE_CONSISTENCY_CHECKER";
      case 7414:
        return "MSGR_MDCORE_MDCORE_MSG_CONSISTENCY_CHECKER";
      case 8510:
        return "MSGR_MDCORE_MDCORE_SEQ_ID_MISMATCH";
      case 1817:
        return "MSGR_MDCORE_NO_FBID_FOR_MUTATION";
      case 14089:
        return "MSGR_MDCORE_NO_FBID_FOR_SUBSCRIPTION";
      case 7639:
        return "MSGR_MDCORE_THREAD_MATCH_WITH_INCORRECT_SYNC_GROUP";
      // Case order has no effect on lookup; this id, 554580147 - 554565632 = 14515, belongs to
      // MDCORE_FETCH_AUTHORITATIVE_THREAD.
      case 14515:
        return "MSGR_MDCORE_MDCORE_FETCH_AUTHORITATIVE_THREAD";
      case 13587:
        return "MSGR_MDCORE_MDCORE_E2EE_UNEXPECTED_EVENT";
      // Covers ids from other modules and any unknown value, including 0 and negatives, without
      // throwing.
      default:
        return "UNDEFINED_QPL_EVENT";
    }
  }
}
