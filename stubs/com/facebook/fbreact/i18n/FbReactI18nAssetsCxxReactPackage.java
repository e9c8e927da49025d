// Stand-in for the native side of FbReactI18nAssetsCxxReactPackage (com.facebook.fbreact.i18n): the
// C++ package that hands JavaScript the app's translation assets, given as raw resources. Only the
// native React host reads them; no native code exists here.
package com.facebook.fbreact.i18n;

import android.content.Context;

import com.facebook.jni.HybridData;
import com.facebook.react.runtime.cxxreactpackage.CxxReactPackage;

public class FbReactI18nAssetsCxxReactPackage extends CxxReactPackage {
  public FbReactI18nAssetsCxxReactPackage(
      Context context, int countriesConfigRawResId, int localizableRawResId) {
    super(new HybridData());
  }
}
