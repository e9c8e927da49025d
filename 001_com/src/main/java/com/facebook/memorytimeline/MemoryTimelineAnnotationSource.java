package com.facebook.memorytimeline;

import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;

/** Interface to abstract away collecting key-value pairs of metadata. */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public interface MemoryTimelineAnnotationSource {

  /** Returns key of the annotation. */
  String getKey();

  /** Returns value of the annotation. */
  @Nullable
  String getValue();

  /** String constants of annotation keys. */
  String IS_FOREGROUND_KEY = "is_foreground";
  /**
   * Each string is the name consumers see. Changing a value, not just a constant name, changes
   * what downstream readers receive.
   */
  String WINDOW_ACCUMULATION_KEY = "window_accumulation";
  String BITMAP_ACCUMULATION_KEY = "bitmap_accumulation";
  String JAVA_OBJECT_COUNT_KEY = "java_object_counts";
  String JAVA_OBJECT_COUNT_CONFIG_KEY = "java_object_count_config";
  String JAVA_OBJECT_COUNT_STATS_KEY = "java_object_count_stats";
  String RAW_RENDER_THREAD_STATS_KEY = "raw_render_thread_stats";
  /**
   * This constant lacks the _KEY suffix of its neighbours but is used the same way, as an
   * annotation key.
   */
  String ALL_THREAD_NAMES = "all_thread_names";
  String ASL_SESSION_ID_KEY = "asl_session_id";
  String ASL_ENDPOINT_KEY = "asl_endpoint";
}
