// Stand-in for React Native's ReactMarkerConstants (com.facebook.react.bridge): the points of the
// React start that ReactMarker records.
package com.facebook.react.bridge;

public enum ReactMarkerConstants {
  LOAD_REACT_NATIVE_SO_FILE_START,
  LOAD_REACT_NATIVE_SO_FILE_END,
  CREATE_MC_MODULE_GET_METADATA_START,
  CREATE_MC_MODULE_GET_METADATA_END,
}
