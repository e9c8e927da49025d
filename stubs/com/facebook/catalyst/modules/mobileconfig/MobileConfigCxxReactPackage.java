// Stand-in for the native side of the catalyst MobileConfigCxxReactPackage
// (com.facebook.catalyst.modules.mobileconfig): the C++ package that gives JavaScript the
// MobileConfig module. Only the native React host creates its module; no native code exists here.
package com.facebook.catalyst.modules.mobileconfig;

import com.facebook.jni.HybridData;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.runtime.cxxreactpackage.CxxReactPackage;

import javax.annotation.Nullable;

public class MobileConfigCxxReactPackage extends CxxReactPackage {
  private MobileConfigCxxReactPackage() {
    super(new HybridData());
  }

  public static MobileConfigCxxReactPackage create(
      ReactContext context, @Nullable DevSupportManager devSupportManager) {
    return new MobileConfigCxxReactPackage();
  }
}
