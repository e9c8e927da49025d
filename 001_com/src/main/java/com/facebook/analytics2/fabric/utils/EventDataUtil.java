package com.facebook.analytics2.fabric.utils;

import com.facebook.crudolib.params.ParamsCollection;
import com.facebook.crudolib.params.ParamsCollectionMap;

import java.io.IOException;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

/** Turns an event's params into plain data. */
public class EventDataUtil {

  private EventDataUtil() {}

  /**
   * The params in order as a map; nested params, such as the event's "extra", become their JSON
   * text. Null values are left out.
   */
  public static Map<String, Object> parseEventData(ParamsCollectionMap params) {
    Map<String, Object> data = new LinkedHashMap<>();
    for (int i = 0; i < params.size(); i++) {
      Object value = params.getValue(i);
      if (value instanceof ParamsCollection) {
        StringWriter json = new StringWriter();
        try {
          ((ParamsCollection) value).encode(json);
        } catch (IOException e) {
          throw new IllegalStateException(e);
        }
        value = json.toString();
      }
      if (value != null) {
        data.put(params.getKey(i), value);
      }
    }
    return data;
  }
}
