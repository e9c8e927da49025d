package com.facebook.anna.network.client;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.facebook.anna.utils.AppContext;
import com.facebook.anna.utils.PackageUtils;
import com.facebook.inject.ApplicationScope;
import com.facebook.inject.InjectorModule;
import com.facebook.inject.ProviderMethod;
import com.facebook.inject.ScopedOn;
import com.facebook.react.modules.network.OkHttpClientProvider;

import okhttp3.OkHttpClient;

/** The app's one HTTP client, which its own calls and React Native's networking share. */
@InjectorModule
public class AnnaOkHttpClientModule {
  /** The app's user agent: its name and version, then the device's Android release and model. */
  @ProviderMethod
  static String provideUserAgent() {
    Context context = AppContext.getContext();
    return "Anna/"
        + new PackageUtils(context).getVersionName()
        + " (Android "
        + Build.VERSION.RELEASE
        + "; "
        + Build.MODEL
        + ")";
  }

  /** Every request of the client carries the app's user agent. */
  @ScopedOn(Application.class)
  @ProviderMethod
  static OkHttpClient provideOkHttpClient() {
    String userAgent = provideUserAgent();
    return new OkHttpClient.Builder()
        .addInterceptor(
            chain ->
                chain.proceed(
                    chain.request().newBuilder().header("User-Agent", userAgent).build()))
        .build();
  }

  /** React Native's networking uses the app's client from now on. */
  public static void setAsGlobalClient(Application application) {
    OkHttpClientProvider.setOkHttpClientFactory(
        () -> ApplicationScope.getEager(OkHttpClient.class));
  }
}
