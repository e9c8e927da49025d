// Stand-in for the community date-time picker's RNDateTimePickerPackage
// (com.reactcommunity.rndatetimepicker). Its picker modules are called only from JavaScript, which
// does not run here, so the package brings none.
package com.reactcommunity.rndatetimepicker;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

public class RNDateTimePickerPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
