package com.facebook.crudolib.json;

import android.util.JsonReader;
import android.util.JsonToken;

import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads the next value of a {@link JsonReader} in the form a caller wants, tolerating nulls. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class TranslatorHelper {
  private TranslatorHelper() {}

  /** A string, number or boolean as text; null for JSON null, and an object or array is skipped. */
  @Nullable
  public static String nextStringOrNull(JsonReader jp) throws IOException {
    switch (jp.peek()) {
      case NULL:
        jp.nextNull();
        return null;
      case STRING:
      case NUMBER:
        return jp.nextString();
      case BOOLEAN:
        return String.valueOf(jp.nextBoolean());
      default:
        jp.skipValue();
        return null;
    }
  }

  /**
   * An int, or null for JSON null. A string that is no number throws NumberFormatException; an
   * object or array is skipped and gives null.
   */
  @Nullable
  public static Integer nextIntegerOrNull(JsonReader jp) throws IOException {
    JsonToken token = jp.peek();
    if (token == JsonToken.NUMBER || token == JsonToken.STRING) {
      return jp.nextInt();
    }
    jp.skipValue();
    return null;
  }

  public static int nextIntOrDefault(JsonReader jp, int defaultValue) throws IOException {
    try {
      Integer value = nextIntegerOrNull(jp);
      return value != null ? value : defaultValue;
    } catch (NumberFormatException e) {
      return defaultValue;
    }
  }

  /** The next object written back as JSON text, or null for JSON null. */
  @Nullable
  public static String nextObjectAsStringOrNull(JsonReader jp) throws IOException {
    if (jp.peek() == JsonToken.NULL) {
      jp.nextNull();
      return null;
    }
    return String.valueOf(readValue(jp));
  }

  private static Object readValue(JsonReader jp) throws IOException {
    try {
      switch (jp.peek()) {
        case BEGIN_OBJECT:
          JSONObject object = new JSONObject();
          jp.beginObject();
          while (jp.hasNext()) {
            object.put(jp.nextName(), readValue(jp));
          }
          jp.endObject();
          return object;
        case BEGIN_ARRAY:
          JSONArray array = new JSONArray();
          jp.beginArray();
          while (jp.hasNext()) {
            array.put(readValue(jp));
          }
          jp.endArray();
          return array;
        case NUMBER:
          String number = jp.nextString();
          try {
            return Long.valueOf(number);
          } catch (NumberFormatException notLong) {
            return Double.valueOf(number);
          }
        case BOOLEAN:
          return jp.nextBoolean();
        case NULL:
          jp.nextNull();
          return JSONObject.NULL;
        default:
          return jp.nextString();
      }
    } catch (JSONException e) {
      throw new IOException(e);
    }
  }
}
