package com.facebook.inject;

import com.facebook.ultralight.UL$id;

import javax.annotation.Nullable;

/**
 * Finds a binding id at run time by spelling the key the way UL$id names its fields: every "_" of a
 * class name becomes "_ULUNDERSCORE_", then "." (and "$" of a nested class) becomes "_"; the
 * qualifier follows the type after "_ULSEP_".
 */
public final class RuntimeBindingIdUtils {

  private RuntimeBindingIdUtils() {}

  /**
   * Returns the id of the binding of type under annotation (null for none), or -1 when UL$id has
   * no such field.
   */
  public static int getBindingIdFromClasses(Class<?> type, @Nullable Class<?> annotation) {
    String name = "_UL__ULSEP_" + mangle(type);
    if (annotation != null) {
      name += "_ULSEP_" + mangle(annotation);
    }
    try {
      return UL$id.class.getField(name + "_ULSEP_BINDING_ID").getInt(null);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      return -1;
    }
  }

  private static String mangle(Class<?> type) {
    return type.getName().replace("_", "_ULUNDERSCORE_").replace('.', '_').replace('$', '_');
  }
}
