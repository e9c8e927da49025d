/*
 * Checks, under Robolectric, which React packages the app hands to React Native and which native
 * modules its own package creates. The test builds the app's implementation around the Robolectric
 * application and records each package's class in order. It then asks a fresh AnnaPackage for its
 * modules and records their names. Both lists are compared exactly, so order matters as well as
 * membership.
 */
package com.facebook.anna.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.facebook.catalyst.shell.FBMainReactPackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.reactcommunity.rndatetimepicker.RNDateTimePickerPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnnaPackageTest {
  @Test
  public void theAppsPackagesRegisterTheAppsModules() {
    Application application = RuntimeEnvironment.getApplication();
    List<Class<?>> packages = new ArrayList<>();
    // Only the class of each package is kept, so the check does not depend on how packages compare
    // as objects.
    for (ReactPackage reactPackage : new AnnaApplicationImpl(application).getReactPackages()) {
      packages.add(reactPackage.getClass());
    }
    assertEquals(
        Arrays.asList(FBMainReactPackage.class, AnnaPackage.class, RNDateTimePickerPackage.class),
        packages);

    List<String> names = new ArrayList<>();
    // The context wraps the same Robolectric application; names come from each module's getName,
    // not its class.
    for (NativeModule module :
        new AnnaPackage().createNativeModules(new ReactApplicationContext(application))) {
      names.add(module.getName());
    }
    assertEquals(
        Arrays.asList(
            "AnnaNativeModule",
            "AnnaAudioManagerModule",
            "AnnaMediaUploadModule",
            "AnnaMediaValidationModule",
            "FBHaloCrowdsourcingAudioManager"),
        names);
  }
}
