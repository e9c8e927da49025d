/*
 * Represents an error reported by the API as an IOException, so it can propagate through
 * I/O-declaring paths such as response interceptors. Both constructors store the code, server
 * message, error data and domain. The seven-argument form also stores the user title, user message
 * and trace id, which the four-argument form leaves null. The constructors compute the exception
 * message once through createErrorMessage, and the getters return the stored fields unchanged.
 */
package com.facebook.crudolib.netfb;

import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Generic exception for FB API errors.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class FbApiException extends IOException {

  /**
   * Fixed explicitly because Throwable is Serializable; changing it makes previously serialized
   * instances fail to deserialize.
   */
  private static final long serialVersionUID = 1L;

  /**
   * In the parser, GRAPHQL_KERROR_DOMAIN comes only from an error object carrying both a code and
   * a description; every other case uses API_EC_DOMAIN.
   */
  public static enum ErrorDomain {
    API_EC_DOMAIN,
    GRAPHQL_KERROR_DOMAIN
  }

  // API error codes

  public static final int API_EC_SERVICE = 2;
  /**
   * The parser uses this as the fallback code when an error object has no usable message or
   * description, and as the default when reading a code.
   */
  public static final int API_EC_UNKNOWN = 1;
  public static final int API_EC_PARAM = 100;

  public static final int API_EC_DATA_OBJECT_NOT_FOUND = 803;

  /**
   * Like every constant here, these are matched by equality against getApiErrorCode(), so changing
   * a value stops it matching that server error.
   */
  public static final int API_EC_APP_BANNED_USER = 22;
  public static final int API_EC_USER_BLOCKED_APP = 23;
  public static final int API_EC_PARAM_SESSION_KEY = 102;
  public static final int API_EC_PARAM_ALBUM_ID = 120;
  public static final int API_EC_PARAM_PHOTO_ID = 121;
  public static final int API_EC_PARAM_VAULT_IMAGE_ID = 122;
  public static final int API_EC_PARAM_ACCESS_TOKEN = 190;
  public static final int API_EC_PARAM_INVALID_PHONE = 192;
  public static final int API_EC_PARAM_SYNC_TIME_WINDOW = 193;
  public static final int API_EC_PERMISSION = 200;
  public static final int API_EC_PERMISSION_MESSAGE = 230;

  // Gatekeeper based API gating
  public static final int API_EC_MOBILE_GATEKEEPER_NO_QUERY_PROVIDED = 7500;
  public static final int API_EC_MOBILE_GATEKEEPER_INVALID_HASH = 7501;
  public static final int API_EC_MOBILE_GATEKEEPER_NOT_FOUND = 7502;
  public static final int API_EC_MOBILE_QE_INVALID_HASH = 7503;
  public static final int API_EC_MOBILE_QE_NO_QUERY_PROVIDED = 7504;

  // Webrtc error
  public static final int API_EC_WEBRTC_SEND_FAILED = 1212;

  /**
   * Constants are listed by area, not by value (368 comes after 407), so search by value before
   * adding one.
   */
  public static final int API_EC_VIDEO_UPLOAD_FAILED = 6000;
  public static final int API_EC_AUTH_EMAIL = 400;
  public static final int API_EC_AUTH_LOGIN = 401;
  public static final int API_EC_AUTH_IN_CHECKPOINT = 405;
  public static final int API_EC_AUTH_OTP = 406;
  public static final int API_EC_AUTH_UNCONFIRMED = 407;
  public static final int API_EC_EDIT_SENTRY_FAIL = 368;
  public static final int API_EC_EDIT_ALBUM_SIZE = 321;
  public static final int API_EC_EDIT_PHOTO_TOO_SMALL = 332;
  public static final int API_EC_MESG_BANNED = 500;
  public static final int API_EC_MESG_NO_BODY = 501;
  public static final int API_EC_MESG_TOO_LONG = 502;
  public static final int API_EC_MESG_RATE = 503;
  public static final int API_EC_MESG_INVALID_THREAD = 504;
  public static final int API_EC_MESG_INVALID_RECIP = 505;
  public static final int API_EC_MESG_DUPLICATE = 506;
  public static final int API_EC_MESG_CANNOT_UNSUBSCRIBE = 507;
  public static final int API_EC_MESG_INVALID_MESSAGE = 508;
  public static final int API_EC_MESG_INVALID_ATTACHMENT = 509;
  public static final int API_EC_FRIEND_REQUEST_PENDING = 520;
  public static final int API_EC_FRIEND_CANNOT_ADD_YOU = 521;
  public static final int API_EC_FRIEND_ALREADY_FRIENDS = 522;
  public static final int API_EC_FRIEND_OVER_REQUEST_LIMIT = 523;
  public static final int API_EC_FRIEND_INVALID_USER = 524;
  public static final int API_EC_FRIEND_KARMA_REJECT = 525;
  public static final int API_EC_FRIEND_SELF_OVER_FRIEND_LIMIT = 526;
  public static final int API_EC_FRIEND_OTHER_OVER_FRIEND_LIMIT = 527;
  public static final int API_EC_FRIEND_OTHER_OVER_REQUEST_LIMIT = 528;
  public static final int API_EC_FRIEND_PRIVACY = 529;
  public static final int API_EC_FRIEND_REQUESTER_DISABLED = 530;
  public static final int API_EC_FRIEND_REQUESTER_ROADBLOCKED = 531;
  public static final int API_EC_FRIEND_SIGMA_BLOCK = 532;
  public static final int API_EC_FRIEND_SENTRY_UNKNOWN = 533;
  public static final int API_EC_FRIEND_SIGMA_WARN = 534;
  public static final int API_EC_FRIEND_SIGMA_REQUESTER_BLOCKED = 535;
  public static final int API_EC_FRIEND_NO_REQUEST = 536;
  public static final int API_EC_CONTACT_UPLOAD_RETRY_FULL_UPLOAD = 5910;

  public static final int API_EC_PAYMENTS_INSUFFICIENT_BALANCE = 1161;

  public static final int API_EC_GROUPS_TOO_MANY_PINNED_POSTS = 1376071;

  // Account registration codes
  public static final int API_EC_USER_REGISTER_ADD_USER_FAILED = 3116;
  public static final int API_EC_USER_REGISTER_MOBILE_PHONE_TAKEN = 3128;
  // Confirm phone number codes
  public static final int API_EC_USER_CONFIRM_PHONE_INVALID_CELL = 3304;
  public static final int API_EC_USER_CONFIRM_PHONE_TOO_MANY_CODES = 3308;
  public static final int API_EC_USER_CONFIRM_PHONE_ALREADY_CONFIRMED = 3309;
  public static final int API_EC_USER_CONFIRM_PHONE_CODE_EXPIRED = 3302;
  public static final int API_EC_USER_CONFIRM_PHONE_WRONG_CODE = 3301;

  // Error codes for GraphQL KERRORs
  public static final int GRAPHQL_QUERY_NOT_AVAILABLE_CODE = 1675007;
  public static final int GRAPHQL_UNPERSISTABLE_QUERY = 1675013;
  public static final int GRAPHQL_KERROR_INVALID_CURSOR = 1675011;
  public static final int GRAPHQL_KERROR_TAGGING_CANNOTTAGUSER = 1610007;
  public static final int GRAPHQL_KERROR_DELTA_CURSOREXPIRED = 1702001;

  /**
   * Every field is final and set only in a constructor, so an instance does not change after it is
   * thrown.
   */
  private final int apiErrorCode;
  /**
   * Null when the server sent no message, while getMessage() still returns the text derived by
   * createErrorMessage.
   */
  @Nullable private final String errorMessage;
  @Nullable private final String errorData;
  @Nullable private final String errorUserTitle;
  @Nullable private final String errorUserMsg;
  @Nullable private final String fbTraceId;
  private final ErrorDomain errorDomain;

  /**
   * Constructs an api error w/ error message and error domain information
   *
   * @param apiErrorCode Error code as returned by the server
   * @param errorMessage error message from server
   * @param errorData error data from server
   * @param errorDomain error domain
   */
  public FbApiException(
      final int apiErrorCode,
      @Nullable final String errorMessage,
      @Nullable final String errorData,
      final ErrorDomain errorDomain) {
    // A static helper computes the message because the super call must come before any field is
    // assigned.
    super(createErrorMessage(errorMessage, apiErrorCode, errorDomain));
    this.apiErrorCode = apiErrorCode;
    this.errorMessage = errorMessage;
    this.errorData = errorData;
    // The four-argument form leaves these three null.
    this.errorUserTitle = null;
    this.errorUserMsg = null;
    this.fbTraceId = null;
    this.errorDomain = errorDomain;
  }

  public FbApiException(
      final int apiErrorCode,
      @Nullable final String errorMessage,
      @Nullable final String errorData,
      @Nullable final String errorUserTitle,
      @Nullable final String errorUserMsg,
      @Nullable final String fbTraceId,
      final ErrorDomain errorDomain) {
    // Same derivation as the shorter constructor, so equal code, message and domain give identical
    // getMessage() text.
    super(createErrorMessage(errorMessage, apiErrorCode, errorDomain));
    this.apiErrorCode = apiErrorCode;
    this.errorMessage = errorMessage;
    this.errorData = errorData;
    this.errorUserTitle = errorUserTitle;
    this.errorUserMsg = errorUserMsg;
    this.fbTraceId = fbTraceId;
    this.errorDomain = errorDomain;
  }

  /**
   * Example: a null message with code 1 and API_EC_DOMAIN gives "API_EC_DOMAIN: code=1"; a
   * non-null message is returned unchanged, even if empty.
   */
  private static String createErrorMessage(
      @Nullable final String errorMessage, final int apiErrorCode, final ErrorDomain errorDomain) {
    if (errorMessage != null) {
      return errorMessage;
    } else {
      return errorDomain + ": code=" + apiErrorCode;
    }
  }

  /**
   * Get the error code returned by the server
   *
   * @return the error code as defined by the server
   */
  public int getApiErrorCode() {
    // Can be 0 when the parser found an error with no readable code, such as an error object that
    // has a message but no code.
    return apiErrorCode;
  }

  /** @return the error message the server returned, if any */
  @Nullable
  public String getErrorMessage() {
    // Unlike getMessage(), this can be null, because it holds the raw server text.
    return errorMessage;
  }

  /** @return the error_data the server returned, if any */
  @Nullable
  public String getErrorData() {
    return errorData;
  }

  /** @return the error title to show the user, if any */
  @Nullable
  public String getErrorUserTitle() {
    // Set only through the seven-argument constructor, like the user message and trace id.
    return errorUserTitle;
  }

  /** @return the error message string to show to the user, if any */
  @Nullable
  public String getErrorUserMsg() {
    return errorUserMsg;
  }

  /** @return the server trace id of the request, if any */
  @Nullable
  public String getFbTraceId() {
    return fbTraceId;
  }

  /**
   * Gets the error domain of this error
   *
   * @return the error domain
   */
  public ErrorDomain getErrorDomain() {
    return errorDomain;
  }

  @Override
  public String toString() {
    // Replaces Throwable's default, so the result has no class name and no getMessage() text, and
    // each null field prints as "null".
    return "{"
        + "apiErrorCode="
        + apiErrorCode
        + ", errorMessage="
        + errorMessage
        + ", errorData="
        + errorData
        + ", errorUserTitle="
        + errorUserTitle
        + ", errorUserMsg="
        + errorUserMsg
        + ", fbTraceId="
        + fbTraceId
        + ", errorDomain="
        + errorDomain
        + "}";
  }
}
