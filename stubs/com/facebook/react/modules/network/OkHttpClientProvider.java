// Stand-in for React Native's OkHttpClientProvider (com.facebook.react.modules.network): the HTTP
// client of React Native's networking, made by the factory that the app sets, else a plain one.
package com.facebook.react.modules.network;

import javax.annotation.Nullable;

import okhttp3.OkHttpClient;

public class OkHttpClientProvider {
  @Nullable private static OkHttpClientFactory sFactory;
  @Nullable private static OkHttpClient sClient;

  private OkHttpClientProvider() {}

  public static synchronized void setOkHttpClientFactory(OkHttpClientFactory factory) {
    sFactory = factory;
    sClient = null;
  }

  public static synchronized OkHttpClient getOkHttpClient() {
    if (sClient == null) {
      sClient = sFactory != null ? sFactory.createNewNetworkModuleClient() : new OkHttpClient();
    }
    return sClient;
  }
}
