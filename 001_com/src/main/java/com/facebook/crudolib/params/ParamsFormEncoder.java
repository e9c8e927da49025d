/*
 * Walks the collection by index and writes each pair through one shared instance, which is
 * possible because the encoder keeps no state between calls.
 */
package com.facebook.crudolib.params;

import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URLEncoder;

/**
 * Writes params as application/x-www-form-urlencoded, e.g. a=1&b=x+y. A nested collection is
 * written with its own encoder and then escaped as one value.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class ParamsFormEncoder implements ParamsCollection.Encoder {
  private static final ParamsFormEncoder INSTANCE = new ParamsFormEncoder();

  public static ParamsFormEncoder getInstance() {
    return INSTANCE;
  }

  @Override
  public void encode(ParamsCollection params, Writer writer) throws IOException {
    // first records whether any pair has been written yet, so skipped nulls never leave a stray &:
    // for a=null, b=1 the output is b=1.
    boolean first = true;
    for (int i = 0, n = params.size(); i < n; i++) {
      Object value = params.getValue(i);
      if (value == null) {
        continue;
      }
      if (!first) {
        writer.write('&');
      }
      first = false;
      writer.write(URLEncoder.encode(params.getKey(i), "UTF-8"));
      writer.write('=');
      writer.write(URLEncoder.encode(valueToString(value), "UTF-8"));
    }
  }

  private static String valueToString(Object value) throws IOException {
    // The nested collection uses whatever encoder it has set, JSON by default, so {"x":1} nested
    // under key p becomes p=%7B%22x%22%3A1%7D.
    if (value instanceof ParamsCollection) {
      StringWriter nested = new StringWriter();
      ((ParamsCollection) value).encode(nested);
      return nested.toString();
    }
    // Any other value becomes its toString text, e.g. Boolean true gives true.
    return String.valueOf(value);
  }
}
