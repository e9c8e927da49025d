// Stand-in for React Native's DevSupportManager (com.facebook.react.devsupport.interfaces): the
// developer tools of a React host, such as fetching resources from the packager.
package com.facebook.react.devsupport.interfaces;

import java.io.File;

import javax.annotation.Nullable;

public interface DevSupportManager {
  boolean getDevSupportEnabled();

  /** Downloads the packager's resource at the given path into the file; null when that fails. */
  @Nullable
  File downloadBundleResourceFromUrlSync(String resourcePath, File outputFile);
}
