// Stand-in for React Native's OkHttpClientFactory (com.facebook.react.modules.network): makes the
// HTTP client that React Native's networking uses.
package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

public interface OkHttpClientFactory {
  OkHttpClient createNewNetworkModuleClient();
}
