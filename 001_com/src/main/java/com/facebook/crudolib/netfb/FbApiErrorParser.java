/*
 * Reads a response body as JSON and, if it describes an API error, throws it as an FbApiException.
 * parseAndThrowIfApiError makes a new parser for each call, and parse walks the top-level object
 * name by name through parseFbApiError. parseFbApiError routes names to the top-level handler
 * until an "error" object is opened, and to the error-object handler after that. Parsing only
 * fills flags and fields; afterwards asException reads them to pick a single exception by a fixed
 * priority.
 */
package com.facebook.crudolib.netfb;

import android.util.JsonReader;
import android.util.JsonToken;

import com.facebook.crudolib.json.TranslatorHelper;
import com.facebook.crudolib.netfb.FbApiException.ErrorDomain;
import com.facebook.debug.log.BLog;
import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;
import java.io.StringReader;

import javax.annotation.Nullable;

/**
 * Class to read a FB API Error out of a JSON input.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class FbApiErrorParser {

  public static void parseAndThrowIfApiError(@Nullable final String responseString)
      throws FbApiException, InvalidJsonException {
    // A new instance per call keeps found flags from one response out of the next.
    final FbApiErrorParser mFbApiErrorParser = new FbApiErrorParser();
    try {
      // Null becomes empty input, so beginObject hits end of input and throws an IOException, and
      // a missing body is reported as InvalidJsonException.
      mFbApiErrorParser.parse(new JsonReader(new StringReader((responseString == null) ? "" : responseString)));
    } catch (final IOException | AssertionError | IllegalStateException e) {
      BLog.wtf(
          TAG,
          e,
          "could not parse response: %s",
          responseString);
      throw new InvalidJsonException(e);
    }
    // Reached only after parsing succeeded; a well-formed body with none of the known names throws
    // nothing.
    mFbApiErrorParser.throwIfFbApiError();
  }

  private static final String TAG = "FbApiErrorParser";
  /**
   * Set by a top-level error_code; the next three fields come from top-level error_code, error_msg
   * and error_data.
   */
  private boolean mFqlErrorFound;
  private int mFqlErrorCode;
  @Nullable
  private String mFqlErrorMessage;
  @Nullable
  private String mFqlErrorData;
  /**
   * Set when the top-level "error" value is not an object; mBatchError holds its integer, and
   * mBatchErrorDescription holds the top-level error_description.
   */
  private boolean mBatchErrorFound;
  @Nullable
  private Integer mBatchError;
  @Nullable
  private String mBatchErrorDescription;
  /**
   * Once true, every later name goes to parseErrorObjectFbApiError.
   */
  private boolean mErrorObjectFound;
  /**
   * Separates a parsed code from the default 0, and is read only by the code-plus-description
   * branch of asException.
   */
  private boolean mGeneralErrorCodeFound;
  private int mGeneralErrorCode;
  @Nullable
  private String mGeneralErrorMessage;
  @Nullable
  private String mGeneralErrorDescription;
  @Nullable
  private String mGeneralErrorData;
  @Nullable
  private String mErrorUserTitle;
  @Nullable
  private String mErrorUserMsg;
  @Nullable
  private String mFbTraceId;

  private void parse(final JsonReader jp) throws IOException {
    // When an "error" object is opened mid-loop, hasNext and nextName continue inside it, and this
    // endObject then closes that nested object, so top-level names after it are not read.
    jp.beginObject();
    while (jp.hasNext()) {
      final String name = jp.nextName();
      final boolean parsed = parseFbApiError(name, jp);
      if (!parsed) {
        // An unrecognised name's value must be consumed here, or the next nextName would land on a
        // value and throw.
        jp.skipValue();
      }
    }
    jp.endObject();
  }

  public void throwIfFbApiError() throws FbApiException {
    final FbApiException exception = asException();
    if (exception != null) {
      throw exception;
    }
  }

  /**
   * Priority is a top-level error_code, then a non-object "error", then an "error" object. For
   * {"error":{"code":190,"message":"m"}} there is no description, so the message branch returns
   * code 190 in API_EC_DOMAIN, along with any user title, user message and trace id.
   */
  @Nullable
  private FbApiException asException() {
    if (mFqlErrorFound) {
      return new FbApiException(
          mFqlErrorCode, mFqlErrorMessage, mFqlErrorData, ErrorDomain.API_EC_DOMAIN);
    }
    if (mBatchErrorFound) {
      // If no integer was stored for the non-object error, the code becomes 0.
      return new FbApiException(
          mBatchError != null ? mBatchError : 0,
          mBatchErrorDescription,
          null,
          ErrorDomain.API_EC_DOMAIN);
    }
    if (mErrorObjectFound) {
      // Only this branch uses GRAPHQL_KERROR_DOMAIN, and it takes the description over any
      // message.
      if (mGeneralErrorCodeFound && mGeneralErrorDescription != null) {
        return new FbApiException(
            mGeneralErrorCode,
            mGeneralErrorDescription,
            null,
            ErrorDomain.GRAPHQL_KERROR_DOMAIN);
      }
      if (mGeneralErrorMessage != null) {
        return new FbApiException(
            mGeneralErrorCode,
            mGeneralErrorMessage,
            mGeneralErrorData,
            mErrorUserTitle,
            mErrorUserMsg,
            mFbTraceId,
            ErrorDomain.API_EC_DOMAIN);
      }
      // An error object with neither a code-and-description pair nor a message still counts as an
      // error.
      return new FbApiException(
          FbApiException.API_EC_UNKNOWN, null, null, ErrorDomain.API_EC_DOMAIN);
    }
    return null;
  }

  /**
   * Parses FBAPI error messages inside a standard FBAPI response JSON.
   *
   * <p>Depending on whether the error object is already found, the corresponding method to parse
   * errors is either {@link
   * FbApiErrorParser#parseTopLevelFbApiError(java.lang.String, android.util.JsonReader)}
   * or
   * {@link FbApiErrorParser#parseErrorObjectFbApiError(java.lang.String, android.util.JsonReader)}
   */
  public boolean parseFbApiError(final String name, final JsonReader jp) throws IOException {
    if (!mErrorObjectFound) {
      return parseTopLevelFbApiError(name, jp);
    } else {
      return parseErrorObjectFbApiError(name, jp);
    }
  }

  private boolean parseTopLevelFbApiError(final String name, final JsonReader jp)
      throws IOException {
    boolean parsed = false;
    if ("error_code".equals(name)) {
      parsed = true;
      mFqlErrorCode = TranslatorHelper.nextIntOrDefault(jp, FbApiException.API_EC_UNKNOWN);
      mFqlErrorFound = true;
    } else if ("error_msg".equals(name)) {
      parsed = true;
      mFqlErrorMessage = TranslatorHelper.nextStringOrNull(jp);
    } else if ("error_data".equals(name)) {
      parsed = true;
      mFqlErrorData = TranslatorHelper.nextStringOrNull(jp);
    } else if ("error".equals(name)) {
      parsed = true;
      // A non-object value is read as a flat error code; an object is entered, so its names flow
      // through the same parse loop.
      if (jp.peek() != JsonToken.BEGIN_OBJECT) {
        try {
          mBatchError = TranslatorHelper.nextIntegerOrNull(jp);
        } catch (final NumberFormatException e) {
          BLog.e(TAG, "failed to parse api error response", e);
          mBatchError = 0;
        }
        mBatchErrorFound = true;
      } else {
        mErrorObjectFound = true;
        // Returning true after beginObject keeps parse from skipping the object, so its names are
        // read next.
        jp.beginObject();
      }
    } else if ("error_description".equals(name)) {
      parsed = true;
      mBatchErrorDescription = TranslatorHelper.nextStringOrNull(jp);
    }
    return parsed;
  }

  /**
   * handle entries that should be in the error object, since we have already seen one
   */
  private boolean parseErrorObjectFbApiError(final String name, final JsonReader jp)
      throws IOException {
    if ("code".equals(name)) {
      mGeneralErrorCode = TranslatorHelper.nextIntOrDefault(jp, FbApiException.API_EC_UNKNOWN);
      mGeneralErrorCodeFound = true;
    } else if ("description".equals(name)) {
      mGeneralErrorDescription = TranslatorHelper.nextStringOrNull(jp);
    } else if ("message".equals(name)) {
      mGeneralErrorMessage = TranslatorHelper.nextStringOrNull(jp);
    } else if ("error_data".equals(name)) {
      // An object-valued error_data is turned into a string by the helper so it fits the String
      // field.
      mGeneralErrorData =
          (jp.peek() == JsonToken.BEGIN_OBJECT)
              ? TranslatorHelper.nextObjectAsStringOrNull(jp)
              : TranslatorHelper.nextStringOrNull(jp);
    } else if ("error_user_title".equals(name)) {
      mErrorUserTitle = TranslatorHelper.nextStringOrNull(jp);
    } else if ("error_user_msg".equals(name)) {
      mErrorUserMsg = TranslatorHelper.nextStringOrNull(jp);
    } else if ("fbtrace_id".equals(name)) {
      mFbTraceId = TranslatorHelper.nextStringOrNull(jp);
    } else {
      return false;
    }
    return true;
  }
}
