/*
 * Acts as the process's Application class while the real app logic lives in an implementation
 * class named by string and loaded at runtime through the exopackage base class. The constructor
 * records the instance in a static field and throws if a second one is ever created. When the base
 * context is attached it loads native and dex libraries, raises the log level on internal builds
 * and sets up crash reporting. providerErrorReporter then returns that reporter, and getInstance
 * returns the recorded shell.
 */
package com.facebook.anna.app;

import android.util.Log;

import androidx.annotation.GuardedBy;

import com.facebook.R;
import com.facebook.acra.ACRA;
import com.facebook.acra.ErrorReporter;
import com.facebook.buck.android.support.exopackage.ApplicationLike;
import com.facebook.buck.android.support.exopackage.ExopackageApplication;
import com.facebook.common.build.BuildConstants;
import com.facebook.common.dextricks.DexLibLoader;
import com.facebook.common.errorreporting.FbAcraConfig;
import com.facebook.debug.log.BLog;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.common.build.ReactBuildConfig;
import com.facebook.soloader.SoLoader;

import javax.annotation.Nullable;

/**
 * Loader application which passes the actual work to the real application
 * (com.facebook.anna.app.AnnaApplicationImpl), loaded at runtime.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
@DoNotStrip
public class AnnaAppShell extends ExopackageApplication<ApplicationLike>
    implements ErrorReporterProvider {

  @GuardedBy("AnnaAppShell.class")
  @Nullable
  private static AnnaAppShell sInstance;

  /**
   * Synchronized on the class, matching the GuardedBy on sInstance, so two constructions racing on
   * different threads still leave exactly one stored and the other throws.
   */
  private static synchronized void ensureOnlyInstance(AnnaAppShell instance) {
    if (sInstance != null) {
      throw new IllegalStateException("Multiple instances of the Application object were created.");
    }
    sInstance = instance;
  }

  private ErrorReporter mErrorReporter;

  public AnnaAppShell() {
    super("com.facebook.anna.app.AnnaApplicationImpl", ReactBuildConfig.EXOPACKAGE_FLAGS);
    ensureOnlyInstance(this);
  }

  /**
   * @return Must be called after #attachBaseContext, meaning it should be used after super() call
   *     in Application or Service.
   */
  @Override
  public ErrorReporter providerErrorReporter() {
    return mErrorReporter;
  }

  @Override
  protected void onBaseContextAttached() {
    // Bit 2 of the exopackage flags selects native exopackage mode; for example flags 3 gives true
    // and flags 1 gives false.
    SoLoader.init(
        this, (ReactBuildConfig.EXOPACKAGE_FLAGS & 2) != 0 /* nativeExopackage */);
    DexLibLoader.loadAll(this, BuildConstants.isInternalBuild());
    if (BuildConstants.isInternalBuild()) {
      BLog.setLogLevel(Log.DEBUG);
    }
    // Until this runs, mErrorReporter is still unset, which is why providerErrorReporter must only
    // be used after attachBaseContext.
    mErrorReporter = initAcraErrorReporter();
  }

  private ErrorReporter initAcraErrorReporter() {
    FbAcraConfig acraConfig;
    acraConfig =
        new FbAcraConfig(
            this, FbAcraConfig.getErrorUploadURI("YOUR_FB_APP_ID").toString(), ReactBuildConfig.DEBUG);

    ErrorReporter errorReporter = ACRA.init(acraConfig);

    // Both values are attached to every report sent by this reporter, alongside the upload URI
    // built from the same app id.
    ErrorReporter.putCustomData("app", getString(R.string.anna_app_name));
    ErrorReporter.putCustomData("fb_app_id", "YOUR_FB_APP_ID");

    return errorReporter;
  }

  @Nullable
  public static AnnaAppShell getInstance() {
    return sInstance;
  }
}
