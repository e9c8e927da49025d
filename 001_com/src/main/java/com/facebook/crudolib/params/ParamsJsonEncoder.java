/*
 * Produces compact JSON with no whitespace and keys in collection order. Nested collections are
 * written by this same encoder through recursion, not by the encoder they have set themselves.
 */
package com.facebook.crudolib.params;

import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;
import java.io.Writer;

import org.json.JSONObject;

/** Writes params as one JSON object; nested collections become nested objects. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class ParamsJsonEncoder implements ParamsCollection.Encoder {
  private static final ParamsJsonEncoder INSTANCE = new ParamsJsonEncoder();

  public static ParamsJsonEncoder getInstance() {
    return INSTANCE;
  }

  @Override
  public void encode(ParamsCollection params, Writer writer) throws IOException {
    writer.write('{');
    boolean first = true;
    for (int i = 0, n = params.size(); i < n; i++) {
      Object value = params.getValue(i);
      // Null values are dropped rather than written as JSON null, and first keeps the comma off
      // the front: a=null, b="x" gives {"b":"x"}.
      if (value == null) {
        continue;
      }
      if (!first) {
        writer.write(',');
      }
      first = false;
      writer.write(JSONObject.quote(params.getKey(i)));
      writer.write(':');
      if (value instanceof ParamsCollection) {
        encode((ParamsCollection) value, writer);
      } else if (value instanceof Number || value instanceof Boolean) {
        writer.write(String.valueOf(value));
      } else {
        writer.write(JSONObject.quote(String.valueOf(value)));
      }
    }
    writer.write('}');
  }
}
