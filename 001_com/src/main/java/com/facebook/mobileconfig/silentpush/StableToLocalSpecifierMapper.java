package com.facebook.mobileconfig.silentpush;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Maps the stable id specs that silent pushes carry to this build's local specifiers, as the
 * config server lists them with a fetch.
 */
public final class StableToLocalSpecifierMapper {
  private final Map<Integer, Long> mStableToLocal;

  public StableToLocalSpecifierMapper(Map<Integer, Long> stableToLocal) {
    mStableToLocal = new HashMap<>(stableToLocal);
  }

  public @Nullable Long getLocalSpecifier(int stableIdSpec) {
    return mStableToLocal.get(stableIdSpec);
  }
}
