package com.facebook.analytics.structuredlogger.base;

/** An enum whose constants are logged as their value. */
public interface EnumBase<ValueType> {
  ValueType getValue();
}
