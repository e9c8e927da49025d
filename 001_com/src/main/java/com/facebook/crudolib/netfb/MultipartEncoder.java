/*
 * Turns a params map into multipart form-data parts, adding one part per entry with a non-null
 * value to the given builder, keyed by the entry's key. Each value is converted to text first:
 * strings and numbers with String.valueOf, nested params collections by encoding them into a
 * string, and any other type is rejected with UnsupportedOperationException.
 */
package com.facebook.crudolib.netfb;

import androidx.annotation.VisibleForTesting;

import com.facebook.crudolib.params.ParamsCollection;
import com.facebook.crudolib.params.ParamsCollectionMap;
import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;
import java.io.StringWriter;

@Nullsafe(Nullsafe.Mode.LOCAL)
/* package */ class MultipartEncoder {

  /** Adds a form-data part for each non-null value of the map. */
  public static void encodeParamsCollectionToMultipartInefficiently(
      final ParamsCollectionMap input, final MultipartBody.Builder multipartBody) {

    int size = input.size();
    for (int i = 0; i < size; ++i) {
      String key = input.getKey(i);
      Object value = input.getValue(i);

      // Skip null values.
      if (value == null) {
        continue;
      }

      final MultipartBody.Part part = encodeSingleParam(key, value);
      multipartBody.addPart(part);
    }
  }

  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
  /* package */ static MultipartBody.Part encodeSingleParam(String key, Object value) {
    String string;
    // For example, Integer 42 becomes the part body "42".
    if ((value instanceof String) || (value instanceof Number)) {
      string = String.valueOf(value);
    } else if (value instanceof ParamsCollection) {
      try {
        StringWriter writer = new StringWriter(32);
        try {
          ((ParamsCollection) value).encode(writer);
          string = writer.toString();
        } finally {
          writer.close();
        }
      } catch (IOException e) {
        // IOException from writing into a StringWriter is rethrown unchecked rather than declared.
        throw new RuntimeException(e); // exceptional; should be impossible
      }
    } else {
      throw new UnsupportedOperationException(
          "Unknown type=" + value.getClass() + "; value=" + value);
    }

    // The part carries no filename.
    return MultipartBody.Part.createFormData(key, string);
  }
}
