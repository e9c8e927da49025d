package com.facebook.react.bridge;

import java.util.List;

/**
 * A package that provides an interface to native modules installation directly into the JSC /
 * Hermes runtime.
 */
public interface JSIModulePackage {

  /** @return list of modules to install. */
  List<JSIModuleSpec> getJSIModules(final ReactApplicationContext reactApplicationContext);
}
