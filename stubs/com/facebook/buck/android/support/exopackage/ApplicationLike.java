// Stand-in for Buck's exopackage ApplicationLike (com.facebook.buck.android.support.exopackage):
// the real application logic, which an ExopackageApplication loads by name and forwards to.
package com.facebook.buck.android.support.exopackage;

public interface ApplicationLike {
  void onCreate();
}
